/*
 * Shows the payment screen for an order received as a TransactionRetEntityBean extra, lets the
 * user change the delivery address or the delivery or pickup time, and then hands the order to
 * WalletActivity, WirecardActivity or a grab screen. initData binds the views, reads the cached
 * server time and products, and asks the presenter for the outlet's delivery settings and the
 * member's wallet. showDeliverySet turns those settings into deliveryDays (MM-dd labels) paired by
 * index with dayValuesList (yyyy-MM-dd values) and into deliveryMap of bookable slots per day.
 * Both picker dialogs and showDeliveryOutlet read that shared state later, and the pickers refuse
 * to open until deliveryDays has entries. The pay button only requests outlet details, and
 * showDeliveryOutlet checks the chosen times against the server clock again before any payment
 * screen starts.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import com.ixririo.shop.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.di.component.PayComponent;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionDetailsRetBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;
import com.ixririo.shop.mvp.http.entity.outlet.DeliverySet;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryTimes;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryWeekTimes;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.presenter.PayPresenter;
import com.ixririo.shop.mvp.ui.activity.map.AddressActivity;
import com.ixririo.shop.mvp.ui.adapter.TimeSlotAdapter;
import com.ixririo.shop.mvp.utils.DateTimeUtils;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;
import com.ixririo.shop.mvp.utils.WirecardStatus;

import com.ixririo.shop.app.base.BaseMvpActivity;
import app.binding.CheckOptionsBinding;
import app.contract.DeliveryView;
import app.di.OrderModelModule;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the DeliveryView that receives results, and as the click listener of the pay button
 * only; every other row and check box gets its own anonymous listener in initData.
 */
public class PayActivity extends BaseMvpActivity<PayPresenter> implements DeliveryView, View.OnClickListener {


    private int selectedIndex = 0;
    /**
     * The order being paid, read from the 'product_bean' extra in initData. The pickers,
     * onActivityResult and showDeliveryOutlet all dereference it, and initData stops before wiring
     * any listener when it is null.
     */
    private TransactionRetEntityBean transactionBean;
    /**
     * Inflated in initLayout; initData takes every view reference from it, so initLayout has to
     * run first.
     */
    CheckOptionsBinding binding;

    RelativeLayout rootLayout;
    TextView titleView;
    /**
     * Copied from the order in initData; for any value other than 0 or 1 the pickers fall back on
     * isDelivery to choose the starting tab.
     */
    int pickUpType = 0;//1:送货，0：自取
    /**
     * Balance set by showDeliveryGrab, already divided by 100; it is passed on as the
     * 'grab_amount' extra when grab payment goes on with an unexpired token.
     */
    private float grabAmount = 0.0f;
    /**
     * The four address parts come back from AddressActivity in onActivityResult and are joined in
     * showDeliveryAddress as house number, address, company and an optional remark line.
     */
    private String deliveryAddress = "";
    private String houseNumber = "";
    private String companyName = "";
    private String deliveryComment = "";
    /**
     * False only for pick-up type 0. Both confirm buttons send a delivery time when it is true and
     * a pickup time when it is false, and showDeliveryOutlet runs its delivery checks only when it
     * is true.
     */
    private boolean isDelivery = false;
    /**
     * Token and expiry taken from the first wallet in filterDeliveryWallets. The expiry is also
     * cached, and the payment step in showDeliveryOutlet reads the cached 'grab_expire' rather
     * than this field.
     */
    private String grabToken;
    private Long grabExpire;
    /**
     * Server clock read from the 'server_system_time' cache entry in initData and used wherever it
     * is later than the device clock. showDeliveryOutlet refreshes the cache entry but not this
     * field.
     */
    long serverTimeMillis;
    /**
     * Starts with the five deliveryTimeOptions in initData and is replaced as a whole when a
     * cached 'time_list' exists.
     */
    List<String> timeList = new ArrayList<>();
    /**
     * yyyy-MM-dd text of the moment 24 hours after now, set once in initData. The cutoff checks
     * find tomorrow's MM-dd label by testing maxDate.indexOf(label) > -1.
     */
    String maxDate;
    /**
     * HH:mm of now as of initData, and never refreshed. The tomorrow cutoff checks compare it as
     * text with a cutoff: zero-padded HH:mm strings sort like the times, so
     * '20:00'.compareTo('21:15') < 0 means the cutoff has passed.
     */
    String currentTime;
    Date minDate;
    /**
     * Earliest bookable moment, set in showDeliverySet to now plus intervalMinute minutes. Any
     * slot that starts earlier is left out of deliveryMap, pickupMap and the list from
     * getAvailableTimes.
     */
    long minDeliveryMillis;
    String[] timeArray = new String[]{"", ""};

    private String outletOpenOverride = "";
    /**
     * Tomorrow cutoff settings from showDeliverySet. When a flag is true and currentTime is past
     * its time, tomorrow is removed from the offered pickup or delivery days.
     */
    private String tomorrowPickupEndOrderTime;
    private boolean tomorrowPickupEndOrderTimeEnable;
    private String tomorrowDeliveryEndOrderTime;
    private boolean tomorrowDeliveryEndOrderTimeEnable;
    /**
     * Outlet hours stored by showDeliveryOutlet; showPickupPicker uses them instead of the cached
     * hours whenever they are not empty.
     */
    String outletOpenTime = "";
    String outletCloseTime = "";
    /**
     * On 'ok' the delivery label shows orderDateTime, the text the delivery confirm button built
     * just before calling checkPaymentStatus. Any other result shows an error and leaves the label
     * unchanged.
     */
    @Override
    public void showDeliveryTime(String result) {
        if(result.equals("ok")){
            deliveryTimeText.setText(orderDateTime);
        }else{
            showMessage("Modify delivery time error!");
        }

    }

    /**
     * Only the first wallet is inspected. When it carries a grab token, the token and its expiry
     * are kept in fields and in the app cache, and the presenter is asked for grabWallet with that
     * token. The list itself is returned unchanged.
     */
    @Override
    public List<WalletBean> filterDeliveryWallets(List<WalletBean> walletBeans) {
        if(walletBeans !=null ) {
            if (walletBeans.get(0).getGrab_token() != null) {
                grabToken = walletBeans.get(0).getGrab_token();
                grabExpire = walletBeans.get(0).getGrab_expire();
                // The cached copies outlive this activity; showDeliveryOutlet reads 'grab_expire'
                // from the cache to decide which grab screen to open.
                BaseApp.getInstance().putCache("grab_token", grabToken);
                BaseApp.getInstance().putCache("grab_expire", new Long(grabExpire.longValue()));
                if (presenter != null) {
                    presenter.grabWallet(grabToken);
                }
            }
        }
        return walletBeans;
    }

    /**
     * Inflates the view binding, sets its root as the content view here, and also returns the
     * layout id to the base class; the binding must exist before initData reads views from it.
     */
    @Override
    public int initLayout(Bundle savedInstanceState) {
        binding = CheckOptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return R.layout.activity_pay;
    }

    /**
     * Builds PayComponent from the app component and an OrderModelModule wrapping this activity,
     * then injects this activity; callers still check presenter for null before each use.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PayComponent.newBuilder().setAppComponent(appComponent).setOrderModule(new OrderModelModule(this)).build().inject(this);
    }

    /**
     * The result text is not looked at. Nothing is shown until onActivityResult has filled
     * deliveryAddress.
     */
    @Override
    public void showDeliveryAddress(String result) {
        String deliveryAdd = "";
        if(!deliveryAddress.equals("")) {
            deliveryAdd = "";
            // A remark line is added whenever deliveryComment is not exactly the empty string.
            if(deliveryComment!=null && deliveryComment.equals("")){

            }else{
                deliveryAdd +="\ndelivery remark:"+deliveryComment;
            }
            // The company name is followed directly by the remark part. For example, house number
            // 'H', address 'A', company 'C' and remark 'R' give 'H A C' followed by a new line
            // 'delivery remark:R'.
            addressText.setText(houseNumber + " " + deliveryAddress + " " + companyName+ deliveryAdd);
        }
    }

    LinearLayout deliveryTimeLayout;
    TextView deliveryTimeText;
    @Override
    public boolean useEventBus() {
        return true;
    }
    /**
     * View references copied out of the binding in initData. The binding's generic names
     * (checkBoxOne, rowFive and so on) are given meaningful names only there.
     */
    Button paymentButton;
    CheckBox walletCheckBox;
    CheckBox wirecardCheckBox;
    CheckBox agreeCheckBox;
    CheckBox grabCheckBox;
    LinearLayout walletLayout;
    LinearLayout wirecardLayout;
    LinearLayout grabLayout;
    LinearLayout addressLayout;
    TextView addressText;
    LinearLayout pickupTimeLayout;
    TextView pickupTimeText;
    /**
     * Rebuilt each time a picker opens or a date is chosen, then set on the time spinner; each
     * holds the slot maps of the selected day.
     */
    private TimeSlotAdapter deliveryAdapter;
    private TimeSlotAdapter pickupAdapter;

