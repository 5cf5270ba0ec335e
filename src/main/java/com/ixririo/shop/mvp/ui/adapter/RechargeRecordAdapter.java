/*
 * Binds each wallet record into a row whose icon, amount colour, sign and title come from the
 * record's type, followed by the amount and creation time. Types 0, 2 and 3 are credits marked "+"
 * in brandColor; types 1, 4, 5, 6 and 7 are debits marked "-" in brandColor2. A type outside 0 to
 * 7 leaves mark and title empty and changes neither icon nor colour.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.RechargeRecordBean;

import java.text.SimpleDateFormat;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordBean, BaseViewHolder> {

    private int count = 0;

    public RechargeRecordAdapter() {
        super(R.layout.wallet_records_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBean snippet) {
        // Both start empty so that an unmatched type still gets title and amount text, just
        // without a label or sign.
        String mark = "";
        String title = "";
        // The cases are not in numeric order. Each sets the icon as the image view's background,
        // plus the amount text colour, the sign and the title.
        switch (snippet.getType()) {
            case 0:
                helper.setBackgroundRes(R.id.os_item_store_image, R.drawable.wallet_top_up);
                helper.setTextColor(R.id.os_item_message, mContext.getResources().getColor(R.color.brandColor));
                mark = "+";
                title = "Top up";
                break;
            case 3:
                helper.setBackgroundRes(R.id.os_item_store_image, R.drawable.wallet_reward);
                helper.setTextColor(R.id.os_item_message, mContext.getResources().getColor(R.color.brandColor));
                mark = "+";
                title = "Reward";
                break;
            case 1:
                helper.setBackgroundRes(R.id.os_item_store_image, R.drawable.wallet_subtract);
                helper.setTextColor(R.id.os_item_message, mContext.getResources().getColor(R.color.brandColor2));
                mark = "-";
                title = "Wallet payment";
                break;
            case 2:
                helper.setBackgroundRes(R.id.os_item_store_image, R.drawable.wallet_refund);
                helper.setTextColor(R.id.os_item_message, mContext.getResources().getColor(R.color.brandColor));
                mark = "+";
                title = "Refund";
                break;
            case 4:
                helper.setBackgroundRes(R.id.os_item_store_image, R.drawable.wallet_coupon);
                helper.setTextColor(R.id.os_item_message, mContext.getResources().getColor(R.color.brandColor2));
                mark = "-";
                title = "Coupon deduct";
                break;
            case 5:
                helper.setBackgroundRes(R.id.os_item_store_image, R.drawable.wallet_subtract);
                helper.setTextColor(R.id.os_item_message, mContext.getResources().getColor(R.color.brandColor2));
                mark = "-";
                title = "CreditCard";
                break;
            case 6:
                helper.setBackgroundRes(R.id.os_item_store_image, R.drawable.wallet_subtract);
                helper.setTextColor(R.id.os_item_message, mContext.getResources().getColor(R.color.brandColor2));
                mark = "-";
                title = "GrabPay";
                break;
            case 7:
                helper.setBackgroundRes(R.id.os_item_store_image, R.drawable.wallet_subtract);
                helper.setTextColor(R.id.os_item_message, mContext.getResources().getColor(R.color.brandColor2));
                mark = "-";
                title = "Branch iPay";
                break;
        }
        TextView os_item_title_text= helper.getView(R.id.os_item_title_text);
        os_item_title_text.setText(title);
        TextView message= helper.getView(R.id.os_item_message);
        // For a type 1 record with money 12.5 this gives "- $12.50". The format always shows two
        // decimals, and String.format uses the default locale for the decimal mark.
        message.setText(mark +String.format(" $%.2f", snippet.getMoney()));
        TextView times= helper.getView(R.id.os_item_times);
        // The creation time shows as two-digit month-day, then 24-hour hour and minute, with no
        // year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        times.setText(simpleDateFormat.format(snippet.getCreated()));

    }
}
