/*
 * Shows the vouchers passed in the launching intent under "voucherList" and returns the one the
 * user picks. initData wires the list through setupRecyclerView before loading the data into the
 * adapter. Both the adapter's own selection listener and a row click mark the chosen voucher as
 * checked and put it in the result under "selectInvicode" with RESULT_OK. Both then finish the
 * activity.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.ui.adapter.InvicodeCheckAdapter;

import java.util.List;

import com.ixririo.shop.app.base.BaseMvpActivity;
import app.binding.RecyclerIncludeBinding;

public class VoucherDiscountActivity extends BaseMvpActivity {

  RelativeLayout toolbarLayout;
  TextView titleView;
  RecyclerView recyclerView;

  private int memberId;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  public int initLayout(Bundle savedInstanceState) {
    binding= RecyclerIncludeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    return R.layout.recycler_include;
  }

  RecyclerIncludeBinding binding;

  private InvicodeCheckAdapter voucherAdapter;
  private Integer selectedId = 0;

  @Override
  public boolean useEventBus() {
    return true;
  }

  /**
   * Same list given to the adapter; its checked flags are rewritten on each selection.
   */
  List<Invicode> vouchers = null;

  private void setupRecyclerView(){
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    voucherAdapter=new InvicodeCheckAdapter();
    recyclerView.setAdapter(voucherAdapter);

    // Shown by the adapter in place of rows when the voucher list is empty.
    View headerView= LayoutInflater.from(context).inflate(R.layout.product_payment_method_item, null);
    voucherAdapter.setEmptyView(headerView);

    voucherAdapter.setListener((invicode,mAdapter)-> this.onVoucherSelected(invicode,mAdapter));
    voucherAdapter.setOnItemClickListener((adapter, view, position)->{this.onVoucherItemClick(adapter,view,position);
    });
  }

  /**
   * Checks only the voucher whose id matches the chosen one and clears the rest, then returns the
   * chosen voucher to the caller and closes.
   */
  private void onVoucherSelected(Invicode invicode,
                                    InvicodeCheckAdapter adapter) {
    Intent intent = new Intent();

    if(vouchers!=null){
      for(Invicode voucher:vouchers){
        voucher.setChecked(voucher.getId()==invicode.getId());
      }
    }

    adapter.notifyDataSetChanged();


    intent.putExtra("selectInvicode", invicode);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  private void onVoucherItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Reads the clicked voucher from the adapter's data by position; the rest of the steps match
    // onVoucherSelected.
    Invicode invicode = (Invicode) adapter.getData().get(position);


    Intent intent = new Intent();

    if(vouchers!=null){
      for(Invicode voucher:vouchers){
        if(invicode.getId()==voucher.getId()){
          voucher.setChecked(true);
        }else{
          voucher.setChecked(false);
        }
      }
    }
    adapter.notifyDataSetChanged();


    intent.putExtra("selectInvicode", invicode);
    setResult(Activity.RESULT_OK, intent);
    finish();

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    toolbarLayout = binding.includedRow.titleLayout;
    titleView = binding.includedRow.subtitleText;
    recyclerView=binding.list;


    titleView.setText("Available Vouchers");
    toolbarLayout.setVisibility(View.VISIBLE);

    // Unboxing assumes member_id is cached; a null value would throw NullPointerException.
    memberId=(Integer) BaseApp.getInstance().getCache("member_id");

    // Must come before setNewData, because it creates voucherAdapter.
    this.setupRecyclerView();

    // Requires the launching intent to carry extras.
    Bundle bundle=getIntent().getExtras();
    vouchers = (List<Invicode>)bundle.getSerializable("voucherList");

    voucherAdapter.setNewData(vouchers);
  }



}
