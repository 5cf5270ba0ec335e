/*
 * Fills four view fields of a PuzzleActivity from a source view by id and nulls them on unbind.
 * Any missing or mistyped view makes the constructor throw an IllegalStateException naming the
 * field.
 */
package com.ixririo.shop.mvp.ui.activity.puzzle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixririo.shop.R;

public class PuzzleActivity_ViewBinding implements Unbinder {
    private PuzzleActivity target;

    public PuzzleActivity_ViewBinding(PuzzleActivity target, View source) {
        this.target = target;

        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        // imageView is read from provider_image. layout comes from the id layout, which must be a
        // RelativeLayout for the cast to pass.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.provider_image, "field 'imageView'", ImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.ll_instr = Utils.findRequiredViewAsType(source, R.id.ll_instr, "field 'll_instr'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PuzzleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.recyclerList = null;
        target.imageView = null;
        target.layout = null;
        target.ll_instr = null;
    }
}
