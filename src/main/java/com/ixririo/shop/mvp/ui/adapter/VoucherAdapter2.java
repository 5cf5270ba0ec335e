/*
 * Binds each Invicode and its Voucher to a selectable voucher row and reports checkbox taps to an
 * optional listener. convert() fills the name, description, remark, status, merchant icon and
 * validity from the item, and sets the checkbox from the item's checked flag. It also attaches a
 * click handler that passes the item and this adapter to OnCheckListener. The listener is set
 * through setListener and may be absent, in which case a tap only toggles the checkbox itself.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.http.entity.voucher.Voucher;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class VoucherAdapter2 extends BaseQuickAdapter<Invicode, BaseViewHolder> {
    /**
     * Stays null until setListener is called; while null, onCheckClicked does nothing.
     */
    private OnCheckListener listener;

    public VoucherAdapter2() {
        super(R.layout.voucher_listitem2);
    }

    private void onCheckClicked(Invicode invicode,View view) {
        if (listener!= null) {
            listener.onCheck(invicode,this);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper,Invicode invicode) {
        // The Voucher is read straight away, so getVoucher_obj must not return null.
        Voucher voucher_obj = invicode.getVoucher_obj();
        LinearLayout rootLayout = helper.getView(R.id.rootlayout);
        helper.setText(R.id.remark,voucher_obj.getDescription());
        CheckBox ivChose = helper.getView(R.id.iv_chose);
        // Checked state is taken from the item on every bind, so a recycled row does not keep
        // another voucher's tick. The tap handler is an OnClickListener, so this setChecked call
        // does not fire it.
        if (invicode.getChecked()) {
            ivChose.setChecked(true);
        }
        else {
            ivChose.setChecked(false);
        }
        helper.setTextColor(R.id.tv_voucher_name,mContext.getResources().getColor(R.color.app_bg_color));
        helper.setTextColor(R.id.remark,mContext.getResources().getColor(R.color.garyColor333));
        helper.setGone(R.id.expireTxt,false);
        helper.setVisible(R.id.status,true);
        // Status 1 shows "Use Now"; any other status shows "View Now".
        helper.setText(R.id.status,invicode.getStatus() == 1 ? "Use Now" : "View Now");
        helper.setTextColor(R.id.status,mContext.getResources().getColor(R.color.green));
        helper.setVisible(R.id.beginTxt,true);
        // merchant icon
        if (voucher_obj.getMerchant() == 0) {
            helper.setImageResource(R.id.voucher_status_image,R.drawable.ic_merchant_shop);
        }
        else if (voucher_obj.getMerchant() == 1) {
            helper.setImageResource(R.id.voucher_status_image,R.drawable.ic_merchant_partner);
        }
        else {
            // Merchant values other than 0 and 1 fall back to the shop icon, the same as 0.
            helper.setImageResource(R.id.voucher_status_image,R.drawable.ic_merchant_shop);
        }
        helper.setGone(R.id.rootlayout,false);
        helper.setGone(R.id.end_layout,false);
        new SimpleDateFormat("dd MMM yyyy", Locale.UK);
        // The redeem date is formatted as "yyyy-MM-dd HH:mm" into expireTxt, which was set gone
        // above. Without a date, that text is left unchanged.
        SimpleDateFormat symd =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (invicode.getRedeem_date() != null) {
            helper.setText(R.id.expireTxt,String.format("%s",symd.format(invicode.getRedeem_date())));
        }
        helper.setText(R.id.tv_voucher_name,voucher_obj.getVoucher_name());
        helper.setText(R.id.tv_describe,voucher_obj.getRemark() == null ? "" : voucher_obj.getRemark().trim());
        // The text reads "Valid for N days" whether or not an expire date exists.
        helper.setText(R.id.time_bar, (invicode.getExpire_date() != null ? "" : "") + "Valid for " + invicode.getVaild_days() + " days");
        // The handler is reattached on each bind, so the lambda captures the item currently shown
        // in this row.
        helper.getView(R.id.iv_chose).setOnClickListener(v -> VoucherAdapter2.this.onCheckClicked(invicode,v));
    }

    public interface OnCheckListener {
        /**
         * Called with the tapped item and the adapter that owns its row.
         */
        void onCheck(Invicode coupon,VoucherAdapter2 mAdapter);
    }

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

}
