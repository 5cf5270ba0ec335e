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
 * its onViewClicked. It keeps a reference to the fragment until unbind() runs, and unbind() may
 * run only once.
 */
public class SelfFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value here means the bindings are already gone.
   */
  private SelfFragment target;

  /**
   * The view* fields hold only the clickable views, so that unbind() can take their listeners off.
   * Views that are bound to a field but take no clicks are not stored here.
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

  private View view2131296840;

  private View view2131296850;

  private View view2131296866;

  private View view2131296823;

  /**
   * Every lookup goes through findRequiredView, so the layout must contain each of these ids. If
   * any one is missing, construction fails with an exception, and the description string names the
   * field or method in its message.
   */
  public SelfFragment_ViewBinding(final SelfFragment target, View source) {
    this.target = target;

    View view;
    // The view is first found as a plain View, then cast. castView throws if the layout declares a
    // different widget class than the field expects; for example, tv_name must be a TextView.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    // Stored only so that unbind() can remove this listener later.
    this.viewTvName = view;
    // Every clickable view sends its clicks to the same onViewClicked. The fragment must tell them
    // apart by the clicked view's id, so any new clickable id also needs a branch there. The
    // debouncing listener drops rapid repeat taps, so a double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound for display only. No listener is attached and no view is kept here for unbind().
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);


    view = Utils.findRequiredView(source, R.id.person_profile, "field 'person_profile' and method 'onViewClicked'");
    target.person_profile = Utils.castView(view, R.id.person_profile, "field 'person_profile'", LinearLayout.class);
    this.viewPersonProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_up, "field 'll_top_up' and method 'onViewClicked'");
    target.ll_top_up = Utils.castView(view, R.id.ll_top_up, "field 'll_top_up'", LinearLayout.class);
    this.viewTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lucky_draw, "field 'll_lucky_draw' and method 'onViewClicked'");
    target.ll_lucky_draw = Utils.castView(view, R.id.ll_lucky_draw, "field 'll_lucky_draw'", LinearLayout.class);
    this.viewLuckyDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wallet_show = Utils.findRequiredViewAsType(source, R.id.wallet_show, "field 'wallet_show'", TextView.class);


    view = Utils.findRequiredView(source, R.id.tv_terms, "field 'tv_terms' and method 'onViewClicked'");
    target.tv_terms = Utils.castView(view, R.id.tv_terms, "field 'tv_terms'", TextView.class);
    this.viewTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);


    target.tv_lucky_draw = Utils.findRequiredViewAsType(source, R.id.tv_lucky_draw, "field 'tv_lucky_draw'", TextView.class);


    target.tv_whatsapp = Utils.findRequiredViewAsType(source, R.id.tv_whatsapp, "field 'tv_whatsapp'", TextView.class);


    target.campaign_hot = Utils.findRequiredViewAsType(source, R.id.campaign_hot, "field 'campaign_hot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_member, "field 'tv_next_member' and method 'onViewClicked'");
    target.tv_next_member = Utils.castView(view, R.id.tv_next_member, "field 'tv_next_member'", TextView.class);
    this.viewNextMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_member_title = Utils.findRequiredViewAsType(source, R.id.tv_member_title, "field 'tv_member_title'", TextView.class);
    target.person_data = Utils.findRequiredViewAsType(source, R.id.person_data, "field 'person_data'", TextView.class);
    target.tv_electronic_sign = Utils.findRequiredViewAsType(source, R.id.tv_electronic_sign, "field 'tv_electronic_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_adv, "field 'img_adv' and method 'onViewClicked'");
    target.img_adv = Utils.castView(view, R.id.img_adv, "field 'img_adv'", ImageView.class);
    this.viewImgAdv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_wallet_balance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tv_wallet_balance'", TextView.class);


    target.tv_member_total_points = Utils.findRequiredViewAsType(source, R.id.tv_member_total_points, "field 'tv_member_total_points'", TextView.class);


    target.ll_wallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'll_wallet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_member_title, "field 'll_member_title' and method 'onViewClicked'");
    target.ll_member_title = Utils.castView(view, R.id.ll_member_title, "field 'll_member_title'", LinearLayout.class);
    this.viewMemberTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_personal_notification = Utils.findRequiredViewAsType(source, R.id.ll_personal_notification, "field 'll_personal_notification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_electronic_sign, "field 'll_electronic_sign' and method 'onViewClicked'");
    target.ll_electronic_sign = Utils.castView(view, R.id.ll_electronic_sign, "field 'll_electronic_sign'", LinearLayout.class);
    this.viewElectronicSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_member_top = Utils.findRequiredViewAsType(source, R.id.ll_member_top, "field 'll_member_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_puzzle, "field 'll_puzzle' and method 'onViewClicked'");
    target.ll_puzzle = Utils.castView(view, R.id.ll_puzzle, "field 'll_puzzle'", LinearLayout.class);
    this.viewPuzzle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credits_exchange, "field 'll_credits_exchange' and method 'onViewClicked'");
    target.ll_credits_exchange = Utils.castView(view, R.id.ll_credits_exchange, "field 'll_credits_exchange'", LinearLayout.class);
    this.viewCreditsExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onViewClicked'");
    target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    this.viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_member_level = Utils.findRequiredViewAsType(source, R.id.iv_member_level, "field 'iv_member_level'", ImageView.class);
    target.tv_member_points = Utils.findRequiredViewAsType(source, R.id.tv_member_points, "field 'tv_member_points'", TextView.class);


    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);


    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);


      // progress_bar is also required. A layout without it fails construction like any other view.
      target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);

    view = Utils.findRequiredView(source, R.id.iv_set, "field 'iv_set' and method 'onViewClicked'");
    target.iv_set = Utils.castView(view, R.id.iv_set, "field 'iv_set'", ImageView.class);
    this.viewIvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout
        .class);
    // Views bound only for clicks, without a field in the fragment
    view = Utils.findRequiredView(source, 2131296840, "method 'onViewClicked'");
    // These ids are passed as raw numbers, not through R.id, so they must still match ids in the
    // inflated layout. If they do not, findRequiredView throws just as it does for the named ones.
    this.view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131296850, "method 'onViewClicked'");
    this.view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131296866, "method 'onViewClicked'");
    this.view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131296823, "method 'onViewClicked'");
    this.view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Called when the fragment's view goes away, so the fragment no longer holds views and the views
   * no longer hold the fragment.
   */
  @Override
  public void unbind() {
    SelfFragment target = this.target;
    // A second call lands here, because the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are touched. If anything below throws, a later call still fails
    // instead of running twice.
    this.target = null;

    // Any access to these fields after unbind() sees null, so fragment code that runs late must
    // check them first.
    target.tvName = null;
    target.tvRole = null;
    target.person_profile = null;
    target.ll_top_up = null;
    target.ll_lucky_draw = null;
    target.wallet_show = null;
    target.tv_terms = null;
    target.tv_points = null;
    target.tv_lucky_draw = null;
    target.tv_whatsapp = null;
    target.campaign_hot = null;
    target.tv_next_member = null;
    target.tv_member_title = null;
    target.person_data = null;
    target.tv_electronic_sign = null;
    target.img_adv = null;
    target.tv_wallet_balance = null;
    target.tv_member_total_points = null;
    target.ll_wallet = null;
    target.ll_member_title = null;
    target.ll_personal_notification = null;
    target.ll_electronic_sign = null;
    target.ll_member_top = null;
    target.ll_puzzle = null;
    target.ll_credits_exchange = null;
    target.ll_setting = null;
    target.iv_member_level = null;
    target.tv_member_points = null;
    target.tv_version = null;
    target.img_qrcode = null;
    target.progress_bar = null;
    target.iv_set = null;
    target.recyclerList = null;
    target.swipeRefresh = null;

    // Each stored view is non-null at this point, because the constructor sets all of them or
    // throws. Removing the listener drops the anonymous class and with it the captured fragment. A
    // clickable view added to the constructor without a matching pair of lines here would keep the
    // fragment reachable from its view.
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