    /**
     * Runs after initLayout. It binds views and works out today and tomorrow from the later of the
     * device and server clocks. It loads cached settings and products, reads the order and its
     * current time, requests delivery settings and the wallet, and installs all row and check box
     * listeners.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The binding's row and label names say nothing about their role, so this block alone ties
        // rowOne and labelOne to the address, rowTwo and labelTwo to delivery time, and rowFour
        // and labelFive to pickup time.
        rootLayout = binding.titleBar.titleLayout;
        titleView =binding.titleBar.subtitleText;
        paymentButton = binding.actionButton;
        walletCheckBox = binding.checkBoxFour;
        wirecardCheckBox = binding.checkBoxThree;
        agreeCheckBox = binding.checkBoxOne;
        grabCheckBox = binding.checkBoxTwo;
        walletLayout = binding.rowFive;
        wirecardLayout = binding.rowSix;
        grabLayout = binding.rowThree;
        addressLayout =  binding.rowOne;
        addressText = binding.labelOne;
        deliveryTimeLayout = binding.rowTwo;
        deliveryTimeText =  binding.labelTwo;
        pickupTimeLayout = binding.rowFour;
        pickupTimeText = binding.labelFive;
        titleView.setText("Payment Center");
        rootLayout.setVisibility(View.VISIBLE);

        // The cache must hold a Long under 'server_system_time' before this screen opens, because
        // the cast value is unboxed into a long at once.
        serverTimeMillis = (Long) BaseApp.getInstance().getCache("server_system_time");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        timeFormat = new SimpleDateFormat("HH:mm");
        Date nowDate = new Date();
        // The later of the two clocks is used, so a device clock that lags the server does not
        // make a passed time look open; a device clock ahead of the server is kept as it is.
        if (serverTimeMillis > nowDate.getTime()) {
            nowDate = new Date(serverTimeMillis);

        }

        // Adding 24 hours gives minDate. maxDate is its yyyy-MM-dd text, the day the tomorrow
        // cutoff rules refer to.
        long millis = nowDate.getTime() + 24 * 60 * 60 * 1000L;
        minDate = new Date(millis);
        maxDate = dateFormat.format(minDate);
        currentTime = timeFormat.format(nowDate);

        // When WirecardStatus reports false, the wirecard row is removed from view.
        if (!WirecardStatus.getWirecardStatus()) {
            wirecardLayout.setVisibility(View.GONE);
        }
        // The default slot labels seed timeList. A cached 'time_list', such as the one
        // showDeliverySet writes when no settings arrive, replaces them below.
        if (deliveryTimeOptions != null)
            for (int i = 0; i < deliveryTimeOptions.length; i++) {
                timeList.add(deliveryTimeOptions[i]);
            }
        // todayEnable defaults to false and is taken from a cached 'today_enable' when present.
        // showDeliverySet overwrites it with the server's value once settings arrive.
        Boolean todayEnable1 = new Boolean(false);
        if (BaseApp.getInstance().getCache("today_enable") != null) {
            todayEnable1 = (Boolean) BaseApp.getInstance().getCache("today_enable");
        }
        if (todayEnable1 != null) {
            todayEnable = todayEnable1;
        }
        List<String> timeFrameList = (List<String>) BaseApp.getInstance().getCache("time_frame_list");
        List<String> timeListTmp = new ArrayList<>();
        if (BaseApp.getInstance().getCache("time_list") != null) {
            timeListTmp = (List<String>) BaseApp.getInstance().getCache("time_list");
        }
        if (timeListTmp != null) {
            timeList.clear();
            for (int i = 0; i < timeListTmp.size(); i++) {
                timeList.add(timeListTmp.get(i));
            }
        }
        // Without an order there is nothing to pay or reschedule, so initData stops here. None of
        // the listeners below is installed, and the pay button has no click listener.
        transactionBean = (TransactionRetEntityBean) getIntent().getSerializableExtra("product_bean");
        if(transactionBean==null){
            showMessage("Net error!");
            return;
        }
        // preorderDays becomes the largest preorder_days among cached products whose name equals a
        // product name on the order. For example, order lines whose products have preorder_days 2
        // and 3 give 3, and no match leaves 0. It is worked out before loadDeliverySet is
        // requested because showDeliverySet uses it to skip leading days.
        List<Product> productList = new ArrayList<>();
        if (BaseApp.getInstance().getCache("product_list") != null) {
            productList = (List<Product>) BaseApp.getInstance().getCache("product_list");
        }
        List<TransactionDetailsRetBean> detailBeanList = transactionBean.getList();
        if(productList!=null && detailBeanList!=null )
        for (TransactionDetailsRetBean detailBean : detailBeanList) {
            for (Product product : productList) {
                if( detailBean.getProductName().equals(product.getName()) ) {
                    if (product.getPreorder_days() > preorderDays) {
                        preorderDays = product.getPreorder_days();
                    }
                }
            }
        }
        // Delivery settings are requested only for pick-up types 0 and 1, with 0.0f for both float
        // arguments. For any other type deliveryDays stays empty here, and both pickers answer
        // 'loading'.
        pickUpType = transactionBean.getPick_up_type();
        if(pickUpType==1||pickUpType==0){
            int outlet = transactionBean.getOutlet();
            if(presenter!=null)
            presenter.loadDeliverySet(0.0f,0.0f,outlet);
        }
        // An existing delivery_time is split on spaces into date and hours. A value shaped
        // 'yyyy-MM-dd 14:00-16:00' gives deliveryDate 'MM-dd' and deliveryHours '14:00-16:00',
        // which showDeliveryOutlet checks if the user does not pick again.
        String  deliveryTime = transactionBean.getDelivery_time();
        if(deliveryTime!=null) {
            String[] deliveryTimeStrArray = deliveryTime.split(" ");
            if(deliveryTimeStrArray!=null && deliveryTimeStrArray.length>1) {
                String deliveryDateTmp =deliveryTimeStrArray[0];
                String deliveryHoursTmp = deliveryTimeStrArray[1];
                // An empty second part means two spaces separate date and hours, so the third part
                // is used when there is one.
                if(!deliveryHoursTmp.equals("")){
                    deliveryHoursTmp = deliveryTimeStrArray[1];
                }else{
                    if(deliveryTimeStrArray.length>2)
                        deliveryHoursTmp = deliveryTimeStrArray[2];
                }
                // Three dash-separated parts mean a full yyyy-MM-dd, and only MM-dd is kept. Two
                // parts are taken as MM-dd already, and any other shape leaves deliveryDate
                // unchanged.
                String [] deliveryDateSplit = deliveryDateTmp.split("-");
                if(deliveryDateSplit!=null && deliveryDateSplit.length>2){
                    deliveryDate = deliveryDateSplit[1]+"-"+deliveryDateSplit[2];
                }else if(deliveryDateSplit!=null && deliveryDateSplit.length==2){
                    deliveryDate = deliveryDateTmp;
                }
                deliveryHours = deliveryHoursTmp;
            }
        }
        // Pick-up type 0 hides the address and both time rows. The pickup label is still filled
        // from delay_time as 'MM-dd HH:mm', because showDeliveryOutlet makes that row visible
        // again when the stored pickup time no longer holds.
        if(transactionBean.getPick_up_type()==0){
            SimpleDateFormat   sdfTime  =   new SimpleDateFormat("MM-dd HH:mm");
            addressLayout.setVisibility(View.GONE);
            deliveryTimeLayout.setVisibility(View.GONE);
            pickupTimeLayout.setVisibility(View.GONE);

            if(transactionBean.getDelay_time()!=null){
                pickupTimeText.setText(sdfTime.format(transactionBean.getDelay_time()));
            }
            isDelivery = false;
        }else{
            // Delivery orders show the address and delivery time rows with the order's stored text
            // until the user changes them.
            addressLayout.setVisibility(View.VISIBLE);
            pickupTimeLayout.setVisibility(View.GONE);
            deliveryTimeLayout.setVisibility(View.VISIBLE);

            if(transactionBean.getDelivery_address()!=null){
                addressText.setText(transactionBean.getDelivery_address());
            }
            if(transactionBean.getDelivery_time()!=null){
                deliveryTimeText.setText(transactionBean.getDelivery_time());
            }
            isDelivery = true;
        }
        // Placeholder for the immediate-time spinner until a picker works out real times.
        timeSlots = new String[]{"None"};
        // Request code 9 must match the check in onActivityResult, which reads the returned
        // address parts and the remark.
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(context, AddressActivity.class);
                    intent.putExtra("delivery_comment", deliveryComment);
                    startActivityForResult(intent, 9);
            }
        });
        deliveryTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeliveryPicker();
            }
        });
        pickupTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickupPicker();
            }
        });
        paymentButton.setOnClickListener(this);
        // The six listeners below keep the three payment choices exclusive: clicking a row or its
        // box checks that box and clears the other two. Calling setChecked(true) after the box's
        // own toggle means clicking a box that is already checked leaves it checked instead of
        // clearing every choice.
        walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletCheckBox.setChecked(true);
                if (wirecardCheckBox.isChecked()) {
                    wirecardCheckBox.setChecked(false);
                }
                if (grabCheckBox.isChecked()) {
                    grabCheckBox.setChecked(false);
                }
            }
        });
        walletCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletCheckBox.setChecked(true);
                if (wirecardCheckBox.isChecked()) {
                    wirecardCheckBox.setChecked(false);
                }
                if (grabCheckBox.isChecked()) {
                    grabCheckBox.setChecked(false);
                }
            }
        });
        wirecardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wirecardCheckBox.setChecked(true);
                if (walletCheckBox.isChecked()) {
                    walletCheckBox.setChecked(false);
                }
                if (grabCheckBox.isChecked()) {
                    grabCheckBox.setChecked(false);
                }
            }
        });
        wirecardCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wirecardCheckBox.setChecked(true);
                if (walletCheckBox.isChecked()) {
                    walletCheckBox.setChecked(false);
                }
                if (grabCheckBox.isChecked()) {
                    grabCheckBox.setChecked(false);
                }
            }
        });
        grabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grabCheckBox.setChecked(true);
                if (walletCheckBox.isChecked()) {
                    walletCheckBox.setChecked(false);
                }
                if (wirecardCheckBox.isChecked()) {
                    wirecardCheckBox.setChecked(false);
                }
            }
        });
        grabCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grabCheckBox.setChecked(true);
                if (walletCheckBox.isChecked()) {
                    walletCheckBox.setChecked(false);
                }
                if (wirecardCheckBox.isChecked()) {
                    wirecardCheckBox.setChecked(false);
                }
            }
        });
        // A wallet is requested only when 'member_id' is cached; the Integer id is widened to Long
        // for the call.
        if (presenter != null) {

            if (BaseApp.getInstance().getCache("member_id") != null) {
                Integer memberId = (Integer) BaseApp.getInstance().getCache("member_id");
                presenter.loadWallet(new Long(memberId.intValue()));
            }
        }
    }
    /**
     * Read by the pickers as the starting time-spinner position, and only when deliveryAvailable
     * is true.
     */
    private int selectedDeliveryPos = 0;
    int selectedPickupPos = 0;
    String[] timeSlots = null;
    /**
     * yyyy-MM-dd values paired by index with deliveryDays. Both lists are built and trimmed
     * together in showDeliverySet and must stay the same length, because the slot loops read
     * dayValuesList.get(k) for the k-th label.
     */
    List<String> dayValuesList = new ArrayList<>();

    /**
     * maxShowDays, intervalMinute and todayEnable come from the delivery settings in
     * showDeliverySet. A maxShowDays of 0 puts no cap on the number of days offered.
     */
    private int maxShowDays = 0;
    private int intervalMinute = 0;
    private boolean todayEnable = false;
    private int selectedPickupDayPos = 0;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat fullDateFormat;
    /**
     * Largest preorder_days among the ordered products, from initData; showDeliverySet skips that
     * many leading days.
     */
    private int preorderDays = 0;


