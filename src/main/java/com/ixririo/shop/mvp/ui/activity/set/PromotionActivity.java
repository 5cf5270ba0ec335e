/*
 * A form screen where a member submits a promotion code. The submit button trims the input and
 * rejects a blank code with a top message. Otherwise it sends the member's mobile number and the
 * code to the presenter, and showResultResponse writes the response's message under the form.
 * initData reads its views from the binding that initLayout creates, so initLayout must run first.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.di.component.DaggerPromotionComponent;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.presenter.PromotionPresenter;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import app.binding.InputFormBinding;

import app.di.UserModule2;

import app.contract.ResultView;

import app.di2.Navigator;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class PromotionActivity extends BaseMvpActivity<PromotionPresenter> implements ResultView, View.OnClickListener {

    /**
     * Package-private so that PromotionMembersInjector.injectNavigator can assign it from the same
     * package.
     */
    Navigator navigator;

    RelativeLayout titleLayout;
    TextView titleText;
    TextView messageText;
    EditText promotionCodeInput;
    Button submitButton;

    private ProgressDialogUtils progressDialog;
    private MemberBean member;
    InputFormBinding binding;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a UserModule2 made from this activity, which implements
        // ResultView, then injects into it; presenter is still null-checked before use.
        DaggerPromotionComponent
                .builder()
                .setAppComponent(appComponent)
                .setPromotionModule(new UserModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // Inflates the view binding and sets its root as the content; the returned id names the
        // same layout.
        binding = InputFormBinding.inflate((getLayoutInflater()));
        setContentView(binding.getRoot());
        return R.layout.activity_input_form;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleLayout = binding.stateInclude.titleLayout;
        titleText = binding.stateInclude.subtitleText;
        messageText = binding.messageText;
        promotionCodeInput = binding.inputField;
        submitButton = binding.submitButton;

        submitButton.setOnClickListener(this);

        // Needs the MemberBean passed under "user_bean", as SetupActivity does; when there are no
        // extras, getExtras returns null and this line throws.
        member = (MemberBean) getIntent().getExtras().getSerializable("user_bean");

        titleText.setText("Promotion");
        titleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Kept in a field so hideLoading can dismiss the same dialog; its null check covers a hide
        // that comes before any show.
        progressDialog = ProgressDialogUtils.getInstance(context).show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        MessageBoxUtils.showTopMessage(context, "Promotion", message, 5000);
    }

    @Override
    public void showResultResponse(BaseResponse result) {
        // Puts the response's msg text into the message view above the input.
        messageText.setText(result.getMsg());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                // Trimming makes input of only spaces count as empty, so "  " becomes "" and shows
                // the prompt instead of calling the presenter.
                String promotionCode = promotionCodeInput.getText().toString().trim();
                if (!TextUtils.isEmpty(promotionCode)) {
                    if (presenter != null) {
                        // Requires member to be non-null, since its mobile number is sent along
                        // with the code.
                        presenter.applyPromotion(member.getMobile_no(), promotionCode);
                    }
                } else {
                    showMessage("Please enter Promotion Code!");
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Same submit logic as onClick; only the message for empty input differs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                String promotionCode = promotionCodeInput.getText().toString().trim();
                if (!TextUtils.isEmpty(promotionCode)) {
                    if (presenter != null) {
                        presenter.applyPromotion(member.getMobile_no(), promotionCode);
                    }
                } else {
                    showMessage("Promotion Code is null!");
                }
                break;

            default:
                break;
        }
    }
}
