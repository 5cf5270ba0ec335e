/*
 * Draws a divider from the shape_line drawable beneath each visible RecyclerView child, spanning
 * the list's width inside its horizontal padding.
 */
package com.ixririo.shop.mvp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.R;

public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

  private Drawable drawable;


  public MyDividerItemDecoration(Context context) {
    drawable = ContextCompat.getDrawable(context, R.drawable.shape_line);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // ItemDecoration.onDraw paints before the item views are drawn, so the divider shows only
    // where no child covers it.
    super.onDraw(c, parent, state);
    drawVerticalLine(c, parent);
  }

  private void drawVerticalLine(Canvas c, RecyclerView parent) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    int childCount = parent.getChildCount();
    for(int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // The line starts below the child's bottom margin and follows its translationY; bottom 200,
      // margin 8 and translation 3.6 give top 212, and a 2 px tall drawable gives bottom 214.
      int top = child.getBottom() + params.bottomMargin +
          Math.round(ViewCompat.getTranslationY(child));
      int bottom = top + drawable.getIntrinsicHeight();
      drawable.setBounds(left, top, right, bottom);
      drawable.draw(c);
    }
  }
}