    /**
     * Returns the MM-dd labels of days in deliveryDays that still have a time at or after
     * minDeliveryMillis, in deliveryDays order. The times run in five-minute steps from opening to
     * 15 minutes before closing. showDeliveryOutlet calls it with the server time and the outlet's
     * own hours. It needs deliveryDays and dayValuesList from showDeliverySet to be filled and of
     * equal length.
     */
    public List<String> getAvailableTimes(long currentTimeMilliSec, String overrideOpenTime, String overrideCloseTime) {
        String outletOpenTime = "11:00";
        if(BaseApp.getInstance().getCache("outlet_opentime")!=null){
            outletOpenTime = (String) BaseApp.getInstance().getCache("outlet_opentime");
        }
        String outletCloseTime = "21:00";
        if(BaseApp.getInstance().getCache("outlet_closetime")!=null){
            outletCloseTime = (String) BaseApp.getInstance().getCache("outlet_closetime");
        }
        // Non-empty overrides win over the cached hours, which in turn win over 11:00 and 21:00.
        // Neither override may be null, since equals is called on both.
        if(!overrideOpenTime.equals("")){
            outletOpenTime = overrideOpenTime;
        }
        if(!overrideCloseTime.equals("")){
            outletCloseTime = overrideCloseTime;
        }
      // The date part always comes from currentTimeMilliSec, so the opening window is built for
      // that one day, and its times are then reused for every offered day below.
      java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm" );
        java.text.DateFormat dfHour = new  SimpleDateFormat("HH" );
        java.text.DateFormat dfMin = new SimpleDateFormat("mm" );

        java.text.DateFormat df_HH_mm = new   SimpleDateFormat("HH:mm" );
        java.text.DateFormat df_yyyy_dd_MM = new   SimpleDateFormat("yyyy-MM-dd" );
            // 构造起始时间和结束时间
            Date startDate = null;
            Date startDateForMrc = null;
            Date endDate = null;
        Date today = new Date(currentTimeMilliSec);
        String startDateStr = df_yyyy_dd_MM.format(today);
            try {
                // Hours that do not parse as HH:mm send control to the catch, where a fixed 11:30
                // to 21:15 window is used instead.
                startDate = df.parse(startDateStr+" "+outletOpenTime);
                startDateForMrc = df.parse( startDateStr+" "+outletOpenTime);

                endDate = df.parse( startDateStr+" "+outletCloseTime);

            } catch (Exception e) {
                e.printStackTrace();
                endDate = null;
                try {
                    startDate = df.parse(startDateStr+" 11:30");
                    startDateForMrc  =df.parse(startDateStr+" 11:30");
                    endDate = df.parse(startDateStr+" 21:15");

                } catch (Exception e1) {
                }
            }


        // The window ends 15 minutes before closing, for example at 20:45 for a 21:00 close.
        Date lastEndDate = new Date(endDate.getTime() - 15 * 60 * 1000);
        String[] mrcs = new String[]{"00","05","10","15","20","25","30","35","40","45","50","55"};

        // Once the day has opened, the start of the first list moves to now rounded up to a
        // five-minute mark, so times already past are not in it.
        if (!today.before(startDate)) { // 当前时间在营业开始之后
            String minute1 = dfMin.format(today);
            String hour1 = dfHour.format(today);
            Date correctStartDate = null;
            String minutes = "";
            String hour2 = "";
            // Minutes are compared as two-digit text against the marks in mrcs. 14:07 stops at
            // '10' and gives 14:10, 14:55 matches '55' exactly, and 14:58 passes every mark, so
            // the hour is raised and the minutes become '00', giving 15:00.
            for (int i = 0; i < 12; i++) {
                int result = minute1.compareTo(mrcs[i]);
                if (result == 0) { // 相等则用得到的分钟数为开始时间的时间
                    minutes = mrcs[i];
                    hour2 = hour1;
                    break;
                } else if (minute1.compareTo(mrcs[i]) < 0) {
                    if (i >= 0 && i < 12) {
                        minutes = mrcs[i];
                        hour2 = hour1;
                    }
                    break;
                } else if (minute1.compareTo(mrcs[i]) > 0 && mrcs[i].equals("55")) {
                    minutes = "00";
                    hour2 = "" + (Integer.parseInt(hour1) + 1);
                    break;
                } else {
                    continue;
                }

            }
            // If no mark was found or the rounded text does not parse, startDateForMrc ends up
            // null and is passed to getTimes as null.
            if (!hour2.equals("") && !minutes.equals("")) {
                try {
                    correctStartDate = df.parse(df_yyyy_dd_MM.format(today) + " " + hour2 + ":" + minutes);
                } catch (Exception e) {
                    e.printStackTrace();
                    correctStartDate = null;
                }
            } else
                correctStartDate = null;
            startDateForMrc = correctStartDate;
        }
        // nowTime is the device clock plus two minutes, not currentTimeMilliSec. When the server
        // runs ahead, this lets an extra entry precede the rounded start. For example, with the
        // server at 14:20, the device at 14:07 and a list that starts at 14:20, nowTime is 14:09
        // and the check value 14:12, so '14:09' is put first.
        Date nowTime = new Date(new Date().getTime()+2*60*1000);
        String minTimeMrcStr = df_HH_mm.format(nowTime);
        // timeRealList starts at the rounded current time and timeRealList2 at opening. Only
        // timeRealList2 supplies the per-day times below, because each day is checked against
        // minDeliveryMillis rather than today's clock.
        List<String> timeRealList = DateTimeUtils.getTimes(startDateForMrc, lastEndDate, 5 * 60 * 1000);
        List<String> timeRealList2 = DateTimeUtils.getTimes(startDate, lastEndDate, 5 * 60 * 1000);
        List<String> dateList = new ArrayList<>();
        if (timeRealList != null) {
            if (timeRealList.size() > 1 && nowTime.after(startDate) && nowTime.before(lastEndDate)) {
                Date minTimeMrc = new Date(nowTime.getTime() + 3 * 60 * 1000);

                if(df_HH_mm.format(minTimeMrc).compareTo(timeRealList.get(0))<0) {
                    timeRealList.add(0, minTimeMrcStr);
                }
            }
            SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");
            fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Map<String,   List<Map<String, String>>> mapList = new HashMap<>();
            int k=0;
            // Each label gets a list of slot maps, stored under that label. 'delivery_times' holds
            // the HH:mm time and 'isclickable' is always '1' here, since only times at or after
            // minDeliveryMillis are added.
            for (String str:deliveryDays) {
                List<String> deliveryTimeList = new ArrayList<>();
            List<Map<String, String>>  mapListTmp = new ArrayList<>();
                // k walks dayValuesList in step with the labels, which is why the two lists must
                // have equal length.
                String dateReal = dayValuesList.get(k);
                Date dateRealDate = null;
            try {
                dateRealDate = dateSdf.parse(dateReal);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(dateRealDate==null ){
            }else{
                if(timeRealList2!=null && timeRealList2.size()>0 )
                for (String tmpTime : timeRealList2) {
                    if (tmpTime != null) {
                        String val = dateReal + " " + tmpTime;
                        Date valDate = null;
                        try {
                            valDate = fullDateFormat.parse(val);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (valDate != null) {

                            Map<String, String > m_tmp = new HashMap<>();
                            // For example, with minDeliveryMillis at 14:55 today, today's 14:50 is
                            // skipped, while 15:00 and every time on later days are kept.
                            if (minDeliveryMillis <= valDate.getTime()) {


                            m_tmp.put("delivery_times", tmpTime);
                            m_tmp.put("isclickable", "1");
                            mapListTmp.add(m_tmp);
                        }
                        }
                    }
                }
            }

                mapList.put(str,mapListTmp);
                k++;
            }
            // Days with an empty list are dropped. The loop walks deliveryDays rather than the
            // map's key set, so removing from mapList inside it is allowed.
            if(mapList!=null && mapList.size()>0) {
                for (String key : deliveryDays) {
                    List<Map<String, String>> valueList = mapList.get(key);
                    if (valueList != null) {
                        if (valueList.size()!=0) {
                            boolean valid = false;
                            for (Map<String, String> valueMap : valueList) {
                                String isClickable = valueMap.get("isclickable");
                                if (isClickable.equals("1")) {
                                    valid = true;
                                }
                            }
                            if (valid)
                                continue;
                        }
                        mapList.remove(key);
                    }
                }
                Log.d("DELIVERY_MAP",mapList.size()+"");
                for (String o: mapList.keySet()) {
                    dateList.add(o);
                }
                // HashMap keys come back in no fixed order. Sorting the MM-dd labels by their place
                // in deliveryDays puts them in calendar order, also across a year boundary.
                Collections.sort(dateList, byDeliveryDay);
                for (String o: dateList) {
                    Log.d("pickup_MAP", o);
                }
                // When the pickup cutoff for tomorrow is enabled and currentTime is past it,
                // tomorrow's label is removed. With cutoff '20:00' and currentTime '21:15' the
                // comparison is below zero, so the label that maxDate contains is taken out. The
                // delivery cutoff is not consulted here.
                if(tomorrowPickupEndOrderTimeEnable)
                if(tomorrowPickupEndOrderTime!=null)
                if( tomorrowPickupEndOrderTime.compareTo(currentTime)<0){
                    int k1=0;
                    int poss=-1;
                    for (String date:dateList) {
                        if(maxDate.indexOf(date)>-1){
                            poss = k1;
                    break;
                        }
                        k1++;
                    }
                    if(poss!=-1){
                        dateList.remove(poss);
                    }
                    int x = dateList.size();
                    if (x == 0) {
                    }
                }
            }
            if(dateList.size()>0)
            {
                String key = dateList.get(0);
                if(mapList!=null && mapList.size()>0) {
                    List<Map<String, String>>  listMap = mapList.get(key);
                    if(listMap!=null)
                    for (Map<String, String> keyMap : listMap) {
                        String flag = keyMap.get("isclickable");
                            if (flag.equals("1")) {
                                break;
                            }
                    }

                }
            }
        }

        return dateList;
    }


    /**
     * Start and end of the bookable range from the delivery settings; showDeliverySet raises a
     * start earlier than today's midnight to today's midnight.
     */
    Date startDate1 = null;
    Date endDate1 = null;
    /**
     * Day labels offered for delivery and pickup, built and trimmed in showDeliverySet. An empty
     * list is how both pickers tell that settings have not arrived yet.
     */
    List<String> deliveryDays = new ArrayList<>();

    /** Orders MM-dd day labels by their place in deliveryDays, so also across a year boundary. */
    private final Comparator<String> byDeliveryDay = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            // A label not found in deliveryDays has index -1 and so sorts ahead of every known
            // label.
            return deliveryDays.indexOf(a) - deliveryDays.indexOf(b);
        }
    };

    /**
     * deliveryTimeOptions seeds timeList in initData.
     */
    String[] deliveryTimeOptions = new String[]{"12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00", "20:00-22:00"};
    String[] pickupTimeOptions = new String[]{"12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00", "20:00-22:00"};
    boolean[] deliveryTimeActive = new boolean[]{true, true, true, true, true};
    boolean[] pickupTimeActive = new boolean[]{true, true, true, true, true};

    private String pendingTime = "";
    private int pendingIndex = 0;

    private String selectedTime = "";

    String[] arrayDateTime = null;
    String[] daysStrList = null;

    String[] dateStr = null;
    /**
     * The order's delivery day and hours, first parsed from the order in initData and then
     * replaced by a delivery confirm; showDeliveryOutlet checks these two values.
     */
    private String deliveryDate = "";
    private String deliveryHours = "";
    /**
     * Set by the pickup confirm: pickupDate becomes the full yyyy-MM-dd value and pickupHours the
     * HH:mm time.
     */
    private String pickupDate = "";
    private String pickupHours = "";
    private String selectedSlot = "";

    private ProgressDialogUtils progressDialog;
    /**
     * Values last chosen in the picker spinners; the confirm buttons copy them into deliveryDate
     * and deliveryHours or into pickupDate and pickupHours.
     */
    private String deliveryDayValue= "";
    private String deliveryTimeSlot = "";
    private String pickupDayValue = "";
    private String pickupTimeSlot = "";
    private String pickupDayLabel = "";


    private String pickupTimeLabel = "";

    private String pickupTimeDisplay = "";
    private String deliveryTimeDisplay = "";
    /**
     * Text sent with checkPaymentStatus and shown by showDeliveryTime on 'ok'.
     */
    private String orderDateTime = "";

    /**
     * Weekly slot plans from the delivery settings. showDeliverySet matches each offered day to
     * the plan whose week equals the day of week, counted with Sunday as 0.
     */
    private List<DeliveryWeekTimes> deliveryWeekTimes = new ArrayList<>();  //送货周明细
    private List<DeliveryWeekTimes> pickupWeekTimes = new ArrayList<>();

    /**
     * Slot maps of the day currently selected in a picker's date spinner, taken from deliveryMap
     * or pickupMap.
     */
    private List<Map<String, String>> deliveryItems = new ArrayList<>();
    private List<Map<String, String>> pickupItems = new ArrayList<>();
    private List<Map<String, String>> deliveryTimeListTmp = new ArrayList<>();

    /**
     * Becomes true in showDeliverySet as soon as one enabled slot is found, and becomes false only
     * when the delivery cutoff removes the last day. Both delivery confirms refuse to send a time
     * while it is false.
     */
    private boolean deliveryAvailable = false;
    /**
     * Map from day label to slot maps with keys 'delivery_times' and 'isclickable'. deliveryMap
     * comes from the weekly plans in showDeliverySet, and pickupMap from the outlet's opening
     * hours each time showPickupPicker opens. Days with no clickable slot are removed from both.
     */
    private Map<String,   List<Map<String, String>>> deliveryMap = new HashMap<>();
    private Map<String,   List<Map<String, String>>> pickupMap = new HashMap<>();

    /**
     * Sorted labels of the days left in deliveryMap and pickupMap. deliveryDayKeys fills the date
     * spinner of showDeliveryPicker, and pickupDayKeys the pickup date spinner of
     * showPickupPicker.
     */
    List<String> deliveryDayKeys = new ArrayList<>();
    List<String> pickupDayKeys = new ArrayList<>();

    /**
     * Opens a bottom dialog with a Delivery tab and a Pickup tab. The delivery side lists the days
     * in deliveryDayKeys with their slots from deliveryMap. The pickup side shows only today and,
     * in a time spinner, today's remaining five-minute times. Confirming sends a delivery time
     * through checkPaymentStatus, and only for a delivery order with the Delivery tab selected.
     */
    public void showDeliveryPicker(){
        // deliveryDays is empty until showDeliverySet has run, so the dialog is not built before
        // the settings arrive.
        if(deliveryDays!=null && deliveryDays.size()<1){
            showMessage("Delivery times loading");
            return;
        }


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pickup_time, null);
        final Dialog dialog = new Dialog(context, R.style.BottomDialogStyle);
        dialog.setContentView(view);
        TextView cancelView =  view.findViewById(R.id.cancel_text);
        TextView confirmView =view.findViewById(R.id.confirm_text);
        final TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        // The tags 0 and 10 tell the tab listener which layout to show; the Delivery tab, added
        // first, starts selected.
        tabLayout.addTab(tabLayout.newTab().setText("Delivery").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("Pickup").setTag(10));
        final LinearLayout layout1 = view.findViewById(R.id.delivery_layout);
        final LinearLayout layout2 = view.findViewById(R.id.collect_layout);

