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

/**
 * Binds MemberSetActivity's views and sends clicks on four rows to its onViewClicked, which tells
 * them apart by the View it receives.
 */
public class MemberSetActivity_ViewBinding implements Unbinder {
  private MemberSetActivity target;

  /**
   * The four clickable views are also kept here, so unbind() can still detach their listeners
   * after the target fields are nulled.
   */
  private View pointsView;

  private View rewardView;

  private View memberPolicyView;

  private View pointsShopView;

  public MemberSetActivity_ViewBinding(final MemberSetActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, com.sylatix.gateway.android.sdk.R.id.progress, "field 'progress'", MemberProgressView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_next_member = Utils.findRequiredViewAsType(source, R.id.tv_next_member, "field 'tv_next_member'", TextView.class);
    // Where a listener is attached, the untyped view gets the listener and the cast one goes on
    // the field. The cast still throws if the type differs.
    view = Utils.findRequiredView(source, R.id.ll_points, "field 'll_points' and method 'onViewClicked'");
    target.ll_points = Utils.castView(view, R.id.ll_points, "field 'll_points'", LinearLayout.class);
    pointsView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one. A fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_member_background = Utils.findRequiredViewAsType(source, R.id.ll_member_background, "field 'll_member_background'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reward, "field 'll_reward' and method 'onViewClicked'");
    target.ll_reward = Utils.castView(view, R.id.ll_reward, "field 'll_reward'", LinearLayout.class);
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_policy, "field 'll_member_policy' and method 'onViewClicked'");
    target.ll_member_policy = Utils.castView(view, R.id.ll_member_policy, "field 'll_member_policy'", LinearLayout.class);
    memberPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points_shop, "field 'll_points_shop' and method 'onViewClicked'");
    target.ll_points_shop = Utils.castView(view, R.id.ll_points_shop, "field 'll_points_shop'", LinearLayout.class);
    pointsShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_reward_hot = Utils.findRequiredViewAsType(source, R.id.tv_reward_hot, "field 'tv_reward_hot'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.tv_view_more = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tv_view_more'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.progress = null;
    target.tvRole = null;
    target.tv_points = null;
    target.tv_next_member = null;
    target.ll_points = null;
    target.ll_member_background = null;
    target.ll_reward = null;
    target.ll_member_policy = null;
    target.ll_points_shop = null;
    target.tv_reward_hot = null;
    target.recyclerList = null;
    target.tv_view_more = null;

    // Removing the listeners drops the anonymous classes' reference to the target, so a view that
    // outlives the activity no longer holds it.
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
