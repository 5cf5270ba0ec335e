/*
 * Shows a voucher code as a QR image with a logo, along with the voucher name and the outlets
 * where it applies. All data come from the Invicode passed as the "product_bean" extra, which
 * initData reads once.
 */
package com.ixririo.shop.mvp.ui.activity.voucher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.http.entity.voucher.Voucher;
import com.ixririo.shop.mvp.utils.QRCode;

import java.util.List;

import app.binding.HeaderToolbarBinding;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class QrcodeActivity extends BaseMvpActivity{
    TextView nameText;
    ImageView qrImage;
    TextView outletsText;

    private Invicode invicode;

    HeaderToolbarBinding binding;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = HeaderToolbarBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        return R.layout.qr_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        nameText = binding.titleText;
        qrImage = binding.iconView;
        outletsText = binding.subtitleText;

        // The extra and its voucher must both be present, because both are dereferenced without a
        // null check.
        invicode = (Invicode) getIntent().getSerializableExtra("product_bean");

        Voucher voucher = invicode.getVoucher_obj();
        nameText.setText(voucher.getVoucher_name());

        List<Outlet> outlets = invicode.getUnparticipated_outlets();
        // "All Outlet" is shown when the list is null or empty. Otherwise the excluded names are
        // joined with commas after "All Outlet except ", e.g. "All Outlet except A,B,C".
        String outletString = "All Outlet";
        if (outlets!=null){
            if (outlets.size()>0) {
                outletString = "";
                int loopTime = 0;

                // The first name starts the text and each later name adds a comma, so a single
                // outlet A gives "All Outlet except A".
                for (Outlet outlet : outlets) {
                    if (loopTime==0){
                        outletString = "All Outlet except "+outlet.getOutlet_name();
                    }else {
                        outletString +=","+outlet.getOutlet_name();
                    }
                    loopTime++;
                }
            }
        }

        // With no excluded outlets, the text reads "Outlet:All Outlet".
        outletsText.setText("Outlet:"+outletString);

        // The QR encodes the invicode's code, with the show_logo drawable as its logo.
        Bitmap bitmap = QRCode.createQRCodeWithLogo(invicode.getCode(),300, BitmapFactory.decodeResource(this.getResources(),R.drawable.show_logo));
        qrImage.setImageBitmap(bitmap);
    }
}
