/*
 * Shows invitation codes, each with its voucher, as selectable rows with a checkbox. convert draws
 * every row in the usable style and fills in the icon, title, terms and validity text. The
 * checkbox mirrors the item's checked flag. A tap on it goes, with this adapter, to the registered
 * OnCheckListener; the adapter itself never changes the flag.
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class InvicodeCheckAdapter extends BaseQuickAdapter<Invicode, BaseViewHolder> {

    private OnCheckListener listener;

    public InvicodeCheckAdapter() {
        super(R.layout.item_invicode_check);
    }

    /**
     * Forwards a checkbox tap and does nothing until setListener has been called; the tapped view
     * is not passed on.
     */
    private void onCheckClick(Invicode invicode, View v) {
        if (listener != null) {
            listener.onCheck(invicode, InvicodeCheckAdapter.this);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Invicode item) {
        // Every item must carry a voucher, since it is used here without a null check.
        Voucher voucher = item.getVoucher_obj();
        LinearLayout ll = helper.getView(R.id.ll_product_middle);
        helper.setText(R.id.tv_merchant, voucher.getDescription());

        CheckBox cb = helper.getView(R.id.cb_invicode);
        if (item.getChecked()) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }

        helper.setTextColor(R.id.tv_voucher_name, mContext.getResources().getColor(R.color.color4));
        helper.setTextColor(R.id.tv_merchant, mContext.getResources().getColor(R.color.color2));
        helper.setGone(R.id.tv_expired, false);
        helper.setVisible(R.id.tv_user_command, true);
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_user_command, "Use Now");
        } else {
            helper.setText(R.id.tv_user_command, "View Now");
        }

        helper.setTextColor(R.id.tv_user_command, mContext.getResources().getColor(R.color.user_right_arrow));
        helper.setVisible(R.id.iv_arrow_right, true);

        if (voucher.getMerchant() != 1) {
            helper.setImageResource(R.id.iv_list, R.drawable.ninetynine_ic_coupon_normal);
        } else {
            helper.setImageResource(R.id.iv_list, R.drawable.ninetynine_ic_redeem_mc);
        }
        helper.setGone(R.id.ll_product_middle, false);
        helper.setGone(R.id.rl_btn_favorite, false);

        // Validity uses day, short English month and year; the redeem stamp uses a numeric date
        // and 24-hour time in the default locale.
        DateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.UK);
        DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (item.getRedeem_date() != null) {
            String str = String.format("%s", sdf2.format(item.getRedeem_date()));
            helper.setText(R.id.tv_expired, str);
        }

        // 标题缩写
        String title = voucher.getVoucher_name() != null ? voucher.getVoucher_name() : "";
        // Names over 15 characters keep their first 14 plus an ellipsis, so a 20-character name
        // shows as 17 characters, while one of exactly 15 is kept whole.
        if (title.length() > 15) {
            title = title.substring(0, 14) + "...";
        }
        helper.setText(R.id.tv_voucher_name, title);

        helper.setText(R.id.tv_terms_condition, voucher.getRemark() != null ?
                voucher.getRemark().trim() : "");

        // 使用时间
        if (item.getExpire_date() != null) {
            // The code's own expiry date is preferred; the else branch falls back to the voucher's
            // expiring date.
            String str = "Valid till " + String.format("%s", sdf.format(item.getExpire_date()));
            helper.setText(R.id.tv_purchase_time, str);
        } else {
            String str = "Valid till " + String.format("%s", sdf.format(voucher.getExpiring_date()));
            helper.setText(R.id.tv_purchase_time, str);
        }

        // The listener is set again on each bind so that it captures this row's item rather than
        // one from an earlier bind.
        helper.getView(R.id.cb_invicode).setOnClickListener(v -> onCheckClick(item, v));
    }

    /**
     * Receives the tapped code and this adapter, so the handler can change the code's checked flag
     * and redraw the list.
     */
    public interface OnCheckListener {
        void onCheck(Invicode invicode, InvicodeCheckAdapter adapter);
    }

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }
}