        Spinner  spinner = view.findViewById(R.id.delivery_date_spinner);
        final Spinner  spinner1 = view.findViewById(R.id.delivery_time_spinner);
        Spinner  spinnerPickup = view.findViewById(R.id.pickup_date_spinner);
        Spinner  spinnerTime = view.findViewById(R.id.instant_time_spinner);
        Spinner  spinnerDeliveryHours_Tab = view.findViewById(R.id.instant_delivery_time_spinner);
        Spinner  spinnerPickupTime = view.findViewById(R.id.pickup_time_spinner);
        spinnerDeliveryHours_Tab.setVisibility(View.GONE);
        spinnerPickupTime.setVisibility(View.GONE);


        // Pickup orders open on the Pickup tab with the delivery spinners disabled. The tab is
        // selected before the tab listener is attached, so the layouts are switched by hand here.
        if(pickUpType==0) {
            spinner.setEnabled(false);
            spinner1.setEnabled(false);
            spinnerDeliveryHours_Tab.setEnabled(false);
            final TabLayout.Tab tabs1 = tabLayout.getTabAt(1);
            tabs1.select();
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
        }else if(pickUpType==1){
            spinnerPickup.setEnabled(false);
            spinnerTime.setEnabled(false);
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }else{
            if(!isDelivery){
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                TabLayout.Tab tabs = tabLayout.getTabAt(1);
                tabs.select();
            }else {
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                    TabLayout.Tab tabs = tabLayout.getTabAt(0);
                    tabs.select();
            }
        }

        Date currentDate = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        // The pickup date spinner here only ever shows today, labelled 'Today,' plus MM-dd, and it
        // is disabled further down.
        String dateFormat = "Today,"+sdf.format(currentDate);
        spinner1.setVisibility(View.VISIBLE);
        spinnerDeliveryHours_Tab.setVisibility(View.GONE);
        spinnerPickupTime.setVisibility(View.GONE);

        final String[] time4Delivery = {dateFormat};

        Date nowTime = new Date();
        // The hours come from the cache only, without the outlet hours that showPickupPicker
        // prefers. A missing cache entry becomes the text 'null', fails to parse, and falls back
        // to 11:30 to 21:15.
        String openTime =  (String) BaseApp.getInstance().getCache("outlet_opentime");
        String closeTime =  (String) BaseApp.getInstance().getCache("outlet_closetime");

        java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm" );
        java.text.DateFormat dfHour = new  SimpleDateFormat("HH" );
        java.text.DateFormat dfMin = new SimpleDateFormat("mm" );

        java.text.DateFormat df_HH_mm = new   SimpleDateFormat("HH:mm" );
        java.text.DateFormat df_yyyy_dd_MM = new   SimpleDateFormat("yyyy-MM-dd" );
        // 构造起始时间和结束时间
        Date startDate = null;
        Date startDateForMrc = null;
        Date endDate = null;
        Date today = nowTime;
        String startDateStr = df_yyyy_dd_MM.format(today);

        try {
            startDate = df.parse(startDateStr+" "+openTime);

            startDateForMrc = df.parse( startDateStr+" "+openTime);

            endDate = df.parse( startDateStr+" "+closeTime);

        } catch (Exception e) {
            e.printStackTrace();
            endDate = null;
            try {
                startDate = df.parse(startDateStr+" 11:30");
                startDateForMrc  =df.parse(startDateStr+" 11:30");
                endDate = df.parse(startDateStr+" 21:15");

            } catch (Exception e1) {
            }
        }


        // Today's window ends 15 minutes before closing. The same rounding to five-minute marks as
        // in getAvailableTimes then sets the first time, so 14:07 becomes 14:10.
        Date lastEndDate = new Date(endDate.getTime() - 15 * 60 * 1000);
        String[] mrcs = new String[]{"00","05","10","15","20","25","30","35","40","45","50","55"};

        if (!today.before(startDate)) { // 当前时间在营业开始之后
            String minute1 = dfMin.format(today);
            String hour1 = dfHour.format(today);
            Date correctStartDate = null;
            String minutes = "";
            String hour2 = "";
            for (int i = 0; i < 12; i++) {
                int result = minute1.compareTo(mrcs[i]);
                if (result == 0) { // 相等则用得到的分钟数为开始时间的时间
                    minutes = mrcs[i];
                    hour2 = hour1;
                    break;
                } else if (minute1.compareTo(mrcs[i]) < 0) {
                    if (i >= 0 && i < 12) {
                        minutes = mrcs[i];
                        hour2 = hour1;
                    }
                    break;
                } else if (minute1.compareTo(mrcs[i]) > 0 && mrcs[i].equals("55")) {
                    minutes = "00";
                    hour2 = "" + (Integer.parseInt(hour1) + 1);
                    break;
                } else {
                    continue;
                }

            }
            if (!hour2.equals("") && !minutes.equals("")) {
                try {
                    correctStartDate = df.parse(df_yyyy_dd_MM.format(today) + " " + hour2 + ":" + minutes);
                } catch (Exception e) {
                    e.printStackTrace();
                    correctStartDate = null;
                }
            } else
                correctStartDate = null;
            startDateForMrc = correctStartDate;
        }
        // The device clock plus two minutes may be put ahead of the first rounded time, under the
        // same rule as in getAvailableTimes.
        Date nowTime1 = new Date(new Date().getTime()+2*60*1000);
        String minTimeMrcStr = df_HH_mm.format(nowTime1);
        List<String> timeRealList = DateTimeUtils.getTimes(startDateForMrc, lastEndDate, 5 * 60 * 1000);

        if (timeRealList != null) {
            if (timeRealList.size() > 1 && nowTime1.after(startDate) && nowTime1.before(lastEndDate)) {
                Date minTimeMrc = new Date(nowTime1.getTime() + 3 * 60 * 1000);

                if(df_HH_mm.format(minTimeMrc).compareTo(timeRealList.get(0))<0) {
                    timeRealList.add(0, minTimeMrcStr);
                }
            }
        // timeSlots fills the immediate-time spinner, and selectedTime defaults to its first
        // entry. When no list comes back, the spinner shows the single entry 'None'.
        timeSlots = new String[timeRealList.size()];
            for(int i=0;i<timeRealList.size();i++){
                timeSlots[i] = timeRealList.get(i);
                if(i==0){
                    selectedTime = timeRealList.get(i);
                }
            }
         } else {
            timeSlots = new String[1];
            timeSlots[0] = "None";
        }

        // The delivery date spinner shows deliveryDayKeys, the filtered and sorted labels, and the
        // time spinner starts with the first day's slots. If no such day exists, deliveryItems is
        // null and the time spinner gets no adapter.
        if(deliveryDayKeys!=null && deliveryDayKeys.size()>0)//送货日期
        {
            String  [] dayValues= new String[deliveryDayKeys.size()];
             deliveryDayKeys.toArray(dayValues);
            dateStr = dayValues;
            if(deliveryMap!=null && deliveryMap.size()>0)
            deliveryItems = deliveryMap.get(deliveryDayKeys.get(0));
            else
            deliveryItems = null;
        } else{
            deliveryItems = null;
        }

