package com.ixririo.shop.mvp.utils;

import android.view.View;

/**
 * Reports a click on a list item: the item's view and its adapter position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
