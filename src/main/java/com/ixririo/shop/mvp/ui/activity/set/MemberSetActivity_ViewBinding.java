/*
 * Binds the member-settings screen by putting fourteen views into fields of MemberSetActivity.
 * Four of them, the points, voucher, membership and credits rows, also get click listeners that
 * all call the same onViewClicked(View), so the activity tells them apart by the view passed in.
 * The binder keeps its own reference to each clickable row so unbind can detach the listeners
 * after the target's fields are nulled. Construction must come before unbind, and unbind may run
 * only once.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixririo.shop.R;
import com.ixririo.shop.mvp.ui.widget.MemberProgressView;

public class MemberSetActivity_ViewBinding implements Unbinder {
  private MemberSetActivity target;

  /**
   * Same view as target.pointsLayout, held here because unbind nulls that field before it removes
   * the listener.
   */
  private View pointsView;

  /**
   * Holds the voucher_layout row and pairs with target.voucherLayout.
   */
  private View rewardView;

  private View memberPolicyView;

  /**
   * Holds the credits_layout row and pairs with target.creditsLayout.
   */
  private View pointsShopView;

  public MemberSetActivity_ViewBinding(final MemberSetActivity target, View source) {
    this.target = target;

    // view is reused for each clickable row. findRequiredView runs first, then castView fills the
    // typed field, so the same untyped reference can also take the listener and be kept for
    // unbind.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'titleBar'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleText'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.points_info_progress, "field 'progressView'", MemberProgressView.class);
    target.pointsText = Utils.findRequiredViewAsType(source, R.id.points_text, "field 'pointsText'", TextView.class);
    target.pointsInfoText = Utils.findRequiredViewAsType(source, R.id.points_info_text, "field 'pointsInfoText'", TextView.class);
    target.nextLevelText = Utils.findRequiredViewAsType(source, R.id.next_level_text, "field 'nextLevelText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.points_layout, "field 'pointsLayout' and method 'onViewClicked'");
    target.pointsLayout = Utils.castView(view, R.id.points_layout, "field 'pointsLayout'", LinearLayout.class);
    pointsView = view;
    // DebouncingOnClickListener drops clicks that come before its re-enable step has run on the
    // main thread, so a fast double tap reaches onViewClicked once. target is final so the
    // anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.levelBadgelayout = Utils.findRequiredViewAsType(source, R.id.level_badge_layout, "field 'levelBadgelayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.voucher_layout, "field 'voucherLayout' and method 'onViewClicked'");
    target.voucherLayout = Utils.castView(view, R.id.voucher_layout, "field 'voucherLayout'", LinearLayout.class);
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberShip_layout, "field 'memberShipLayout' and method 'onViewClicked'");
    target.memberShipLayout = Utils.castView(view, R.id.memberShip_layout, "field 'memberShipLayout'", LinearLayout.class);
    memberPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.credits_layout, "field 'creditsLayout' and method 'onViewClicked'");
    target.creditsLayout = Utils.castView(view, R.id.credits_layout, "field 'creditsLayout'", LinearLayout.class);
    pointsShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.availableRewards = Utils.findRequiredViewAsType(source, R.id.available_rewards_text, "field 'availableRewards'", TextView.class);
    target.rewardsList = Utils.findRequiredViewAsType(source, R.id.rewards_list, "field 'rewardsList'", RecyclerView.class);
    target.availableRewardsMore = Utils.findRequiredViewAsType(source, R.id.rewards_more_text, "field 'availableRewardsMore'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.titleText = null;
    target.progressView = null;
    target.pointsText = null;
    target.pointsInfoText = null;
    target.nextLevelText = null;
    target.pointsLayout = null;
    target.levelBadgelayout = null;
    target.voucherLayout = null;
    target.memberShipLayout = null;
    target.creditsLayout = null;
    target.availableRewards = null;
    target.rewardsList = null;
    target.availableRewardsMore = null;

    // Listeners are removed through the binder's own references, because the target fields nulled
    // above can no longer reach these views.
    pointsView.setOnClickListener(null);
    pointsView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    memberPolicyView.setOnClickListener(null);
    memberPolicyView = null;
    pointsShopView.setOnClickListener(null);
    pointsShopView = null;
  }
}
