/*
 * Binds eight views of a CreateProductActivity layout to its fields and clears them again. The
 * constructor finds each id below source, checks its type and assigns it directly. unbind nulls
 * the stored activity first, so only one call succeeds, and then nulls the same eight fields.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class CreateProductActivity_ViewBinding implements Unbinder {
    private CreateProductActivity target;

    /**
     * A missing id or a view of the wrong class throws IllegalStateException naming the quoted
     * field. Any fields assigned before the failure stay set on the activity.
     */
    public CreateProductActivity_ViewBinding(CreateProductActivity target, View source) {
        this.target = target;

        // The back control is bound as a RelativeLayout, not as a button. The layout's
        // toolbar_title_layout must be that class or a subclass.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_title_layout, "field 'toolbarBack'", RelativeLayout.class);
        // toolbarTitle takes subtitle_text and toolbarRight takes title_text. The ids, not the
        // field names, decide which text view each field holds.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'toolbarRight'", TextView.class);
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        // The four product inputs are bound only as EditText. Nothing here restricts input or
        // parses price and stock.
        target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
        target.etProductSubname = Utils.findRequiredViewAsType(source, R.id.et_product_subname, "field 'etProductSubname'", EditText.class);
        target.etProductPrice = Utils.findRequiredViewAsType(source, R.id.et_product_price, "field 'etProductPrice'", EditText.class);
        target.etProductStock = Utils.findRequiredViewAsType(source, R.id.et_product_stock, "field 'etProductStock'", EditText.class);
    }

    @Override
    public void unbind() {
        CreateProductActivity target = this.target;
        // A second unbind throws, because the first one already set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.recyclerList = null;
        target.etProductName = null;
        target.etProductSubname = null;
        target.etProductPrice = null;
        target.etProductStock = null;
    }
}
