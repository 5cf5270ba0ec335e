/*
 * Shows the result of a payment from the IpayRecord passed under "ipay_record": the amount, the
 * outlet name and the creation time. initLayout builds the binding that initData reads its views
 * from. onClick either closes the screen or opens the recharge record list.
 */
package com.ixririo.shop.mvp.ui.activity.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.IpayRecord;
import com.ixririo.shop.mvp.ui.activity.set.RechargeRecordActivity;

import java.text.SimpleDateFormat;

import app.binding.ProfileHeaderBinding;

import com.ixririo.shop.app.base.BaseMvpActivity;

public class IpayResultActivity extends BaseMvpActivity implements View.OnClickListener {

    ProfileHeaderBinding binding;

    RelativeLayout rootLayout;

    TextView titleText;

    TextView amountText;
    TextView outletText;
    TextView dateText;

    TextView doneButton;
    TextView rechargeRecordButton;

    private IpayRecord ipayRecord;

    private boolean handled = false;


    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = ProfileHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        return R.layout.ipay_result;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each field maps to a binding view. titleText holds the amount, nameText the outlet and
        // countText the date. statusText acts as the done button, and dateText opens the recharge
        // records.
        rootLayout =binding.toolbar.titleLayout;
        titleText = binding.toolbar.subtitleText;

        amountText = binding.titleText;
        outletText = binding.nameText;

        dateText =binding.countText;

        doneButton = binding.statusText;
        rechargeRecordButton = binding.dateText;

        titleText.setText("Pay Successfully");
        rootLayout.setVisibility(View.VISIBLE);

        // Without a record, the fields keep their layout text. An amount of 12.5 shows as
        // "$12.50", and the time is formatted as year-month-day hour:minute.
        ipayRecord = (IpayRecord)getIntent().getSerializableExtra("ipay_record");

        if ((ipayRecord!=null)){
            amountText.setText(String.format("$%.2f",ipayRecord.getAmount()));

            // The outlet line is set only when a name is present, and it gets a fixed prefix.
            if (ipayRecord.getOutlet_name()!=null)
            outletText.setText("Lumora "+ipayRecord.getOutlet_name());

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            if ((ipayRecord.getCreated()!=null))
                dateText.setText(dateFormat.format(ipayRecord.getCreated()));
        }

        doneButton.setOnClickListener(this);
        rechargeRecordButton.setOnClickListener(this);

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The done button only finishes this screen; the date_text view opens RechargeRecordActivity.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId){
            case R.id.done_button:
                finish();
                break;
            case R.id.date_text:
                Intent intent = new Intent(context, RechargeRecordActivity.class);
                startActivity(intent);
                break;
                default:
                    break;
        }

    }
}
