/*
 * Lists the reward vouchers passed in the "voucherList" extra and lets the member either claim
 * them all or pick one. The confirm button sends the vouchers' ids, together with the cached
 * member id, to the presenter's claimReward, and showResponse reports the outcome. Picking a
 * voucher, either through the adapter's listener or an item click, marks it checked and returns it
 * to the caller as the activity result. With no list, the window narrows and the confirm button is
 * disabled.
 */
package com.ixririo.shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerVoucherRewardComponent;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.presenter.VoucherRewardPresenter;
import com.ixririo.shop.mvp.ui.adapter.VoucherAdapter2;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;

import java.util.List;

import com.ixririo.shop.app.base.BaseMvpActivity;

import app.binding.ButtonListBinding;

import app.contract.ResponseView;

import app.di.ResponseModule;

public class VoucherRewardActivity extends BaseMvpActivity<VoucherRewardPresenter> implements ResponseView{
    private Integer selectedId=0;
    private VoucherAdapter2 invicodeAdapter;
    RecyclerView invicodeList;
    RelativeLayout containerLayout;
    TextView titleView;
    Button confirmButton;
    private int memberId ;
    ButtonListBinding binding;
    List<Invicode> invicodes = null ;

    @Override
    public void initData(Bundle savedInstanceState) {
        containerLayout = binding.titleBar.titleLayout;
        titleView = binding.titleBar.titleText;
        invicodeList = binding.recyclerView;
        confirmButton = binding.confirmButton;
        titleView.setText("Reward Voucher");
        containerLayout.setVisibility(View.VISIBLE);

        // Falls back to 0 when no "member_id" is cached.
        memberId = BaseApp.getInstance().getCache("member_id")==null?0:
                (int)BaseApp.getInstance().getCache("member_id");
        // Must run before setNewData below, because it creates the adapter.
        initRecycler();
        // The list comes from the "voucherList" extra. Without extras, the list is null.
        invicodes = (List<Invicode>)getIntent().getSerializableExtra("voucherList");

        invicodeAdapter.setNewData(invicodes);
        if(invicodes==null){
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attribs = getWindow().getAttributes();
            // Sets the window to 80% of the display width, for example 864 px on a 1080 px
            // display.
            attribs.width = (int) (defaultDisplay.getWidth() * 0.8);
            getWindow().setAttributes(attribs);
            // Keeps the click handler, which iterates the list, from running when there is no
            // list.
            confirmButton.setEnabled(false);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent when the presenter is null.
                if(presenter!=null){
                    // Joins every voucher's id with commas, whichever one is checked: ids 3, 7 and
                    // 9 give "3,7,9". The counter only singles out the first id, so no leading
                    // comma is written.
                    int invicodeSize = 0;
                    String codeIds = "";
                    for(Invicode invicode:invicodes){
                        if(invicodeSize==0){
                            codeIds = ""+invicode.getId();
                        }else{
                            codeIds +=","+invicode.getId();
                        }
                        invicodeSize++;
                    }
                    presenter.claimReward(codeIds,memberId);
                }

            }
        });

    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVoucherRewardComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .voucherRewardModule(new ResponseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        this.binding = ButtonListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_voucher_list;
    }

    private void initRecycler() {
        invicodeList.setLayoutManager(new LinearLayoutManager(context));
        invicodeAdapter = new VoucherAdapter2();
        invicodeList.setAdapter(invicodeAdapter);
        /**
         * 设置空布局
         */
        View empty = LayoutInflater.from(context).inflate(R.layout.layout_empty_content, null);
        invicodeAdapter.setEmptyView(empty);
        //添加选择事件
        invicodeAdapter.setListener((invicode, i) -> {
            selectInvicode(invicode,i);
        });
        //添加点击事件
      invicodeAdapter.setOnItemClickListener((adapter, view, position) -> {
          selectItem(adapter,view,position);
        });

    }
    /**
     * Receives the adapter from the listener so it can refresh the list after the checked flags
     * change.
     */
    private void selectInvicode(Invicode invicode,VoucherAdapter2 adapter) {
        Intent intent = new Intent();
        if(invicodes!=null){
            for(Invicode i : invicodes){
                // Vouchers whose id matches are checked and all others cleared, which keeps the
                // selection to a single voucher when ids are unique.
                if(i.getId() == invicode.getId()){
                    i.setChecked(true);
                }else{
                    i.setChecked(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
        intent.putExtra("selectInvicode", invicode);
        // The caller receives the chosen voucher under "selectInvicode" with RESULT_OK, and the
        // activity closes right away.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Follows the same selection steps as selectInvicode, but looks up the voucher by its position
     * in the adapter's data.
     */
    private void selectItem(BaseQuickAdapter adapter, View view, int position) {
        Invicode invicodeItem = (Invicode) adapter.getData().get(position);
        Intent intent = new Intent();
        if(invicodes!=null){
            for(Invicode i : invicodes){
                if(i.getId() == invicodeItem.getId()){
                    i.setChecked(true);
                }else{
                    i.setChecked(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
        intent.putExtra("selectInvicode", invicodeItem);
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are intentionally ignored here
    }
    @Override
    public void showResponse(BaseResponse br) {
        // A null response shows nothing. Only a message of exactly "ok" counts as success and
        // closes the screen; any other message keeps the screen open with a failure notice.
        if(br!=null){
            if("ok".equals(br.getMsg())){
                showMessage("Get reward voucher successfully!");
                finish();
            }else{
                showMessage("Get reward voucher failure!");
            }
        }

    }

    @Override
    public boolean useFragment() {
        return true;
    }



    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(String message) {
        MessageBoxUtils.showTopMessage(context,"Rewards",message,5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
