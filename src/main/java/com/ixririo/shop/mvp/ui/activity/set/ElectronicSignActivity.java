/*
 * Shows the electronic stamp screen: two tabs, unsigned and completed, filter a paged RecyclerView
 * of sign cells loaded through the presenter. Results arrive through the show callbacks.
 * showSignCellStatus and showSignCellDetail replace the list and reset paging, and showSignCell
 * appends a page. Tapping one sign, or pressing the confirm button for all visible unsigned signs,
 * sends a signing request whose reply reaches onElectronicSign. That method starts loader threads
 * that fetch the stamped image and animate it in on the UI thread. signedFilter, pageIndex,
 * totalPages, loading and pagingFilter are the paging state these methods share.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.app.GlobalConfiguration;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.ElectronicSignComponent2;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCell;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignRetBean;
import com.ixririo.shop.mvp.presenter.ElectronicSignPresenter;
import com.ixririo.shop.mvp.ui.adapter.ElectronicSignAdapter;
import com.ixririo.shop.mvp.ui.adapter.ElectronicSignAdapter2;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import app.binding.TabbedListBinding;
import app.contract.ElectronicSignView2;
import app.di.OrderModuleH;
import com.ixririo.shop.app.base.BaseMvpActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ElectronicSignActivity extends BaseMvpActivity<ElectronicSignPresenter> implements ElectronicSignView2 {

    TabLayout tabLayout;
    RelativeLayout headerLayout;
    TextView titleView;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    Button confirmButton;
    RelativeLayout bottomLayout;

    private ProgressDialogUtils progressDialog;
    // 电子印章
    private ElectronicSignAdapter2 signAdapter;

    /**
     * Paging state. pageIndex is the last page shown and totalPages comes from the server count.
     * loading blocks a second next-page request until a load callback or a tab switch clears it.
     */
    int pageIndex = 1;
    /**
     * Position of the last visible row, refreshed on every scroll event and compared with the item
     * count when scrolling stops.
     */
    int lastVisiblePosition;
    boolean loading = false;
    int totalPages = 1;
    // The tab whose next page was last requested; a page that arrives for another tab is dropped.
    private Integer pagingFilter;

    /**
     * Member whose stamps are loaded and signed. initData takes it from the app cache when
     * present; otherwise it stays 0.
     */
    private Integer memberId = new Integer(0);
    // Tab filter: 0 = unsigned, 10 = completed
    private Integer signedFilter = 0;

    private int pendingCount = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        tabLayout = binding.tabLayout;
        headerLayout = binding.titleBar.headerLayout;
        titleView = binding.titleBar.titleView;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        confirmButton = binding.confirmButton;
        bottomLayout = binding.bottomLayout;
        titleView.setText("Electronic Stamp");
        headerLayout.setVisibility(View.VISIBLE);
        // The cached member_id must be an Integer, or the cast below throws.
        if(BaseApp.getInstance().getCache("member_id")!=null)
        {
            memberId = (Integer) BaseApp.getInstance().getCache("member_id");
        }

        // setupTabs must run first so that tab 0 exists to select. setupList then creates
        // signAdapter, which the scroll listener and later callbacks rely on.
        setupTabs();

        tabLayout.getTabAt(0).select();

        setupList();

        // Id 0 with no view or sign is the batch request. onElectronicSign treats a null sign as the
        // batch case and enables this button again there.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(presenter != null) {
                    presenter.signElectronically(memberId, 0, null, null);
                }
                // The button stays disabled until onElectronicSign runs with a null sign, so
                // repeated taps can't send further batch requests meanwhile.
                confirmButton.setEnabled(false);
            }
        });
    }

    /**
     * Wires the list. It sends the page-1 request for the current tab and shows the refresh
     * spinner until a result callback clears it. It also attaches the paging scroll listener, the
     * adapter with its empty view, a header loaded in the background and the per-sign click
     * handler.
     */
    private void setupList() {
        RecyclerView recyclerView2 = recyclerView;
        // 创建 LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        if(presenter != null) {
            if(signedFilter==0) {
                // The string is the signed flag: "False" for the unsigned tab, "True" for
                // completed. The last argument is the page number, as the scroll listener's
                // pageIndex + 1 shows.
                presenter.loadSignTemplate(memberId, "False",2,1);
            }
            else if(signedFilter==10){
                presenter.loadSignTemplate(memberId, "True",2,1);
            }

        }

        refreshLayout.setRefreshing(true);

        refreshLayout.setOnRefreshListener(()->{
            reloadCells();
        });

        // A next-page request needs an idle scroll, loading false and pageIndex below totalPages.
        // pageIndex only advances in showSignCell, so each request asks for pageIndex + 1.
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean isRefreshing = refreshLayout != null ? refreshLayout.isRefreshing() : false;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // True only when the last row is visible: with 10 items, lastVisiblePosition
                    // must be 9.
                    if (lastVisiblePosition + 1 == signAdapter.getItemCount()) {
                        if (!loading && !isRefreshing) {
                            if (pageIndex < totalPages) {
                                loading = true;
                                pagingFilter = signedFilter;
                                if (signedFilter == 0) {
                                    presenter.loadSignTemplate(memberId, "False", 2, pageIndex + 1);
                                } else if (signedFilter == 10) {
                                    if (presenter == null) return;
                                    presenter.loadSignTemplate(memberId, "True", 2, pageIndex + 1);
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        recyclerView2.setLayoutManager(layoutManager);
        signAdapter = new ElectronicSignAdapter2();
        recyclerView2.setAdapter(signAdapter);

        // The sign_footer layout serves as the adapter's empty view, shown while the list has no
        // data.
        View footerView = LayoutInflater.from(context).inflate(R.layout.sign_footer, null);
        signAdapter.setEmptyView(footerView);

        View headerView = LayoutInflater.from(context).inflate(R.layout.sign_header, null);

        // The header image is fetched on a worker thread because loadDrawable blocks. The view is
        // touched only back on the UI thread, and the header is added only when both the image and
        // its R.id.img view exist.
        Runnable loadImgs = new Runnable() {
            @Override
            public void run() {
                 String url = GlobalConfiguration.serverUrl() + "/signed/sign_top.png";
                 final Drawable d = loadDrawable(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(d != null)
                        {
                            Log.d("sign_top_img",d.toString());
                            ImageView iv1 = headerView.findViewById(R.id.img);
                            if(iv1 != null)
                            {
                                iv1.setImageDrawable(d);
                                signAdapter.addHeaderView(headerView);
                                signAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

            }
        };

        new Thread(loadImgs).start();

        signAdapter.setOnSignClickListener(new ElectronicSignAdapter2.OnSignClickListener() {
            @Override
            public void onSignClick(View view,ElectronicSign sign){
                // Taps on an already signed sign, or on one with id 0, are ignored, since id 0
                // stands for the batch request.
                if(presenter != null && !sign.getElectronic_signed() && sign.getId()!=0) {
                    presenter.signElectronically(memberId, sign.getId(),view, sign);
                }
            }
        });
    }

    private void setupTabs() {
        String[] groupNames = {"Unsigned", "Completed"};
        // Each tag value becomes signedFilter when its tab is selected. The load methods only
        // handle 0 and 10.
        Integer[] groupValues = {0, 10};

        for (int i = 0; i < groupNames.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(groupNames[i]).setTag(groupValues[i]));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing loading lets the new tab page even while a request for the old tab is
                // pending. That late page is then dropped by the pagingFilter check in
                // showSignCell.
                loading = false;
                Integer tag = (Integer) tab.getTag();
                if (tag != null) {
                    signedFilter = tag;
                    if(tag==0) {
                        // The confirm bar is offered only on the unsigned tab, the one holding
                        // signs that can still be stamped.
                        confirmButton.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        if (presenter == null) return;
                        presenter.loadSignTemplate(memberId,"False",2,1);
                    }
                    else if(tag==10)
                    {
                        confirmButton.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                        if (presenter == null) return;
                        presenter.loadSignTemplate(memberId,"True",2,1);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Pull-to-refresh handler: it asks for page 1 of the current tab again. The spinner is cleared
     * by whichever show callback handles the reply.
     */
    private void reloadCells() {
        if(presenter != null) {
            if(signedFilter==0) presenter.loadSignTemplate(memberId, "False",2,1);
            else if(signedFilter==10){
                if (presenter == null) return;
                presenter.loadSignTemplate(memberId, "True",2,1);
            }
        }
    }

    @Override
    public void onElectronicSign(BaseResponse base,View view,ElectronicSign sign) {
        // Date stamped on the image, month and day only: 5 March becomes 03/05. Every loader
        // started by one call shares this formatter and timestamp, so all stamps in a batch show
        // the same date.
        SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("MM/dd");

        Date now = new Date();
        // A non-null sign means a single tap from the adapter, with view being the tapped
        // ImageView. Null means the confirm button's batch request.
        if(sign != null)
        {
            // The single sign changes only when the reply message is exactly "ok". Otherwise it
            // stays unmarked and can be tapped again.
            if(base != null && base.getMsg() != null && base.getMsg().equals("ok")) {
                sign.setElectronic_signed(true);  // Mark as electronically signed
                // Captured on the UI thread before the loader starts, so the fade begins from the
                // image the user saw.
                Drawable originalDrawable = ((ImageView)view).getDrawable();

                Runnable loadImgs = new SignImageLoader(this,sign,originalDrawable,dateTimeFormatter,now,(ImageView)view);
                new Thread(loadImgs).start();
            }
        }
        else{
            if (signAdapter != null) {
                List<RecyclerView> rvList = new ArrayList<>();
                List<ElectronicSignCell> cellList = signAdapter.getData();
                if (cellList != null && cellList.size() > 0) {
                    // Only rows attached to the RecyclerView are visited, so cells scrolled off
                    // screen are not stamped. Each row must hold R.id.rv_topping_list with an
                    // ElectronicSignAdapter.
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        RecyclerView detailsList = (RecyclerView) recyclerView.getChildAt(i).findViewById(R.id.rv_topping_list);
                        rvList.add(detailsList);
                    }

                    for (int i = 0; i < rvList.size();i++) {
                        RecyclerView rv_sign_details = rvList.get(i);
                        if(rv_sign_details != null) {
                            ElectronicSignAdapter adapter1 = (ElectronicSignAdapter) rv_sign_details.getAdapter();
                            List<ElectronicSign> signList = adapter1.getData();
                            if (signList != null && signList.size() > 0) {
                                for (int j = 0; j < signList.size(); j++) {
                                    View view1 = (View) adapter1.getViewByPosition(rv_sign_details, j, R.id.img_sign);
                                    TextView timeTextView = (TextView) adapter1.getViewByPosition(rv_sign_details, j, R.id.txv_signed_date);
                                    ElectronicSign signCell = (ElectronicSign) adapter1.getItem(j);
                                    // Skips id 0 and signs already marked, so a repeated batch
                                    // does not restamp them. This path marks signs without reading
                                    // base.
                                    if (signCell.getId() != 0 && !signCell.getElectronic_signed()) {
                                        signCell.setElectronic_signed(true);  // Mark as electronically signed
                                        Drawable originalDrawable = ((ImageView) view1).getDrawable();

                                        Runnable loadImgs = new CellSignImageLoader(this, signCell, originalDrawable, dateTimeFormatter, now, (ImageView) view1);
                                        new Thread(loadImgs).start();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Re-enabled on every batch reply, undoing the disable in the button's click handler.
            this.confirmButton.setEnabled(true);
        }
    }


    /**
     * Handles a page-1 reply for a tab. It resets paging, derives totalPages from the count and
     * replaces the list. On the unsigned tab, an empty or missing reply falls back to a
     * loadSignCellDetail request.
     */
    @Override
    public void showSignCellStatus(ElectronicSignCellRetBean retObject) {
        loading = false;
        refreshLayout.setRefreshing(false);
        pageIndex = 1;
        if(retObject != null) {
            // 获取 count
            int count = retObject.getCount();
            if (count > 0) {
                int pageSize = 1;
                // With pageSize 1 this equals count: a count of 7 gives 7 pages. A count of 0 or
                // less still leaves one page.
                int ret = count / pageSize;
                if (count % pageSize > 0) {
                    ret += 1;
                }
                totalPages = ret;
            } else {
                totalPages = 1;
            }

            // With a null results list the old rows stay, though paging has already been reset.
            if(retObject.getResults() == null) return;

            if (retObject.getResults().size() > 0) {
                List<ElectronicSignCell> modifiableList = retObject.getResults();
                ElectronicSignCell cell = modifiableList.get(0);
                // When the first cell is not fully signed, the response list is reversed in place
                // before display: cells A, B, C appear as C, B, A. A fully signed first cell keeps
                // server order.
                if(cell != null && cell.getAll_signed() != true) {
                    Collections.reverse(modifiableList);
                    signAdapter.setNewData(modifiableList);
                }
                else{
                    signAdapter.setNewData(retObject.getResults());
                }

            } else {
               // An empty unsigned tab sends a detail request instead of clearing the list. The
               // completed tab is simply emptied.
               if(signedFilter==0){
                   presenter.loadSignCellDetail(memberId, "False",1,1);
               }
               else{
                   signAdapter.setNewData(null);
               }
            }
        } else {
            if(signedFilter==0){
                presenter.loadSignCellDetail(memberId, "False",1,1);
            }
        }
    }

    /**
     * Appends a next page that the scroll listener requested. A reply for another tab returns
     * early, leaving pageIndex, the spinner and the list untouched, so the next request asks for
     * the same page again.
     */
    @Override
    public void showSignCell(ElectronicSignCellRetBean retObject) {
        if (!signedFilter.equals(pagingFilter)) {
            return;
        }
        loading = false;
        refreshLayout.setRefreshing(false);
        // Advanced even when results are null, so an empty page still moves paging on toward
        // totalPages.
        pageIndex += 1;

        if(retObject != null) {

            if (retObject.getResults() != null) {
                signAdapter.addData(retObject.getResults());
            }
        }
    }

    /**
     * Like showSignCellStatus, except an empty page always clears the list and sends no fallback
     * request.
     */
    @Override
    public void showSignCellDetail(ElectronicSignCellRetBean retObject) {
        loading = false;
        refreshLayout.setRefreshing(false);
        pageIndex = 1;
        if(retObject != null) {
            // 获取 count
            int count = retObject.getCount();
            if (count > 0) {
                int pageSize = 1;
                int ret = count / pageSize;
                if (count % pageSize > 0) {
                    ret += 1;
                }
                totalPages = ret;
            } else {
                totalPages = 1;
            }

            // A null results list returns here, keeping the old rows.
            if(retObject.getResults() == null) return;

            if(retObject.getResults().size() > 0) {
                List<ElectronicSignCell> modifiableList = retObject.getResults();
                ElectronicSignCell cell = modifiableList.get(0);
                if(cell != null && cell.getAll_signed() != true) {
                    Collections.reverse(modifiableList);
                    signAdapter.setNewData(modifiableList);
                }
                else{
                    signAdapter.setNewData(retObject.getResults());
                }
            }
            else{
                signAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void showElectronicSign(ElectronicSignRetBean retObject)
    {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Builds ElectronicSignComponent2 from the app component and an OrderModuleH for this
     * activity, then injects into this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ElectronicSignComponent2
                .builder()
                .appComponent(appComponent)
                .module(new OrderModuleH(this))
                .build().inject(this);
    }

    TabbedListBinding binding;

    /**
     * initData reads every view through binding, so this inflation must have happened first.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = TabbedListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.tabbed_list;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Blocks on Glide's submit().get() until the image is ready, so it is called here only from
     * worker threads. It returns null if loading fails or the wait is interrupted, and the callers
     * check for that.
     */
    public Drawable loadDrawable(String url)
    {
        Drawable d1 = null;
        try {
            d1 = (Drawable) Glide.with(context).load(url).submit().get();

        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return d1;
    }
}
