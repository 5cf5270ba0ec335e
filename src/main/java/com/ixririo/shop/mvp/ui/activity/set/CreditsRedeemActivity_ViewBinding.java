/*
 * Binds the header, image, text lines, terms list and action button of a CreditsRedeemActivity by
 * id, and releases them in unbind. Every lookup is required, so the layout must hold all nine
 * views with the expected classes. Otherwise the constructor throws an IllegalStateException
 * naming the field.
 */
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
 * Binds nine required views of CreditsRedeemActivity and attaches no listeners. redeemButton is
 * only looked up here, so any click handling for it has to be set by the activity itself.
 */
public class CreditsRedeemActivity_ViewBinding implements Unbinder {
    private CreditsRedeemActivity target;

    public CreditsRedeemActivity_ViewBinding(CreditsRedeemActivity target, View source) {
        this.target = target;

        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleText'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        // subtitleView comes from list_subtitle_view, a different id from the subtitle_text used
        // for subtitleText above, and both must be present.
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.list_subtitle_view, "field 'subtitleView'", TextView.class);
        target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'detailView'", TextView.class);
        target.footerView = Utils.findRequiredViewAsType(source, R.id.footer_view, "field 'footerView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        // termsRecyclerView is read from recycler_view, with an underscore, unlike the
        // recyclerView id used by the credit card and exchange screens.
        target.termsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'termsRecyclerView'", RecyclerView.class);
        target.redeemButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'redeemButton'", Button.class);
    }

    @Override
    public void unbind() {
        CreditsRedeemActivity target = this.target;
        // A repeated call throws here, since the first call set target to null before clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.subtitleText = null;
        target.imageView = null;
        target.subtitleView = null;
        target.detailView = null;
        target.footerView = null;
        target.titleView = null;
        target.termsRecyclerView = null;
        // After this line the activity holds none of the nine views.
        target.redeemButton = null;
    }
}
