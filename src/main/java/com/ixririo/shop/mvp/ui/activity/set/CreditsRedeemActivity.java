/*
 * Shows one reward's details with its terms and conditions and lets the member redeem it. initData
 * takes the Rewards object passed in the intent and fills the image, name, points, date range and
 * description. It then sets up the terms list and asks the presenter for the terms, which
 * showTerms loads into the adapter. Tapping the action button disables it and asks the presenter
 * to redeem rewardId for memberId. showTermsResponse reports the outcome on a MessageActivity
 * screen, finishes this screen only on success, and re-enables the button.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListScreenBinding;
import app.binding.ToolbarBinding;
import app.contract.RewardsTermsView;
import app.di.OrderModuleC;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerCreditsRedeemComponent;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.order.Rewards;
import com.ixririo.shop.mvp.http.entity.order.RewardsTermsConditionsRetBean;
import com.ixririo.shop.mvp.presenter.CreditsRedeemPresenter;
import com.ixririo.shop.mvp.ui.activity.MessageActivity;
import com.ixririo.shop.mvp.ui.adapter.RewardsTermsAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class CreditsRedeemActivity extends BaseMvpActivity<CreditsRedeemPresenter> implements RewardsTermsView, View.OnClickListener {

    RewardsTermsAdapter termsAdapter;

    Rewards reward;



    ListScreenBinding binding;

    RelativeLayout titleLayout;

    TextView subtitleText;

    // 顶部图片
    ImageView imageView;

    // 顶部标题
    TextView subtitleView;

    // 详情
    TextView detailView;

    // 时间
    TextView footerView;

    // 内容
    TextView titleView;

    // 条款和条件 RecyclerView
    RecyclerView termsRecyclerView;

    // 底部 redeem 按钮
    Button redeemButton;

    /**
     * Copied from the passed reward. It stays 0 when no reward extra is present and is then the id
     * used for the terms and redeem requests.
     */
    int rewardId;

    /**
     * Overwritten in initData with the cached member_id and sent with each redeem request.
     */
    int memberId = 0;



    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取视图引用
        ToolbarBinding toolbar = binding.headerBinding;
        titleLayout = toolbar.titleLayout;  // 获取 titleLayout
        subtitleText = toolbar.subtitleText;  // 获取 subtitleText
        imageView = binding.imageView;
        subtitleView = binding.subtitleView;
        detailView = binding.detailView;
        footerView = binding.footerView;
        titleView = binding.titleView;
        termsRecyclerView = binding.recyclerView;
        redeemButton = binding.actionButton;
        redeemButton.setEnabled(true);

        // The UK locale gives English month abbreviations, so each date shows as a two-digit day,
        // a three-letter month and a four-digit year. The two dates are joined with " to ".
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.UK);

        // 从 Intent 获取奖励数据
        Intent intent = getIntent();
        reward = (Rewards) intent.getSerializableExtra("REWARDS_ITEM");
        if (reward != null) {
            rewardId = reward.getId();
            // 使用 Glide 加载图片
            Glide.with(context)
                    .load(reward.getImg_url())
                    .into(imageView);  // 加载图片

            subtitleView.setText(reward.getName());
            DecimalFormat df = new DecimalFormat("###,###");
            // The points value is turned into text and parsed as a double so DecimalFormat can
            // group it. The ###,### pattern has no decimals, so 12500 shows as 12,500 and any
            // fraction is rounded away.
            double exchange_points = Double.parseDouble(reward.getExchange_points() + "");
            detailView.setText(df.format(exchange_points));
            // 格式化日期
            footerView.setText((String.format("%s", sdf.format(reward.getEffective_date()))) + " to " + String.format("%s", sdf.format(reward.getExpiring_date())));
            titleView.setText(reward.getDescription());
        }

        // 设置条款和条件的 RecyclerView
        initTerms();

        if (presenter != null){
            ((CreditsRedeemPresenter) presenter).loadRewardsTerms(rewardId, 99, 1);
        }


        Object obj = BaseApp.getInstance().getCache("member_id");
        // The cached value is cast to Integer and unboxed into the int field.
        memberId = (Integer) obj;

        // 设置标题

        subtitleText.setText("Credits Redeem");
        titleLayout.setVisibility(View.VISIBLE);


        redeemButton.setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Hands the results to the adapter, replacing any earlier list whatever its size.
     */
    @Override
    public void showTerms(RewardsTermsConditionsRetBean rewardsTerms) {
        // 更新 Adapter 数据
        if (rewardsTerms.getResults().size() > 0) {
            termsAdapter.setNewData(rewardsTerms.getResults());
        } else {
            termsAdapter.setNewData(rewardsTerms.getResults());
        }
    }

    @Override
    public void showTermsResponse(BaseResponse tokenRet) {

        // Success is recognised only by the message text "ok". A MessageActivity then shows a
        // success note with a 5000 delay_time, and this screen finishes.
        if (tokenRet.getMsg() != null && tokenRet.getMsg().equals("ok")) {
            Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("message_title", "Credits redeem");
            intent.putExtra("message_content", "redeem Successfully");
            intent.putExtra("delay_time", 5000);// 5s
            startActivity(intent);
            finish();
        } else {
            // Any other message is shown, or "redeem failure" when the message is null, and this
            // screen stays open.
            Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("message_title", "Credits redeem");
            intent.putExtra("message_content", tokenRet.getMsg() != null ? tokenRet.getMsg() : "redeem failure");
            intent.putExtra("delay_time", 5000);// 5s
            startActivity(intent);
        }
        // Runs in both branches, undoing the disable done in onClick.
        redeemButton.setEnabled(true);
    }

    // 设置条款和条件的 RecyclerView
    private void initTerms() {
        // Sets a vertical linear layout and a fresh RewardsTermsAdapter, which showTerms later
        // fills.
        LinearLayoutManager llm = new LinearLayoutManager(context);

        //请求数据
        if (presenter != null) {
            ((CreditsRedeemPresenter) presenter).loadRewardsTerms(rewardId, 99, 1);
        }

        //设置LayoutManager
        termsRecyclerView.setLayoutManager(llm);
        //创建适配器
        termsAdapter = new RewardsTermsAdapter();
        //设置适配器
        termsRecyclerView.setAdapter(termsAdapter);
    }

    // 点击 redeem 按钮的事件
    @Override
    public void onClick(View v) {
        // Disabling the button before sending the request blocks repeated taps until
        // showTermsResponse re-enables it.
        if (v.getId() == R.id.action_button) {
            //button 禁用
            redeemButton.setEnabled(false);
            if (presenter != null) {
                ((CreditsRedeemPresenter) presenter).redeemCredits(memberId, rewardId);  // 点击 redeem 时调用 redeemCredits 方法
            }
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity through a component built from the app component and an
        // OrderModuleC that receives this activity as its view.
        DaggerCreditsRedeemComponent
                .builder()
                .setAppComponent(appComponent)
                .setCreditsRedeemModule(new OrderModuleC(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        binding = ListScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.list_screen;
    }


    @Override
    public void hideLoading() {}

    @Override
    public void showLoading() {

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
}
