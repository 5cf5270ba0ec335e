package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

/**
 * Binds nine required views of CreditsRedeemActivity and attaches no listeners. btn_redeem is only
 * looked up here, so any click handling for it has to be set by the activity itself.
 */
public class CreditsRedeemActivity_ViewBinding implements Unbinder {
    private CreditsRedeemActivity target;

    public CreditsRedeemActivity_ViewBinding(CreditsRedeemActivity target, View source) {
        this.target = target;

        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.img_url = Utils.findRequiredViewAsType(source, R.id.img_url, "field 'img_url'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
        target.tv_valid_date = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tv_valid_date'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        target.btn_redeem = Utils.findRequiredViewAsType(source, R.id.btn_redeem, "field 'btn_redeem'", Button.class);
    }

    @Override
    public void unbind() {
        // unbind runs at most once: target is cleared before the fields, so a second call throws
        // IllegalStateException and never touches a stale activity.
        CreditsRedeemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.img_url = null;
        target.tv_name = null;
        target.tv_points = null;
        target.tv_valid_date = null;
        target.tv_description = null;
        target.recyclerList = null;
        target.btn_redeem = null;
    }
}
