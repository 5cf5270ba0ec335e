/*
 * An item decoration that gives every RecyclerView item a top offset equal to the space passed in,
 * leaving the other offsets as they arrive.
 */
package com.ixririo.shop.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ImageItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public ImageItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) % 3 == 1){
        }
        outRect.top = space;
    }
}
