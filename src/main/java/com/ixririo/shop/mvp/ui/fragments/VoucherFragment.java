/*
 * Shows the member's vouchers in a tabbed, pull-to-refresh list that loads more rows as the user
 * scrolls. The four tabs carry status tags 0, 10, 20 and 30, kept in statusFilter. Tab selection,
 * swipe refresh, onResume and the scroll listener each use that tag to pick one of three presenter
 * queries. The presenter answers through the MemberOrderView callbacks: showInvicodeEntered
 * replaces the list and recomputes totalPages, while showInvicodeConfirm appends a page and
 * advances currentPage. Row actions can switch the main screen's tab, fetch an order to open its
 * details, toggle a remark view, or open the terms screen.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.VoucherComponent;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.order.OrderJsonBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;
import com.ixririo.shop.mvp.http.entity.voucher.Voucher;
import com.ixririo.shop.mvp.presenter.VoucherPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.order.OrderDetailsActivity;
import com.ixririo.shop.mvp.ui.activity.voucher.TermsConditionsActivity;
import com.ixririo.shop.mvp.ui.adapter.VoucherAdapter;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.ThirdAppNavigator;

import com.ixririo.shop.app.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.binding.TabbedRefreshBinding;

import app.di.VoucherModule;

import app.contract.MemberOrderView;

public class VoucherFragment extends BaseFragment<VoucherPresenter> implements MemberOrderView {

    TabbedRefreshBinding binding;
    RelativeLayout headerLayout;
    TextView titleView;
    TabLayout tabLayout;

    RecyclerView recyclerView;
    /**
     * Index of the last visible row, updated on every scroll event and read when scrolling stops
     * to decide whether to fetch the next page.
     */
    int lastVisiblePosition;
    SwipeRefreshLayout refreshLayout;
    private MemberBean member = null;

    /**
     * Last page loaded; showInvicodeEntered resets it to 1 and showInvicodeConfirm increases it,
     * so the next request asks for currentPage + 1.
     */
    int currentPage = 1;
    /**
     * Set true when a next-page request is sent and cleared when either list callback arrives,
     * which blocks duplicate page requests from repeated scroll stops.
     */
    boolean loading = false;
    /**
     * Page count from the last full load; it starts at 1 so no paging happens before the first
     * result arrives.
     */
    int totalPages = 1;

    /**
     * Tag of the selected tab (0, 10, 20 or 30), which decides the presenter query each load path
     * uses.
     */
    private Integer statusFilter = 0;
    private VoucherAdapter voucherAdapter;
    /**
     * Member id from the app cache; 0 means none was cached, and every load path then skips the
     * presenter.
     */
    private int memberId=0;
    /**
     * Rows per page used to derive totalPages; the queries pass the literal 6, which matches it.
     */
    private int pageSize = 6;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        headerLayout = binding.header.titleLayout;
        titleView = binding.header.subtitleText;
        tabLayout = binding.tabLayout;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefresh;
        titleView.setText("Vouchers");
        headerLayout.setVisibility(View.GONE);

        // The cache entry is read as an Integer, so a missing entry gives null and memberId stays
        // 0.
        Integer _mem_id = (Integer) BaseApp.getInstance().getCache("member_id");
        if (_mem_id!=null){
            memberId = _mem_id.intValue();
        }

        // memberId is read before the tabs and list are built, so queries sent from their
        // listeners carry it.
        initTabs();
        initRecyclerView();

        tabLayout.getTabAt(0).select();

        // The member is loaded only when a user name is cached as well; showMember then keeps the
        // result for the invite-code button.
        String userName = (String) BaseApp.getInstance().getCache("Username");
        //Load member informtion
        if (mPresenter!=null && memberId!=0 && userName!=null){
            mPresenter.loadMember(userName);
        }

    }

    private void initRecyclerView() {

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Posted so the spinner is set after the view is attached; the first list callback or
        // hideLoading turns it off.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        // Today's date as yyyy-MM-dd, taken once here. Swipe refresh keeps using the date from
        // when the list was built, while tab selection and onResume format a fresh one.
        String startDate = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        refreshLayout.setOnRefreshListener(()-> refreshJobApplications(startDate));

        //Pagination
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                boolean refreshing = refreshLayout.isRefreshing();
                // Fetches the next page only when scrolling has stopped, the last adapter item is
                // visible, no page request or refresh is in flight, and pages remain. For example,
                // with totalPages 3 and currentPage 2 it asks for page 3, but at currentPage 3
                // nothing is sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition >= voucherAdapter.getItemCount() - 1 &&
                        !loading && !refreshing && currentPage < totalPages) {
                    loading = true;
                    if (mPresenter!=null && memberId !=0){
                        // Uses the same status-to-query mapping as onTabSelected: 0 queries by
                        // code, 10 and 20 query by amount with 3 and 2, and any other tag
                        // (Expired) uses queryVouchers.
                        if(statusFilter==0){
                            mPresenter.queryVouchersByCode(6,memberId,1,startDate,currentPage+1);
                        } else if(statusFilter==10 && mPresenter!=null && memberId !=0){
                            mPresenter.queryVouchersByAmount(6,memberId,3,currentPage+1);
                        } else if(statusFilter==20 && mPresenter!=null && memberId !=0){
                            mPresenter.queryVouchersByAmount(6,memberId,2,currentPage+1);
                        }
                        else{
                            mPresenter.queryVouchers(6,memberId,1,startDate,currentPage+1);
                        }
                    }
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        voucherAdapter = new VoucherAdapter();
        recyclerView.setAdapter(voucherAdapter);
        // Inflated with no parent; the adapter shows this view when its data is empty or null.
        voucherAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_empty_content, null));

        // Header row whose button shares the member's invite code through WhatsApp. It does
        // nothing until showMember has stored a member with a non-null code.
        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_voucher_action, null);
        ImageView actionButton = headerView.findViewById(R.id.primary_action);
        if (actionButton != null) {
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(member!=null){
                        String inviteCode = member.getInvite_code();
                        if (inviteCode!=null) {
                            ThirdAppNavigator.startWhatsapp(mContext,inviteCode);
                        }
                    }
                }
            });
        }
        voucherAdapter.addHeaderView(headerView);
        voucherAdapter.setPrimaryListener(new VoucherAdapter.OnVoucherActionListener() {
            @Override
            public void onAction(Invicode voucher, View view) {
                // For status 1, the bottom bar of the first listed MainActivity switches to its
                // first item. For status 3, the presenter loads the order with the voucher's id,
                // and showOrderSummary then opens its details. Other statuses do nothing.
                if (voucher.getStatus() == 1) {
                    List<MainActivity> activities = MainActivity.instances;
                    if (activities !=null && activities.size() > 0) {
                        MainActivity mainActivity = activities.get(0);
                        if (mainActivity != null && mainActivity.bottomBar!=null)
                            mainActivity.bottomBar.setCurrentItem(0);
                    }
                } else if (voucher.getStatus() == 3) {
                    int orderId = voucher.getId();
                    if (orderId != 0) {
                        if (mPresenter!=null && memberId!=0){
                            mPresenter.loadOrder(orderId);
                        }
                    }
                }
            }
        });
        voucherAdapter.setSecondaryListener(new VoucherAdapter.OnVoucherActionListener() {
            @Override
            public void onAction(Invicode voucher, View view) {
                // Toggles the passed view. It is shown only when the voucher object has a
                // non-empty remark and is hidden on the next tap. Vouchers with status 2 ignore
                // taps.
                if (voucher != null && voucher.getStatus()!=2) {
                    Voucher voucher_obj = voucher.getVoucher_obj();
                    if (view.getVisibility() == View.GONE) {
                        if (voucher_obj.getRemark()!=null && !voucher_obj.getRemark().equals("")){
                            view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        });
        voucherAdapter.setTertiaryListener(new VoucherAdapter.OnVoucherActionListener() {
            @Override
            public void onAction(Invicode voucher, View view) {
                // Opens the terms screen; the tapped voucher is not passed along.
                Intent intent = new Intent(getContext(), TermsConditionsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    private void initTabs() {
        tabLayout.addTab(tabLayout.newTab().setText("Usable").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("In-use").setTag(10));
        tabLayout.addTab(tabLayout.newTab().setText("Used").setTag(20));
        tabLayout.addTab(tabLayout.newTab().setText("Expired").setTag(30));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tag set in initTabs is read back as the status filter, and a tab with no tag
                // is ignored.
                Integer orderStatus = (Integer) tab.getTag();
                String startDate = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                if (orderStatus != null) {

                    // Clears the old rows before the query, so the previous tab's vouchers do not
                    // stay under the new tab while it loads.
                    voucherAdapter.setNewData(new ArrayList<>());

                    statusFilter = orderStatus;
                    if (statusFilter==0) {
                        if (mPresenter!=null && memberId!=0){
                            mPresenter.queryVouchersByCode(6,memberId,1,startDate,1);
                        }
                        return;
                    }
                    else if (statusFilter==10 && mPresenter!=null && memberId !=0){
                        mPresenter.queryVouchersByAmount(6,memberId,3,1);
                    }
                    else if (statusFilter==20 && mPresenter!=null && memberId !=0){
                        mPresenter.queryVouchersByAmount(6,memberId,2,1);
                    }
                    else{
                        if (mPresenter!=null && memberId!=0){
                            mPresenter.queryVouchers(6,memberId,1,startDate,1);
                        }
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reloads page 1 for the current tab using the same mapping as tab selection. Swipe refresh
     * calls it with the date captured in initRecyclerView.
     */
    private void refreshJobApplications(String startDate) {
        if (statusFilter==0) {
            if (mPresenter!=null && memberId!=0){
                mPresenter.queryVouchersByCode(6,memberId,1,startDate,1);
            }
            return;
        }
        else if (statusFilter==10 && mPresenter!=null && memberId !=0){
            mPresenter.queryVouchersByAmount(6,memberId,3,1);
        }
        else if (statusFilter==20 && mPresenter!=null && memberId !=0){
            mPresenter.queryVouchersByAmount(6,memberId,2,1);
        }
        else{
            if (mPresenter!=null && memberId!=0){
                mPresenter.queryVouchers(6,memberId,1,startDate,1);
            }
        }
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept so initData can reach the header, tabs, list and refresh views;
        // onDestroy clears it.
        binding = TabbedRefreshBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 for the current tab, with a freshly formatted date, each time the
        // fragment resumes.
        String startDate = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        if (mPresenter!=null && memberId!=0){
            //Refresh the list of visible records

            if(statusFilter==0) {
                mPresenter.queryVouchersByCode(6,memberId,1,startDate,1);
                return;
            } else if (statusFilter==10 && mPresenter!=null && statusFilter==10){
                mPresenter.queryVouchersByAmount(6,memberId,3,1);
            }else if (statusFilter==20 && mPresenter!=null && memberId !=0){
                mPresenter.queryVouchersByAmount(6,memberId,2,1);
            }
            else{
                if (mPresenter!=null){
                    mPresenter.queryVouchers(6,memberId,1,startDate,1);
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Shows the text in a top message box with a fixed title for 5000 ms.
        MessageBoxUtils.showTopMessage(mContext,"Reward voucher", message, 5000);
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view handed to VoucherModule, then
        // injects this fragment, including mPresenter.
        VoucherComponent
                .newBuilder()
                .setAppComponent(appComponent)
                .setVoucherModule(new VoucherModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // The null check covers calls that arrive before initData has assigned refreshLayout.
        if (refreshLayout!=null){
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showMember(MemberBean result) {

        // Stored for the invite-code header button; the presenter is then asked to update the
        // wirecard status.
        this.member = result;
        if(mPresenter!=null && memberId !=0){
            mPresenter.updateWirecardStatus();
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout!=null){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showInvicodeConfirm(InvicodeRetBean result, int number) {
        // Appends the next page: it clears the paging lock, stops the spinner and advances
        // currentPage. Null results leave the rows unchanged but still count the page.
        loading = false;
        refreshLayout.setRefreshing(false);
        currentPage+=1;
        List<Invicode> vouchers = result.getResults();
        if (vouchers != null) {
            voucherAdapter.addData(vouchers);
        }
    }

    @Override
    public void showInvicodeEntered(InvicodeRetBean result, int number) {
        loading = false;
        refreshLayout.setRefreshing(false);
        currentPage=1;

        // Computes the ceiling of count / pageSize. For example, 13 vouchers give 13 / 6 = 2 plus
        // 1 for the remainder, so 3 pages; 12 give exactly 2; 0 or fewer give 1.
        int count = result.getCount();
        if (count > 0) {
            totalPages = count / pageSize;
            int remainder = count % pageSize;
            if (remainder > 0)
                totalPages += 1;
        } else {
            totalPages=1;
        }
        if (result.getResults() != null && result.getResults().size() > 0){
            voucherAdapter.setNewData(result.getResults());
        }
        else {
            // Null data lets the adapter show the empty view set in initRecyclerView.
            voucherAdapter.setNewData(null);
            View emptyView = voucherAdapter.getEmptyView();
            TextView tvEmptyTextView = (TextView) emptyView.findViewById(R.id.empty_text_view);
        }
    }

    @Override
    public void showOrderSummary(OrderJsonBean result) {
        // Opens details only for the first transaction, passed as the product_bean extra; a null
        // or empty result opens nothing.
        if (result!=null){
            List<TransactionRetEntityBean> transactions = result.getResults();
            if (transactions!=null && transactions.size()>0){
                TransactionRetEntityBean transaction = transactions.get(0);
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("product_bean",transaction);
                mContext.startActivity(intent);
            }
        }
    }
}
