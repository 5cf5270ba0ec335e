/*
 * Binds eight RecommendFragment fields from the source view. They are the refresh layout, the
 * list, the banner, the app bar, the toolbar, the conversation icon with its red-point marker, and
 * the search bar. Each lookup is required, so construction fails when the layout lacks any of
 * these ids or holds the wrong view type. unbind clears the stored target and then nulls all eight
 * fields, so the fragment no longer points at the old view tree. A second call throws instead of
 * repeating the work.
 */
package com.ixririo.shop.mvp.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.ixririo.shop.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // The refresh layout uses the swipe_refresh id, and the list below uses recyclerView.
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The banner view comes from a third-party library, but it is looked up like any other view.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivConversation = Utils.findRequiredViewAsType(source, R.id.iv_conversation, "field 'ivConversation'", ImageView.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    target.rlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'rlSearchBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // The check runs before anything is cleared, so a repeated unbind leaves the fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled in the same order they were bound.
    target.swipe_refresh = null;
    target.mRecyclerView = null;
    target.banner = null;
    target.appBarLayout = null;
    target.mToolbar = null;
    target.ivConversation = null;
    target.ivRedPoint = null;
    target.rlSearchBar = null;
  }
}
