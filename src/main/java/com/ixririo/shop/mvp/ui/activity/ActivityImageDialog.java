/*
 * Shows a centered dialog with a transparent background that holds a campaign image whose URL is
 * read from the app cache under "activity_img_url". Callers construct it, then call
 * showImageDialog, which styles the window, loads the image and shows the dialog. A tap on the
 * image opens QrcodeCampaignActivity with the same "getCampaign" value the QR scanner sends, and
 * then closes the dialog.
 */
package com.ixririo.shop.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.ui.activity.voucher.QrcodeCampaignActivity;

public class ActivityImageDialog extends Dialog implements View.OnClickListener {


    Context context;

    public ActivityImageDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.layout_image_dialog);
        setCanceledOnTouchOutside(true);
    }

    public void showImageDialog(){
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogEnterAnim);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        ImageView imageview = (ImageView) findViewById(R.id.campaign_image);
        String imageUrl = (String)BaseApp.getInstance().getCache("activity_img_url");
        // With no cached URL, or an empty one, nothing is loaded and the image view keeps whatever
        // the layout gave it.
        if((imageUrl!=null)&&!imageUrl.equals("")){
            Glide.with(context).load(imageUrl).into((ImageView) findViewById(R.id.campaign_image));
        }
        findViewById(R.id.campaign_image).setOnClickListener(this);
        show();
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.campaign_image){
            Intent intent = new Intent(context, QrcodeCampaignActivity.class);
            intent.putExtra("qrcode_url", "getCampaign");
            context.startActivity(intent);
        }
        // Runs after the activity is started, so the dialog closes whether or not the clicked view
        // was the image.
        dismiss();
    }
}
