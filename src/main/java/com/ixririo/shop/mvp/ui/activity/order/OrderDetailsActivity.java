/*
 * Shows one order, passed in the launching Intent as a serialized transaction: a header with
 * outlet name and status, a list of line items, and a footer with amounts, voucher, receipt and,
 * for confirmed orders, a QR code of the order number. initLayout inflates the view binding.
 * initData then reads the order, builds the adapter with its header and footer through
 * initHeaderViews, and fills them through bindOrder. It then switches on the transaction status to
 * set the label, colour and actions. Unpaid orders can be cancelled or paid. Paying asks the
 * presenter for the outlet, and showOutlet checks closure, opening hours and the cached outlet
 * before opening PayActivity.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.DaggerOrderDetailsComponent;
import com.ixririo.shop.mvp.http.entity.order.TransactionDetailsRetBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.presenter.OrderDetailsPresenter;
import com.ixririo.shop.mvp.ui.adapter.TransactionDetailsAdapter;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;
import com.ixririo.shop.mvp.utils.QRCode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import app.binding.RecyclerListBinding;
import app.binding.ToolbarBinding;

import app.di.OrderModuleD;

import app.contract.OutletDetailView;

import com.ixririo.shop.app.base.BaseMvpActivity;

/**
 * 订单明细：
 * 0: to pay
 * 1: cancelled
 * 2: paid
 *
 */
public class OrderDetailsActivity extends BaseMvpActivity<OrderDetailsPresenter> implements OutletDetailView {
     /**
      * Toolbar, list and status views come from the RecyclerListBinding in initData. The footer
      * controls below are found in the inflated footer layout by initHeaderViews, so they stay
      * null until it runs.
      */
     RelativeLayout toolbarLayout;
     TextView titleView;
    RecyclerView recyclerView;
    TextView totalTextView;
    TextView cancelTextView;

    TextView cancelOrderButton;
    TextView payNowButton;

    TextView secondaryActionView;

    /**
     * Created in initHeaderViews around the transaction. bindOrder later hands it a list holding a
     * single group with the order's items.
     */
    private TransactionDetailsAdapter orderAdapter;
    private View headerView, footerView;

    /**
     * Set by showLoading and dismissed by hideLoading. It is null until the first showLoading,
     * which is why hideLoading checks it.
     */
    private ProgressDialogUtils progressDialog;

    // 订单明细
    TransactionRetEntityBean transaction;
    /**
     * Copied from the transaction's total in bindOrder. It is shown with two decimals both in the
     * footer and in the status view.
     */
    private float totalMoney;

    private int selectedIndex = -1;
    private int selectedCount = -1;

    /**
     * Looked up in the activity's own content, not in the header or footer. initData must assign
     * it before bindOrder writes the date into it.
     */
    TextView dateTextView;

    TextView amountTextView;
    TextView voucherTextView;
    LinearLayout receiptLayout;
    TextView receiptNoTextView;

    private LinearLayout voucherLayout;
    private LinearLayout payLayout;
    ImageView qrCodeImage;

    /**
     * Inflated and set as content in initLayout. initData reads all of its views, so initLayout
     * has to run first.
     */
    RecyclerListBinding viewBinding;
    /**
     * Sets a vertical list layout, wraps the transaction in the adapter, attaches header and
     * footer views, then caches the footer controls in fields. It reads transaction, so initData
     * assigns that first. bindOrder and the status switch rely on the fields filled here.
     */
    private void initHeaderViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        orderAdapter = new TransactionDetailsAdapter(transaction);
        recyclerView.setAdapter(orderAdapter);
        //添加headerView
        headerView = LayoutInflater.from(context).inflate(R.layout.include_order_header, null);
        orderAdapter.addHeaderView(headerView);
        //添加footerView
        footerView = LayoutInflater.from(context).inflate(R.layout.include_order_footer, null);
        orderAdapter.addFooterView(footerView);

