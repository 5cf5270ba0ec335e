/*
 * Binds a fragment's layout to the fragment: the constructor looks up each required view by id,
 * stores it in the fragment's matching field after a type check, and gives each clickable view a
 * debouncing listener that forwards to the fragment's single onClick. The clickable views are also
 * kept in this binding's own fields so unbind can detach their listeners later. The source passed
 * in must already contain every listed view, or construction throws partway through. After
 * construction, unbind runs once: it nulls all fragment view fields, removes each listener set
 * here and drops the fragment reference.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylatix.gateway.android.sdk.R;

/**
 * Connects the views of SelfFragment's layout to the fragment's fields and routes their clicks to
 * its onClick. It keeps a reference to the fragment until unbind() runs, and unbind() may
 * run only once.
 */
public class SelfFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null is the only marker that unbind has already run,
   * and unbind checks it.
   */
  private SelfFragment target;

  /**
   * The following fields hold only the views that got a click listener, so unbind can remove those
   * listeners. Which view each one holds is fixed by the assignment in the constructor, not by its
   * name: for example viewTerms holds vip_text and viewIvSet holds sign_image.
   */
  private View viewTvName;

  private View viewPersonProfile;

  private View viewTopUp;

  private View viewLuckyDraw;

  private View viewTerms;

  private View viewNextMember;

  private View viewImgAdv;

  private View viewMemberTitle;

  private View viewElectronicSign;

  private View viewPuzzle;

  private View viewCreditsExchange;

  private View viewSetting;

  private View viewIvSet;

  /**
   * The four fields named by number hold click-only views that have no field in the fragment, so
   * this binding holds the only reference through which unbind can clear their listeners.
   */
  private View view2131296840;

  private View view2131296850;

  private View view2131296866;

  private View view2131296823;

  /**
   * Lookups run in order from the top. A missing or wrongly typed view throws at that point, and
   * the fragment fields assigned before it stay set, because no cleanup runs on failure.
   */
  public SelfFragment_ViewBinding(final SelfFragment target, View source) {
    this.target = target;

    View view;
    // The view is first found as a plain View, then cast. castView throws if the layout declares a
    // different widget class than the field expects; for example, mobile_text must be a TextView.
    view = Utils.findRequiredView(source, R.id.mobile_text, "field 'mobileText' and method 'onClick'");
    // The quoted description strings are used only in the exception message when lookup or cast
    // fails, so they should name the field to keep errors readable.
    target.mobileText = Utils.castView(view, R.id.mobile_text, "field 'mobileText'", TextView.class);
    // Only views stored in this binding get their listener removed in unbind, so every view that
    // gets a listener needs one of these fields.
    this.viewTvName = view;
    // Every clickable view sends its clicks to the same onClick. The fragment must tell them
    // apart by the clicked view's id, so any new clickable id also needs a branch there. The
    // debouncing listener drops rapid repeat taps, so a double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view itself is passed on, so onClick can branch on its id.
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in one call. No listener is set and no
    // binding field is kept, so unbind only nulls the fragment's field for them.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);


    view = Utils.findRequiredView(source, R.id.profile_layout, "field 'profileLayout' and method 'onClick'");
    target.profileLayout = Utils.castView(view, R.id.profile_layout, "field 'profileLayout'", LinearLayout.class);
    this.viewPersonProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.topup_layout, "field 'topupLayout' and method 'onClick'");
    target.topupLayout = Utils.castView(view, R.id.topup_layout, "field 'topupLayout'", LinearLayout.class);
    this.viewTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lucky_draw_layout, "field 'luckyDrawLayout' and method 'onClick'");
    target.luckyDrawLayout = Utils.castView(view, R.id.lucky_draw_layout, "field 'luckyDrawLayout'", LinearLayout.class);
    this.viewLuckyDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The text views from here on only receive data and are never clickable through this binding.
    target.balanceText = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balanceText'", TextView.class);


    view = Utils.findRequiredView(source, R.id.vip_text, "field 'vipText' and method 'onClick'");
    target.vipText = Utils.castView(view, R.id.vip_text, "field 'vipText'", TextView.class);
    this.viewTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.pointsText = Utils.findRequiredViewAsType(source, R.id.points_text, "field 'pointsText'", TextView.class);


    target.luckyDrawText = Utils.findRequiredViewAsType(source, R.id.lucky_draw_text, "field 'luckyDrawText'", TextView.class);


    target.whatsappText = Utils.findRequiredViewAsType(source, R.id.whatsapp_text, "field 'whatsappText'", TextView.class);


    target.vipLabelText = Utils.findRequiredViewAsType(source, R.id.vip_label_text, "field 'vipLabelText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_level_text, "field 'nextLevelText' and method 'onClick'");
    target.nextLevelText = Utils.castView(view, R.id.next_level_text, "field 'nextLevelText'", TextView.class);
    this.viewNextMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.membershipNameText = Utils.findRequiredViewAsType(source, R.id.membership_name_text, "field 'membershipNameText'", TextView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.electronicStampText = Utils.findRequiredViewAsType(source, R.id.electronic_stamp_text, "field 'electronicStampText'", TextView.class);
    // The ImageView share_banner_image is clickable through the same shared onClick as the
    // layouts. Its branch there is keyed by this id.
    view = Utils.findRequiredView(source, R.id.share_banner_image, "field 'shareBannerImage' and method 'onClick'");
    target.shareBannerImage = Utils.castView(view, R.id.share_banner_image, "field 'shareBannerImage'", ImageView.class);
    this.viewImgAdv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.walletBalanceText = Utils.findRequiredViewAsType(source, R.id.wallet_balance_text, "field 'walletBalanceText'", TextView.class);


    target.totalPointsText = Utils.findRequiredViewAsType(source, R.id.total_points_text, "field 'totalPointsText'", TextView.class);


    // rechargeLayout is bound as a field only and gets no click listener, unlike topupLayout
    // above.
    target.rechargeLayout = Utils.findRequiredViewAsType(source, R.id.recharge_layout, "field 'rechargeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.member_layout, "field 'memberLayout' and method 'onClick'");
    target.memberLayout = Utils.castView(view, R.id.member_layout, "field 'memberLayout'", LinearLayout.class);
    this.viewMemberTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.promotionLayout = Utils.findRequiredViewAsType(source, R.id.promotion_layout, "field 'promotionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onClick'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    this.viewElectronicSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.membershipCardLayout = Utils.findRequiredViewAsType(source, R.id.membership_card_layout, "field 'membershipCardLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reward_layout, "field 'rewardLayout' and method 'onClick'");
    target.rewardLayout = Utils.castView(view, R.id.reward_layout, "field 'rewardLayout'", LinearLayout.class);
    this.viewPuzzle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.credits_layout, "field 'creditsLayout' and method 'onClick'");
    target.creditsLayout = Utils.castView(view, R.id.credits_layout, "field 'creditsLayout'", LinearLayout.class);
    this.viewCreditsExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_layout, "field 'settingsLayout' and method 'onClick'");
    target.settingsLayout = Utils.castView(view, R.id.settings_layout, "field 'settingsLayout'", LinearLayout.class);
    this.viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // badgeImage is display-only here, while sign_image further down is a clickable ImageView.
    target.badgeImage = Utils.findRequiredViewAsType(source, R.id.badge_image, "field 'badgeImage'", ImageView.class);
    target.pointsBalanceText = Utils.findRequiredViewAsType(source, R.id.points_balance_text, "field 'pointsBalanceText'", TextView.class);


    target.pointsLabel = Utils.findRequiredViewAsType(source, R.id.points_label, "field 'pointsLabel'", TextView.class);


    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", ImageView.class);


      // membership_progress is also required. A layout without it fails construction like any other view.
      target.membershipProgress = Utils.findRequiredViewAsType(source, R.id.membership_progress, "field 'membershipProgress'", ProgressBar.class);

    // sign_image is stored in viewIvSet, so unbind clears this listener through that field.
    view = Utils.findRequiredView(source, R.id.sign_image, "field 'signImage' and method 'onClick'");
    target.signImage = Utils.castView(view, R.id.sign_image, "field 'signImage'", ImageView.class);
    this.viewIvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only the reference is bound. No adapter or layout manager is set here, so the RecyclerView
    // shows nothing until other code supplies them.
    target.signRecycler = Utils.findRequiredViewAsType(source, R.id.sign_recycler, "field 'signRecycler'", RecyclerView.class);
    // No refresh listener is set on the SwipeRefreshLayout here. Only the field is assigned.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout
        .class);
    // Views bound only for clicks, without a field in the fragment
    view = Utils.findRequiredView(source, 2131296840, "method 'onClick'");
    // The id is a literal number, not an R constant, so it does not track changes to the app's
    // resources. It must still match a view in source, or findRequiredView throws during
    // construction.
    this.view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same pattern as above: the view is looked up by literal id, kept only in this binding and
    // wired to the shared onClick.
    view = Utils.findRequiredView(source, 2131296850, "method 'onClick'");
    this.view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131296866, "method 'onClick'");
    this.view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is the last of the 17 views that get a listener. Each one has a matching
    // setOnClickListener(null) at the end of unbind.
    view = Utils.findRequiredView(source, 2131296823, "method 'onClick'");
    this.view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Example: the first call finds target set, clears it and releases everything. A second call
   * finds null and throws IllegalStateException with the message "Bindings already cleared."
   */
  @Override
  public void unbind() {
    // The local copy lets the field be cleared first, while the old reference is still used to
    // null the fragment's fields below.
    SelfFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so a repeated call always reaches the check above and throws.
    // The binding counts as unbound even if a later step fails.
    this.target = null;

    // All 34 view fields assigned in the constructor are nulled here. After this, fragment code
    // that touches them gets a NullPointerException instead of a stale view.
    target.mobileText = null;
    target.nameText = null;
    target.profileLayout = null;
    target.topupLayout = null;
    target.luckyDrawLayout = null;
    target.balanceText = null;
    target.vipText = null;
    target.pointsText = null;
    target.luckyDrawText = null;
    target.whatsappText = null;
    target.vipLabelText = null;
    target.nextLevelText = null;
    target.membershipNameText = null;
    target.progressText = null;
    target.electronicStampText = null;
    target.shareBannerImage = null;
    target.walletBalanceText = null;
    target.totalPointsText = null;
    target.rechargeLayout = null;
    target.memberLayout = null;
    target.promotionLayout = null;
    target.couponLayout = null;
    target.membershipCardLayout = null;
    target.rewardLayout = null;
    target.creditsLayout = null;
    target.settingsLayout = null;
    target.badgeImage = null;
    target.pointsBalanceText = null;
    target.pointsLabel = null;
    target.shareImage = null;
    target.membershipProgress = null;
    target.signImage = null;
    target.signRecycler = null;
    target.refreshLayout = null;

    // Each listener is an anonymous class that captured target. Removing the listeners stops the
    // views from keeping the fragment reachable and stops late taps from reaching onClick while
    // its fields are null.
    this.viewTvName.setOnClickListener(null);
    this.viewTvName = null;
    this.viewPersonProfile.setOnClickListener(null);
    this.viewPersonProfile = null;
    this.viewTopUp.setOnClickListener(null);
    this.viewTopUp = null;
    this.viewLuckyDraw.setOnClickListener(null);
    this.viewLuckyDraw = null;
    this.viewTerms.setOnClickListener(null);
    this.viewTerms = null;
    this.viewNextMember.setOnClickListener(null);
    this.viewNextMember = null;
    this.viewImgAdv.setOnClickListener(null);
    this.viewImgAdv = null;
    this.viewMemberTitle.setOnClickListener(null);
    this.viewMemberTitle = null;
    this.viewElectronicSign.setOnClickListener(null);
    this.viewElectronicSign = null;
    this.viewPuzzle.setOnClickListener(null);
    this.viewPuzzle = null;
    this.viewCreditsExchange.setOnClickListener(null);
    this.viewCreditsExchange = null;
    this.viewSetting.setOnClickListener(null);
    this.viewSetting = null;
    this.viewIvSet.setOnClickListener(null);
    this.viewIvSet = null;
    // The click-only views are released the same way, through the only references to them that
    // this binding holds.
    this.view2131296840.setOnClickListener(null);
    this.view2131296840 = null;
    this.view2131296850.setOnClickListener(null);
    this.view2131296850 = null;
    this.view2131296866.setOnClickListener(null);
    this.view2131296866 = null;
    this.view2131296823.setOnClickListener(null);
    this.view2131296823 = null;
  }
}
