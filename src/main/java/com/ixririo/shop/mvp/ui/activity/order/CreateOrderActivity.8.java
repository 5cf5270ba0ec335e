package com.ixririo.shop.mvp.ui.activity.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import base.BaseMvpActivity;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryWeekTimes;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenter;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.utils.AlertMessage;
import com.ixririo.shop.mvp.utils.ImageUtil;
import app.contract.OrderConfirmView;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> implements OrderConfirmView {
    private float orderAmount;
    private float deliveryFee2;

    LinearLayout addressLayout;

    LinearLayout deliveryLayout3;

    TextView deliveryText;

    String outletOpenTime;
    String comment = "";


    /**
     * Validates the order against the outlet and the current screen state, then submits or asks
     * for confirmation. Checks run in a fixed order and the first failure shows a message and
     * returns, so reordering changes which message the user sees. A null outlet does nothing.
     */
    @Override
    public void showConfirmOutletDetail(Outlet o) {
        if (o != null) {
            long system_time = o.getSystem_time();//网络时间
            checked = o.getClosed();
            outletOpenTime = o.getOutlet_opentime();
            comment = o.getOutlet_name();
            pendingTime = o.getOutlet_closetime();

            // Cached for other screens. Missing open and close times fall back to "11:00" and
            // "21:00" in the cache only; the fields above keep the raw values.
            BaseApp.getInstance().putCache("outlet_opentime", o.getOutlet_opentime() != null ? o.getOutlet_opentime() : "11:00");
            BaseApp.getInstance().putCache("outlet_closetime", o.getOutlet_closetime() != null ? o.getOutlet_closetime() : "21:00");
            BaseApp.getInstance().putCache("outlet_closed", new Boolean(o.getClosed()));
            BaseApp.getInstance().putCache("delivery_min_amount", new Float(o.getDelivery_min_amount()));
            BaseApp.getInstance().putCache("pickup_min_amount", new Float(o.getPickup_min_amount()));
            BaseApp.getInstance().putCache("pickup_choice", new Integer(o.getPickup_choice()));
            BaseApp.getInstance().putCache("server_system_time", new Long(o.getSystem_time()));
            // A closed outlet stops everything before any time or amount check.
            if (checked) {

                Toast toast = Toast.makeText(getApplicationContext(), "Sorry,outlet  temporarily closed", Toast.LENGTH_SHORT);
                // 显示信息在屏幕中央
                toast.setGravity(Gravity.CENTER, 0, -150);
                toast.show();
                return;
            }

            // Open time "HH:mm" is placed on today's device date, e.g. "10:30" becomes today at
            // 10:30. An unparsable open time falls back to 11:30. A null open time leaves curDate
            // null, which skips the open-time check below.
            String systemTodayDateFormat = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            Date curDate = null;
            if (outletOpenTime != null) {
                String dateStr = systemTodayDateFormat + " " + String.format("%s", outletOpenTime);

                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    curDate = sdf.parse(dateStr);
                } catch (Exception e) {
                    try {
                        String defaultDateStr = systemTodayDateFormat + " 11:30";
                        curDate = sdf.parse(defaultDateStr);
                    } catch (Exception ex) {

                    }
                }
            }

            String systemTodayDateFormatPendingTime = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

            Date curPendingTime = null;
            String endDateStr = systemTodayDateFormatPendingTime + " " + String.format("%s", pendingTime);
            java.text.DateFormat dateFormat2 = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {

                // Latest pickup is 15 minutes before closing, e.g. close time "21:00" gives 20:45.
                // If parsing fails, curPendingTime stays null.
                long endDateTemp = (dateFormat2.parse(endDateStr)).getTime() - 15 * 60 * 1000;
                curPendingTime = new Date(endDateTemp);


            } catch (Exception ex) {

            }
            String latestPickupTimeStr = "";
            try {
                // The formatted value is "yyyy-MM-dd HH:mm", so the part after the space is the
                // time, e.g. "20:45". A null curPendingTime throws here and leaves the text empty.
                String timeStr = String.format("%s", dateFormat2.format(curPendingTime));
                String[] t = timeStr.split(" ");
                if (t != null && t.length > 0) {
                    latestPickupTimeStr = t[1];
                }
            } catch (Exception ex) {
            }

            // couponCode holds the chosen pickup time as "HH:mm" and gets ":00" appended. When it
            // is empty, parsing "" throws and the selected time stays at the current moment.
            Date curSelectDate = new Date();
            DateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateStr3 = "";
            if (couponCode != null && !couponCode.equals("")) {
                dateStr3 = systemTodayDateFormat + " " + String.format("%s", couponCode + ":00");
            }
            try {
                curSelectDate = dateFormat3.parse(dateStr3);
            } catch (Exception ex) {
                Log.d("PARSEERR", ex.getMessage());
            }

            // Pickup orders (orderType 0, not delivery) may not be scheduled before today's open
            // time.
            if (orderType == 0 && !deliveryMode && curDate != null && curSelectDate.before(curDate)) {
                String outletOpenTimeStr = String.format("Outlet open time: %s", outletOpenTime);
                Toast toast = Toast.makeText(getApplicationContext(), outletOpenTimeStr, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, -150);
                toast.show();
                return;
            }

            if (orderType == 0 && !deliveryMode && curSelectDate.after(curPendingTime)) {
                String outletOpenTimeStr = String.format("Latest pickup time: %s", latestPickupTimeStr);
                Toast toast = Toast.makeText(getApplicationContext(), outletOpenTimeStr, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, -150);
                toast.show();
                return;
            }

            // "None" marks that no pickup slot is available.
            if (!deliveryMode && couponCode.equals("None")) {
                Toast toast = Toast.makeText(getApplicationContext(), "The outlet is not in working ", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, -150);
                toast.show();
                return;
            }


            // Only when goneState equals View.GONE does the order amount have to fit within the
            // wallet balance.
            if (goneState == View.GONE && orderAmount > walletBalance) {
                String message = String.format("iPay Wallet balance is not enough!");
                showSubmitMessage(message);
                return;
            }

            if (deliveryMode && !deliveryTimeAvailable) {
                new AlertMessage(activity, "Notification", "Delivery times has passed,please order later", new Handler(Looper.getMainLooper()), 2);
                return;
            }

            if (address.equals("") && deliveryMode) {
                new AlertMessage(activity, "Notification", "Please edit delivery address", new Handler(Looper.getMainLooper()), 2);
                return;
            }


            // indexByName gives each item's maximum quantity, where 0 means no limit. cartCountMap
            // gives the quantity in the cart. Every item over its limit is listed, joined by "; ".
            // For example, limit 2 with 3 in the cart is reported.
            if (indexByName != null && cartCountMap != null) {
                String test = "";
                for (String key : indexByName.keySet()) {
                    if (cartCountMap.containsKey(key)) {
                        Integer _v1 = indexByName.get(key);
                        Integer _v2 = cartCountMap.get(key);
                        if (_v1.intValue() != 0 && _v1.intValue() < _v2.intValue()) {
                            if (test.equals("")) {
                                test += key + " max order limit quantity is : " + _v1.intValue();
                            } else {
                                test += "; " + key + " max order limit quantity is : " + _v1.intValue();
                            }
                        }

                    }
                }

                if (!test.equals("")) {
                    new AlertMessage(activity, "Notification", test, new Handler(Looper.getMainLooper()), 5);
                    return;
                }
            }

            // Duplicates in allTimes are removed while keeping first-seen order, then joined with
            // commas, e.g. ["a","b","a"] becomes "a,b". When allTimes is non-empty, the minimum is
            // checked against eligibleAmount; otherwise against deliveryFee2.
            if (deliveryMode && allTimes != null && allTimes.size() > 0) {
                LinkedHashSet lSet = new LinkedHashSet(allTimes);
                ArrayList dateList = new ArrayList(lSet);
                String m = "";
                if (dateList.size() > 0) {
                    for (int i = 0; i < dateList.size(); i++) {
                        if (i == 0) {
                            m = (String) dateList.get(i);
                        } else {
                            m = m + "," + (String) dateList.get(i);
                        }
                    }
                }
                if(eligibleAmount<deliveryMinAmount) {
                    new AlertMessage(activity, "Notification", "This order(excude:" + m + ") origin amount must more than $" + deliveryMinAmount, new Handler(Looper.getMainLooper()), 5);
                    return;
                }
            } else if (deliveryMode && deliveryFee2 < deliveryMinAmount) {
                new AlertMessage(activity, "Notification", "This order origin amount must more than $" + deliveryMinAmount, new Handler(Looper.getMainLooper()), 5);
                return;
            }


            // Pickup uses maxAmount as its minimum order amount, with the same eligibleAmount or
            // deliveryFee2 choice as delivery.
            if (!deliveryMode && allTimes != null && allTimes.size() > 0) {
                LinkedHashSet lSet = new LinkedHashSet(allTimes);
                ArrayList dateList = new ArrayList(lSet);
                String m = "";
                if (dateList.size() > 0) {
                    for (int i = 0; i < dateList.size(); i++) {
                        if (i == 0) {
                            m = (String) dateList.get(i);
                        } else {
                            m = m + "," + (String) dateList.get(i);
                        }
                    }
                }
                if(eligibleAmount<maxAmount) {
                    new AlertMessage(activity, "Notification", "This order(excude:" + m + ") origin amount must more than $" + maxAmount, new Handler(Looper.getMainLooper()), 5);
                    return;
                }
            } else if (!deliveryMode && deliveryFee2 < maxAmount) {
                new AlertMessage(activity, "Notification", "This order origin amount must more than $" + maxAmount, new Handler(Looper.getMainLooper()), 5);
                return;
            }


            // Only a negative amount is rejected; zero passes.
            if (orderAmount < 0) {
                new AlertMessage(activity, "Notification", "This order  amount error", new Handler(Looper.getMainLooper()), 3);
                return;
            }


            // The earliest allowed slot is server time plus pendingCount minutes, e.g.
            // pendingCount 30 means 30 minutes after server time. Dates are compared as "MM-dd"
            // strings and times as "HH:mm" strings. String order matches time order because both
            // are zero-padded to a fixed width.
            if (deliveryMode && system_time > 0) {
                long desiredTime = system_time + ((pendingCount + 0) * 60000);
                Date currentTime = new Date(desiredTime);
                SimpleDateFormat formatterDate = new SimpleDateFormat("MM-dd");
                SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm");
                String dateString = formatterDate.format(currentTime);
                String dateTimeString = formatterTime.format(currentTime);
                String[] dd = null;
                String dateStr = "";
                // The part after the comma is used when there is one, and only its last five
                // characters (the "MM-dd" length) are kept.
                if (deliveryDateTime != null) {
                    dd = deliveryDateTime.split(",");
                    if (dd != null && dd.length > 1) {
                        dateStr = dd[1];
                    } else {
                        dateStr = dd[0];
                    }

                    if (dateStr.length() > 5) {
                        dateStr = dateStr.substring(dateStr.length() - 5);
                    }

                }
                String timeStr = "";

                if (deliveryHourText != null) {
                    // The start of the hour range is used, e.g. "14:00-15:00" gives "14:00".
                    dd = deliveryHourText.split("-");
                    if (dd != null && dd.length > 0)
                        timeStr = dd[0];
                }

                // On the same day, a slot that starts before the earliest allowed time is
                // rejected. An earlier day is always rejected. An empty date skips both checks.
                if (!dateStr.equals("") && dateStr.compareTo(dateString) == 0) {
                    if (!timeStr.equals("")) {
                        int r = dateTimeString.compareTo(timeStr);
                        if (r > 0) {
                            //Please re-select delivery time.
                            new AlertMessage(activity, "Notification", "Please re-select delivery time!", new Handler(Looper.getMainLooper()), 3);
                            return;
                        }
                    }
                } else if (!dateStr.equals("") && dateStr.compareTo(dateString) < 0) {
                    //Please re-select delivery time.
                    new AlertMessage(activity, "Notification", "Please re-select delivery time!", new Handler(Looper.getMainLooper()), 3);
                    return;
                }
            }

            // Timed pickup (pickup_choice 2) uses deliveryDay and deliveryHour. On the earliest
            // pickup day, a slot is rejected only if that day is also the server's current day.
            if (!deliveryMode && system_time > 0 && o.getPickup_choice() == 2) {
                Date currentDateTime = new Date(system_time);
                long desiredTime = system_time + ((pendingCount + 0) * 60000);
                Date pickupDateTime = new Date(desiredTime);

                SimpleDateFormat formatterDate = new SimpleDateFormat("MM-dd");
                SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm");
                String pickupDateString = formatterDate.format(pickupDateTime);
                String pickupTimeString = formatterTime.format(pickupDateTime);
                String currentDateString = formatterDate.format(currentDateTime);
                if (!deliveryDay.equals("") && deliveryDay.compareTo(pickupDateString) == 0) {
                    if (!deliveryHour.equals("")) {
                        int r = pickupTimeString.compareTo(deliveryHour);
                        if (r > 0 && currentDateString.equals(pickupDateString)) {
                            new AlertMessage(activity, "Notification", "Please re-select pickup time!", new Handler(Looper.getMainLooper()), 3);
                            return;
                        }
                    }
                } else if (!deliveryDay.equals("") && deliveryDay.compareTo(pickupDateString) < 0) {
                    new AlertMessage(activity, "Notification", "Please re-select pickup time!", new Handler(Looper.getMainLooper()), 3);
                    return;
                }
            }

            // An empty address already returned above, so in delivery mode this confirmation is
            // always reached. OK submits and CANCEL only closes the dialog.
            if (deliveryMode) {
                if (!address.equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Notification");
                    builder.setIcon(2131231265);
                    builder.setMessage(Html.fromHtml("Delivery addres is \" <font color='#15c046'> " + houseNumber + " " + address + "</font>\",are you sure?"));
                    builder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    submitOrder();
                                }
                            });
                    builder.setNegativeButton("CANCEL",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    builder.show();
                }
            } else if (comment != null && !comment.equals("")) {
                Integer choice = (Integer) BaseApp.getInstance().getCache("pickup_choice");
                // A missing choice or choice 1 submits directly. Any other choice shows a store
                // confirmation when an outlet name is cached.
                if (choice != null && choice.intValue() != 1) {
                    Outlet _outlet = (Outlet) BaseApp.getInstance().getCache("recent_select_outlet");
                    String outletName = (String) BaseApp.getInstance().getCache("outlet_name");
                    Outlet outlet = (Outlet) BaseApp.getInstance().getCache("nearest_outlet");

                    // "*" is shown when no recently selected outlet is cached.
                    String distance = "*";
                    if (_outlet != null) {
                        distance = "" + _outlet.getInterval();
                    }


                    if (outletName != null) {
                        LayoutInflater inflater = LayoutInflater.from(activity);
                        View myView = inflater.inflate(2131493050, null);
                        AlertDialog.Builder dialog2 = new AlertDialog.Builder(activity, 2131952771);
                        TextView textView = (TextView) myView.findViewById(R.id.title_text);
                        textView.setText(" Current store is \u3010" + outletName + "\u3011 ");
                        TextView textView2 = (TextView) myView.findViewById(R.id.tips_text);
                        textView2.setText("Distance is " + distance + " km," + "Cannot be changed after placing an order");
                        TextView okText = (TextView) myView.findViewById(R.id.ok_text);
                        okText.setText("Continue");
                        TextView cancelText = (TextView) myView.findViewById(R.id.cancel_text);
                        ImageView navigationButton = (ImageView) myView.findViewById(R.id.top_navigation);
                        dialog2.setView(myView);
                        AlertDialog dialog = dialog2.create();
                        // Choosing another store finishes the first MainActivity and clears both
                        // static instance lists, then opens MapActivity and closes this screen.
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                                    MainActivity _main = (MainActivity) MainActivity.instances.get(0);
                                    if (_main != null) {
                                        MainActivity.instances.clear();
                                        _main.finish();
                                    }
                                }

                                if (CartFragment.instances != null && CartFragment.instances.size() > 0) {
                                    CartFragment _main = (CartFragment) CartFragment.instances.get(0);
                                    if (_main != null) {
                                        CartFragment.instances.clear();
                                    }
                                }
                                Intent mainIntent = new Intent(activity, MapActivity.class);
                                activity.startActivity(mainIntent);
                                dialog.dismiss();
                                finish();
                            }
                        });
                        okText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The order is submitted before the dialog is dismissed.
                                submitOrder();
                                dialog.dismiss();
                            }
                        });

                        navigationButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        // The size is set after show() so the dialog's own layout does not
                        // override it. The dialog is 330 by 400 dp.
                        dialog.show();
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = ImageUtil.dp2px(activity, 330);
                        params.height = ImageUtil.dp2px(activity, 400);
                        dialog.getWindow().setAttributes(params);
                    } else {
                        submitOrder();
                    }
                } else {
                    submitOrder();
                }

            }


        }
    }

    private int goneState = View.GONE;
    private float walletBalance = 0f;
    private boolean checked = false;
    private String deliveryDateTime = "";
    private String deliveryHourText = "";
    private String deliveryDay = "";
    private String deliveryHour = "";
    /**
     * Chosen pickup time "HH:mm", or "None" when no slot is available.
     */
    private String couponCode = "";
    /**
     * 0 is the order type that the open-time and latest-pickup checks apply to.
     */
    int orderType = 0;
    private String address = "";
    private String houseNumber = "";
    private boolean deliveryMode = false;
    private float deliveryMinAmount = 0f;
    private float maxAmount = 0f;
    String pendingTime = "";
    List<String> dateLabels = new ArrayList<String>();
    private float eligibleAmount = 0;
    private List<String> allTimes = new ArrayList<String>();
    /**
     * Maximum quantity per item name; 0 means unlimited.
     */
    private HashMap<String, Integer> indexByName = new HashMap<String, Integer>();
    private HashMap<String, Integer> cartCountMap = new HashMap<String, Integer>();
    private List<DeliveryWeekTimes> deliveryWeekTimes = new ArrayList<DeliveryWeekTimes>();
    private boolean deliveryTimeAvailable = false;
    private Date startDate = null;
    private Date endDate = null;
    /**
     * Minutes added to server time to get the earliest allowed delivery or pickup slot.
     */
    private int pendingCount = 0;

}
