/*
 * Builds one bottom-bar tab entirely in code: a vertical column with a 24dp icon over a small
 * title, centred in a FrameLayout, plus a rounded red badge laid over the top. setSelected is
 * overridden so that every selection change recolours the icon tint and the title together. That
 * includes the unselected state applied at the end of construction. BottomBar assigns the position
 * through the package-private setter and reads it back when the tab is clicked; until then it
 * stays -1. setUnreadCount drives the badge's text and visibility.
 */
package com.ixririo.shop.mvp.ui.widget.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

/**
 * One tab of the {@link BottomBar}: an icon over a title, tinted while selected, with an unread
 * badge on the icon's corner. {@link #mIcon} is the icon, the target of the fly-to-cart
 * animation.
 */
public class BottomBarTab extends FrameLayout {
    /**
     * Green while selected, grey otherwise; each colour applies to both the icon tint and the
     * title text.
     */
    static final int SELECTED_COLOR = 0xFF159246;
    static final int UNSELECTED_COLOR = 0xFF999999;

    public ImageView mIcon;
    private final TextView titleText;
    private final TextView badgeText;
    private int tabPosition = -1;

    public BottomBarTab(Context context, int iconResId, String title) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        int padding = dp(4);
        column.setPadding(0, padding, 0, padding);

        mIcon = new ImageView(context);
        mIcon.setImageResource(iconResId);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        column.addView(mIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));

        titleText = new TextView(context);
        titleText.setText(title);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        column.addView(titleText, titleParams);
        // The column fills the tab's width, so icon and title stay centred in the equal share
        // BottomBar gives each tab.
        addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        badgeText = new TextView(context);
        badgeText.setTextColor(Color.WHITE);
        badgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeText.setGravity(Gravity.CENTER);
        badgeText.setMinWidth(dp(16));
        badgeText.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(0xFFE53935);
        badge.setCornerRadius(dp(8));
        badgeText.setBackground(badge);
        badgeText.setVisibility(GONE);
        // Horizontal centring puts the badge at the tab's middle. The 22dp left margin then shifts
        // it right, past the right edge of the 24dp icon, which reaches only 12dp from the middle.
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = dp(22);
        badgeParams.topMargin = dp(2);
        addView(badgeText, badgeParams);

        // Applies the unselected colours right away, because the tint and title colour are set
        // only in setSelected.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? SELECTED_COLOR : UNSELECTED_COLOR;
        ImageViewCompat.setImageTintList(mIcon, ColorStateList.valueOf(color));
        titleText.setTextColor(color);
    }

    /**
     * Shows count on the badge, "99+" above 99; 0 or less hides the badge.
     */
    public void setUnreadCount(int count) {
        if (count <= 0) {
            badgeText.setText("");
            badgeText.setVisibility(GONE);
        } else {
            // 99 still shows as "99"; 100 is the first count shown as "99+".
            badgeText.setText(count > 99 ? "99+" : String.valueOf(count));
            badgeText.setVisibility(VISIBLE);
        }
    }

    /**
     * Set by BottomBar.addItem to the tab's index in the bar. The click handler reads it back
     * through getTabPosition to select this tab.
     */
    void setTabPosition(int position) {
        this.tabPosition = position;
    }

    int getTabPosition() {
        return tabPosition;
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel: 4dp at density 2.625 is 10.5, plus 0.5
     * gives 11.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
