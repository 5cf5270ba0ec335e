/*
 * Shows a payment confirmation above a paged, pull-to-refresh list of electronic sign cells loaded
 * for the cached member. The amount and method come from the launching intent, and the time is the
 * moment the screen opened. initData binds the views and picks up member_id, then setupSignList
 * sends the first request and installs the scroll, layout and adapter wiring. showSignCellDetail
 * resets paging and replaces the list, while showSignCell appends a further page and advances
 * pageNumber; both clear the refresh spinner and isLoadingMore. After the first layout with rows,
 * unsigned sign icons get a one-time crossfade, and the two buttons either close the screen or
 * open recharge records.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SwipeListBinding;
import app.contract.ElectronicSignView;
import app.di.OrderModule;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.PaymentResultActivityComponent;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSign;
import com.ixririo.shop.mvp.http.entity.order.ElectronicSignCellRetBean;
import com.ixririo.shop.mvp.presenter.PaymentResultPresenter;
import com.ixririo.shop.mvp.ui.activity.set.RechargeRecordActivity;
import com.ixririo.shop.mvp.ui.adapter.ElectronicSignAdapter3;
import com.ixririo.shop.mvp.ui.adapter.ElectronicSignCellAdapter;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class PaymentResultActivity extends BaseMvpActivity<PaymentResultPresenter> implements ElectronicSignView, View.OnClickListener{


    private boolean loadedOnce = false;
    /**
     * Last page loaded: showSignCellDetail sets it to 1 and each showSignCell adds 1. The scroll
     * listener asks for pageNumber + 1 only while pageNumber is below pageCount.
     */
    int pageNumber = 1;
    /**
     * Set when a load-more request goes out and cleared by either response callback, so repeated
     * idle events at the bottom send only one request.
     */
    boolean isLoadingMore = false;
    /**
     * Total pages, derived from the result count in showSignCellDetail. Its start value of 1,
     * equal to pageNumber, blocks load-more until the first response arrives.
     */
    int pageCount = 1;
    /**
     * Stays 0 unless initData finds a cached member_id; it is sent with every sign request.
     */
    private Integer memberId = new Integer(0);
    private Integer defaultMemberId = 0;
    private ElectronicSignCellAdapter signAdapter;
    /**
     * Refreshed on every scroll from the layout manager; the idle check compares it with the
     * adapter's last index.
     */
    int lastVisiblePosition;
    RelativeLayout resultLayout;
    TextView titleText;
    TextView amountText;
    TextView methodText;
    TextView dateText;
    RecyclerView signRecyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * hideLoading dismisses it only when it has been set.
     */
    private ProgressDialogUtils progressDialog;
    TextView finishButton;
    /**
     * Once true, the global layout listener returns at once, so the sign animations start at most
     * once per activity instance; nothing here sets it back to false.
     */
    private boolean signsRendered = false;
    TextView rechargeButton;
    SwipeListBinding binding;

    /**
     * The layout manager is created first because the scroll listener reads positions from it. The
     * first request asks for page 1 with page size 1, and the spinner stays on until a response
     * callback turns it off.
     */
    private void setupSignList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        if (presenter != null) {
            presenter.loadElectronicSign(this.memberId, "False", 1, 1);
        }
        refreshLayout.setRefreshing(true);
        // A pull reloads page 1 through requestFirstPage, and showSignCellDetail then resets
        // paging.
        refreshLayout.setOnRefreshListener(() -> requestFirstPage());

        signRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean swipeRefreshLayoutIsRefreshing = false;
                if (refreshLayout != null) {
                    swipeRefreshLayoutIsRefreshing = refreshLayout.isRefreshing();
                }
                // Loads more only once scrolling stops with the last item visible, e.g. with 3
                // items lastVisiblePosition 2 gives 2 + 1 == 3.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition +1 == getSignAdapter(PaymentResultActivity.this).getItemCount()) {

                    // Skipped while a load-more is pending, while the refresh spinner shows, or
                    // when every page is in; e.g. pageNumber 1 with pageCount 4 requests page 2.
                    if(!isLoadingMore && !swipeRefreshLayoutIsRefreshing && pageNumber < pageCount) {
                        if (presenter != null) {
                            isLoadingMore = true;
                            // Page size 1, then the page; a page above 1 comes back through
                            // showSignCell, which appends it.
                            presenter.loadElectronicSign(memberId, "False", 1, pageNumber + 1);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // Runs after every layout pass. The first pass that finds at least one child row and an
        // adapter walks each cell's nested item_list recycler to animate its sign images.
        signRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isSignsRendered(PaymentResultActivity.this)) {
                    return;
                }
                if (signRecyclerView.getChildCount() > 0) {
                    ElectronicSignCellAdapter adapter = (ElectronicSignCellAdapter) signRecyclerView.getAdapter();
                    if (adapter == null) return;
                    // The flag is set before the walk, so any later layout pass, including ones
                    // the image changes below cause, returns early.
                    setSignsRendered(PaymentResultActivity.this, true);
                    List<RecyclerView> mRecyclerViewList = new ArrayList<>();
                    final List cellList = adapter.getData();
                    if (cellList != null && cellList.size() > 0) {
                        // Cell i takes the nested list of the i-th attached child, so a child view
                        // must exist at each index in the cell data.
                        for (int i = 0; i < cellList.size(); i++) {
                            View childView = signRecyclerView.getChildAt(i);
                            RecyclerView rv_child = childView.findViewById(R.id.item_list);
                            mRecyclerViewList.add(rv_child);
                        }

                        for (int i = 0; i < mRecyclerViewList.size(); i++) {
                            RecyclerView rv = mRecyclerViewList.get(i);
                            ElectronicSignAdapter3 adapter2 = (ElectronicSignAdapter3) rv.getAdapter();
                            List<ElectronicSign> signList = adapter2.getData();
                            if (signList != null && signList.size() > 0) {
                                for (int j = 0; j < signList.size(); j++) {
                                    final View itemView = adapter2.getViewByPosition(rv,j,R.id.item_title_img);
                                    final ElectronicSign sign = adapter2.getItem(j);
                                    // Animates real signs (non-zero id) that are not yet signed,
                                    // and placeholder signs (id 0) marked fake; signed real ones
                                    // keep their image.
                                    if ((sign.getId() != 0 && !sign.getElectronic_signed()) || (sign.getId() == 0 && sign.getFake())) {
                                        final ImageView signIV = (ImageView) itemView;
                                        // Starts the sign animation on the UI thread from a worker thread
                                        Runnable runnable = new Runnable() {
                                            @Override
                                            public void run() {

                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Signed types 0 and 1 use the null images, 2 the prize images
                                                        String unsignedUrl = null;
                                                        String signedUrl = null;
                                                        switch (sign.getSigned_type()) {
                                                            case 0:
                                                            case 1:
                                                                unsignedUrl = sign.getNull_image_url();
                                                                signedUrl = sign.getSigned_null_image_url();
                                                                break;
                                                            case 2:
                                                                unsignedUrl = sign.getPrize_image_url();
                                                                signedUrl = sign.getSigned_prize_image_url();
                                                                break;
                                                        }

                                                        Resources resources = context.getResources();
                                                        Drawable[] layers = new Drawable[2];
                                                        Drawable bfSign = resources.getDrawable(R.drawable.bg_bf_sign_3);

                                                        // Layer 0 is the start image and layer 1 the end
                                                        // image. Types 0 and 1 fade from custody-yes to
                                                        // custody-no. Other types use the free layers when
                                                        // the prize url contains "free_drink", or when there
                                                        // is no url and the circle index is 12, and
                                                        // otherwise the 1get1/prize layers.
                                                        if (sign.getSigned_type() == 0 || sign.getSigned_type() == 1) {
                                                            layers[0] = resources.getDrawable(R.drawable.bg_custody_yes_3);
                                                        } else {
                                                            if (sign.getPrize_image_url() != null) {
                                                                layers[0] = sign.getPrize_image_url().indexOf("free_drink") > -1 ? resources.getDrawable(R.drawable.bg_buy_free_3) : resources.getDrawable(R.drawable.bg_buy_1get1_3);
                                                            } else {
                                                                layers[0] = sign.getCircle_index() == 12 ? resources.getDrawable(R.drawable.bg_buy_free_3) : resources.getDrawable(R.drawable.bg_buy_1get1_3);
                                                            }

                                                        }
                                                        if (sign.getSigned_type() == 0 || sign.getSigned_type() == 1) {
                                                            layers[1] = resources.getDrawable(R.drawable.bg_custody_no_3);
                                                        } else {
                                                            if (sign.getPrize_image_url() != null) {
                                                                layers[1] = sign.getPrize_image_url().indexOf("free_drink") > -1 ? resources.getDrawable(R.drawable.bg_custody_free_3) : resources.getDrawable(R.drawable.bg_custody_prize_3);
                                                            }else{
                                                                layers[1] = sign.getCircle_index() == 12 ? resources.getDrawable(R.drawable.bg_custody_free_3) : resources.getDrawable(R.drawable.bg_custody_prize_3);
                                                            }
                                                        }
                                                        final TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
                                                        signIV.setImageDrawable(transitionDrawable);
                                                        // The image fades from layer 0 to layer 1 over 7000
                                                        // ms, while the background switches to the
                                                        // after-sign resource straight away.
                                                        transitionDrawable.startTransition(7000);
                                                        signIV.setBackgroundResource(R.drawable.bg_af_sign_3);
                                                    }
                                                });
                                            }
                                        };
                                        new Thread(runnable).start();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // page_end_view_2 shows while the adapter holds no data; showSignCellDetail later writes
        // its no-data message into this view.
        signRecyclerView.setLayoutManager(layoutManager);
        signAdapter = new ElectronicSignCellAdapter();
        signRecyclerView.setAdapter(signAdapter);
        View v = LayoutInflater.from(context).inflate(R.layout.page_end_view_2, null);
        signAdapter.setEmptyView(v);
    }

    /**
     * Sends the same page-1 request as setupSignList. It leaves the spinner alone, since a pull
     * has already shown it.
     */
    private void requestFirstPage() {
        if (presenter != null) {
                presenter.loadElectronicSign(memberId, "False", 1,  1);
            }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        resultLayout = binding.titleBar.titleLayout;
        titleText = binding.titleBar.subtitleText;
        amountText = binding.firstText;
        methodText = binding.secondText;
        dateText = binding.fourthText;
        signRecyclerView = binding.list;
        refreshLayout = binding.refreshLayout;
        finishButton = binding.fifthText;
        rechargeButton = binding.thirdText;

        titleText.setText("Pay Successfully");
        resultLayout.setVisibility(View.VISIBLE);

        // Read before setupSignList so the first request carries this member; with no cached value
        // the id stays 0, and the cast expects an Integer.
        if (BaseApp.getInstance().getCache("member_id") != null) {
            memberId = (Integer) BaseApp.getInstance().getCache("member_id");
        }

        setupSignList();


        Intent intent = getIntent();
        // Missing extras come back null, and setText then leaves the fields blank.
        String amount = intent.getStringExtra("order_amount");
        String method = intent.getStringExtra("payment_method");

        amountText.setText(amount);
        methodText.setText(method);

        // Stamps the time the screen was built, not a time sent with the payment.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dateText.setText(df.format(new Date()));

        finishButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);

    }

    /**
     * Injects presenter. The loaders check it for null and send nothing without it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PaymentResultActivityComponent
                .newBuilder()
                .setAppComponent(appComponent)
                .setPaymentResultModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = SwipeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.swipe_list;
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void hideLoading() {
        // Does nothing while no dialog has been assigned.
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showSignCell(ElectronicSignCellRetBean electronicSignCellRet) {
        // Clears the load-more and refresh state before anything else, so the next bottom scroll
        // can request again even when the response is empty. The page counts as loaded before
        // appending, e.g. pageNumber 2 becomes 3, and a null response or null results leaves the
        // list as it was.
        isLoadingMore = false;
        refreshLayout.setRefreshing(false);
        pageNumber+=1;

        if (electronicSignCellRet != null) {
            if(electronicSignCellRet.getResults() != null) {
                signAdapter.addData(electronicSignCellRet.getResults());
            }
        }
    }

    @Override
    public void showSignCellDetail(ElectronicSignCellRetBean electronicSignCellRet) {
        isLoadingMore = false;
        refreshLayout.setRefreshing(false);
        // A full reload restarts paging, so the next load-more asks for page 2.
        pageNumber = 1;
        if (electronicSignCellRet != null) {

            // One item per page
            int count = electronicSignCellRet.getCount();
            if (count > 0) {
                // At one item per page, count % 1 is always 0, so the page count equals the item
                // count: count 7 gives pageCount 7, and a count of 0 or less gives 1.
                pageCount = count / 1;
                if(count % 1 > 0) {
                    pageCount+=1;
                }
            } else {
                pageCount = 1;
            }

            if(electronicSignCellRet.getResults() != null) {
                // Non-empty results replace the data; an empty list keeps the current items. The
                // adapter is set on the recycler again in both cases.
                if (electronicSignCellRet.getResults().size() > 0){
                    signAdapter.setNewData(electronicSignCellRet.getResults());
                }
                signRecyclerView.setAdapter(signAdapter);
            } else {
                // Null results clear the list so the empty view shows, and its not_found_text gets
                // the no-data message.
                signAdapter.setNewData(null);
                View emptyView = signAdapter.getEmptyView();
                TextView noDataTV = emptyView.findViewById(R.id.not_found_text);
                noDataTV.setText("have no data");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // sign_text closes the screen and sub_read_text opens recharge records; any other id is
        // ignored.
        switch (view.getId()){
            case R.id.sign_text:
                finish();
                break;
            case R.id.sub_read_text:
                startActivity(new Intent(context, RechargeRecordActivity.class));
                break;
        }
    }



    /**
     * These static accessors read and write the fields of the given instance for the anonymous
     * scroll and layout listeners in setupSignList.
     */
    static boolean isSignsRendered(PaymentResultActivity instance) {
        return instance.signsRendered;
    }


    static ElectronicSignCellAdapter getSignAdapter(PaymentResultActivity instance) {
        return instance.signAdapter;
    }


    static void setSignsRendered(PaymentResultActivity instance, boolean newValue) {
        instance.signsRendered = newValue;
    }
}
