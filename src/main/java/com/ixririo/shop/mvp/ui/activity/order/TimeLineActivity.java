/*
 * Builds an order-history timeline from the transaction passed in the launching intent under
 * "product_bean" and shows it as a list. initData reads the transaction and composes an amount
 * summary. It then appends rows according to transaction_status (0 to 5), fills missing timestamps
 * with the current time or fixed offsets from known ones, and sorts the rows. setupRecyclerView,
 * called last, binds the shared timeLineItems list to a quick adapter, so the rows must be
 * complete before it runs. The binding created in initLayout is read in initData, so initLayout
 * has to run first.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.ixririo.shop.app.base.BaseMvpActivity;
import app.binding.RecyclerHeaderBinding;

public class TimeLineActivity extends BaseMvpActivity {

  RelativeLayout toolbarLayout;
  TextView titleView;
  RecyclerView recyclerView;

  private int memberId = 0;

  private int bindCount = 0;

  TransactionRetEntityBean transaction;

  RecyclerHeaderBinding binding;

  private int outletId = 0;
  private int displayStatus = 10;
  private int pickUpType = 0; // 0: pick up at the counter, 1: delivery
  private String deliveryAddress = "";

  /**
   * Rows of the timeline, filled in initData and then handed to the adapter created in
   * setupRecyclerView.
   */
  List<OrderItem> timeLineItems = new ArrayList<OrderItem>();
  /**
   * Stays null until initData builds it; setupRecyclerView adds it only when it is non-null.
   */
  OrderDividerDecoration itemDecoration= null;

  /**
   * Resolves a dimension resource to pixels with Resources.getDimension; the int cast drops the
   * fraction, so 12.75 px becomes 12.
   */
  private int dimenToPixels(int dimen) {
    Resources resources = getResources();
    return (int) resources.getDimension(dimen);
  }

  /**
   * Looks up the recycler view by id and gives it a vertical linear layout and an adapter over
   * timeLineItems. Each bound row shows the item's time, its content in the title view and its
   * title in the status view.
   */
  private void setupRecyclerView(){
    RecyclerView recyclerView = findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    BaseQuickAdapter<OrderItem, BaseViewHolder> adapter = new BaseQuickAdapter<OrderItem, BaseViewHolder>(R.layout.order_time_line_item, timeLineItems) {
      @Override
      protected void convert(BaseViewHolder helper, OrderItem item) {
        bindCount++;
        TextView tvStatus = (TextView)helper.getView(R.id.tv_status);
        TextView tvTitle = (TextView)helper.getView(R.id.tv_title);

        TextView tvTime = (TextView)helper.getView(R.id.tv_time);
        tvTime.setText(item.getTime());

        LinearLayout bgLayout = (LinearLayout)helper.getView(R.id.bg_layout);

        tvTitle.setText(item.getContent());
        tvStatus.setText(item.getTitle());

        // For a row titled "Collected", its position in the sorted list picks the text colour:
        // position 0 gets one colour and any other position gets a second one.
        int pos=helper.getAdapterPosition();

        if(item.getTitle().equals("Collected"))
        {
          tvTitle.setTextColor(pos == 0 ? 0xFF4CAF65 : 0xFF999999);
          tvStatus.setTextColor(pos == 0 ? 0xFF4CAF65 : 0xFF999999);
        }
      }
    };
    // The divider is added only if initData built it before this call.
    if(itemDecoration!=null){
      recyclerView.addItemDecoration(itemDecoration);
    }

    recyclerView.setAdapter(adapter);
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {

  }

  @Override
  public int initLayout(Bundle savedInstanceState) {
    binding=RecyclerHeaderBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    return R.layout.recycler_header;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    toolbarLayout = binding.header.titleLayout;
    titleView = binding.header.subtitleText;
    recyclerView = binding.recyclerView;

    // Divider margins and line height come from dimension resources, and the line itself comes
    // from the gray_line drawable.
    itemDecoration = new OrderDividerDecoration(dimenToPixels(R.dimen.item_decoration_start_margin),
                                                    dimenToPixels(R.dimen.item_decoration_end_margin),
                               androidx.core.content.ContextCompat.getDrawable(this,R.drawable.gray_line),
                                                    dimenToPixels(R.dimen.item_decoration_line_height),
                                                    1,
                                                    context);

    // May be null if the extra is missing; then no rows are built and an empty list is shown.
    transaction=(TransactionRetEntityBean) getIntent().getSerializableExtra("product_bean");

    titleView.setText("Order History");
    toolbarLayout.setVisibility(View.VISIBLE);

    // The cached value is checked for null before it is unboxed, because unboxing a null Integer
    // would throw.
    if ((Integer) BaseApp.getInstance().getCache("member_id") != null) {
      memberId = (Integer) BaseApp.getInstance().getCache("member_id");
    }
    // One pattern for every row's timestamp, using the device's default locale and time zone.
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    if(transaction!=null) {
      this.outletId=transaction.getOutlet();
      this.pickUpType=transaction.getPick_up_type();

      if(transaction.getTransaction_status()==1) {
        displayStatus = 1;
      }else if(transaction.getTransaction_status()==3) {
        displayStatus = 3;
      }


      // Summary text shared by the "Generate Order" row of every status, and delivery orders
      // (pickUpType 1) get a fee note. With total_money 10, discount_amount 2 and a delivery fee,
      // it reads "Total order amount $12.00(include delivery fee:$" plus the fee, then "),coupon
      // discount $2.00,payable $10.00.".
      String amountSting = "";
      if(pickUpType==1){
        amountSting = "(include delivery fee:$"+transaction.getDelivery_fee()+")";
        if(transaction.getDelivery_address()!=null){
          deliveryAddress = transaction.getDelivery_address();
        }
      }

      // The pre-discount total is rebuilt as total_money plus discount_amount, so total_money is
      // treated as the amount payable.
      if(transaction.getDiscount_amount()>0){
        amountSting = "Total order amount $"+String.format("%.2f",transaction.getTotal_money()+transaction.getDiscount_amount())+
                      amountSting +",coupon discount $"+
                      String.format("%.2f",transaction.getDiscount_amount())+
                      ",payable $"+
                      String.format("%.2f",transaction.getTotal_money());

      }else{
        amountSting = "Total order amount $"+String.format("%.2f",transaction.getTotal_money())+amountSting;
      }
      amountSting +=".";

      // Status 0 gives the order row plus a pending-payment row stamped with the current time. As
      // with statuses 1 to 4, nothing is added when transact_datetime is null.
      if (transaction.getTransaction_status() == 0 && transaction.getTransact_datetime() != null) {
        OrderItem aTimeLineItem=new OrderItem("Generate Order",String.format("%s", df.format(transaction.getTransact_datetime())),amountSting,2);
        timeLineItems.add(aTimeLineItem);
        OrderItem bTimeLineItem=new OrderItem("Order waiting for payment",String.format("%s", df.format(new Date())),"",1);
        timeLineItems.add(bTimeLineItem);
      }

      // Status 1 gives the order row, then a cancellation row. Without cancel_time, the
      // cancellation is shown 10 minutes (10*60*1000 = 600000 ms) after transact_datetime, so an
      // order at 12:00:00 shows 12:10:00.
      if (transaction.getTransaction_status() == 1 && transaction.getTransact_datetime() != null) {
        OrderItem aTimeLineItem=new OrderItem("Generate Order",String.format("%s", df.format(transaction.getTransact_datetime())),amountSting,0);
        timeLineItems.add(aTimeLineItem);
        if(transaction.getCancel_time()!=null) {
          OrderItem bTimeLineItem=new OrderItem("Cancelled Order",String.format("%s", df.format(transaction.getCancel_time())),"",2);
          timeLineItems.add(bTimeLineItem);
        }else{
          Date cancelTime;
          if(transaction.getTransact_datetime()!=null) {
            cancelTime=new Date(transaction.getTransact_datetime().getTime() + 10*60*1000 );
          }else{
            cancelTime=new Date();
          }

          OrderItem bTimeLineItem=new OrderItem("Cancelled Order",String.format("%s", df.format(cancelTime)),"",2);
          timeLineItems.add(bTimeLineItem);
        }
      }

      // Status 2 gives the order row, a paid row only when payment_datetime is known, then an
      // untitled waiting-for-confirmation row stamped with the current time.
      if (transaction.getTransaction_status() == 2 && transaction.getTransact_datetime() != null) {
        OrderItem aTimeLineItem=new OrderItem("Generate Order",String.format("%s", df.format(transaction.getTransact_datetime())),amountSting,0);
        timeLineItems.add(aTimeLineItem);
        if(transaction.getPayment_datetime()!=null) {
          OrderItem bTimeLineItem=new OrderItem("Order Paid",String.format("%s", df.format(transaction.getPayment_datetime())),"",2);
          timeLineItems.add(bTimeLineItem);
        }
        OrderItem cTimeLineItem=new OrderItem("",String.format("%s", df.format(new Date())),"Waiting the outlet to confirm you order\n\u7B49\u5F85\u5E97\u94FA\u63A5\u5355",1);
        timeLineItems.add(cTimeLineItem);

      }

      // Status 3 gives the order row, an optional paid row, then a refund row stamped with the
      // current time.
      if (transaction.getTransaction_status() == 3 && transaction.getTransact_datetime() != null) {
        OrderItem aTimeLineItem=new OrderItem("Generate Order",String.format("%s", df.format(transaction.getTransact_datetime())),amountSting,0);
        timeLineItems.add(aTimeLineItem);
        if(transaction.getPayment_datetime()!=null) {
          OrderItem bTimeLineItem=new OrderItem("Order Paid",String.format("%s", df.format(transaction.getPayment_datetime())),"",0);
          timeLineItems.add(bTimeLineItem);
        }
        OrderItem cTimeLineItem=new OrderItem("Cancelled",String.format("%s", df.format(new Date())),"Your refund has been credited to your ewallet successfully.\n\u8BA2\u5355\u5DF2\u7ECF\u88AB\u53D6\u6D88,\u8D39\u7528\u5DF2\u7ECF\u9000\u8FD8\u5230\u60A8\u7684\u8D26\u6237",2);
        timeLineItems.add(cTimeLineItem);
      }

      // Status 4 gives the order row, an optional paid row, a confirmation row whose note depends
      // on pickUpType, then a status note. A missing receipt number is shown as an empty string.
      if (transaction.getTransaction_status() == 4 && transaction.getTransact_datetime() != null) {
        String receiptNo = "";
        if(transaction.getReceipt_no()!=null){
          receiptNo = transaction.getReceipt_no();
        }
        OrderItem aTimeLineItem=new OrderItem("Generate Order",String.format("%s", df.format(transaction.getTransact_datetime())),amountSting,0);
        timeLineItems.add(aTimeLineItem);
        if(transaction.getPayment_datetime()!=null) {
          OrderItem bTimeLineItem=new OrderItem("Order Paid",String.format("%s", df.format(transaction.getPayment_datetime())),"",0);
          timeLineItems.add(bTimeLineItem);
        }

        if(transaction.getConfirm_time()!=null) {
          String timeLineTitle="";
          String timeLineNote="";
          // Pick-up at the counter (0) shows the receipt number. Any other type shows the delivery
          // address, which stays empty unless it was set for pickUpType 1 above.
          if(pickUpType==0) {
            timeLineTitle="Order Confirmed";
            timeLineNote = "Please collect your order at the counter with recepit number:"+receiptNo+"\n\u5E97\u94FA\u5DF2\u7ECF\u63A5\u5355,\u53D6\u5355\u53F7:"+receiptNo;
          }else
            {
              timeLineTitle="Order Confirmed";
              timeLineNote = "Please ensure your address \""+deliveryAddress+"\" again,delivery number:"+receiptNo+"\n\u5E97\u94FA\u5DF2\u7ECF\u63A5\u5355,\u8BF7\u518D\u6B21\u786E\u8BA4\u60A8\u7684\u6D3E\u9001\u5730\u5740\""+deliveryAddress+"\",\u6D3E\u9001\u5355\u53F7:"+receiptNo;
            }
          OrderItem bTimeLineItem=new OrderItem(timeLineTitle,String.format("%s", df.format(transaction.getConfirm_time())),timeLineNote,2);
          timeLineItems.add(bTimeLineItem);
        }else{
          // Without confirm_time, the confirmation is shown 5 minutes (300000 ms) after payment,
          // so paying at 12:00:00 gives 12:05:00. If the payment time is unknown, it is shown at
          // the current time.
          Date confirmTime;
          if(transaction.getPayment_datetime()!=null) {
            confirmTime=new Date(transaction.getPayment_datetime().getTime() + 5*60*1000 );
          }else{
            confirmTime=new Date();
          }
          String timeLineTitle="";
          String timeLineNote="";
          if(pickUpType==0) {
            timeLineTitle="Order Confirmed";
            timeLineNote = "Please collect your order at the counter with recepit number:"+receiptNo+"\n\u5E97\u94FA\u5DF2\u7ECF\u63A5\u5355,\u53D6\u5355\u53F7:"+receiptNo;
          }else
          {
            timeLineTitle="Order Confirmed";
            timeLineNote = "Please ensure your address \""+deliveryAddress+"\" again,delivery number:"+receiptNo+"\n\u5E97\u94FA\u5DF2\u7ECF\u63A5\u5355,\u8BF7\u518D\u6B21\u786E\u8BA4\u60A8\u7684\u6D3E\u9001\u5730\u5740\""+deliveryAddress+"\",\u6D3E\u9001\u5355\u53F7:"+receiptNo;
          }
          OrderItem bTimeLineItem=new OrderItem(timeLineTitle,String.format("%s", df.format(confirmTime)),timeLineNote,2);
          timeLineItems.add(bTimeLineItem);
        }

        // While the current time is before delay_time, the row warns about a 50% charge on
        // cancellation. Once delay_time has passed, or when it is null, a preparing note for
        // counter or delivery is shown instead.
        if(transaction.getDelay_time()!=null&&new Date().before(transaction.getDelay_time())) {
          Object outletListObject = BaseApp.getInstance().getCache("outlet_list");
          if(outletListObject!=null){
            List<Outlet> outletList = (List) outletListObject;
            for(Outlet aOutlet:outletList){
              if(aOutlet.getId()==outletId){
                String tel=String.valueOf(aOutlet.getOutlet_tel());
                String openTime = aOutlet.getOutlet_opentime();
                String closeTime = aOutlet.getOutlet_closetime();
                break;
              }

            }
          }

          OrderItem fTimeLineItem=new OrderItem("",String.format("%s", df.format(new Date())),"50% of the payment would be deducted if you cancel this order now, due to the waste of the materials used to prepare your drink.Please call +6500000000 (10:00-18:00/Mon-Fri) if you have any question or issue with this order.\n\u60A8\u7684\u8BA2\u5355\u6B63\u5728\u51C6\u5907\u4E2D.\u73B0\u5728\u5982\u679C\u53D6\u6D88\u8BA2\u5355\uFF0C\u6211\u4EEC\u4F1A\u6536\u53D6\u60A850%\u7684\u8D39\u7528.\u5982\u679C\u6709\u4EC0\u4E48\u95EE\u9898\uFF0C\u60A8\u53EF\u4EE5\u76F4\u63A5\u8054\u7CFB\u5E97\u94FA\u6216\u62E8\u6253+6500000000(10:00-18:00/\u5DE5\u4F5C\u65E5)",1);
          timeLineItems.add(fTimeLineItem);

        }else {
          if(pickUpType==0) {
            OrderItem fTimeLineItem = new OrderItem("",
                                                    String.format("%s", df.format(new Date())),
                                                    "Your order is being preparing.Please take note of the queue number on the Queue Number Display.\n\u60A8\u7684\u8BA2\u5355\u6B63\u5728\u51C6\u5907\u4E2D,\u8BF7\u6CE8\u610F\u67DC\u53F0\u7684\u547C\u53EB\u53F7\u7801.",
                                                    1);
            timeLineItems.add(fTimeLineItem);
          }else{
            OrderItem fTimeLineItem = new OrderItem("",
                                                    String.format("%s", df.format(new Date())),
                                                    "Your order is being preparing.We will delivery as soon as possible.\n\u60A8\u7684\u8BA2\u5355\u6B63\u5728\u51C6\u5907\u4E2D,\u6211\u4EEC\u5C06\u5C3D\u5FEB\u4E3A\u60A8\u6D3E\u9001.",
                                                    1);
            timeLineItems.add(fTimeLineItem);
          }
        }
      }

      // Status 5 does not require transact_datetime; each row is added on its own, with fallbacks
      // for the confirm and collect times.
      if(transaction.getTransaction_status()==5){
        if(transaction.getTransact_datetime()!=null) {
          OrderItem aTimeLineItem = new OrderItem("Generate Order", String.format("%s", df.format(transaction.getTransact_datetime())), amountSting, 0);
          timeLineItems.add(aTimeLineItem);
        }
        if(transaction.getPayment_datetime()!=null) {
          OrderItem bTimeLineItem=new OrderItem("Order Paid",String.format("%s", df.format(transaction.getPayment_datetime())),"",0);
          timeLineItems.add(bTimeLineItem);
        }
        Date dateTime;

        // Without confirm_time, confirmation is placed 6000 ms (6 seconds) after payment, or at
        // the current time if payment time is unknown.
        if(transaction.getConfirm_time()!=null){
          OrderItem aTimeLineItem=new OrderItem("Confirmed",String.format("%s", df.format(transaction.getConfirm_time())),"",0);
          timeLineItems.add(aTimeLineItem);
        }else{
          if(transaction.getPayment_datetime()!=null) {
            dateTime=new Date(transaction.getPayment_datetime().getTime() + 6000);
          }else{
            dateTime=new Date();
          }

          OrderItem aTimeLineItem=new OrderItem("Confirmed",String.format("%s", df.format(dateTime)),"",0);
          timeLineItems.add(aTimeLineItem);
        }
        // Without collected_time, collection is placed 800000 ms (13 min 20 s) after payment, so
        // payment at 12:00:00 gives 12:13:20; with no payment time it uses the current time.
        if(transaction.getCollected_time()!=null){
          OrderItem bTimeLineItem=new OrderItem("Collected",String.format("%s", df.format(transaction.getCollected_time())),"Thanks for your coming and we’re looking forward to your next coming again.\n\u8BA2\u5355\u5DF2\u5B8C\u6210,\u6B22\u8FCE\u60A8\u4E0B\u6B21\u5149\u4E34.",2);
          timeLineItems.add(bTimeLineItem);
        }else{
          if(transaction.getPayment_datetime()!=null){
            dateTime=new Date(transaction.getPayment_datetime().getTime() + 800000);
          }else{
            dateTime=new Date();
          }

          OrderItem bTimeLineItem=new OrderItem("Collected",String.format("%s", df.format(dateTime)),"Thanks for your coming and we’re looking forward to your next coming again.\n\u8BA2\u5355\u5DF2\u5B8C\u6210,\u6B22\u8FCE\u60A8\u4E0B\u6B21\u5149\u4E34.",2);
          timeLineItems.add(bTimeLineItem);
        }
      }
      // Orders the rows by OrderItem's natural ordering. Adapter positions, including the
      // position-0 check in convert, therefore refer to the sorted order.
      Collections.sort(timeLineItems);
    }

    // Runs even with a null transaction, so an empty list is still shown.
    this.setupRecyclerView();
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

}
