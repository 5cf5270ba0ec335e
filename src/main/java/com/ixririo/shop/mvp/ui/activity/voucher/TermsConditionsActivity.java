/*
 * Shows a list of terms and conditions in a window docked to the bottom of the screen. Dagger
 * injection in setupActivityComponent supplies the presenter, and initData asks it for terms once
 * the RecyclerView, adapter and header row are in place. The presenter answers through
 * showTermsConditions, from the TermsConditionsModel2 view contract, which hands the results to
 * the adapter.
 */
package com.ixririo.shop.mvp.ui.activity.voucher;

import com.ixririo.shop.R;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.di.component.DaggerTermsConditionsComponent;
import com.ixririo.shop.mvp.http.entity.voucher.TermsConditions;
import com.ixririo.shop.mvp.http.entity.voucher.TermsConditionsRetBean;
import com.ixririo.shop.mvp.presenter.TermsConditionsPresenter;
import com.ixririo.shop.mvp.ui.adapter.TermsAdapter;

import app.binding.RecyclerBinding;

import app.di.TermsConditionsModule;

import app.contract.TermsConditionsModel2;

import com.ixririo.shop.app.base.BaseMvpActivity;

import java.util.List;

public class TermsConditionsActivity extends BaseMvpActivity<TermsConditionsPresenter> implements TermsConditionsModel2{

    RecyclerBinding binding;
    RecyclerView recyclerView;
    TermsAdapter adapter;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module bound to this activity, then
        // injects the presenter field.
        DaggerTermsConditionsComponent
                .builder()
                .setAppComponent(appComponent)
                .setTermsConditionsModule(new TermsConditionsModule(TermsConditionsActivity.this))
                .build()
                .inject(TermsConditionsActivity.this);

    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = RecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        return R.layout.recycler;

    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView = binding.recyclerView;
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full display width with bottom gravity; the window height is left unchanged.
        params.width = (int) (d.getWidth());
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TermsAdapter();
        recyclerView.setAdapter(adapter);
        View headView = LayoutInflater.from(context).inflate(R.layout.head_item, null);
        // The header row is added before any data arrives.
        adapter.addHeaderView(headView);

        //load data from services.
        if(presenter != null) {
            // Runs only when injection supplied a presenter; with none, the list holds just its
            // header.
            presenter.fetchTerms(99, 1);
            //                1.获取活动term
        }
    }

    @Override
    public void showTermsConditions(TermsConditionsRetBean bean) {
        // A null bean, null results or an empty list leave the adapter's current data untouched;
        // otherwise the new list replaces it.
        if(bean!=null){
            List<TermsConditions> list = bean.getResults();
            if(list!=null&&list.size()>0){
                adapter.setNewData(list);
            }
        }

    }

    /**
     * Both loading callbacks from the contract do nothing, so no progress indicator is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
