/*
 * Lists a wallet's consume records in pages of 15, with pull-to-refresh and load-more on scroll.
 * The wallet id is read from the app cache, and initRecyclerView requests page 1 with the refresh
 * spinner showing. Results come back through one of two callbacks. showRechargeRecords replaces
 * the list and resets to page 1, and showRechargeDetail appends and moves to the next page. The
 * scroll listener and both callbacks share currentPage, totalPages, loadingMore and
 * lastVisiblePosition to decide when another page may be requested.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.RechargeRecordComponent;
import com.ixririo.shop.mvp.http.entity.order.RechargeRecordRetBean;
import com.ixririo.shop.mvp.presenter.RechargeRecordPresenter;
import com.ixririo.shop.mvp.ui.adapter.RechargeRecordAdapter;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import app.binding.RefreshListBinding2;

import app.di.OrderCacheModule;

import app.contract.RechargeRecordView;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class RechargeRecordActivity extends BaseMvpActivity<RechargeRecordPresenter> implements RechargeRecordView {

    RelativeLayout titleLayout;
    TextView titleText;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private RechargeRecordAdapter adapter;
    private ProgressDialogUtils progressDialog;
    int currentPage = 1;
    int lastVisiblePosition;
    /**
     * Set while a next-page request is pending; both result callbacks clear it, so repeated idle
     * scrolls send no duplicate requests.
     */
    boolean loadingMore = false;
    /**
     * Recomputed from the record count in showRechargeRecords; while it is 1, currentPage <
     * totalPages fails and scroll paging stays off.
     */
    int totalPages = 1;
    /**
     * Stays 0 when the cache holds no wallet id.
     */
    private Integer walletId = new Integer(0);
    RefreshListBinding2 binding;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        RechargeRecordComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new OrderCacheModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = RefreshListBinding2.inflate((getLayoutInflater()));
        setContentView(binding.getRoot());
        return R.layout.refresh_listview_2;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleLayout = binding.toolbar.titleLayout;
        titleText = binding.toolbar.subtitleText;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;

        titleText.setText("Consume Record");
        titleLayout.setVisibility(View.VISIBLE);

        if (BaseApp.getInstance().getCache("wallet_id") != null) {
            // The cast assumes the cached value is an Integer; any other type throws
            // ClassCastException.
            walletId = (Integer) BaseApp.getInstance().getCache("wallet_id");
        }

        initRecyclerView();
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

    @Override
    public void showRechargeRecords(RechargeRecordRetBean data) {
        loadingMore = false;
        refreshLayout.setRefreshing(false);
        currentPage = 1;

        if (data != null) {
            int totalItems = data.getCount();
            if (totalItems > 0) {
                // Ceiling division by the page size: 31 records gives (31 + 14) / 15 = 3 pages,
                // and 30 gives 44 / 15 = 2.
                totalPages = (totalItems + 15 - 1) / 15;
            } else {
                totalPages = 1;
            }
            if (data.getResults() != null) {
                if (data.getResults().size() > 0) {
                    adapter.setNewData(data.getResults());
                } else {
                    // For an empty result, setNewData is not called and only the empty view's
                    // title changes; this relies on initRecyclerView having set the empty view.
                    TextView textView = adapter.getEmptyView().findViewById(R.id.title_text);
                    textView.setText("have no data");
                }
            }
        }
    }

    @Override
    public void showRechargeDetail(RechargeRecordRetBean data) {
        loadingMore = false;
        refreshLayout.setRefreshing(false);
        // Moves the page counter forward so the next scroll request asks for the following page,
        // e.g. after page 2 arrives the next request is for page 3.
        currentPage++;

        if (data != null && data.getResults() != null) {
            adapter.addData(data.getResults());
        }
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        if (presenter != null) {
            // First request, for page 1 with 15 records per page; walletId is widened to Long for
            // the presenter.
            presenter.loadRechargeRecords(new Long(walletId), 15, currentPage);
        }

        // The spinner also blocks scroll paging until a result arrives, because the scroll
        // listener checks isRefreshing.
        refreshLayout.setRefreshing(true);

        refreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                boolean isRefreshing = refreshLayout != null ? refreshLayout.isRefreshing() : false;

                // load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {

                    // With 3 pages and currentPage 1, this requests page 2 and blocks further
                    // requests until a callback clears loadingMore.
                    if (!loadingMore && !isRefreshing && currentPage < totalPages) {
                        loadingMore = true;
                        if (presenter != null) {
                            presenter.loadRechargeRecords(new Long(walletId), 15, currentPage + 1);
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so the idle check knows whether the final adapter item
                // is on screen.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        adapter = new RechargeRecordAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.null_list_view, null));
    }

    private void refreshData() {
        if (presenter != null) {
            // Pull-to-refresh always reloads page 1.
            presenter.loadRechargeRecords(new Long(walletId), 15, 1);
        }
    }
}
