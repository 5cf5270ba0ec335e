package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * Stand-in for BGAQRCode's QRCodeView (not served in this version by any registry). No machine
 * here has a camera: the "camera" is whatever hands the view a decoded code through
 * {@link #deliverCode(String)}; while the camera is on and spotting, the code goes to the
 * delegate as the scan result and spotting stops until started again, as after a real scan.
 */
public abstract class QRCodeView extends RelativeLayout {

    protected ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cameraOn;
    private boolean spotting;
    private BarcodeType barcodeType;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    /** Starts the (back) camera's preview; codes are read only once spotting starts. */
    public void u() {
        cameraOn = true;
        a_2.d("camera started");
    }

    /** Stops the camera, and with it spotting. */
    public void z() {
        spotting = false;
        cameraOn = false;
        a_2.d("camera stopped");
    }

    /** Starts reading codes (starting the camera if needed). */
    public void x() {
        if (!cameraOn) {
            u();
        }
        spotting = true;
    }

    /** Shows the scan frame. */
    public void s() {
        mScanBoxView.setVisibility(View.VISIBLE);
    }

    /** Shows the scan frame and starts reading codes. */
    public void y() {
        s();
        x();
    }

    /** Switches the frame to the square QR code style. */
    public void c() {
        mScanBoxView.barcodeStyle = false;
        mScanBoxView.invalidate();
    }

    /** Sets which codes are read (customFormats name them for a custom type; codes handed over decoded carry no format to check). */
    public void G(BarcodeType barcodeType, List<?> customFormats) {
        this.barcodeType = barcodeType;
    }

    /** Stops the camera and lets go of the delegate. */
    public void k() {
        z();
        handler.removeCallbacksAndMessages(null);
        mDelegate = null;
    }

    /**
     * The camera stand-in: hands the view a code read from the preview. Returns whether it went to
     * the delegate (only while the camera is on and spotting; spotting then stops).
     */
    public boolean deliverCode(final String result) {
        if (!cameraOn || !spotting || result == null) {
            return false;
        }
        spotting = false;
        a_2.d("decoded (" + (barcodeType == null ? "any" : barcodeType) + "): " + result);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDelegate(result);
        } else {
            handler.post(() -> notifyDelegate(result));
        }
        return true;
    }

    private void notifyDelegate(String result) {
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /** Hears scan results and camera events. */
    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