        // Every footer control that bindOrder and the status switch write to or toggle is taken
        // from the footer here.
        amountTextView = footerView.findViewById(R.id.total_text);
        voucherTextView = footerView.findViewById(R.id.voucher_text);
        voucherLayout = footerView.findViewById(R.id.voucher_layout);
        receiptLayout = footerView.findViewById(R.id.receipt_layout);
        payLayout = footerView.findViewById(R.id.pay_layout);
        receiptNoTextView = footerView.findViewById(R.id.receipt_text);
        cancelTextView = footerView.findViewById(R.id.cancel_text);
        cancelOrderButton = footerView.findViewById(R.id.cancel_order_btn);
        payNowButton = footerView.findViewById(R.id.pay_now_btn);
        secondaryActionView = footerView.findViewById(R.id.secondary_action_view);
        qrCodeImage = footerView.findViewById(R.id.qr_code_image);
    }


    @Override
    public void showOutletAddress(String rsp) {
        // Only the exact string "ok" closes the screen. Any other reply is shown as a message and
        // the order stays on screen. Calling equals on rsp means a null reply would throw.
        if(rsp.equals("ok")) {
            finish();
        } else {
            showMessage(rsp);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RecyclerListBinding dialogBinding = viewBinding;
        ToolbarBinding inc = dialogBinding.header;
        toolbarLayout = inc.titleLayout;
        titleView = inc.subtitleText;
        recyclerView = dialogBinding.recyclerView;
        totalTextView = dialogBinding.statusView;

        // The caller must supply the order under "product_bean". Every later step in this method
        // dereferences it without a check.
        transaction = (TransactionRetEntityBean) getIntent().getSerializableExtra("product_bean");

        titleView.setText("Order Details");
        toolbarLayout.setVisibility(View.VISIBLE);

        String outlet_name = transaction.getOutlet_name();
        String outlet_address = transaction.getOutlet_name();

        // Must come before the header lookups and before bindOrder, because both use views that it
        // inflates.
        initHeaderViews();
        TextView addressTextView = headerView.findViewById(R.id.address_view);
        addressTextView.setText(outlet_address);
        TextView nameTextView = headerView.findViewById(R.id.name_view);
        nameTextView.setText(outlet_name);

        TextView statusTextView = headerView.findViewById(R.id.title_view);
        // Assigned before bindOrder, which writes the payment or creation date into it.
        dateTextView = findViewById(R.id.balance_view);

        // bindOrder writes number, date, amounts and items first. The switch below then only
        // changes labels, colours and which footer parts are visible.
        bindOrder(transaction);
        int transaction_status = transaction.getTransaction_status();
        // Handled codes are 0 unpaid, 1 and 3 cancelled, 2 paid, 4 confirmed and 5 collected. Any
        // other value leaves the header status and footer as the layouts define them, with only
        // bindOrder's content.
        switch (transaction_status) {
            // 未支付 0
            case 0:
                // Only unpaid orders show the pay area and the cancel button.
                payLayout.setVisibility(View.VISIBLE);
                cancelOrderButton.setVisibility(View.VISIBLE);
                cancelOrderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling needs confirmation. OK sends the request, and CANCEL only
                        // closes the dialog.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                context, R.style.CustomAlertDialogStyle);
                        alertDialog.setTitle("Cancel Order");
                        alertDialog.setMessage("Are you sure to cancel this order?");
                        alertDialog.setIcon(R.drawable.ic_dialog_alert);
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        if(presenter != null) {
                                            // The second argument is 0 for an unpaid order here.
                                            // The paid branch sends 2 for the same request.
                                            presenter.cancelOrder(new Long(transaction.getId()), new Long(0));
                                        }
                                    }
                                });
                        alertDialog.setNegativeButton("CANCEL",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                });
                        alertDialog.show();
                    }
                });

                // 付款button
                payNowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(presenter != null) {
                            // The request path embeds the order's outlet id. showOutlet receives
                            // the outlet and decides whether PayActivity opens.
                            presenter.loadOutletDetail("/api/v1/outlet/outlet-simple/"+transaction.getOutlet()+"/");
                        }
                    }
                });

                statusTextView.setText("To Pay");
                statusTextView.setTextColor(context.getResources().getColor(R.color.dusk_yellow));
                break;
            // 已经取消订单
            case 1:
                statusTextView.setText("Cancelled");
                statusTextView.setTextColor(context.getResources().getColor(R.color.tomato));
                break;
            // 支付成功
            case 2:
                // Paid orders hide receipt and secondary actions. They show instead a text link
                // that asks for confirmation and cancels with code 2.
                receiptLayout.setVisibility(View.GONE);
                receiptNoTextView.setVisibility(View.GONE);
                secondaryActionView.setVisibility(View.GONE);
                cancelTextView.setVisibility(View.VISIBLE);
                cancelTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                context, R.style.CustomAlertDialogStyle);
                        alertDialog.setTitle("Cancel Order");
                        alertDialog.setMessage("Are you sure to cancel this order?");
                        alertDialog.setIcon(R.drawable.ic_dialog_alert);
                        alertDialog.setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        if(presenter != null) {
                                            presenter.cancelOrder(new Long(transaction.getId()), new Long(2));
                                        }
                                    }
                                });
                        alertDialog.setNegativeButton("CANCEL",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                });
                        alertDialog.show();
                    }
                });
                String pattern = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                Date now = new Date();
                // The payment time plus 15 * 60 * 1000 = 900000 ms, fifteen minutes. getTime is
                // called on the payment date, so this branch needs it to be set.
                Date delayTimeDate = new Date(transaction.getPayment_datetime().getTime() + 15 * 60 * 1000);
                long currentTime = now.getTime();
                long delayTime = delayTimeDate.getTime();
                if(delayTime > currentTime) {
                    // Whole seconds left in the window. Example: paid at 12:00 and opened at 12:05
                    // gives the difference from 12:15, 600 seconds.
                    long remainTime = (delayTime - currentTime)/1000;
                    Timer timer = new Timer();
                    timer.cancel();
                }

                statusTextView.setText("Paid");
                statusTextView.setTextColor(context.getResources().getColor(R.color.codeGreen));
                break;
            // 已完成
            case 5:
                // A receipt number shows only when it is present and not the string "0". Otherwise
                // the receipt area keeps the layout's visibility.
                String receiptNo2 = transaction.getReceipt_no();
                if(receiptNo2 != null && !receiptNo2.equals("0")) {
                    receiptLayout.setVisibility(View.VISIBLE);
                    receiptNoTextView.setVisibility(View.VISIBLE);
                    receiptNoTextView.setText(receiptNo2);
                }
                statusTextView.setText("Collected");
                statusTextView.setTextColor(context.getResources().getColor(R.color.slate_grey));
                break;
            // Status 3 shows the same label and colour as status 1.
            case 3:
                statusTextView.setText("Cancelled");
                statusTextView.setTextColor(context.getResources().getColor(R.color.tomato));
                break;
            // 待完成
            case 4:
                String receiptNo = transaction.getReceipt_no();
                if(receiptNo != null && !receiptNo.equals("0")) {
                    receiptLayout.setVisibility(View.VISIBLE);
                    receiptNoTextView.setVisibility(View.VISIBLE);
                    receiptNoTextView.setText(receiptNo);
                }
                // Codes 1 to 4 map to 15, 30, 45 and 60 minutes. Any other code leaves minutes at
                // 0.
                int pick_up_time = transaction.getPick_up_time();
                int minutes = 0;
                switch (pick_up_time) {
                    case 1:
                        minutes = 15;
                        break;
                    case 2:
                        minutes = 30;
                        break;
                    case 3:
                        minutes = 45;
                        break;
                    case 4:
                        minutes = 60;
                        break;
                }

                String pattern2 = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(pattern2);
                Date now2 = new Date();
                // Ready time is payment time plus the chosen minutes. Example: code 2 paid at
                // 12:00 gives 12:30.
                Date delayTimeDate2 = new Date(transaction.getPayment_datetime().getTime() + 60 * 1000 * minutes);
                long currentTime2 = now2.getTime();
                long delayTime2 = delayTimeDate2.getTime();
                // Minutes of 0 would make the ready time equal the payment time, so unknown codes
                // are excluded. Example: code 2, paid at 12:00 and opened at 12:10, gives 1200
                // seconds.
                if(minutes != 0 && delayTime2 > currentTime2) {
                    long remainTime = (delayTime2 - currentTime2)/1000;
                }
                statusTextView.setText("Confirmed");
                statusTextView.setTextColor(context.getResources().getColor(R.color.green_teal));

                // Encodes the order number in a 300-pixel code with the launcher icon as logo.
                // Only confirmed orders show it.
                Bitmap qrString = QRCode.createQRCodeWithLogo(transaction.getOrder_no(), 300, BitmapFactory.decodeResource(getResources(), R.drawable.icon_launcher));
                qrCodeImage.setVisibility(View.VISIBLE);
                qrCodeImage.setImageBitmap(qrString);
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injector from the app component and a module given this activity as the view,
        // then injects this activity.
        DaggerOrderDetailsComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setOrderDetailsModule(new OrderModuleD(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // The binding supplies the content view. initData depends on viewBinding being assigned
        // here.
        viewBinding = RecyclerListBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        return R.layout.activity_order_details;
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showOutlet(Outlet outlet) {
        // A null outlet does nothing. A closed outlet, or a same-day order outside opening hours,
        // stops with a message. Otherwise the flow goes on to the outlet check and PayActivity.
        if (outlet != null) {
            //分店已关闭
            if (outlet.getClosed()) {
                showMessage("Sorry,outlet " + " temporarily closed");
                return;
            }

            //营业时间
            String outlet_opentime = outlet.getOutlet_opentime();
            String outlet_closetime = outlet.getOutlet_closetime();

            String outlet_opentime2 = outlet.getOutlet_opentime();
            String outlet_closetime2 = outlet.getOutlet_closetime();

            // The hour checks compare "HH:mm" strings. Zero-padded 24-hour text sorts in time
            // order, so the outlet times are expected in the same form.
            DateFormat dfTime = new SimpleDateFormat("HH:mm");
            DateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
            int pickup_choice = outlet.getPickup_choice();
            int pick_up_type = transaction.getPick_up_type();
            //预约时间
            String delay_time = null;
            String delay_date = null;
            if (transaction != null) {
                Date delayTime = transaction.getDelay_time();
                // Without a stored delay time the order counts as for now. Today's date is used,
                // so the same-day hours check applies.
                if (delayTime != null) {
                    delay_time = String.format("%s", dfTime.format(delayTime));
                    delay_date = String.format("%s", dfDate.format(delayTime));
                } else {
                    delay_time = String.format("%s", dfTime.format(new Date()));
                    delay_date = String.format("%s", dfDate.format(new Date()));
                }

            }

            Date d = new Date();
            String currentTime = String.format("%s", dfTime.format(d));
            String currentDate = String.format("%s", dfDate.format(d));

            //当天订单：不在营业时间内则提示
            if (delay_time != null
                    && outlet_opentime != null
                    && outlet_closetime != null) {
                // Only same-day orders are checked, and only when both pick_up_type and
                // pickup_choice are 0. Example: opening at 09:00 and now 08:30 compares below zero
                // and shows the opening hours.
                if(currentDate.compareTo(delay_date) == 0) {
                    //当前时间早于营业开始时间
                    if(pick_up_type == 0 && (currentTime.compareTo(outlet_opentime) < 0) && pickup_choice == 0) {
                        showMessage("Please order while outlet opening:" + outlet_opentime + "-" + outlet_closetime);
                        return;
                    }
                    //当前时间晚于营业结束时间
                    if(pick_up_type == 0 && (currentTime.compareTo(outlet_closetime2) > 0) && pickup_choice == 0) {
                        showMessage("Please order while outlet opening:" + outlet_opentime2 + "-" + outlet_closetime2);
                        return;
                    }
                }
            }

            //检查店铺
            int outlet_id = outlet.getId();
            // Stays 0 when no outlet id is cached. Any real outlet id then differs, so pick-up
            // type 0 always asks for confirmation.
            Integer shopOutletId = new Integer(0);
            if (BaseApp.getInstance().getCache("outlet_id") != null) {
                shopOutletId = (Integer) BaseApp.getInstance().getCache("outlet_id");
            }
            // If the order's outlet is not the cached one, the user must confirm first. Both paths
            // pass the same transaction to PayActivity and close this screen.
            if(pick_up_type == 0 && outlet_id != shopOutletId) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                        context, R.style.CustomAlertDialogStyle);
                alertDialog.setTitle("Friendly reminder");
                alertDialog.setMessage("The outlet of payment is not  location outlet,confirm to pay?");
                alertDialog.setIcon(R.drawable.ic_dialog_alert);
                alertDialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if(transaction != null) {
                                    Intent intent = new Intent(context, PayActivity.class);
                                    intent.putExtra("product_bean", transaction);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                alertDialog.setNegativeButton("CANCEL",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        });
                alertDialog.show();
            } else {
                if(transaction != null) {
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("product_bean", transaction);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Every message of this screen appears at the top under the same fixed title.
        MessageBoxUtils.showTopMessage(context,"Leafcup Order",message,3);
    }

    @Override
    public void showLoading() {
        // Kept so that hideLoading can dismiss the same dialog.
        progressDialog = ProgressDialogUtils.getInstance(context).show();
    }


    /**
     * Fills order number, date, voucher row, totals and the item list from the given order.
     * initHeaderViews and the dateTextView lookup in initData must have run first.
     */
    public void bindOrder(TransactionRetEntityBean money) {
        TextView flashTextView = findViewById(R.id.name_text);
        flashTextView.setText("No."+ money.getOrder_no());
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        // Paid orders show their payment time. Unpaid ones fall back to the creation time, which
        // must then be set.
        if(money.getPayment_datetime() != null) {
            dateTextView.setText(String.format("%s", simpleDateFormat.format(money.getPayment_datetime())));
        } else {
            //未付款订单
            dateTextView.setText(String.format("%s", simpleDateFormat.format(money.getTransact_datetime())));
        }

        List<TransactionDetailsRetBean> order = money.getList();
        totalMoney = money.getTotal_money();

        for(TransactionDetailsRetBean orderBean: order) {
            orderBean.getQuantity();
        }

        float coupon = money.getDiscount_amount();
        // A discount of exactly zero hides the voucher row. Example: 1.5 shows "Use voucher
        // -$1.50".
        if(coupon != 0.00f) {
            voucherTextView.setText("Use voucher -$"+String.format("%.2f",coupon));
        } else {
            voucherLayout.setVisibility(View.GONE);
        }
        // Two decimals. Example: 12.5 gives "Amount $12.50" in the footer and "12.50" in the
        // status view.
        amountTextView.setText("Amount $"+String.format("%.2f",totalMoney));
        totalTextView.setText(String.format("%.2f", totalMoney));

        // The adapter takes a list of item groups. This screen always gives it exactly one group.
        List<List<TransactionDetailsRetBean>> orders = new ArrayList<>();
        orders.add(order);
        orderAdapter.setNewData(orders);
    }
}
