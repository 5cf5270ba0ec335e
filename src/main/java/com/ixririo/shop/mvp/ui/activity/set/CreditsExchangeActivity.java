/*
 * Shows a paged, pull-to-refresh list of rewards for today's date and opens a redemption screen
 * when a reward is tapped. initData formats today as yyyy-MM-dd, reads the cached member id and
 * calls initRewardList. initRewardList requests page 1 of 15 items, builds the adapter and
 * installs a scroll listener that asks for the next page once the last row is reached. The
 * presenter answers through the RewardsView callbacks. showRewardsDetail resets to page 1,
 * computes totalPages from the count and replaces the list. showRewards appends results and
 * advances page. The loading flag and the page, totalPages and lastVisiblePosition fields are
 * shared between the listener and these callbacks.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SwipeListBinding2;
import app.binding.ToolbarBinding;
import app.di.RewardsModule;
import app.contract.RewardsView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.CreditsExchangeComponent;
import com.ixririo.shop.mvp.http.entity.order.Rewards;
import com.ixririo.shop.mvp.http.entity.order.RewardsRetBean;
import com.ixririo.shop.mvp.presenter.CreditsExchangePresenter;
import com.ixririo.shop.mvp.ui.adapter.RewardsAdapter;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class CreditsExchangeActivity extends BaseMvpActivity<CreditsExchangePresenter> implements RewardsView {

    private RewardsAdapter rewardAdapter;

    /**
     * Today's date as yyyy-MM-dd, passed as both the start and the end argument of every rewards
     * request.
     */
    private String date;

    SwipeListBinding2 binding;

    /**
     * Number of pages shown so far. showRewardsDetail sets it to 1, showRewards increments it, and
     * the scroll listener requests page + 1.
     */
    int page = 1;

    /**
     * Set when a next-page request is sent and cleared by either result callback. This keeps
     * repeated idle stops at the bottom from requesting the same page twice.
     */
    boolean loading = false;

    /**
     * Last visible adapter position. It is updated on every scroll and compared with the item
     * count once scrolling stops.
     */
    int lastVisiblePosition;

    /**
     * Starts at 1, so no further page is requested until showRewardsDetail computes the real
     * total.
     */
    int totalPages = 1;

    private Integer memberId;

    private Integer selectedPosition = 0;

    private ProgressDialogUtils progressDialog;

    RelativeLayout titleLayout;

    TextView subtitleText;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        // 使用 ViewBinding 获取 ActionBar 内容的视图
        ToolbarBinding toolbar = binding.header;
        titleLayout = toolbar.titleLayout;
        subtitleText = toolbar.subtitleText;
        recyclerView = binding.recyclerView;
        swipeRefreshLayout = binding.swipeRefresh;

        // 获取当前日期
        Date currentDate = new Date();

        // 格式化日期为 "yyyy-MM-dd" 格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        date = String.format("%s", formatter.format(currentDate));

        // 设置标题
        subtitleText.setText("Rewards");
        titleLayout.setVisibility(View.VISIBLE);


        // The cast runs only when a cached value exists; otherwise memberId stays null.
        if (BaseApp.getInstance().getCache("member_id") != null) {
            memberId = (Integer) BaseApp.getInstance().getCache("member_id");
        }

        //加载 rewards 列表
        initRewardList();


    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity through a component built from the app component and a
        // RewardsModule that receives this activity as its view.
        CreditsExchangeComponent
                .builder()
                .appComponent(appComponent)
                .module(new RewardsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        binding = SwipeListBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        return R.layout.swipe_list2;
    }


    /**
     * 是否使用 EventBus
     *
     * @return the boolean
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sends the page 1 request (15 items, "True", today to today) and turns on the spinner before
     * the adapter exists. The result callbacks use rewardAdapter, which is assigned later in this
     * same method.
     */
    private void initRewardList() {
        //创建固定的LayoutManager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        //请求数据
        if (presenter != null){
            ((CreditsExchangePresenter) presenter).exchangeCredits(date, date, "True", 15, 1);
        }


        // The spinner stays on until a result callback turns it off. While it is on, the scroll
        // listener treats the list as busy and won't request another page.
        swipeRefreshLayout.setRefreshing(true);

        // 当 SwipeRefreshLayout 触发刷新时，重新加载数据
        swipeRefreshLayout.setOnRefreshListener(() -> refreshRewards());

        //设置滚动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded here because the bottom check below runs only when scrolling settles
                // into the idle state.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean isRefreshing = swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    //滑到了最后一条可见 item
                    if (lastVisiblePosition + 1 == rewardAdapter.getItemCount()  && !loading && !isRefreshing){
                        //判断下一页是否存在
                        if (page < totalPages){
                            loading = true;

                            ((CreditsExchangePresenter) presenter).exchangeCredits(date, date, "True", 15, (page + 1));
                        }
                    }
                }
            }
        });

        //设置LayoutManager
        recyclerView.setLayoutManager(layoutManager);
        //创建适配器
        rewardAdapter = new RewardsAdapter();
        //设置适配器
        recyclerView.setAdapter(rewardAdapter);
        //将布局添加到适配器的头部
        rewardAdapter.addHeaderView(LayoutInflater.from(context).inflate(R.layout.item_header, null));


        //给每一个条目设置item点击事件
        rewardAdapter.setOnItemClickListener(this::onRewardClick);



    }


    /**
     * Pull-to-refresh asks for page 1 again. The list is reset only when the response comes back
     * through a callback.
     */
    private void refreshRewards() {

        if (presenter != null) {
            // 重新加载奖励数据
            ((CreditsExchangePresenter) presenter).exchangeCredits(date, date, "True", 15, 1);
        }

    }

    /**
     * The tapped Rewards object is passed whole under REWARDS_ITEM. CreditsRedeemActivity reads it
     * back with getSerializableExtra, so the type has to stay Serializable.
     */
    private void onRewardClick(BaseQuickAdapter adapter, View view, int position) {
        Rewards selectReward = (Rewards) adapter.getData().get(position);

        Intent intent = new Intent(context, CreditsRedeemActivity.class);
        // 将序列化后的对象传递给下一个 Activity
        intent.putExtra("REWARDS_ITEM", selectReward);


        // 启动下一个 Activity
        context.startActivity(intent);

    }


    /**
     * Appends one page of results and advances page. The loading flag and the spinner are cleared
     * even when the result is null, so paging can be triggered again.
     */
    @Override
    public void showRewards(RewardsRetBean rewardsRetBean) {

        loading = false;
        // 停止刷新动画
        swipeRefreshLayout.setRefreshing(false);
        //页码增加
        page++;

        // 更新 Adapter 数据
        if (rewardsRetBean != null && rewardsRetBean.getResults() != null){
            rewardAdapter.addData(rewardsRetBean.getResults());
        }

    }

    /**
     * Resets to the first page. totalPages is the count divided by 15 and rounded up: a count of
     * 31 gives (31 + 14) / 15 = 3. A count of 0 or less gives 1. A non-empty result replaces the
     * list. An empty one clears the list and sets the header text to "have no data".
     */
    @Override
    public void showRewardsDetail(RewardsRetBean rewardsRetBean) {

        loading = false;
        // 停止刷新动画
        swipeRefreshLayout.setRefreshing(false);

        page = 1;


        if (rewardsRetBean != null) {
            int count = rewardsRetBean.getCount();
            if (count > 0) {
                // 由总数和每页条数(15)得出总页数
                totalPages = (count + 15 - 1) / 15;
            } else totalPages = 1;

            if (rewardsRetBean.getResults() != null) {
                if (rewardsRetBean.getResults().size() > 0) {
                    rewardAdapter.setNewData(rewardsRetBean.getResults());
                } else {
                    rewardAdapter.setNewData(null);
                    TextView header = rewardAdapter.getHeaderLayout().findViewById(R.id.header_id);
                    header.setText("have no data");
                }
            }
        }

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



}
