/*
 * A FlexboxLayoutManager whose constructors pass straight through and whose one change is how
 * foreign child LayoutParams are converted.
 */
package com.ixririo.shop.mvp.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

public class MyFlexboxLayoutManager extends FlexboxLayoutManager {
  public MyFlexboxLayoutManager(Context context) {
    super(context);
  }

  public MyFlexboxLayoutManager(Context context, int flexDirecion) {
    super(context, flexDirecion);
  }

  public MyFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
    super(context, flexDirection, flexWrap);
  }

  @Override
  public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp
  ) {
    // The most specific type is checked first because RecyclerView.LayoutParams extends
    // MarginLayoutParams; copying through the matching constructor keeps margins that the plain
    // ViewGroup.LayoutParams copy, which takes only width and height, would drop.
    if (lp instanceof RecyclerView.LayoutParams) {
      return new LayoutParams((RecyclerView.LayoutParams) lp);
    } else if (lp instanceof ViewGroup.MarginLayoutParams) {
      return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
    } else {
      return new LayoutParams(lp);
    }
  }

}
