/*
 * Binds four views of a CreditsExchangeActivity, namely a title bar, a subtitle, a list and a
 * pull-to-refresh container, and nulls them in the same order on unbind.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class CreditsExchangeActivity_ViewBinding implements Unbinder {
    private CreditsExchangeActivity target;

    public CreditsExchangeActivity_ViewBinding(CreditsExchangeActivity target, View source) {
        this.target = target;

        // The first missing or mistyped view throws an IllegalStateException and leaves the fields
        // after it unassigned.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleText'", TextView.class);
        // The list is bound here but gets no adapter or layout manager.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The field swipeRefreshLayout is filled from the id swipeRefresh. The quoted name is the
        // field's and appears only in the error message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CreditsExchangeActivity target = this.target;
        // A second unbind finds target null and throws, leaving the fields as the first call
        // cleared them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.subtitleText = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