        if(dateStr!=null){
        final ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, dateStr);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);}
        // Android reports the initial selection once the spinner is laid out, so this listener
        // also sets deliveryDayValue and rebuilds the time adapter for the first day without a
        // user touch. The adapter's third argument is 0 for pickup orders and 1 otherwise.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (deliveryDayKeys != null && deliveryDayKeys.size() > 0) {
                    deliveryDayValue = deliveryDayKeys.get(position);
                    if(deliveryMap!=null && deliveryMap.size()>0)
                        deliveryItems = deliveryMap.get(deliveryDayKeys.get(position));

                    if(pickUpType==0)
                        deliveryAdapter = new TimeSlotAdapter(context, deliveryItems, 0);
                    else {
                        deliveryAdapter = new TimeSlotAdapter(context, deliveryItems,1);
                    }
                    spinner1.setAdapter(deliveryAdapter);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // The starting time adapter always gets 1 as its third argument, whatever the pick-up
        // type.
        if(deliveryItems!=null) {
            deliveryAdapter = new TimeSlotAdapter(context, deliveryItems,1);
        }

        if(deliveryItems!=null){
            spinner1.setAdapter(deliveryAdapter);
        }

        // selectedDeliveryPos is applied only when some delivery slot is enabled.
        if(  deliveryAvailable)
        spinner1.setSelection(selectedDeliveryPos, true);

            // Keeps deliveryTimeSlot in step with the chosen slot. position indexes deliveryItems,
            // the list the current adapter was built on.
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(deliveryItems!=null && deliveryItems.size()>0){
                    Map<String, String> deliveryTimeMap = deliveryItems.get(position);
                    if(deliveryTimeMap!=null){
                        deliveryTimeSlot = deliveryTimeMap.get("delivery_times");
                    }
                }
                Log.d("delivery_time",pickupTimeDisplay+"   tod");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The pickup day spinner holds only the 'Today,' label and is disabled right after, so its
        // listener has nothing to do.
        ArrayAdapter adapter_tmp = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, time4Delivery);
        adapter_tmp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPickup.setAdapter(adapter_tmp);
        spinnerPickup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerPickup.setEnabled(false);

        // An empty or absent time list is replaced by 'None', so the ArrayAdapter always has one
        // entry to show.
        if(timeSlots==null){
            timeSlots = new String[1];
            timeSlots[0] = "None";
        }else if(timeSlots.length==0){
            timeSlots = new String[1];
            timeSlots[0] = "None";
        }
        final ArrayAdapter adapter2 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, timeSlots);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerTime.setAdapter(adapter2);
        spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedTime = timeSlots[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Switching tabs only swaps the two layouts; the confirm button reads the selected tab
        // itself.
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Integer  integer =(Integer) tab.getTag();
                if(integer!=null) {
                    if (integer.intValue()==0)//送货
                    {

                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.GONE);
                    } else if (integer.intValue()==10)//取货
                    {
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                    }
                }

            }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            tabLayout.addOnTabSelectedListener(listener);



        // 关闭按钮
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    dialog.dismiss();

            }
        });

        // 确定按钮
        confirmView.setOnClickListener(new View.OnClickListener() {
            // A time is sent only for a delivery order while the Delivery tab is selected and some
            // slot is enabled. In every other case the dialog simply closes, so choices made on
            // the Pickup tab are dropped here.
            @Override
            public void onClick(View v) {
                if(isDelivery ){
                        if (tabLayout.getSelectedTabPosition()==0)
                        {
                       if(deliveryAvailable) {
                           deliveryDate = deliveryDayValue;
                           deliveryHours = deliveryTimeSlot;
                           // A label such as 'Today,MM-dd' keeps only the part after the comma, so
                           // with slot '14:00-16:00' orderDateTime becomes 'MM-dd 14:00-16:00'. A
                           // label without a comma is used whole.
                           String[] deliveryDaysStrs = deliveryDate.split(",");
                           String tmpDeliveryDay1 = "";
                           if (deliveryDaysStrs != null && deliveryDaysStrs.length > 1) {
                               tmpDeliveryDay1 = deliveryDaysStrs[1];
                           }

                           if (!tmpDeliveryDay1.equals("")) {
                               orderDateTime = tmpDeliveryDay1 + " " + deliveryHours;
                           } else {
                               orderDateTime = deliveryDate + " " + deliveryHours;
                           }

                           // showDeliveryTime puts orderDateTime on the delivery label when it
                           // receives 'ok'.
                           if (presenter != null) {
                               presenter.checkPaymentStatus( transactionBean.getId(), orderDateTime);
                           }
                       }else{
                           showMessage("Delivery times has passed,please order tomorrow");
                       }

                        }
                }
                dialog.dismiss();
            }
        });

        // The dialog sits at the bottom at full screen width, with no background dim, and closes
        // on an outside touch.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2130772026);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.0f;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /*************************************************************************************************/

    private boolean pickupAvailable = false;
    /**
     * First time of the first pickup day, found while showPickupPicker builds pickupMap, together
     * with pickupDayKey.
     */
    private String pickupTimeValue = "";
    private String pickupDayKey = "";
    /**
     * Opens the same two-tab dialog, but first rebuilds pickupMap from the outlet's opening hours.
     * It takes times in five-minute steps from opening to 15 minutes before closing, on every day
     * in deliveryDays, at or after minDeliveryMillis. The Pickup tab offers the sorted days in
     * pickupDayKeys with their times. Confirming there for a pickup order sends a 'yyyy-MM-dd
     * HH:mm:00' time through updatePayOrderInfo, and the Delivery tab behaves as in
     * showDeliveryPicker.
     */
    public void showPickupPicker() {
        // Checks deliveryDays, as the delivery picker does, because the pickup days below are
        // built from the same labels.
        if( deliveryDays!=null && deliveryDays.size()<1){
            showMessage("Pickup times loading");
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pickup_time, null);
        final Dialog dialog = new Dialog(context, R.style.BottomDialogStyle);
        dialog.setContentView(view);
        TextView cancelView =  view.findViewById(R.id.cancel_text);
        TextView confirmView =view.findViewById(R.id.confirm_text);
        final TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Delivery").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("Pickup").setTag(10));
        final LinearLayout layout1 = view.findViewById(R.id.delivery_layout);
        final LinearLayout layout2 = view.findViewById(R.id.collect_layout);

        Spinner  spinner = view.findViewById(R.id.delivery_date_spinner);
        final Spinner  spinner1 = view.findViewById(R.id.delivery_time_spinner);
        Spinner  spinnerPickup = view.findViewById(R.id.pickup_date_spinner);
        Spinner  spinnerTime = view.findViewById(R.id.instant_time_spinner);
        Spinner  spinnerDeliveryHours_Tab = view.findViewById(R.id.instant_delivery_time_spinner);
        final Spinner  spinnerPickupTime = view.findViewById(R.id.pickup_time_spinner);
        spinnerDeliveryHours_Tab.setVisibility(View.GONE);
        // In this dialog the immediate-time spinner is hidden, and the pickup time spinner is the
        // one left visible.
        spinnerTime.setVisibility(View.GONE);

        if(pickUpType==0) {
            spinner.setEnabled(false);
            spinner1.setEnabled(false);
            spinnerDeliveryHours_Tab.setEnabled(false);
            spinnerTime.setEnabled(false);
            final TabLayout.Tab tabs1 = tabLayout.getTabAt(1);
            tabs1.select();
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
        }else if(pickUpType==1){
            spinnerPickup.setEnabled(false);
            spinnerTime.setEnabled(false);
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
        }else{
            if(!isDelivery){
                layout1.setVisibility(View.GONE);
                layout2.setVisibility(View.VISIBLE);
                TabLayout.Tab tabs = tabLayout.getTabAt(1);
                tabs.select();
            }else {
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                TabLayout.Tab tabs = tabLayout.getTabAt(0);
                tabs.select();
            }
        }

        Date currentDate = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        String dateFormat = "Today,"+sdf.format(currentDate);
        spinner1.setVisibility(View.VISIBLE);
        spinnerDeliveryHours_Tab.setVisibility(View.GONE);
        spinnerTime.setVisibility(View.GONE);

        String[] time4Delivery = {dateFormat};

        Date nowTime = new Date();

        // Outlet hours stored by showDeliveryOutlet replace the cached hours when present. A null
        // cached value that is not replaced makes the parse below fail and selects the 11:30 to
        // 21:15 window.
        String openTime =  (String) BaseApp.getInstance().getCache("outlet_opentime");
        String closeTime =  (String) BaseApp.getInstance().getCache("outlet_closetime");

        if(!outletOpenTime.equals(""))
            openTime = outletOpenTime;

        if(!outletCloseTime.equals(""))
            closeTime = outletCloseTime;

        java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm" );
        java.text.DateFormat dfHour = new  SimpleDateFormat("HH" );
        java.text.DateFormat dfMin = new SimpleDateFormat("mm" );

        java.text.DateFormat df_HH_mm = new   SimpleDateFormat("HH:mm" );
        java.text.DateFormat df_yyyy_dd_MM = new   SimpleDateFormat("yyyy-MM-dd" );
        // 构造起始时间和结束时间
        Date startDate = null;
        Date startDateForMrc = null;
        Date endDate = null;
        Date today = nowTime;
        String startDateStr = df_yyyy_dd_MM.format(today);

        try {
            startDate = df.parse(startDateStr+" "+openTime);
            startDateForMrc = df.parse( startDateStr+" "+openTime);
            endDate = df.parse( startDateStr+" "+closeTime);

        } catch (Exception e) {
            e.printStackTrace();
            endDate = null;
            try {
                startDate = df.parse(startDateStr+" 11:30");
                startDateForMrc  =df.parse(startDateStr+" 11:30");
                endDate = df.parse(startDateStr+" 21:15");

            } catch (Exception e1) {
            }
        }


        // The window, the rounding and the optional extra first time follow getAvailableTimes
        // exactly; the rounded list only fills the hidden immediate-time spinner.
        Date lastEndDate = new Date(endDate.getTime() - 15 * 60 * 1000);
        String[] mrcs = new String[]{"00","05","10","15","20","25","30","35","40","45","50","55"};

        if (!today.before(startDate)) { // 当前时间在营业开始之后
            String minute1 = dfMin.format(today);
            String hour1 = dfHour.format(today);
            Date correctStartDate = null;
            String minutes = "";
            String hour2 = "";
            for (int i = 0; i < 12; i++) {
                int result = minute1.compareTo(mrcs[i]);
                if (result == 0) { // 相等则用得到的分钟数为开始时间的时间
                    minutes = mrcs[i];
                    hour2 = hour1;
                    break;
                } else if (minute1.compareTo(mrcs[i]) < 0) {
                    if (i >= 0 && i < 12) {
                        minutes = mrcs[i];
                        hour2 = hour1;
                    }
                    break;
                } else if (minute1.compareTo(mrcs[i]) > 0 && mrcs[i].equals("55")) {
                    minutes = "00";
                    hour2 = "" + (Integer.parseInt(hour1) + 1);
                    break;
                } else {
                    continue;
                }

            }
            if (!hour2.equals("") && !minutes.equals("")) {
                try {
                    correctStartDate = df.parse(df_yyyy_dd_MM.format(today) + " " + hour2 + ":" + minutes);
                } catch (Exception e) {
                    e.printStackTrace();
                    correctStartDate = null;
                }
            } else
                correctStartDate = null;
            startDateForMrc = correctStartDate;
        }
        Date nowTime1 = new Date(new Date().getTime()+2*60*1000);
        String minTimeMrcStr = df_HH_mm.format(nowTime1);
        List<String> timeRealList = DateTimeUtils.getTimes(startDateForMrc, lastEndDate, 5 * 60 * 1000);
        // timeRealList2 runs from opening rather than from now, because each day's times are
        // filtered by minDeliveryMillis instead.
        List<String> timeRealList2 = DateTimeUtils.getTimes(startDate, lastEndDate, 5 * 60 * 1000);
        if (timeRealList != null) {
            if (timeRealList.size() > 1 && nowTime1.after(startDate) && nowTime1.before(lastEndDate)) {
                Date minTimeMrc = new Date(nowTime1.getTime() + 3 * 60 * 1000);
                if(df_HH_mm.format(minTimeMrc).compareTo(timeRealList.get(0))<0) {
                    timeRealList.add(0, minTimeMrcStr);
                }
            }
            SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy-MM-dd");
            fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            int k=0;
            // Each day in deliveryDays is paired through k with its yyyy-MM-dd value and given the
            // opening-hour times that fall at or after minDeliveryMillis.
            for (String str:deliveryDays) {
                List<String> deliveryTimeList = new ArrayList<>();
                List<Map<String, String>>  mapListTmp = new ArrayList<>();
                String dateReal = dayValuesList.get(k);
                Date dateRealDate = null;
                try {
                    dateRealDate = dateSdf.parse(dateReal);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if(dateRealDate==null ){
                }else{
                    if(timeRealList2!=null && timeRealList2.size()>0 )
                    for (String tmpTime : timeRealList2) {
                        if (tmpTime != null) {
                            String val = dateReal + " " + tmpTime;
                            Date valDate = null;
                            try {
                                valDate = fullDateFormat.parse(val);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (valDate != null) {
                                Map<String, String > m_tmp = new HashMap<>();
                                // For example, with minDeliveryMillis at 14:40 today, 14:35 is
                                // left out and 14:40 is kept, since equality counts.
                                // pickupAvailable turns true on the first time kept.
                                if (minDeliveryMillis <= valDate.getTime()) {
                                    m_tmp.put("delivery_times", tmpTime);
                                    m_tmp.put("isclickable", "1");
                                    pickupAvailable = true;
                                    mapListTmp.add(m_tmp);
                                }
                            }
                        }
                    }
                }

                pickupMap.put(str,mapListTmp);
                k++;
            }
            // Days without any time are removed, and the rest are sorted into a new pickupDayKeys
            // in deliveryDays order.
            if(pickupMap!=null && pickupMap.size()>0) {
                for (String key : deliveryDays) {
                    List<Map<String, String>> valueList = pickupMap.get(key);
                    if (valueList != null) {
                        if (valueList.size()!=0) {
                            boolean valid = false;
                            for (Map<String, String> valueMap : valueList) {
                                String isClickable = valueMap.get("isclickable");
                                if (isClickable.equals("1")) {
                                    valid = true;
                                }
                            }
                            if (valid)
                                continue;
                        }
                        pickupMap.remove(key);
                    }
                }
                Log.d("DELIVERY_MAP",pickupMap.size()+"");
                pickupDayKeys = new ArrayList<>();
                for (String o: pickupMap.keySet()) {
                    pickupDayKeys.add(o);
                }
                Collections.sort(pickupDayKeys, byDeliveryDay);
                for (String o: pickupDayKeys) {
                    Log.d("pickup_MAP", o);
                }
                // The pickup cutoff removes tomorrow, as in getAvailableTimes. If that leaves no
                // day, pickupAvailable is reset, so the pickup confirm refuses.
                if(tomorrowPickupEndOrderTimeEnable)
                    if(tomorrowPickupEndOrderTime!=null)
                        if( tomorrowPickupEndOrderTime.compareTo(currentTime)<0){
                            int k1=0;
                            int poss=-1;
                            for (String date:pickupDayKeys) {
                                if(maxDate.indexOf(date)>-1){
                                    poss = k1;
                                    break;
                                }
                                k1++;
                            }
                            if(poss!=-1){
                                pickupDayKeys.remove(poss);
                            }
                            int x = pickupDayKeys.size();
                            if (x == 0) {
                                pickupAvailable = false;
                            }
                        }
            }
            // Records the first pickup day and the position and value of its first clickable time.
            // Every kept entry is clickable, so this is simply the day's first time.
            if(pickupDayKeys!=null && pickupDayKeys.size()>0)
            {
                pickupDayKey = pickupDayKeys.get(0);
                if(pickupMap!=null && pickupMap.size()>0) {
                    List<Map<String, String>> listMap = pickupMap.get(pickupDayKey);
                    if(listMap!=null) {
                        int pos = 0;
                        for (Map<String, String> keyMap : listMap) {
                            String flag = keyMap.get("isclickable");
                            if (flag.equals("1")) {
                                selectedPickupDayPos = pos;
                                pickupTimeValue = keyMap.get("delivery_times");
                                break;
                            }
                            pos++;
                        }
                    }

                }
            }
            // timeSlots is rebuilt from the rounded list, and selectedTime defaults to its first
            // entry.
            timeSlots = new String[timeRealList.size()];
            for(int i=0;i<timeRealList.size();i++){
                timeSlots[i] = timeRealList.get(i);
                if(i==0){
                    selectedTime = timeRealList.get(i);
                }
            }
        } else {
            timeSlots = new String[1];
            timeSlots[0] = "None";
        }
//***********************************
        if(deliveryDays!=null && deliveryDays.size()>0)//送货日期
        {
            // The delivery date spinner in this dialog lists all of deliveryDays, and its listener
            // looks labels up in deliveryDays by position. A chosen day that deliveryMap no longer
            // holds therefore leaves deliveryItems null.
            String  [] dayValues= new String[deliveryDays.size()];
            deliveryDays.toArray(dayValues);
            dateStr = dayValues;
            if(deliveryMap!=null && deliveryMap.size()>0)
                deliveryItems = deliveryMap.get(deliveryDays.get(0));
        }

        if(dateStr!=null){
            final ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, dateStr);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);}
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (deliveryDayKeys != null && deliveryDayKeys.size() > 0) {
                    deliveryDayValue = deliveryDays.get(position);
                    if(deliveryMap!=null && deliveryMap.size()>0)
                        deliveryItems = deliveryMap.get(deliveryDays.get(position));

                   {
                        deliveryAdapter = new TimeSlotAdapter(context, deliveryItems, 0);
                    }
                    spinner1.setAdapter(deliveryAdapter);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        {
            // The starting delivery time adapter is built even when deliveryItems is null, but it
            // is set on the spinner only when there are items.
            deliveryAdapter = new TimeSlotAdapter(context, deliveryItems,1);
        }

        if(deliveryItems!=null){
            spinner1.setAdapter(deliveryAdapter);
        }

        if(  deliveryAvailable)
            spinner1.setSelection(selectedDeliveryPos, true);

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(deliveryItems!=null && deliveryItems.size()>0){
                    Map<String, String> deliveryTimeMap = deliveryItems.get(position);
                    if(deliveryTimeMap!=null){
                        deliveryTimeSlot = deliveryTimeMap.get("delivery_times");
                    }
                }
                Log.d("delivery_time",pickupTimeDisplay+"   tod");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
////*****************************************
        if(pickupDayKeys!=null && pickupDayKeys.size()>0)//取货日期
        {
            // The pickup date spinner lists pickupDayKeys when there are any; otherwise it keeps
            // the single 'Today,' label built above.
            time4Delivery = new String[pickupDayKeys.size()];
            pickupDayKeys.toArray(time4Delivery);
            if(pickupMap!=null && pickupMap.size()>0)
                pickupItems = pickupMap.get(pickupDayKeys.get(0));
        }
        ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, time4Delivery);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPickup.setAdapter(adapter);
        spinnerPickup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a pickup day, including Android's initial report for position 0,
                // stores its label and swaps in that day's times.
                if (pickupDayKeys != null && pickupDayKeys.size() > 0) {
                    pickupDayValue = pickupDayKeys.get(position);
                    pickupDayLabel = pickupDayValue;
                    if(pickupMap!=null && pickupMap.size()>0)
                        pickupItems = pickupMap.get(pickupDayKeys.get(position));
//*****************************************
                    if(pickUpType==0){
                        pickupAdapter = new TimeSlotAdapter(context, pickupItems, 1);
                    }else {
                        pickupAdapter = new TimeSlotAdapter(context, pickupItems, 1);
                    }
                    spinnerPickupTime.setAdapter(pickupAdapter);
//*******************
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // The starting pickup adapter gets 0 as its third argument for pickup orders and 1
        // otherwise, while the date listener above always passes 1.
        if(pickUpType==0) {
            if(pickupItems!=null)
                pickupAdapter = new TimeSlotAdapter(context, pickupItems, 0);
        }else if(pickupItems!=null) {
            pickupAdapter = new TimeSlotAdapter(context, pickupItems, 1);
        }

        if(pickupItems!=null){
            spinnerPickupTime.setAdapter(pickupAdapter);
        }

        // pickupTimeSlot follows the chosen 'delivery_times' value, the HH:mm string the confirm
        // button sends.
        spinnerPickupTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(pickupItems!=null && pickupItems.size()>0){
                    Map<String, String> map = pickupItems.get(position);
                    if(map!=null){
                        pickupTimeSlot = map.get("delivery_times");
                        pickupTimeLabel = pickupTimeSlot;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //**************************************
        if(pickUpType!=0)
        if(pickUpType==1){
            spinnerPickup.setEnabled(false);
        }

        if(timeSlots==null){
            timeSlots = new String[1];
            timeSlots[0] = "None";
        }else if(timeSlots.length==0){
            timeSlots = new String[1];
            timeSlots[0] = "None";
        }
        final ArrayAdapter adapter2 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, timeSlots);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTime.setAdapter(adapter2);
        spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedTime = timeSlots[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Integer  integer =(Integer) tab.getTag();
                if(integer!=null) {
                    if (integer.intValue()==0)//送货
                    {

                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.GONE);
                    } else if (integer.intValue()==10)//取货
                    {
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(listener);



        // 关闭按钮
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        // 确定按钮
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A delivery order confirms only from the Delivery tab, exactly as in
                // showDeliveryPicker; a pickup order confirms only from the Pickup tab.
                if(isDelivery) {
                    if (tabLayout.getSelectedTabPosition() == 0) {
                        if(deliveryAvailable) {
                            deliveryDate = deliveryDayValue;
                            deliveryHours = deliveryTimeSlot;
                            String[] deliveryDaysStrs = deliveryDate.split(",");
                            String tmpDeliveryDay1 = "";
                            if (deliveryDaysStrs != null && deliveryDaysStrs.length > 1) {
                                tmpDeliveryDay1 = deliveryDaysStrs[1];
                            }

                            if (!tmpDeliveryDay1.equals("")) {
                                orderDateTime = tmpDeliveryDay1 + " " + deliveryHours;
                            } else {
                                orderDateTime = deliveryDate + " " + deliveryHours;
                            }

                            if (presenter != null) {
                                presenter.checkPaymentStatus( transactionBean.getId(), orderDateTime);
                            }
                        }else{
                            showMessage("Delivery times has passed,please order tomorrow");
                        }
                    }
                } else {
                    if (tabLayout.getSelectedTabPosition() == 1) {
                        if(pickupAvailable) {
                            pickupDate = pickupDayValue;
                            pickupHours = pickupTimeSlot;

                            // The MM-dd label is widened to its yyyy-MM-dd value by taking the
                            // first dayValuesList entry that contains it.
                            List<String> dateTimeTmpList = dayValuesList;
                            if(dateTimeTmpList!=null) {
                                for (String dateTmp2 : dateTimeTmpList) {
                                    if (dateTmp2.indexOf(pickupDate) > -1) {
                                        pickupDate = dateTmp2;
                                        break;
                                    }
                                }
                            }
                            if (!pickupDate.equals("") && !pickupHours.equals("")) {
                                // pickupOrderTime ends in ':00', for example 'yyyy-MM-dd
                                // 14:30:00'. showDeliveryMessage parses it with 'yyyy-MM-dd
                                // HH:mm', and DateFormat.parse(String) ignores the trailing
                                // seconds.
                                pickupOrderTime  = pickupDate + " " + pickupHours+":00";
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                if (presenter != null) {
                                    presenter.updatePayOrderInfo(new Long(transactionBean.getId()), pickupOrderTime);
                                }
                            }
                        }else{
                            showMessage("Delivery times has passed,please order tomorrow");
                        }
                    }
                }
                // The dialog closes after every confirm, whether or not a time was sent.
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2130772026);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.0f;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /*************************************************************************************************/

    @Override

    public void showDeliverySet(DeliverySet deliverySet) {


      // With settings, this stores the cutoffs and computes minDeliveryMillis. It builds and trims
      // the offered days, fills deliveryMap from the weekly slot plans and derives the sorted
      // deliveryDayKeys. With null, it writes default settings and a half-hourly 10:00 to 20:00
      // time list into the app cache instead, and leaves the fields as they were.
      if(deliverySet!=null){
            if(deliverySet.getDeliveryweektimes()!=null){
                deliveryWeekTimes = deliverySet.getDeliveryweektimes();
            }

            // The cutoffs are kept both in fields, which the day filters read, and in the app
            // cache.
            tomorrowPickupEndOrderTime = deliverySet.getTomorrow_pickup_end_order_time();
            tomorrowDeliveryEndOrderTime = deliverySet.getTomorrow_delivery_end_order_time();
            tomorrowPickupEndOrderTimeEnable = new Boolean( deliverySet.getTomorrow_pickup_end_order_time_enable());
            tomorrowDeliveryEndOrderTimeEnable = new Boolean( deliverySet.getTomorrow_delivery_end_order_time_enable());

            BaseApp.getInstance().putCache("tomorrow_pickup_end_order_time",deliverySet.getTomorrow_pickup_end_order_time());
            BaseApp.getInstance().putCache("tomorrow_delivery_end_order_time",deliverySet.getTomorrow_delivery_end_order_time());

            BaseApp.getInstance().putCache("tomorrow_pickup_end_order_time_enable",new Boolean( deliverySet.getTomorrow_pickup_end_order_time_enable()));
            BaseApp.getInstance().putCache("tomorrow_delivery_end_order_time_enable",new Boolean(deliverySet.getTomorrow_delivery_end_order_time_enable()));
            SimpleDateFormat  sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            int year = Calendar.getInstance().get(Calendar.YEAR);
            java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd");


            //*************************************************
            startDate1 = deliverySet.getStart_date();
            endDate1 = deliverySet.getEnd_date();
            intervalMinute = deliverySet.getInterval_minute();
            Date nowDate = new Date();
            long curTime = nowDate.getTime();
            if (serverTimeMillis > curTime) {
                nowDate = new Date(serverTimeMillis);
            }
            // For example, an interval of 45 minutes with now at 14:10 puts the minimum at 14:55,
            // so today's slot '14:00-16:00' is dropped while '16:00-18:00' stays.
            minDeliveryMillis = nowDate.getTime() + intervalMinute * 60 * 1000;
            // startDateStr is today's yyyy-MM-dd on the chosen clock, and parsing it back gives
            // today's midnight. If that parse fails, startDateRealTmp keeps the current moment.
            String startDateStr = df.format(nowDate);
            Date startDateRealTmp  = nowDate;
            try{
                startDateRealTmp = df.parse(startDateStr);
            }catch ( ParseException e){
                e.printStackTrace();
            }
            // A start date before today's midnight is raised to it, so days before today are not
            // offered.
            if(startDate1!=null && startDate1.getTime()<startDateRealTmp.getTime()){
                startDate1 = startDateRealTmp;
            }
            maxShowDays = deliverySet.getMax_show_days();
            todayEnable = deliverySet.getToday_enable();
            if(startDate1!=null ){
               if(endDate1!=null){
                   // Both helpers get the same range, a step of one day and a limit of 60, so
                   // labels and values line up by index; the start day is then put at the front of
                   // both lists.
                   deliveryDays = DateTimeUtils.getLimitDays(startDate1,endDate1,24*3600*1000L,60);
                   dayValuesList = DateTimeUtils.getYearMonthDays(startDate1,endDate1,24*3600*1000L,60);


                   SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
                   SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                   String label = String.format("%s",dateFormat.format(startDate1));
                   String value = String.format("%s",dateFormat1.format(startDate1));
                   // With a non-empty list, the start is added only when it is before the end.
                   // With an empty list, it is added only when today's midnight equals the end
                   // date, which offers that single day.
                   if(deliveryDays!=null && deliveryDays.size()>0) {
                        if(startDate1.getTime()<endDate1.getTime()){
                            deliveryDays.add(0,label);
                            dayValuesList.add(0,value);
                        }
                   }else{
                        if(startDateRealTmp.getTime()==endDate1.getTime()){
                            deliveryDays.add(0,label);
                            dayValuesList.add(0,value);
                        }
                   }
               }
            }
            if(deliveryDays!=null && deliveryDays.size()>0) {
            // Trimming here runs only when maxShowDays caps the list. With today enabled and
            // preorderDays above 0, leading days are skipped: maxShowDays 7 and preorderDays 2
            // keep indices 2 to 6, while preorderDays 8 cannot fit and keeps only index 6. With no
            // preorder, the first maxShowDays days stay.
            if(maxShowDays>0 && maxShowDays<deliveryDays.size())
            {
                if(todayEnable){
                    if (preorderDays > 0) {
                        if ( maxShowDays >= preorderDays + 1){
                            deliveryDays = deliveryDays.subList(preorderDays, maxShowDays);
                            dayValuesList = dayValuesList.subList(preorderDays,  maxShowDays);
                        }else{
                            deliveryDays = deliveryDays.subList( maxShowDays - 1, maxShowDays);
                            dayValuesList = dayValuesList.subList( maxShowDays - 1, maxShowDays);
                        }

                    }else{
                        deliveryDays = deliveryDays.subList(0, maxShowDays);
                        dayValuesList = dayValuesList.subList(0, maxShowDays);

                    }
                }else{
                    // With today disabled, preorderDays above 1 skips days the same way. Otherwise
                    // the first label is dropped when it occurs in today's yyyy-MM-dd text:
                    // maxShowDays 5 then keeps indices 1 to 4, and a first day other than today
                    // keeps indices 0 to 4.
                    if (preorderDays>1) {
                        if ( maxShowDays >= preorderDays  + 1){
                            deliveryDays = deliveryDays.subList(preorderDays, maxShowDays);
                            dayValuesList = dayValuesList.subList(preorderDays, maxShowDays);
                        }else{
                            deliveryDays = deliveryDays.subList( maxShowDays  - 1, maxShowDays);
                            dayValuesList = dayValuesList.subList( maxShowDays - 1, maxShowDays);
                        }
                    }else {
                       // With maxShowDays of 1, only the first day is kept, even when it is today.
                       if(maxShowDays>1)
                        if (startDateStr.indexOf(deliveryDays.get(0)) > -1) {
                            deliveryDays = deliveryDays.subList(1, maxShowDays);
                            dayValuesList = dayValuesList.subList(1, maxShowDays);
                        } else {
                            deliveryDays = deliveryDays.subList(0, maxShowDays);
                            dayValuesList = dayValuesList.subList(0, maxShowDays);
                        }
                       else{
                           deliveryDays = deliveryDays.subList(0, maxShowDays);
                           dayValuesList = dayValuesList.subList(0, maxShowDays);
                       }
                    }
                }
            }else {
                // Without a cap, the same rules apply to the whole list. A preorder longer than
                // the list keeps only the last day, so 3 days with preorderDays 5 keep index 2
                // alone.
                if(todayEnable)
                    if (preorderDays>0) {
                        if (deliveryDays.size() < preorderDays + 1) {
                            deliveryDays = deliveryDays.subList(deliveryDays.size() - 1, deliveryDays.size());
                            dayValuesList = dayValuesList.subList(dayValuesList.size() - 1, dayValuesList.size());
                        } else {
                            deliveryDays = deliveryDays.subList(preorderDays, deliveryDays.size());
                            dayValuesList = dayValuesList.subList(preorderDays, dayValuesList.size());
                        }
                    }else{
                        deliveryDays = deliveryDays.subList(0, deliveryDays.size());
                        dayValuesList = dayValuesList.subList(0, deliveryDays.size());
                    }
                else{
                    // With today disabled and preorderDays of at most 1, a leading today is
                    // dropped only when more than one day exists, so a single day that is today
                    // stays.
                    if (preorderDays > 1) {
                        if (deliveryDays.size() < preorderDays + 1) {
                            deliveryDays = deliveryDays.subList(deliveryDays.size() - 1, deliveryDays.size());
                            dayValuesList = dayValuesList.subList(dayValuesList.size() - 1, dayValuesList.size());
                        } else {
                            deliveryDays = deliveryDays.subList(preorderDays, deliveryDays.size());
                            dayValuesList = dayValuesList.subList(preorderDays, dayValuesList.size());
                        }
                    } else
                    if(deliveryDays.size()>1 && startDateStr.indexOf(deliveryDays.get(0))>-1){
                        deliveryDays = deliveryDays.subList(1, deliveryDays.size());
                        dayValuesList = dayValuesList.subList(1, dayValuesList.size());
                    }
                    else{
                        deliveryDays = deliveryDays.subList(0, deliveryDays.size());
                        dayValuesList = dayValuesList.subList(0, deliveryDays.size());
                    }
                }
            }

            // t1 keeps dayValuesList in step with the labels, so both lists must still have equal
            // length after trimming.
            int t1=0;
            for( String dateStr1:  deliveryDays) {

                List<String> deliveryTimeList = new ArrayList<>();
                List<Map<String, String>> mapListTmp = new ArrayList<>();
                String dayValue1 = dayValuesList.get(t1);

                Date dateRealTmp = null;
                try {
                    dateRealTmp = df.parse(dayValue1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (dateRealTmp == null) {

                } else {
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(dateRealTmp);
                    // Calendar.DAY_OF_WEEK minus 1 maps Sunday to 0 and Saturday to 6, the value
                    // compared with each plan's week.
                    int dayOfWeek = calendar2.get(Calendar.DAY_OF_WEEK);
                    int value = dayOfWeek -1;
                    if (deliveryWeekTimes != null && deliveryWeekTimes.size() > 0)
                    for (DeliveryWeekTimes weekTimesTmp : deliveryWeekTimes) {
                        if (weekTimesTmp.getWeek().intValue() == value) {

                            List<DeliveryTimes> deliveryTimesTmpList = weekTimesTmp.getDeliverytimes();
                            if (deliveryTimesTmpList != null && deliveryTimesTmpList.size() > 0) {
                                // The plan's slots are sorted in place by the natural order of
                                // DeliveryTimes before being listed.
                                Collections.sort(deliveryTimesTmpList);
                                for (DeliveryTimes deliveryTimes : deliveryTimesTmpList) {
                                    String delivery_times = deliveryTimes.getDelivery_times();
                                    if (delivery_times != null) {
                                        // Only the part before the first dash decides
                                        // reachability; a slot with no dash yields its whole text
                                        // as the start.
                                        String[] timeArray = delivery_times.split("-");
                                        if (timeArray != null && timeArray.length > 0) {
                                            // A full date is built from the day's yyyy-MM-dd
                                            // value and the slot's start. For
                                            // example, "14:00-16:00" gives "yyyy-MM-dd 14:00".
                                            // Only the start decides whether the slot can still be
                                            // reached.
                                            String val = dayValue1 + " " + timeArray[0];
                                            Date valDate = null;
                                            try {
                                                valDate = sdfDate.parse(val);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // A start that does not parse leaves valDate null and
                                            // the slot is skipped; a start earlier than
                                            // minDeliveryMillis is skipped too.
                                            if(valDate!=null)
                                            if (minDeliveryMillis <= valDate.getTime()) {
                                                Map<String, String> m_tmp = new HashMap<>();
                                                m_tmp.put("delivery_times", deliveryTimes.getDelivery_times());
                                                // Slots disabled in the plan are still listed but
                                                // marked '0'; only an enabled slot sets
                                                // deliveryAvailable.
                                                if (!deliveryTimes.getEnable())
                                                    m_tmp.put("isclickable", "0");
                                                else {
                                                    m_tmp.put("isclickable", "1");
                                                    deliveryAvailable = true;
                                                }
                                                mapListTmp.add(m_tmp);
                                            }
                                        }
                                    }
                                }
                            }
                            // Only the first plan for the weekday is used.
                            break;
                        }
                    }
                }
                // A day with no plan, or no slot late enough, gets an empty list, which the filter
                // below removes.
                deliveryMap.put(dateStr1, mapListTmp);
                t1++;
            }
            // Days with an empty list or only disabled slots are removed. Looping over
            // deliveryDays rather than the key set allows the removal.
            if(deliveryMap!=null && deliveryMap.size()>0) {
                for (String key : deliveryDays) {
                    List<Map<String, String>> valueList = deliveryMap.get(key);
                    if (valueList != null) {
                        if (valueList.size()!=0) {
                            boolean valid = false;
                            for (Map<String, String> valueMap : valueList) {
                                String isClickable = valueMap.get("isclickable");
                                if (isClickable.equals("1")) {
                                    valid = true;
                                }
                            }
                            if (valid)
                                continue;
                        }
                        deliveryMap.remove(key);
                    }
                }
                // The remaining keys are appended to deliveryDayKeys and then sorted in
                // deliveryDays order.
                for (String key: deliveryMap.keySet()) {
                        deliveryDayKeys.add(key);
                }
                Collections.sort( deliveryDayKeys, byDeliveryDay);
                // The delivery cutoff removes tomorrow's label, as the pickup cutoff does for
                // pickup days. If no day remains, deliveryAvailable becomes false and the delivery
                // confirms refuse.
                if(tomorrowDeliveryEndOrderTimeEnable)
                if(tomorrowDeliveryEndOrderTime!=null)
                if( tomorrowDeliveryEndOrderTime.compareTo(currentTime)<0){
                    int k1=0;
                    int poss=-1;
                    for ( String date: deliveryDayKeys) {
                        if(maxDate.indexOf(date)>-1){
                            poss = k1;
                            break;
                        }
                        k1++;
                    }
                    if(poss!=-1){
                        deliveryDayKeys.remove(poss);
                    }
                    int x = deliveryDayKeys.size();
                    if (x == 0) {
                        deliveryAvailable = false;
                    }
                    return;
                }

            }
            }
        }else {
        // Without settings, defaults are cached: fees and limit minutes of 0, an empty weekly
        // plan, start and end both now, 10 days shown, today disabled, a one-minute interval, and
        // both tomorrow cutoffs at 20:00 but disabled.
        BaseApp.getInstance().putCache("min_delivery_fee", new Float(0.0f));
        BaseApp.getInstance().putCache("max_delivery_fee", new Float(0.0f));
        BaseApp.getInstance().putCache("min_limit_minute", new Integer(0));
        BaseApp.getInstance().putCache("max_limit_minute", new Integer(0));

        BaseApp.getInstance().putCache("week_times_list", new ArrayList<DeliveryWeekTimes>());
        BaseApp.getInstance().putCache("start_date", new Date());
        BaseApp.getInstance().putCache("end_date", new Date());
        BaseApp.getInstance().putCache("max_show_days", new Integer(10));

        BaseApp.getInstance().putCache("today_enable", new Boolean(false));
        BaseApp.getInstance().putCache("interval_minute", new Integer(1));

        BaseApp.getInstance().putCache("tomorrow_pickup_end_order_time", new String("20:00"));
        BaseApp.getInstance().putCache("tomorrow_delivery_end_order_time", new String("20:00"));

        BaseApp.getInstance().putCache("tomorrow_pickup_end_order_time_enable", new Boolean(false));
        BaseApp.getInstance().putCache("tomorrow_delivery_end_order_time_enable", new Boolean(false));

        // A list from 10:00 to 20:00 in 30-minute steps is cached as 'time_list' with '10:00' put
        // first; initData reads it when this screen opens again.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dayStr = String.format("%s", dateFormat.format(new Date()));
        String startTimeStr = dayStr + " " + "10:00";
        String endTimeStr = dayStr + " " + "20:00";

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date startTime = null;
        Date endTime = null;
        try {
            startTime = sdf.parse(startTimeStr);
            endTime = sdf.parse(endTimeStr);
        } catch (Exception e) {
            endTime = null;
        }
        if (startTime != null && endTime != null) {
            List<String> timeList = DateTimeUtils.getTimes(startTime, endTime, 30 * 60 * 1000);
            List<String> timeFrameList = new ArrayList<>();
            if (timeList != null) {
                timeList.add(0, "10:00");
                BaseApp.getInstance().putCache("time_list", timeList);
                // Each entry is paired with the next, so entries a, b and c give the frames 'a-b'
                // and 'b-c'; the last entry starts no frame.
                for (int i = 0; i < timeList.size(); i++) {
                    if (i + 1 < timeList.size()) {
                        String str = timeList.get(i) + "-" + timeList.get(i + 1);
                        timeFrameList.add(str);
                    }
                }
                BaseApp.getInstance().putCache("time_frame_list", timeFrameList);
            }
        }
    }
    }

    /**
     * Pickup time last sent with updatePayOrderInfo, in 'yyyy-MM-dd HH:mm:00' form.
     */
    String pickupOrderTime = "";

    /**
     * On 'ok', the pickup label shows pickupOrderTime and the order's delay_time is set to it.
     * showDeliveryOutlet then checks the new pickup time rather than the old one.
     */
    @Override
    public void showDeliveryMessage(String result) {
        if(result.equals("ok")){
            pickupTimeText.setText(pickupOrderTime);
        SimpleDateFormat sdfPickNew  = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {

                Date  pickupDateTmpNew = sdfPickNew.parse(pickupOrderTime);
            transactionBean.setDelay_time(pickupDateTmpNew);

        } catch (Exception e) {
            showMessage("Date parse error");
        }
        }else{
            showMessage("Modify pickup time error!");
        }
    }

    /**
     * Only the exact status text 'True' is accepted, and the amount text is read in hundredths, so
     * '1250' becomes 12.5.
     */
    @Override
    public void showDeliveryGrab(GrabWalletBean grabRet) {
        if(grabRet!=null && grabRet.getStatus()!=null){
            if(grabRet.getStatus().equals("True")) {
                grabAmount = Float.parseFloat(grabRet.getAmount())/100.0f;
            }
        }
    }

    /**
     * Handles the address screen started with request code 9; other codes and results other than
     * RESULT_OK change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if( requestCode == 9)
        {
            if( resultCode == RESULT_OK)
            {
                deliveryAddress = data.getStringExtra("address");
                // Every occurrence of the text 'null' is removed from the returned address,
                // wherever it appears.
                deliveryAddress = deliveryAddress.replace("null","");

                houseNumber = data.getStringExtra("house_number");
                companyName = data.getStringExtra("company");
                deliveryComment = data.getStringExtra("comment");
                if(deliveryComment!=null && deliveryComment.equals("")){

                }
                // The three address parts are saved in the 'UserInfo' preferences with commit,
                // which writes synchronously before returning.
                SharedPreferences setPre = BaseApp.getContext().getSharedPreferences("UserInfo",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editUserInfo =  setPre.edit();
                editUserInfo.putString("delivery_address", ""+deliveryAddress);
                editUserInfo.putString("delivery_house_number", ""+houseNumber);
                editUserInfo.putString("delivery_company", ""+companyName);
                editUserInfo.commit();
                // The combined 'house address company' text and the remark go to the presenter;
                // showDeliveryAddress renders the same parts from the fields.
                if(presenter!=null)
                presenter.modifyDeliveryAddress( transactionBean.getId(), houseNumber+" "+deliveryAddress+" "+companyName, deliveryComment);
            }
        }
    }

    /**
     * Requires one payment choice and the ticked agreement box, then only requests the outlet
     * details. The final checks and the switch to a payment screen are in showDeliveryOutlet, the
     * method that takes an Outlet.
     */
    @Override
    public void onClick(View v) {
        if(!walletCheckBox.isChecked()&&!wirecardCheckBox.isChecked()&&!grabCheckBox.isChecked())
        {
            showMessage("Please select a payment method");
            return;
        }
        if(!agreeCheckBox.isChecked()){
            showMessage("Please read and agree  <<payment agreement>>");
            return;
        }
        // The request path ends with the order's outlet id and a slash.
        if(presenter!=null)
        presenter.loadOutletDetail("/api/v1/outlet/outlet-simple/"+transactionBean.getOutlet()+"/");
     }

    /**
     * Runs the final checks before payment, in order. It stores outlet hours and server time,
     * checks a stored pickup time again for pickup orders, stops if the outlet is closed, and
     * checks a delivery order's day and slot against the server clock. Only then does it start the
     * screen for the checked payment choice. Each failed check shows a message and returns before
     * any screen starts.
     */
    @Override
    public void showDeliveryOutlet(Outlet outletList) {
        if(outletList!=null){
            // Kept for showPickupPicker, which prefers these hours over the cached ones.
            outletOpenTime = outletList.getOutlet_opentime();
            outletCloseTime = outletList.getOutlet_closetime();
            long currentTimeMillis = (  outletList.getSystem_time());
            // The cache gets the server time for later openings; serverTimeMillis in this instance
            // keeps its value.
            BaseApp.getInstance().putCache("server_system_time",new Long( outletList.getSystem_time()));
            boolean closed = outletList.getClosed();
            // dayLIst holds the days that still have times, computed with the server time; its
            // first label is the earliest day still offered.
            List<String> dayLIst =  getAvailableTimes( currentTimeMillis ,outletOpenTime,outletCloseTime);
            // Only pickup orders whose outlet returns 2 from getPickup_choice are checked again.
            // Both todayEnable branches act alike: a pickup time before the server time, or on a
            // day earlier than the first offered day in MM-dd text order, brings the pickup row
            // back so a new time can be chosen.
            if (transactionBean.getPick_up_type() == 0) {
                if( outletList.getPickup_choice()==2){
                    Date pickupTimeDate =   transactionBean.getDelay_time();
                    long pickupTimeTmp =  pickupTimeDate.getTime();
                    if(todayEnable){
                        if(pickupTimeTmp<currentTimeMillis){
                            showMessage("Please re-select the pick up time ");
                            pickupTimeLayout.setVisibility(View.VISIBLE);
                            return;
                        }else{
                            if(dayLIst!=null && dayLIst.size()>0) {
                                SimpleDateFormat sdfPick  = new SimpleDateFormat("MM-dd");
                                String tmpDate = sdfPick.format(pickupTimeDate) ;
                                if (tmpDate.compareTo(dayLIst.get(0))<0){
                                    showMessage("Please re-select the pick up time ");
                                    pickupTimeLayout.setVisibility(View.VISIBLE);
                                    return;
                                }
                            }
                        }
                    }else{
                        if(pickupTimeTmp<currentTimeMillis){
                            showMessage("Please re-select the pick up time ");
                            pickupTimeLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        else{
                            if(dayLIst!=null && dayLIst.size()>0){
                            SimpleDateFormat sdfPick  = new SimpleDateFormat("MM-dd");
                            String tmpDate = sdfPick.format(pickupTimeDate) ;
                            if (tmpDate.compareTo(dayLIst.get(0))<0){
                                showMessage("Please re-select the pick up time ");
                                pickupTimeLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                            }
                        }
                    }
                }
            }
            // A closed outlet stops payment even after the pickup checks have passed.
            if(closed){

                showMessage("Sorry,outlet  temporarily closed");
                return;
            }
            if(isDelivery) {
                if(currentTimeMillis>0) {
                     // The earliest allowed delivery is the server time plus intervalMinute; its
                     // MM-dd and HH:mm texts are compared with the chosen day and slot start.
                     Date minDate = new Date(intervalMinute * 60000 + currentTimeMillis);
                    Date nowDate1 = new Date(currentTimeMillis);
                    DateFormat sdf1 = new SimpleDateFormat("MM-dd");
                    DateFormat sdfTime = new SimpleDateFormat("HH:mm");

                    String minDeliveryStrTmp = sdf1.format(minDate);
                    String nowDateStrTmp = sdf1.format(nowDate1);

                    String minDeliveryTimeStrTmp = sdfTime.format(minDate);


                    // val reduces deliveryDate to MM-dd. It takes the part after a comma if there
                    // is one, then its last five characters, so 'Today,MM-dd' and 'yyyy-MM-dd'
                    // both give 'MM-dd'.
                    String val = "";
                    if (deliveryDate != null) {
                        String [] valArray  = deliveryDate.split(",");
                        if(valArray!=null && valArray.length>1){
                            val = valArray[1];
                        }else{
                            val = valArray[0];
                        }
                        if (val.length() > 5) {
                            val = val.substring(val.length() - 5);
                        }
                            }

                    // selectDeliveryOpenTime is the slot's start, '14:00' for '14:00-16:00'.
                    String selectDeliveryOpenTime = "";
                    if (deliveryHours != null) {
                        String [] timeArray  = deliveryHours.split("-");
                        if(timeArray!=null && timeArray.length>0){
                            selectDeliveryOpenTime = timeArray[0];
                        }
                    }
                    // On the earliest day, a slot that starts before the earliest time is refused.
                    // Interval 60 and server time 15:20 give 16:20, so '16:00-18:00' on that day
                    // fails while '18:00-20:00' passes. A day before the earliest day fails
                    // outright.
                    if(!val.equals("") && val.compareTo(minDeliveryStrTmp)==0){
                        if (!selectDeliveryOpenTime.equals("")) {

                            if (minDeliveryTimeStrTmp.compareTo(selectDeliveryOpenTime)> 0) {
                                showMessage("Please re-select delivery time!");

                                return;
                            }
                        }
                    }else if(!val.equals("") && val.compareTo(minDeliveryStrTmp)<0){
                        showMessage("Please re-select delivery time!");
                        return;
                    }
                     // With today disabled, a delivery on today's MM-dd is refused as well.
                     if(!todayEnable){
                         String nowDateStr = nowDateStrTmp;
                         if(nowDateStr.equals(val)){
                             showMessage("Please re-select delivery time!");
                             return;
                         }
                     }
                    // A day before the first day still offered in deliveryDayKeys is refused too.
                    if(deliveryDayKeys!=null && deliveryDayKeys.size()>0) {
                        if (val.compareTo(deliveryDayKeys.get(0)) < 0) {
                            showMessage("Please re-select the delivery time ");
                            return;
                        }
                    }
                }
            }
            // Each payment choice passes the order on and finishes this screen. After any click,
            // the listeners from initData leave only the clicked choice checked.
            if (walletCheckBox.isChecked()) {
                Intent intent = new Intent(context, WalletActivity.class);
                intent.putExtra("product_bean", transactionBean);
                context.startActivity(intent);
                finish();
            }
            if (wirecardCheckBox.isChecked()) {
                Intent intent = new Intent(context, WirecardActivity.class);
                intent.putExtra("product_bean", transactionBean);
                context.startActivity(intent);
                finish();
                return;
            }
            // Grab payment runs only for a positive total. A cached 'grab_expire' later than the
            // device clock sends the order to OrderManageListActivity with the known balance;
            // otherwise GrabpayActivity starts without it.
            if (grabCheckBox.isChecked()) {
                if (transactionBean.getTotal_money() > 0) {
                    Intent intent =null;
                    Date nowDate = new Date();
                    long nowTime = nowDate.getTime();
                    Long grabExpire = (Long) BaseApp.getInstance().getCache("grab_expire");
                    if (grabExpire != null && grabExpire > nowTime) {
                        intent = new Intent(context, OrderManageListActivity.class);
                        intent.putExtra("amount", transactionBean.getTotal_money());
                        intent.putExtra("order_no", transactionBean.getOrder_no());
                        intent.putExtra("grab_amount", grabAmount);
                    } else {
                        intent = new Intent(context, GrabpayActivity.class);
                        intent.putExtra("amount", transactionBean.getTotal_money());
                        intent.putExtra("order_no", transactionBean.getOrder_no());
                    }
                    startActivity(intent);
                    finish();
                }
            }
        }else{
            showMessage("Net error!");
        }
    }

    /**
     * Keeps at most one progress dialog: showLoading does nothing while one is open, and
     * hideLoading clears the reference so the next call creates a new dialog.
     */
    @Override
    public void showLoading() {
        if(progressDialog==null) {
            progressDialog =     ProgressDialogUtils.getInstance(context).show();
        }
    }

    @Override
    public void hideLoading() {
        if(progressDialog!=null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Every message, errors included, is shown with the SUCCESS theme of TSnackbar on the content
     * root.
     */
    @Override
    public void showMessage(String s) {
          TSnackbar.make( (ViewGroup) findViewById(android.R.id.content), s, 0, 0)
                .setPromptThemBackground(Prompt.SUCCESS).show();
    }
}
