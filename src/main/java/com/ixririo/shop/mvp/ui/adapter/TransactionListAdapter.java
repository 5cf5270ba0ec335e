/*
 * Renders each transaction row of an order list. It adds up the item quantities and shows the
 * total, discount, outlet and time, then switches on transaction_status to pick the state label,
 * its colour, which action views are visible, and a confirmation or delivery time. Each row holds
 * a nested RecyclerView of its detail lines, and tapping any line opens TimeLineActivity with the
 * whole transaction. Six action views send their taps through private handlers to six optional
 * listeners set by the public setters. A status outside 0 to 5 leaves the visibilities, label and
 * colour as the recycled view last had them.
 */
package com.ixririo.shop.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixririo.shop.R;
import com.ixririo.shop.mvp.http.entity.order.TransactionDetailsRetBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.ui.activity.order.TimeLineActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TransactionListAdapter extends BaseQuickAdapter<TransactionRetEntityBean, BaseViewHolder> {
    public TransactionListAdapter() {
        super(R.layout.item_cell_purchase_product_list);
    }

    /**
     * BaseQuickAdapter calls this for every bound row. Because row views are reused, each status
     * case sets the visibility of the action views itself instead of relying on the layout's
     * defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, TransactionRetEntityBean item) {
        //计算商品数量
        int amount_counts = 0;
        // Adds up the quantities of all detail lines. For example, lines with quantities 2 and 3
        // display as "5 items". getList() must not be null, or the loop throws.
        for (TransactionDetailsRetBean detailsRetBean : item.getList()) {
            amount_counts += detailsRetBean.getQuantity();
        }
        //total
        helper.setText(R.id.total_item, String.format("total: $%.2f", item.getTotal_money()));
        //数量
        helper.setText(R.id.counts, String.format("%s items", amount_counts));
        // sdf gives the full date and time for the time field. sdf2 drops the year and formats
        // delay-time confirmations in statuses 2, 4 and 5.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
        //门店名字
        helper.setText(R.id.outlet_name, item.getOutlet_name());
        //折扣
        if (item.getDiscount_amount() > 0.0f) {
            // The discount text is only written when the amount is above zero. Otherwise the text
            // is cleared.
            helper.setText(R.id.transaction_discounts, String.format("Discount: -$%.2f", item.getDiscount_amount()));
        } else {
            helper.setText(R.id.transaction_discounts, "");
        }
        // The time field starts as the transaction date-time, which must not be null. Statuses 2
        // to 5 replace it with the payment date-time when one exists.
        helper.setText(R.id.time, String.format("%s", sdf.format(item.getTransact_datetime())));
        // The status codes map to these labels: 0 is To Pay, 1 and 3 are Cancelled, 2 is Paid, 4
        // is Confirmed and 5 is Collected.
        switch (item.getTransaction_status()) {
            case 0:
                // Unpaid status: only view_detail (which reaches the pay listener) and cancel are
                // shown.
                helper.getView(R.id.discounts).setVisibility(View.GONE);
                helper.getView(R.id.view_detail).setVisibility(View.VISIBLE);
                helper.getView(R.id.cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_track).setVisibility(View.GONE);
                helper.getView(R.id.destory).setVisibility(View.GONE);
                helper.getView(R.id.paid).setVisibility(View.GONE);
                helper.getView(R.id.collect).setVisibility(View.GONE);
                helper.getView(R.id.is_signed).setVisibility(View.GONE);

                helper.setText(R.id.state_text, "To Pay");
                helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.c_99BEBA));

                int time = 0;
                // pick-up time option to minutes
                int pick_up_time = item.getPick_up_time();
                // Maps the pick-up option to minutes: 0 to 0, 1 to 15, 2 to 30, 3 to 45 and 4 to
                // 60. Any other value keeps time at 0, so it adds no offset. Statuses 2, 4 and 5
                // repeat the same mapping.
                switch (pick_up_time) {
                    case 0:
                        time = 0;
                        break;
                    case 1:
                        time = 15;
                        break;
                    case 2:
                        time = 30;
                        break;
                    case 3:
                        time = 45;
                        break;
                    case 4:
                        time = 60;
                        break;
                }
                Date delay_time = item.getDelay_time();
                SimpleDateFormat format = new SimpleDateFormat("MM-dd");
                SimpleDateFormat format2 = new SimpleDateFormat("MM-dd HH:mm");
                String confirm_time_text = "";
                // When there is no delay time, the confirmation is the transaction time plus the
                // pick-up offset. When there is one, the delay time is shown instead.
                if (delay_time == null) {
                    helper.getView(R.id.discounts).setVisibility(View.GONE);
                    // Each minute is 60000 ms. For example, option 2 adds 30 × 60000 = 1,800,000
                    // ms, which turns a 10:00 transaction into 10:30.
                    Date future = new Date(item.getTransact_datetime().getTime() + 60000 * time);
                    String s = String.format("%s", sdf.format(future));
                    // Takes the HH:mm half of "yyyy-MM-dd HH:mm" and pairs it with the pick-up
                    // time's own month-day. For example, "... 10:30" shows as
                    // "confirmed:<MM-dd> 10:30".
                    String[] split = s.split(" ");
                    if (split != null && split.length > 1) {
                        confirm_time_text = "confirmed:" + format.format(future) + " " + split[1];
                    } else {
                        confirm_time_text = "confirmed:" + String.format("%s", format2.format(future));
                    }
                } else {
                    // Unlike the branch above, the delay time is shown without the "confirmed:"
                    // prefix.
                    String s = String.format("%s", sdf.format(delay_time));
                    String[] split = s.split(" ");
                    if (split != null && split.length > 1) {
                        confirm_time_text = format.format(delay_time) + " " + split[1];
                    } else {
                        confirm_time_text = String.format("%s", format2.format(delay_time));
                    }
                }
                helper.setText(R.id.confirm_time, confirm_time_text);
                break;
            case 1:
                // Cancelled status: every action view is hidden and only the red label is set. The
                // time stays the transaction time.
                helper.getView(R.id.discounts).setVisibility(View.GONE);
                helper.getView(R.id.view_detail).setVisibility(View.GONE);
                helper.getView(R.id.cancel).setVisibility(View.GONE);
                helper.getView(R.id.view_track).setVisibility(View.GONE);
                helper.getView(R.id.destory).setVisibility(View.GONE);
                helper.getView(R.id.paid).setVisibility(View.GONE);
                helper.getView(R.id.collect).setVisibility(View.GONE);
                helper.getView(R.id.is_signed).setVisibility(View.GONE);
                helper.setText(R.id.state_text, "Cancelled");
                helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.c_eb3223));
                break;
            case 2:
                // Paid status: cancel and paid are shown. view_track is not set here; the pick-up
                // type check below decides it.
                helper.getView(R.id.discounts).setVisibility(View.GONE);
                helper.getView(R.id.view_detail).setVisibility(View.GONE);
                helper.getView(R.id.cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.destory).setVisibility(View.GONE);
                helper.getView(R.id.paid).setVisibility(View.VISIBLE);
                helper.getView(R.id.collect).setVisibility(View.GONE);
                helper.getView(R.id.is_signed).setVisibility(View.GONE);

                helper.setText(R.id.state_text, "Paid");
                helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.c_57B8B2));
                if(item.getPayment_datetime() != null){
                    helper.setText(R.id.time, String.format("%s", sdf.format(item.getPayment_datetime())));
                }

                pick_up_time = item.getPick_up_time();
                int time2 = 0;
                switch (pick_up_time) {
                    case 0:
                        time2 = 0;
                        break;
                    case 1:
                        time2 = 15;
                        break;
                    case 2:
                        time2 = 30;
                        break;
                    case 3:
                        time2 = 45;
                        break;
                    case 4:
                        time2 = 60;
                        break;
                }
                delay_time = item.getDelay_time();
                SimpleDateFormat format3 = new SimpleDateFormat("HH:mm");
                // In this status the confirmation goes into the refund view rather than
                // confirm_time. Without a delay time it shows only HH:mm of the payment time plus
                // the offset. For example, a payment at 09:50 with option 1 shows
                // "confirmed:10:05". If the payment time is also missing, nothing is written.
                if (delay_time == null) {
                    if (item.getPayment_datetime() != null) {
                        String confirm_time = "confirmed:" + String.format("%s", format3.format(new Date(item.getPayment_datetime().getTime() + 60000 * time2)));
                        helper.setText(R.id.refund, confirm_time);
                    }
                } else {
                    String confirm_time = "confirmed:" + String.format("%s", sdf2.format(delay_time));
                    helper.setText(R.id.refund, confirm_time);
                }
                // pick-up type 1 is delivery
                if(item.getPick_up_type() != 1){
                    SimpleDateFormat format_year_month_day = new SimpleDateFormat("yyyy-MM-dd");
                    // view_track is shown only when the delay time falls on today's date, compared
                    // as yyyy-MM-dd strings. With no delay time format2_1 is null, equals returns
                    // false, and the view is hidden.
                    String format2_1 = delay_time != null ? format_year_month_day.format(delay_time) : null;
                    String format2_2 = format_year_month_day.format(new Date());
                    if(format2_2.equals(format2_1)){
                        helper.getView(R.id.view_track).setVisibility(View.VISIBLE);
                    }else{
                        helper.getView(R.id.view_track).setVisibility(View.GONE);
                    }
                }else{
                    // For delivery orders tracking is hidden. confirm_time shows the delivery
                    // time, concatenated as a string, when there is one.
                    helper.getView(R.id.view_track).setVisibility(View.GONE);
                    if(item.getDelivery_time() != null){
                        String confirm_time = "delivery:" + item.getDelivery_time();
                        helper.setText(R.id.confirm_time, confirm_time);
                    }
                }
                break;
            case 3:
                // Status 3 uses the same hidden views, label and colour as status 1. The
                // difference is that the time shows the payment date-time when there is one.
                helper.getView(R.id.discounts).setVisibility(View.GONE);
                helper.getView(R.id.view_detail).setVisibility(View.GONE);
                helper.getView(R.id.cancel).setVisibility(View.GONE);
                helper.getView(R.id.view_track).setVisibility(View.GONE);
                helper.getView(R.id.destory).setVisibility(View.GONE);
                helper.getView(R.id.paid).setVisibility(View.GONE);
                helper.getView(R.id.collect).setVisibility(View.GONE);
                helper.getView(R.id.is_signed).setVisibility(View.GONE);

                helper.setText(R.id.state_text, "Cancelled");
                helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.c_eb3223));
                if(item.getPayment_datetime() != null){
                    helper.setText(R.id.time, String.format("%s", sdf.format(item.getPayment_datetime())));
                }
                break;
            case 4:
                // Confirmed status: discounts (used here for the receipt number), cancel and
                // destory are shown. is_signed appears only when the transaction is not signed.
                helper.getView(R.id.discounts).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_detail).setVisibility(View.GONE);
                helper.getView(R.id.cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_track).setVisibility(View.GONE);
                helper.getView(R.id.destory).setVisibility(View.VISIBLE);
                helper.getView(R.id.paid).setVisibility(View.GONE);
                helper.getView(R.id.collect).setVisibility(View.GONE);
                helper.getView(R.id.is_signed).setVisibility(View.GONE);
                if(!item.getSigned()){
                    helper.getView(R.id.is_signed).setVisibility(View.VISIBLE);
                }

                pick_up_time = item.getPick_up_time();
                time = 0;
                switch (pick_up_time) {
                    case 0:
                        time = 0;
                        break;
                    case 1:
                        time = 15;
                        break;
                    case 2:
                        time = 30;
                        break;
                    case 3:
                        time = 45;
                        break;
                    case 4:
                        time = 60;
                        break;
                }
                delay_time = item.getDelay_time();
                SimpleDateFormat format4 = new SimpleDateFormat("HH:mm");
                // Same confirmation rule as status 2, but written to confirm_time. For delivery
                // orders, the delivery time below overwrites it.
                if (delay_time == null) {
                    if (item.getPayment_datetime() != null) {
                        String confirm_time = "confirmed:" + String.format("%s", format4.format(new Date(item.getPayment_datetime().getTime() + 60000 * time)));
                        helper.setText(R.id.confirm_time, confirm_time);
                    }
                } else {
                    String confirm_time = "confirmed:" + String.format("%s", sdf2.format(delay_time));
                    helper.setText(R.id.confirm_time, confirm_time);
                }
                if(item.getPick_up_type() == 1){
                    if(item.getDelivery_time() != null){
                        String confirm_time = "delivery:" + item.getDelivery_time();
                        helper.setText(R.id.confirm_time, confirm_time);
                    }
                }

                helper.setText(R.id.state_text, "Confirmed");
                // The receipt number is shown only when it is non-null, non-empty and not "0".
                // Otherwise the label reads just "No.". Status 5 clears it to empty instead.
                if (item.getReceipt_no() != null && !item.getReceipt_no().equals("") && !item.getReceipt_no().equals("0")) {
                    helper.setText(R.id.discounts, "No." + item.getReceipt_no());
                } else {
                    helper.setText(R.id.discounts, "No.");
                }
                helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.c_3B82D2));

                if(item.getPayment_datetime() != null){
                    helper.setText(R.id.time, String.format("%s", sdf.format(item.getPayment_datetime())));
                }
                break;
            case 5:
                // Collected status: like status 4, but cancel is hidden and collect (which reaches
                // the buy-again listener) is shown.
                helper.getView(R.id.discounts).setVisibility(View.VISIBLE);
                helper.getView(R.id.view_detail).setVisibility(View.GONE);
                helper.getView(R.id.cancel).setVisibility(View.GONE);
                helper.getView(R.id.view_track).setVisibility(View.GONE);
                helper.getView(R.id.destory).setVisibility(View.VISIBLE);
                helper.getView(R.id.paid).setVisibility(View.GONE);
                helper.getView(R.id.collect).setVisibility(View.VISIBLE);
                helper.getView(R.id.is_signed).setVisibility(View.GONE);

                helper.setText(R.id.state_text, "Collected");
                if(!item.getSigned()){
                    helper.getView(R.id.is_signed).setVisibility(View.VISIBLE);
                }
                helper.setTextColor(R.id.state_text, mContext.getResources().getColor(R.color.c_356FC4));
                if(item.getPayment_datetime() != null){
                    helper.setText(R.id.time, String.format("%s", sdf.format(item.getPayment_datetime())));
                }
                // Same pick-up offset and confirmation logic as status 4. A delivery time, when
                // present, again replaces the confirmed text.
                pick_up_time = item.getPick_up_time();
                time = 0;
                switch (pick_up_time) {
                    case 0:
                        time = 0;
                        break;
                    case 1:
                        time = 15;
                        break;
                    case 2:
                        time = 30;
                        break;
                    case 3:
                        time = 45;
                        break;
                    case 4:
                        time = 60;
                        break;
                }
                delay_time = item.getDelay_time();
                SimpleDateFormat format5 = new SimpleDateFormat("HH:mm");
                if (delay_time == null) {
                    if (item.getPayment_datetime() != null) {
                        String confirm_time = "confirmed:" + String.format("%s", format5.format(new Date(item.getPayment_datetime().getTime() + 60000 * time)));
                        helper.setText(R.id.confirm_time, confirm_time);
                    }
                } else {
                    String confirm_time = "confirmed:" + String.format("%s", sdf2.format(delay_time));
                    helper.setText(R.id.confirm_time, confirm_time);
                }
                if(item.getPick_up_type() == 1){
                    if(item.getDelivery_time() != null){
                        String confirm_time = "delivery:" + item.getDelivery_time();
                        helper.setText(R.id.confirm_time, confirm_time);
                    }
                }
                if (item.getReceipt_no() != null && !item.getReceipt_no().equals("") && !item.getReceipt_no().equals("0")) {
                    helper.setText(R.id.discounts, "No." + item.getReceipt_no());
                } else {
                    helper.setText(R.id.discounts, "");
                }
                break;
            // An unknown status changes no visibility, label or colour, so the row keeps whatever
            // its reused views last showed.
            default:
                break;
        }

        // The nested list and click listeners are attached after the switch on every bind. This
        // way each lambda captures the item the row now shows.
        setupNestedList(helper, item);
        // refund_container sends taps to the details listener; the other five views follow the
        // listener map noted on the fields.
        helper.getView(R.id.refund_container).setOnClickListener(v -> onDetailsClick(item, v));
        helper.getView(R.id.cancel).setOnClickListener(v -> onPrimaryActionClick(item, v));
        helper.getView(R.id.view_detail).setOnClickListener(v -> onSecondaryActionClick(item, v));
        helper.getView(R.id.view_track).setOnClickListener(v -> onTertiaryActionClick(item, v));
        helper.getView(R.id.collect).setOnClickListener(v -> onFifthActionClick(item, v));
        helper.getView(R.id.is_signed).setOnClickListener(v -> onSixthActionClick(item, v));
    }

    //嵌套的一个RecyclerView显示购物车的列表
    private void setupNestedList(BaseViewHolder helper, TransactionRetEntityBean item) {
        // A new LinearLayoutManager and TransactionDetailsAdapter2 are created on every bind. The
        // adapter gets this transaction's detail lines and the transaction itself.
        RecyclerView recyclerView = helper.getView(R.id.product_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter adapter = new TransactionDetailsAdapter2(item.getList(), item);
        recyclerView.setAdapter(adapter);
        //跳转到timeline的页面
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            openTimeline(item, baseQuickAdapter, view, position);
        });
    }

    /**
     * Holds one optional listener per action view. The field names differ from the setter names:
     * primary is cancel, secondary is pay (view_detail), tertiary is pick-up time (view_track),
     * quaternary is details (refund_container), fifth is buy again (collect), and sixth is sign
     * (is_signed).
     */
    private OnTransactionActionListener tertiaryActionListener;
    private OnTransactionActionListener primaryActionListener;
    private OnTransactionActionListener secondaryActionListener;
    private OnTransactionActionListener quaternaryActionListener;
    private OnTransactionActionListener fifthActionListener;
    private OnTransactionActionListener sixthActionListener;
    /**
     * Without a listener the click does nothing.
     */
    private void onDetailsClick(TransactionRetEntityBean item, View v) {
        if (quaternaryActionListener != null) {
            quaternaryActionListener.onAction(item);
        }
    }

    /**
     * Reached from the cancel view, which is visible in statuses 0, 2 and 4.
     */
    private void onPrimaryActionClick(TransactionRetEntityBean item, View v) {
        if (primaryActionListener != null) {
            primaryActionListener.onAction(item);
        }
    }

    /**
     * Reached from view_detail, which only status 0 makes visible.
     */
    private void onSecondaryActionClick(TransactionRetEntityBean item, View v) {
        if (secondaryActionListener != null) {
            secondaryActionListener.onAction(item);
        }
    }

    /**
     * Reached from view_track, which is visible only for paid non-delivery orders whose delay time
     * is today.
     */
    private void onTertiaryActionClick(TransactionRetEntityBean item, View v) {
        if (tertiaryActionListener != null) {
            tertiaryActionListener.onAction(item);
        }
    }

    /**
     * Reached from collect, which is visible only in status 5.
     */
    private void onFifthActionClick(TransactionRetEntityBean item, View v) {
        if (fifthActionListener != null) {
            fifthActionListener.onAction(item);
        }
    }

    /**
     * Reached from is_signed, which is visible in statuses 4 and 5 when the transaction is not
     * signed.
     */
    private void onSixthActionClick(TransactionRetEntityBean item, View v) {
        if (sixthActionListener != null) {
            sixthActionListener.onAction(item);
        }
    }

    /**
     * Each setter replaces any listener set earlier. Passing null makes the matching tap do
     * nothing, because every handler checks for null first.
     */
    public void setOnCancelListener(OnTransactionActionListener listener) {
        primaryActionListener = listener;
    }

    public void setOnBuyAgainListener(OnTransactionActionListener listener) {
        fifthActionListener = listener;
    }

    public void setOnPickupTimeListener(OnTransactionActionListener listener) {
        tertiaryActionListener = listener;
    }

    public void setOnDetailsListener(
            OnTransactionActionListener listener) {
        quaternaryActionListener = listener;
    }

    public void setOnPayListener(OnTransactionActionListener listener) {
        secondaryActionListener = listener;
    }

    public void setOnSignListener(OnTransactionActionListener listener) {
        sixthActionListener = listener;
    }
    private void openTimeline(TransactionRetEntityBean item, BaseQuickAdapter adapter, View view, int position) {
        //传递Transaction订单信息，进入timeline
        Intent intent = new Intent(mContext, TimeLineActivity.class);
        // The whole transaction is passed as the "product_bean" extra. For putExtra to accept it,
        // TransactionRetEntityBean must be Serializable or Parcelable.
        intent.putExtra("product_bean", item);
        mContext.startActivity(intent);
    }

    /**
     * A single callback shared by all six actions. Which action fired is known only from which
     * setter registered the listener.
     */
    public interface OnTransactionActionListener {
        /**
         * Invoked when an action needs to be performed with the specified transaction.
         */
        void onAction(TransactionRetEntityBean rowItem);
    }
}
