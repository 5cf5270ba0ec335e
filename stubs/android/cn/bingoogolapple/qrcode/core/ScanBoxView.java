package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

/** Stand-in for BGAQRCode's ScanBoxView (not served in this version by any registry): the scan frame drawn over the preview, with its tip text. */
public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "";
    private boolean onlyDecodeScanBoxArea;
    boolean barcodeStyle;

    public ScanBoxView(Context context) {
        super(context);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    /** Whether only codes inside the frame are read (true) or codes anywhere in the preview (false); codes handed over decoded carry no position, so this only records the choice. */
    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int side = (int) (Math.min(w, h) * 0.65f);
        int boxW = side;
        int boxH = barcodeStyle ? side / 2 : side;
        int left = (w - boxW) / 2;
        int top = (h - boxH) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x33000000);
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, top, left, top + boxH, paint);
        canvas.drawRect(left + boxW, top, w, top + boxH, paint);
        canvas.drawRect(0, top + boxH, w, h, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        paint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + boxW, top + boxH, paint);
        if (tipText != null && !tipText.isEmpty()) {
            StaticLayout layout = StaticLayout.Builder.obtain(tipText, 0, tipText.length(), tipPaint, boxW)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(left, top + boxH + tipPaint.getTextSize());
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
