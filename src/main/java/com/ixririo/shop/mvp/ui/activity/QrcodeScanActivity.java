/*
 * Runs a ZBar camera scanner limited to QR codes and routes each decoded result to another screen.
 * initData wires up the binding views, registers this activity as the scan delegate and starts the
 * scanner; the lifecycle overrides call back into the scan view on result, stop and destroy.
 * onScanQRCodeSuccess reads the second "&&"-separated part of the text to choose between
 * QrcodeCampaignActivity and IpayActivity. It resumes scanning on unusable text and finishes after
 * routing. onCameraAmbientBrightnessChanged adds or removes a darkness hint on the scan box.
 */
package com.ixririo.shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.ui.activity.voucher.IpayActivity;
import com.ixririo.shop.mvp.ui.activity.voucher.QrcodeCampaignActivity;

import com.ixririo.shop.app.base.BaseMvpActivity;

import app.binding.ScannerBinding;

public class QrcodeScanActivity extends BaseMvpActivity implements QRCodeView.Delegate{
    private static final String TAG = QrcodeScanActivity.class.getSimpleName();
    ScannerBinding binding;

    TextView titleView;
    RelativeLayout tipLayout;

    ZBarView scanView;

    /**
     * Gives a 200 ms vibration as feedback after a successful decode.
     */
    private void vibrate2() {
        // Vibrate for 200 milliseconds
        long milliseconds = 200;

        // Get the vibrator service
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
    @Override
    public int initLayout(Bundle savedInstanceState) {
        this.binding = ScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_scanner;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        tipLayout = binding.titleBar.titleLayout;
        titleView = binding.titleBar.titleText;
        scanView = binding.zbarView;

        titleView.setText("Scan QRcode");
        tipLayout.setVisibility(View.VISIBLE);
        scanView.setDelegate(this);

        scanView.u();
        // Allows decoding across the whole preview, not only inside the scan box.
        scanView.getScanBoxView().setOnlyDecodeScanBoxArea(false);
        scanView.c();
        // 只识别 BarcodeType.ONLY_QR_CODE
        scanView.G(BarcodeType.ONLY_QR_CODE, null);
        scanView.y();
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        scanView.s();
    }

    @Override
    protected void onDestroy() {
        scanView.k();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        scanView.z();
        super.onStop();
    }




    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i("qrcode_result:", "qrcode_result:" + result);
        setTitle("扫描结果为：" + result);
        vibrate2();
        // Starts as the raw text and is replaced by the second "&&" part. For "shop&&getCampaign"
        // it becomes "getCampaign", while text with no "&&" splits into a single part and becomes
        // "error".
        String qrcodeType = result;

        String [] qrcodeList = null;
        if(result!=null){
            qrcodeList = result.split("&&");
            if(qrcodeList!=null&&qrcodeList.length>1){
                qrcodeType = qrcodeList[1];
            }else{
                qrcodeType = "error";
            }
        }

        if (qrcodeType.equals("error")) {
            // Unrecognised content: keep scanning
            scanView.x();
            return;
        } else if (qrcodeType.equals("getCampaign")) {
            Intent cameraIntent = new Intent(context, QrcodeCampaignActivity.class);
            cameraIntent.putExtra("qrcode_url", qrcodeType);
            context.startActivity(cameraIntent);
        } else if (qrcodeType.indexOf("getPromotionCampaign")> -1) {
            String pt = "";
            String pc = "";
            // With three or more parts, promotion_type gets the second part and promotion_code the
            // third. For example, "x&&getPromotionCampaign&&A1" sends "getPromotionCampaign" and
            // "A1"; with only two parts both stay empty.
            if(qrcodeList!=null&&qrcodeList.length>2){
                pt = qrcodeList[1];
                pc = qrcodeList[2];
            }
            Intent cameraIntent = new Intent(context, QrcodeCampaignActivity.class);
            cameraIntent.putExtra("qrcode_url", qrcodeType);
            cameraIntent.putExtra("promotion_type",pt);
            cameraIntent.putExtra("promotion_code",pc);
            Log.d("promotion_type",pt);

            context.startActivity(cameraIntent);
        } else if(qrcodeType.indexOf("token")> -1){
            Intent ipayIntent = new Intent(context, IpayActivity.class);
            ipayIntent.putExtra("qrcode_url", qrcodeType);
            context.startActivity(ipayIntent);
        }
        // Every branch except "error" reaches this line, including a second part that matches none
        // of the tests, which closes the scanner without opening anything.
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = scanView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\nThe environment is too dark. Please turn on the flash";
        // The hint is appended only once. Removal cuts the tip at the hint's first occurrence, so
        // any text after the hint is dropped as well.
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                scanView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                scanView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "Open camera error");
    }

    @Override
    public boolean useFragment() {
        return true;
    }
}
