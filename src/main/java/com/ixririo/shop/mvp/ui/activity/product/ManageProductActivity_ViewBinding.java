/*
 * Binds the title bar, title text, list and refresh layout of a ManageProductActivity to its
 * fields. unbind nulls the stored activity and then clears those four fields, so a repeated unbind
 * throws.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class ManageProductActivity_ViewBinding implements Unbinder {
    private ManageProductActivity target;

    public ManageProductActivity_ViewBinding(ManageProductActivity target, View source) {
        this.target = target;

        // toolbar_title_layout and subtitle_text are also looked up in CreateProductActivity's
        // binding through the same generated R.id constants. Renaming either id in resources
        // requires updating both bindings.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'titleBar'", RelativeLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'titleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The field is refreshLayout but the id is swipe_refresh. Both names must change together.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ManageProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.titleText = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
