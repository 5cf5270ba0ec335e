/*
 * Binds the title layout, subtitle and card list of a CreditCardActivity by id and nulls them on
 * unbind. A missing or mistyped view makes the constructor throw.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class CreditCardActivity_ViewBinding implements Unbinder {
    private CreditCardActivity target;

    public CreditCardActivity_ViewBinding(CreditCardActivity target, View source) {
        this.target = target;

        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleText'", TextView.class);
        // cardRecyclerView is read from the id recyclerView. The lookup is scoped to source, so
        // the same id in other screens' layouts does not matter here.
        target.cardRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'cardRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreditCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.subtitleText = null;
        target.cardRecyclerView = null;
    }
}
