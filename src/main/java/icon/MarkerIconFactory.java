package icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Renders map marker icons from a view: the content view given to {@link #setContentView},
 * optionally with a count label over its bottom-right corner, drawn into a Bitmap.
 */
public class MarkerIconFactory {
    private final Context context;
    private final FrameLayout container;
    private final TextView label;
    private View contentView;

    public MarkerIconFactory(Context context) {
        this.context = context;
        container = new FrameLayout(context);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setTextSize(12);
        label.setGravity(Gravity.CENTER);
        int padding = dp(3);
        label.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE53935);
        background.setCornerRadius(dp(10));
        label.setBackground(background);
        label.setVisibility(View.GONE);
        container.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * The view the icons show; it replaces the previous one. Its own layout params, if any, give
     * its size.
     */
    public void setContentView(View view) {
        if (contentView != null) {
            container.removeView(contentView);
        }
        contentView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            FrameLayout.LayoutParams frameParams = params == null
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(params.width, params.height);
            container.addView(view, 0, frameParams);
        }
    }

    /**
     * The content view as it is now, without a label.
     */
    public Bitmap makeIcon() {
        label.setVisibility(View.GONE);
        return render();
    }

    /**
     * The content view with text (a cluster's size) in the corner label.
     */
    public Bitmap makeIcon(CharSequence text) {
        label.setText(text);
        label.setVisibility(View.VISIBLE);
        return render();
    }

    private Bitmap render() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
