/*
 * Shows the member's invite code and a share picture made from a background drawable with
 * "referral code:" and the code drawn on it. Tapping the button hands the code to a WhatsApp
 * share. initData binds the views and reads the "user_bean" extra into invite_code. The picture is
 * queued on the image view, so it is built only after initData returns and then reads the code the
 * bean supplied; the click handler reads the same field.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.utils.ImageUtil;
import com.ixririo.shop.mvp.utils.ThirdAppNavigator;

import com.ixririo.shop.app.base.BaseMvpActivity;
import app.binding.ImageMessageBinding;

public class InviteFriendActivity extends BaseMvpActivity {

    //region ======================初始化相关======================

    RelativeLayout titleBar;
    TextView titleText;

    RelativeLayout inviteButton;
    ImageView inviteImg;
    TextView inviteCode;
    /**
     * Starts empty, so the button does nothing and the picture shows the prefix with no code until
     * a bean supplies one.
     */
    String invite_code = "";
    ImageMessageBinding binding;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // The binding inflates the view that setContentView shows; the returned layout id is only
        // handed back to the base class.
        binding = ImageMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar = binding.footerInclude.titleLayout;
        titleText = binding.footerInclude.contentText;

        inviteButton = binding.footerInclude.contentLayout;
        inviteImg = binding.imageView;
        inviteCode = binding.messageText;

        titleText.setText("Invite Friend");//设置标题
        titleBar.setVisibility(View.VISIBLE);//显示Head 标题

        Bundle extras = getIntent().getExtras();

        if (inviteImg != null) {
            // 合成带推荐码的分享图
            Runnable mdrunable = new Runnable() {
                @Override
                public void run() {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 进行UI操作的代码
                            Bitmap logoBmp = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.bg_refer_share)).getBitmap();

                            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo);

                            //获取合并后bitmap
                            Bitmap results = ImageUtil.drawTextTobottomCenter(InviteFriendActivity.this.context, logoBmp,
                                    "referral code:" + invite_code, 20, 0xFF159246);

                            // The composed bitmap is wrapped as a drawable so Glide can load it
                            // with the placeholder and the 10-pixel rounded-corner transform set
                            // below.
                            BitmapDrawable qrCodeCamera1 = new BitmapDrawable(results);
                            BaseRequestOptions<RequestOptions> options = new RequestOptions();
                            options.placeholder(R.drawable.bg_voucher_top);
                            RequestOptions.circleCropTransform();
                            options.transforms(new RoundedCorners(10));
                            Glide.with(context).load(qrCodeCamera1).apply(options).into(inviteImg);//加载图片
                            // The image view is made visible only once the composed picture has
                            // been handed to Glide.
                            inviteImg.setVisibility(View.VISIBLE);
                        }
                    });

                }
            };
            inviteImg.post(mdrunable);

        }

        // The extra is cast to MemberBean; when it is null the code field stays empty.
        MemberBean bean = (MemberBean) extras.getSerializable("user_bean");

        if (bean != null) {
            invite_code = bean.getInvite_code();
            inviteCode.setText(invite_code);
        }

        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty code the share is skipped, so nothing opens until a bean has
                // supplied a code.
                if(!invite_code.equals("")) {
                    ThirdAppNavigator.startWhatsapp(context, invite_code);
                }
            }
        });

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    //endregion

    //region ======================公用相关======================

    @Override
    public boolean useEventBus() {
        return true;
    }

    //endregion


}
