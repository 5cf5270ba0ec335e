/*
 * Member home screen: shows the level badge, points progress and next-level hint from the
 * "user_bean" extra, lists member rewards, and sends taps on four sections to other screens. Two
 * presenter requests feed it asynchronously. generateInviteCode answers through onInvicode, which
 * stores the voucher list and adds a red dot to the rewards title when any exist.
 * loadMemberRewards answers through showMemberReward, which fills the adapter. onClick reads the
 * list that onInvicode last stored, so the voucher screen receives the latest answer's results or
 * null.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.MemberSetComponent;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.login.MemberRewardRetBean;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.http.entity.voucher.InvicodeRetBean;
import com.ixririo.shop.mvp.presenter.MemberSetPresenter;
import com.ixririo.shop.mvp.ui.activity.VoucherRewardActivity;
import com.ixririo.shop.mvp.ui.adapter.MemberRewardAdapter;
import com.ixririo.shop.mvp.ui.widget.MemberProgressView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.ixririo.shop.app.base.BaseMvpActivity;
import binding.MemberSetBinding;
import app.contract.MemberSetView;
import app.di.MemberSetModule;
import app.di2.Navigator;

public class MemberSetActivity extends BaseMvpActivity<MemberSetPresenter> implements MemberSetView, View.OnClickListener {

    //region ======================初始化相关======================

    RelativeLayout titleBar;
    TextView titleText;
    MemberProgressView progressView;

    TextView pointsText;
    TextView pointsInfoText;
    TextView nextLevelText;

    LinearLayout memberShipLayout;
    LinearLayout levelBadgelayout;
    LinearLayout pointsLayout;
    LinearLayout voucherLayout;
    LinearLayout creditsLayout;

    TextView availableRewards;
    RecyclerView rewardsList;
    TextView availableRewardsMore;
    Navigator mNavigator;

    private MemberBean bean;
    /**
     * Set only by onInvicode: it holds the results of the last answer whose count was positive and
     * is null otherwise. It is passed unchanged to the voucher screen.
     */
    private List<Invicode> invicodeList;
    MemberRewardAdapter memberRewardAdapter;
    MemberSetBinding binding;
    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding =MemberSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_member_set;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar = binding.titleBar.titleLayout;
        titleText = binding.titleBar.subtitleText;
        progressView = binding.pointsInfoProgress;

        pointsText = binding.pointsText;
        pointsInfoText = binding.pointsInfoText;
        nextLevelText = binding.nextLevelText;

        memberShipLayout = binding.memberShipLayout;
        levelBadgelayout = binding.levelBadgeLayout;
        pointsLayout = binding.pointsLayout;
        voucherLayout = binding.voucherLayout;
        creditsLayout = binding.creditsLayout;

        availableRewards = binding.availableRewardsText;
        rewardsList = binding.rewardsList;
        availableRewardsMore = binding.rewardsMoreText;

        memberShipLayout.setOnClickListener(this);
        pointsLayout.setOnClickListener(this);
        voucherLayout.setOnClickListener(this);
        creditsLayout.setOnClickListener(this);

        titleText.setText("Member");//设置标题
        titleBar.setVisibility(View.VISIBLE);//显示Head 标题

        Bundle extras = getIntent().getExtras();

        // The cached member id is unboxed with a cast to int; with no cached value the request is
        // sent with 0.
        int memberid = BaseApp.getInstance().getCache("member_id") != null ? (int) BaseApp.getInstance().getCache("member_id") : 0;
        // Formats today as a four-digit year, two-digit month and two-digit day joined by hyphens.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String time = String.format("%s", df.format(new Date()));

        // The answer comes back through onInvicode. onResume sends the same request again.
        presenter.generateInviteCode(3, 1, memberid, 4, time);

        bean = (MemberBean) extras.getSerializable("user_bean");

        if (bean != null) {
            if(bean.getMembership_name() != null) {
                // The checks run in the order Bronze, Silver, Gold, Diamond, and the first
                // contained name wins. A name with none of them keeps the layout's default badge
                // and progress colours.
                if (bean.getMembership_name().contains("Bronze")) {
                    progressView.setColor("#ffffff", "#999999", "#418c7f");
                    levelBadgelayout.setBackgroundResource(R.drawable.bronze_badge);
                } else if (bean.getMembership_name().contains("Silver")) {
                    levelBadgelayout.setBackgroundResource(R.drawable.silver_badge);
                    progressView.setColor("#898989", "#747575", "#a9c716");
                } else if (bean.getMembership_name().contains("Gold")) {
                    levelBadgelayout.setBackgroundResource(R.drawable.gold_badge);
                    progressView.setColor("#6C341B", "#664234", "#a9c716");
                } else if (bean.getMembership_name().contains("Diamond")) {
                    levelBadgelayout.setBackgroundResource(R.drawable.diamond_badge);
                    progressView.setColor("#ffffff", "#dddddd", "#92a5c6");
                }
            }

            // A zero total is shown as 1.0 instead, so the progress view never receives zero; any
            // other total is passed through unchanged.
            if(bean.getTotal_points() == 0) {
                progressView.setProgress(1.0F);
            } else {
                progressView.setProgress(bean.getTotal_points());
            }

            // The result of fromHtml is joined to " points " by string concatenation, so the label
            // is set as plain text.
            pointsInfoText.setText(Html.fromHtml("You have "+ bean.getTotal_points())+" points ");
            // With no next level name, the hint keeps whatever text the layout gives it.
            if(bean.getNext_membership_name() != null && !bean.getNext_membership_name().equals("")) {
                nextLevelText.setText(Html.fromHtml("Short of " + bean.getNext_update_points() + " update to " + bean.getNext_membership_name()));
            }
        }
        // Must run before loadMemberRewards, because showMemberReward fills memberRewardAdapter,
        // which is created here.
        setupRecyclerView();
        // Skipped when no presenter was injected, which leaves the empty view on screen.
        if(presenter != null) {
            presenter.loadMemberRewards(5,1);
        }
    }

    /**
     * Builds the Dagger component from the app component and a module bound to this view, then
     * injects this activity; this is how presenter gets set.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        //构建global 和Activity级别的 Component Dagger Activity
        MemberSetComponent
                .builder()
                .appComponent(appComponent)
                .module(new MemberSetModule(this))
                .build()
                .inject(this);

    }

    //endregion

    //region ======================View视图操作======================


    public void setupRecyclerView() {

        // Rewards are listed vertically. The adapter starts with no data, so the inflated header
        // shows as its empty view until showMemberReward supplies results.
        rewardsList.setLayoutManager(new LinearLayoutManager(context));
        memberRewardAdapter = new MemberRewardAdapter();
        rewardsList.setAdapter(memberRewardAdapter);

        View header = LayoutInflater.from(context).inflate(R.layout.invite_friend_header, null);
        memberRewardAdapter.setEmptyView(header);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    //endregion

    //region ======================公用相关======================

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Every branch must either set intent and break or return, because only a break reaches
        // the shared startActivity.
        Intent intent = null;

        switch (v.getId()) {
            case R.id.memberShip_layout:
                intent = new Intent(context, MemberShipActivity.class);
                break;
            case R.id.points_layout:
                intent = new Intent(this, PointsActivity.class);
                break;
            case R.id.voucher_layout:
                // Both branches build the same intent, so the voucher screen opens even before any
                // list has arrived and then receives null under "voucherList".
                if(invicodeList != null) {
                    intent = new Intent(context, VoucherRewardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("voucherList", (Serializable) invicodeList);
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, VoucherRewardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("voucherList", (Serializable) invicodeList);
                    intent.putExtras(bundle);
                }
                break;
            // Credits starts its screen directly and returns, skipping the shared startActivity
            // below.
            case R.id.credits_layout:
                intent = new Intent(context, CreditsExchangeActivity.class);
                context.startActivity(intent);
                return;
            // Any other id returns without starting anything, so startActivity never gets a null
            // intent.
            default:
                return;
        }

        startActivity(intent);
    }

    /**
     * Routes the same four view ids to the same screens as onClick, with the same extras.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.memberShip_layout:
                intent = new Intent(context, MemberShipActivity.class);

                break;
            case R.id.points_layout:
                intent = new Intent(this, PointsActivity.class);
                break;
            case R.id.voucher_layout:
                if(invicodeList != null) {
                    intent = new Intent(context, VoucherRewardActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("voucherList", (Serializable) invicodeList);
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, VoucherRewardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("voucherList", (Serializable) invicodeList);
                    intent.putExtras(bundle);
                }
                break;
            case R.id.credits_layout:
                intent = new Intent(context, CreditsExchangeActivity.class);
                context.startActivity(intent);
                return;
            default:
                return;
        }

        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The member id and date are computed afresh each time the screen returns to the
        // foreground, so the dot and the voucher list follow the newest answer.
        int memberid = BaseApp.getInstance().getCache("member_id") != null ? (int) BaseApp.getInstance().getCache("member_id") : 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String time = String.format("%s", df.format(new Date()));

        presenter.generateInviteCode(3, 1, memberid, 4, time);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onInvicode(InvicodeRetBean invicodeRetBean, int count) {
        // A null answer or a count of zero clears the stored list, so the voucher screen gets null
        // and the title loses its dot.
        if(invicodeRetBean != null && invicodeRetBean.getCount() > 0) {
            invicodeList = invicodeRetBean.getResults();
            // The HTML appends a small red filled circle to the title as a marker that rewards are
            // available.
            availableRewards.setText(Html.fromHtml("Current Available Rewards <font color='#ff0000'><small>\u25cf</small></font>"));
        } else {

            invicodeList = null;
            availableRewards.setText("Current Available Rewards");
        }
    }

    @Override
    public void showMemberReward(MemberRewardRetBean memberRewardRetBean) {
        if (memberRewardRetBean != null) {

            // Replaces the adapter's whole list with the results. A null answer leaves both the
            // list and the hidden "more" text unchanged.
            memberRewardAdapter.setNewData(memberRewardRetBean.getResults());

            availableRewardsMore.setVisibility(View.VISIBLE);
        }
    }

    //endregion


}
