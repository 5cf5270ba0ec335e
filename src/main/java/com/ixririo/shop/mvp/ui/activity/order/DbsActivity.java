/*
 * Screen for a DBS payment step built on the MVP base activity. initLayout inflates a view binding
 * and sets it as content. initData then labels and shows the included title bar and reads the
 * TransactionRetEntityBean passed as the "product_bean" extra. setupActivityComponent builds
 * DbsComponent2 from the app component and an OrderModuleF bound to this activity, then injects
 * into it. showLoading and hideLoading drive a dialog obtained from
 * ProgressDialogUtils.getInstance.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.FrameIncludeBinding;

import app.di.OrderModuleF;

import app.contract.RechargeView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.di.component.DbsComponent2;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.presenter.DbsPresenter;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class DbsActivity extends BaseMvpActivity<DbsPresenter> implements RechargeView {

    RelativeLayout rootLayout;
    TextView titleView;
    private ProgressDialogUtils progressDialogUtils;
    private TransactionRetEntityBean productBean;
    FrameIncludeBinding binding;

    @Override
    public void initData(Bundle savedInstanceState) {
        // This relies on binding, which only initLayout assigns, so initLayout must run before
        // this method.
        rootLayout = binding.includedBinding.titleLayout;
        titleView = binding.includedBinding.subtitleText;
        titleView.setText("Dbs Payment");
        rootLayout.setVisibility(View.VISIBLE);
        // This is null when the extra is absent, and the cast throws if the extra holds another
        // type.
        productBean = (TransactionRetEntityBean) getIntent().getSerializableExtra("product_bean");
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DbsComponent2.builder()
                .appComponent(appComponent)
                .module(new OrderModuleF(this))
                .build()
                .inject(this);
    }


    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = FrameIncludeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_dbs_pay;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void showLoading() {
        progressDialogUtils = ProgressDialogUtils.getInstance(context).show();
    }

    @Override
    public void hideLoading() {
        // Guards against hideLoading arriving before any showLoading call.
        if (progressDialogUtils != null) {
            progressDialogUtils.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
