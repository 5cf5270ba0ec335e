/*
 * Draws an order-progress timeline beside a RecyclerView list. getItemOffsets reserves a left
 * gutter and a bottom gap for every row, and onDraw fills that space for each attached child. Each
 * row gets an accent vertical segment, then a marker chosen from its OrderItem (collected icon,
 * circle or pending icon), then a grey horizontal divider. One Paint is shared by all of these
 * steps, so its colour is set before each use.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixririo.shop.R;

import java.util.List;

public class OrderDividerDecoration extends RecyclerView.ItemDecoration {

    private int leftOffset;
    private int topOffset;
    private Drawable collectedIcon;
    private int iconSize;
    private int dividerColor = 0xFF999999;
    private int dividerHeight;
    private Paint paint;
    private Drawable pendingIcon;
    /**
     * Fixed radius in pixels, also used to push the circle's centre below the row top.
     */
    private int circleRadius = 15; // 圆的半径
    Context context;
    public OrderDividerDecoration(int leftOffset, int topOffset, Drawable collectedIcon, int iconSize, int dividerHeight, Context context) {
        this.leftOffset = leftOffset;
        this.topOffset = topOffset;
        this.iconSize = iconSize;
        this.collectedIcon = collectedIcon;
        this.dividerHeight = dividerHeight;
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.colorAccent)); // 设置线的颜色
        this.pendingIcon = ContextCompat.getDrawable(context, R.drawable.piker);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The left inset makes room for the timeline column, and the bottom inset is the strip
        // that onDraw paints as the divider.
        outRect.set(leftOffset, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // The cast assumes a BaseQuickAdapter whose data list holds OrderItem objects indexed by
        // adapter position.
        BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
        List items = adapter.getData();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            OrderItem currentItem = (OrderItem) items.get(position);
            paint.setColor(context.getResources().getColor(R.color.colorAccent)); // 设置线的颜色

            // 获取子项的顶部和底部位置
            int top = child.getTop();
            int bottom = child.getBottom();

            // 竖线的横坐标
            int dividerX = parent.getPaddingLeft() + leftOffset / 2;

            // The line sits at the gutter's centre, so paddingLeft 0 and leftOffset 80 give
            // dividerX 40. For the first row the segment starts at topOffset + iconSize, below the
            // top marker.
            int startY = (position == 0) ? topOffset + iconSize : top;
            c.drawRect(dividerX, startY, dividerX + dividerHeight, bottom + dividerHeight, paint); // 绘制矩形

            // With top 200 and topOffset 20, the circle centre is 235.
            int circleCenterY = top + topOffset + circleRadius;
            // 根据订单状态绘制图标或圆
            if (position == 0 && currentItem.getStatusText() != null && currentItem.getStatusText().equals("Collected")) {
                // The icon is centred on the line: with dividerX 40 and iconSize 40 it spans x 20
                // to 60 and is iconSize tall from top + topOffset.
                collectedIcon.setBounds(dividerX - iconSize / 2, top + topOffset, dividerX + iconSize / 2, top + topOffset + iconSize);
                collectedIcon.draw(c);
            } else {
                // Status 0 and 1 repeat the full-height segment and add a circle. Status 2 draws
                // the pending icon in the same box as the collected icon. Any other status gets no
                // marker.
                switch (currentItem.getStatus()) {
                    case 0:
                        if (position == 0) {
                            // Paint is shared and left as dividerColor after every row; the accent
                            // colour is restored at the start of each row.
                            paint.setColor(context.getResources().getColor(R.color.colorAccent)); // 设置线的颜色
                        }
                        c.drawRect(dividerX, top, dividerX + dividerHeight, bottom + dividerHeight, paint); // 绘制矩形
                        c.drawCircle(dividerX, circleCenterY, circleRadius, paint); // 绘制圆形
                        break;
                    case 1:
                        c.drawRect(dividerX, top, dividerX + dividerHeight, bottom + dividerHeight, paint); // 绘制矩形
                        c.drawCircle(dividerX, circleCenterY, circleRadius, paint); // 绘制圆形
                        break;
                    case 2:
                        pendingIcon.setBounds(dividerX - iconSize / 2, top + topOffset, dividerX + iconSize / 2, top + topOffset + iconSize);
                        pendingIcon.draw(c);
                        break;
                }
            }

            // 绘制分隔线
            paint.setColor(dividerColor);
            // Spans from the gutter's right edge to the inner right edge, filling the
            // dividerHeight gap that getItemOffsets reserved below the row.
            c.drawRect(parent.getPaddingLeft() + leftOffset, bottom, parent.getWidth() - parent.getPaddingRight(), bottom + dividerHeight, paint);
        }
    }
}
