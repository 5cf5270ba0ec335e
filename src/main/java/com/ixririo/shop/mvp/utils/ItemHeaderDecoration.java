package com.ixririo.shop.mvp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.mvp.http.entity.product.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticky category header of the sectioned product list. The list holds one title row per
 * category followed by its products, every row tagged with its category's index
 * ({@link Product#getTag()}). The header shows the category of the top visible row, and the next
 * category's title row pushes it up as it arrives. When scrolling brings a new category to the
 * top, the check listener hears check(index, false), so the category list can follow.
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {
    /** Tag of the category the header shows, shared with the category list that sets it. */
    private static String currentTag = "0";

    private final int headerHeight;
    private final int textPadding;
    private final Paint backgroundPaint;
    private final Paint textPaint;
    private final Rect textBounds = new Rect();
    private final String[] titles;
    private List<Product> data;
    private CheckListener checkListener;

    public ItemHeaderDecoration(Context context, List<Product> data, String[] titles) {
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.headerHeight = (int) (32 * density + 0.5f);
        this.textPadding = (int) (12 * density + 0.5f);
        this.data = data == null ? new ArrayList<>() : data;
        this.titles = titles;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xFFF5F5F5);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(14 * scaledDensity);
    }

    public void setData(List<Product> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Records the category the header shows, so choosing it elsewhere does not report it back.
     */
    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || data.isEmpty()) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (first < 0 || first >= data.size()) {
            return;
        }
        String tag = data.get(first).getTag();
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(first);
        if (tag == null || holder == null) {
            return;
        }
        View child = holder.itemView;

        // When the next row opens another category and the top row's bottom is above the
        // header's bottom, the header moves up with it.
        boolean pushed = false;
        int next = first + 1;
        if (next < data.size() && data.get(next).isTitle() && !tag.equals(data.get(next).getTag())
                && child.getBottom() < headerHeight) {
            c.save();
            c.translate(0, child.getBottom() - headerHeight);
            pushed = true;
        }

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        c.drawRect(left, top, right, top + headerHeight, backgroundPaint);
        String title = titleFor(tag, data.get(first));
        textPaint.getTextBounds(title, 0, title.length(), textBounds);
        float baseline = top + headerHeight / 2f + textBounds.height() / 2f;
        c.drawText(title, left + textPadding, baseline, textPaint);
        if (pushed) {
            c.restore();
        }

        if (!tag.equals(currentTag)) {
            currentTag = tag;
            int index = parseIndex(tag);
            if (index >= 0 && checkListener != null) {
                checkListener.check(index, false);
            }
        }
    }

    private String titleFor(String tag, Product row) {
        int index = parseIndex(tag);
        if (titles != null && index >= 0 && index < titles.length && titles[index] != null) {
            return titles[index];
        }
        // Without a title for the index, the category's title row names it.
        for (Product product : data) {
            if (product.isTitle() && tag.equals(product.getTag()) && product.getName() != null) {
                return product.getName();
            }
        }
        return row.getName() == null ? "" : row.getName();
    }

    private static int parseIndex(String tag) {
        try {
            return Integer.parseInt(tag);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
