/*
 * Lists a member's points history in two tabs, fetched from the presenter fifteen entries per
 * page. The gained tab (tag 0) uses the filter "0,1" and the used tab (tag 10) uses "3". tabType,
 * page, totalPages and loading are shared by the tab listener, pull-to-refresh and the scroll
 * listener, and each of them picks the filter from tabType. showPointsSummary replaces the list
 * and resets paging from the total count, while showPointsDetail appends one more page; both clear
 * loading and the refresh spinner. The scroll listener asks for page + 1 only when the list rests
 * on its last item and no load or refresh is running.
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

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerPointsComponent;
import com.ixririo.shop.mvp.http.entity.order.PointsRetBean;
import com.ixririo.shop.mvp.presenter.PointsPresenter;
import com.ixririo.shop.mvp.ui.adapter.PointsAdapter;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import com.ixririo.shop.app.base.BaseMvpActivity;
import app.binding.FooterTabbedBinding;
import app.contract.PointsView;
import app.di.OrderSourceModule;

public class PointsActivity extends BaseMvpActivity<PointsPresenter> implements PointsView {

    //region ======================初始化相关======================

    TabLayout tabLayout;
    RelativeLayout titleBar;
    TextView titleText;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    private PointsAdapter adapter;
    private ProgressDialogUtils progressDialog;
    FooterTabbedBinding binding;
    //记录当前可见的最后Item的索引
    int lastVisiblePosition;
    //当前页
    int page = 1;
    // 是否正在加载中(加载中时不允许加载)
    boolean loading = false;
    //总页数
    int totalPages = 1;
    /**
     * Stays 0 when no member id is cached.
     */
    private Integer memberId = new Integer(0);
    /**
     * Holds the selected tab's tag, 0 or 10; with any other value the query branches send nothing.
     */
    private Integer tabType = 0;
    @Override
    public int initLayout(Bundle savedInstanceState) {

        binding =FooterTabbedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_points;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tabLayout = binding.tabLayout;
        titleBar = binding.titleBar.titleLayout;
        titleText = binding.titleBar.subtitleText;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefresh;

        titleText.setText("Points History");//设置标题
        titleBar.setVisibility(View.VISIBLE);//显示Head 标题

        if(BaseApp.getInstance().getCache("member_id") != null) {
            memberId = (Integer)BaseApp.getInstance().getCache("member_id");
        }

        setupTabs();
        tabLayout.getTabAt(0).select();  //自动触发更新
        // setupRecyclerView sends the first-page query for the current tab and also creates the
        // adapter that the answers fill.
        setupRecyclerView();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        //构建global 和Activity级别的 Component Dagger Activity
        DaggerPointsComponent
                .builder()
                .appComponent(appComponent)
                .orderSourceModule(new OrderSourceModule(this))
                .build()
                .inject(this);
    }

    //endregion

    //region ======================View视图操作======================


    private void setupRecyclerView() {
        //创建RecyclerView.LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        if(presenter != null) {
            if (tabType == 0) {
                presenter.queryPoints(memberId, "0,1", 15, 1);
            } else if (tabType == 10) {
                presenter.queryPoints(memberId, "3", 15, 1);
            }

        }
        // The spinner is switched on for the first load; while it shows, the scroll listener asks
        // for no more pages.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(() -> refreshList());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 处于刷新状态时不允许加载
                boolean refreshing = refreshLayout != null ? refreshLayout.isRefreshing() : false;
                //当前状态为停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否滑动到了最后一个Item
                    if ((lastVisiblePosition + 1 == adapter.getItemCount())) {
                        //当前页加载完成 并且 当前不是最后一页了
                        if (!loading && !refreshing && page < totalPages) {
                            loading = true;
                            if (tabType == 0) {
                                presenter.queryPoints(memberId, "0,1", 15, page + 1);
                            } else if (tabType == 10) {
                                if(presenter == null) return;
                                presenter.queryPoints(memberId, "3", 15, page + 1);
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

        recyclerView.setLayoutManager(layoutManager);
        adapter = new PointsAdapter();
        //设置RecyclerView的Adapter
        recyclerView.setAdapter(adapter);

        //加载适配器布局
        View footer = LayoutInflater.from(context).inflate(R.layout.layout_empty_footer_view, null);
        // This empty view must contain R.id.empty_text, which showPointsSummary fills when a page
        // comes back empty.
        adapter.setEmptyView(footer);
    }

    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setText("Gained Points").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("Used Points").setTag(10));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag set in setupTabs decides the filter; a tab without a tag is ignored.
                Integer type = (Integer) tab.getTag();
                if (type != null) {
                    // Stored so that later refreshes and page loads use the same filter as the
                    // chosen tab.
                    PointsActivity.this.tabType = type;
                    if (type == 0) {
                        if(presenter == null) return;
                        presenter.queryPoints(memberId, "0,1", 15, 1);
                    } else if (type == 10) {
                        if(presenter == null) return;
                        presenter.queryPoints(memberId, "3", 15, 1);
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Pull-to-refresh asks again for page 1 with the current tab's filter.
     */
    private void refreshList() {

        if (null != presenter) {
            if (tabType == 0) {
                presenter.queryPoints(memberId, "0,1", 15, 1);
            } else if (tabType == 10) {
                if(presenter == null) return;
                presenter.queryPoints(memberId, "3", 15, 1);
            }
        }
    }

    @Override
    public void showPointsSummary(PointsRetBean pointsRetBean) {
        loading = false;
        refreshLayout.setRefreshing(false);
        page = 1;

        if(pointsRetBean != null) {
            //设置当前还剩多少页
            int count = pointsRetBean.getCount();
            if(count > 0) {
                // Rounds up: a count of 31 gives 31 / 15 = 2, plus 1 for the remainder, so 3
                // pages. A count of 30 gives exactly 2, and a count of 0 or less gives 1.
                if(count % 15 == 0) {
                    totalPages = count / 15;
                } else {
                    totalPages = count / 15 + 1;
                }
            } else {
                totalPages = 1;
            }

            if(pointsRetBean.getResults() != null) {

                if (pointsRetBean.getResults().size() > 0) {
                    adapter.setNewData(pointsRetBean.getResults());
                } else {
                    // An empty page clears the list and writes "have no data" into the empty view;
                    // null results leave the list as it was.
                    adapter.setNewData(null);
                    TextView textView = adapter.getEmptyView().findViewById(R.id.empty_text);
                    textView.setText("have no data");
                }

            }

        }

    }

    @Override
    public void showPointsDetail(PointsRetBean pointsRetBean) {
        loading = false;
        refreshLayout.setRefreshing(false);
        // Counts the appended page, so the next scroll request asks for the page after it.
        page += 1;

        if(pointsRetBean != null && pointsRetBean.getResults() != null) {
            // Appends instead of replacing, keeping the earlier pages in place.
            adapter.addData(pointsRetBean.getResults());
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        //隐藏进度动画
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //endregion

    //region ======================公用相关======================

    @Override
    public boolean useEventBus() {
        return true;
    }

    //endregion

}
