/*
 * A settings menu whose four rows open the about, credit card and promotion screens or log out.
 * The member arrives in the intent under "user_bean" and is passed on to the promotion screen.
 * Logout ends the session: it finishes the tracked MainActivity and empties the static
 * MainActivity and CartFragment lists. It then wipes the "UserInfo" preferences and the app cache,
 * starts login selection and finishes this screen.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.login.LoginSelectActivity;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.utils.SpUtils;

import app.binding.LinearSectionsBinding;

import app.di2.Navigator;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class SetupActivity extends BaseMvpActivity {

    /**
     * setupActivityComponent injects nothing here, so the logout step that uses this field is
     * skipped while it is null.
     */
    Navigator navigator;

    RelativeLayout titleLayout;
    TextView titleText;
    LinearLayout aboutLayout;
    LinearLayout logoutLayout;
    LinearLayout promotionLayout;
    LinearLayout creditCardLayout;

    MemberBean member;
    LinearSectionsBinding binding;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = LinearSectionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_linear_sections;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The row fields map as row1 about, row2 credit card, row3 logout and row4 promotion.
        aboutLayout = binding.row1;
        logoutLayout = binding.row3;
        promotionLayout = binding.row4;
        creditCardLayout = binding.row2;
        titleLayout = binding.includeBinding.titleLayout;
        titleText = binding.includeBinding.subtitleText;

        // Throws if the activity is started without extras; a null member only disables the
        // promotion row.
        member = (MemberBean) getIntent().getExtras().getSerializable("user_bean");

        titleText.setText("Settings");
        titleLayout.setVisibility(View.VISIBLE);

        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AboutActivity.class);
                startActivity(intent);
            }
        });

        creditCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CreditCardActivity.class);
                startActivity(intent);
            }
        });

        promotionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no member does nothing, because PromotionActivity needs the member's
                // mobile number.
                if (member != null) {
                    Intent intent = new Intent(context, PromotionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user_bean", member);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tracked MainActivity is finished, but the whole list is cleared.
                if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                    MainActivity activity = MainActivity.instances.get(0);
                    if (activity != null) {
                        MainActivity.instances.clear();
                        activity.finish();
                    }
                }
                // The list is cleared only when its first entry is non-null; no fragment is
                // finished here.
                if (CartFragment.instances != null && CartFragment.instances.size() > 0) {
                    CartFragment cartFragment = CartFragment.instances.get(0);
                    if (cartFragment != null) {
                        CartFragment.instances.clear();
                    }
                }
                // Removes the stored user info before login selection starts, so nothing of the
                // logged-out member stays in that preference file.
                SpUtils.clearAll(context, "UserInfo");
                if (navigator != null) {
                    // Closes the activities the navigator tracks, apart from login selection.
                    navigator.finishAllExcept(LoginSelectActivity.class);
                }
                BaseApp.getInstance().clearCache();
                startActivity(new Intent(context, LoginSelectActivity.class));
                // Finishing this screen last leaves login selection as the visible activity.
                finish();
            }
        });
    }

}
