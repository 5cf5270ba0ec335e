package com.ixririo.shop.mvp.ui.activity.order;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryWeekTimes;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenter;
import com.ixririo.shop.mvp.ui.adapter.TimeSlotAdapter;
import com.ixririo.shop.mvp.utils.DateTimeUtils;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.BaseMvpActivity;
import app.contract.OrderConfirmView;
import loading.LoadingDialog;

public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> implements OrderConfirmView {
    TextView discountText;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    private SimpleDateFormat dateTimeFormat;
    long minTimeMillis;
    long endTime;
    private String dateTime;
    private boolean isPickup;
    private String pendingTime;
    private float totalAmount;
    Date scheduledDate;
    String selectedTime;
    LoadingDialog loadingDialog;
    RecyclerView recyclerView;
    TextView amountText;
    TextView cutoffText;
    TextView pickupHintView;
    private TimeSlotAdapter deliveryTimeAdapter;
    TextView timeLabel;
    private TimeSlotAdapter pickupTimeAdapter;
    TextView deliveryText;
    TextView dateText;
    LinearLayout addressLayout;
    LinearLayout commentLayout;
    float discount = 0.0F;
    private String start_time = "";
    /**
     * With 0 the dialog opens on Pickup and the delivery spinners are disabled. With 1 it opens on
     * Delivery and the pickup spinners are disabled. Any other value shows pickupTimeSpinner in
     * place of instantTimeSpinner, and deliveryMode picks the opening tab. Submit acts only on 0,
     * 1 and 2; other values just close the dialog.
     */
    int orderType = 0;
    String[] timeOptions = null;
    String[] dateOptions = null;
    /**
     * Read only when orderType is neither 0 nor 1; true opens the dialog on the Delivery tab.
     */
    private boolean deliveryMode = false;
    String deliveryTime = "";
    List<String> week = new ArrayList<>();
    private List<String> allTimes = new ArrayList<>();
    private HashMap<String, Integer> indexByName = new HashMap<>();
    private List<DeliveryWeekTimes> pickupWeekTimes = new ArrayList<>();
    private List<Map<String, String>> weekTimes = new ArrayList<>();
    private List<Map<String, String>> daySlots = new ArrayList<>();
    private List<Map<String, String>> allPickupTimes = new ArrayList<>();
    private boolean hasDelivery = false;
    private Map<String, List<Map<String, String>>> deliveryWeekTimesMap = new HashMap<>();
    private Map<String, List<Map<String, String>>> pickupWeekTimesMap = new HashMap<>();
    private Date endDate = null;
    private int selectedTimeIndex = 0;
    List<String> timeList = new ArrayList<>();
    List<String> week_dates = new ArrayList<>();
    List<String> authDateFilter = new ArrayList<>();
    private int deliveryTimeIndex = 0;
    private int dVenIndex = 0;
    private boolean hasPickupTime = true;
    private String themeColor = "#159246";
    private int selectedPosition = 0;
    List<Template> templates = new ArrayList<>();

    public void showTimeDialog() {
        // Inflating with a null root drops the layout's own root parameters, so the window
        // attributes set at the end decide the size.
        View view = LayoutInflater.from(context).inflate(2131493028, null);
        Dialog mCameraDialog = new Dialog(context, 2131952193);
        mCameraDialog.setContentView(view);
        TextView cancel = (TextView) view.findViewById(2131297400);
        TextView submit = (TextView) view.findViewById(2131297471);
        TabLayout tableLayout = (TabLayout) view.findViewById(2131297287);
        // The tab listener switches layouts by the tags 0 and 10, but the submit handler reads tab
        // positions 0 and 1. The tabs must keep this order and these tags for the two to agree.
        tableLayout.addTab(tableLayout.newTab().setText("Delivery").setTag(Integer.valueOf(0)));
        tableLayout.addTab(tableLayout.newTab().setText("Pickup").setTag(Integer.valueOf(10)));
        LinearLayout dVenLayout = (LinearLayout) view.findViewById(2131296808);
        LinearLayout collectLayout = (LinearLayout) view.findViewById(2131296854);
        Spinner deliveryDateSpinner = (Spinner) view.findViewById(2131297246);
        Spinner deliveryTimeSpinner = (Spinner) view.findViewById(2131297247);
        Spinner pickupDateSpinner = (Spinner) view.findViewById(2131297248);
        Spinner instantTimeSpinner = (Spinner) view.findViewById(2131297249);
        Spinner instanceDeliveryTimeSpinner = (Spinner) view.findViewById(2131297250);
        Spinner pickupTimeSpinner = (Spinner) view.findViewById(2131297251);
        // In this method, visibility 8 is View.GONE and 0 is View.VISIBLE.
        instanceDeliveryTimeSpinner.setVisibility(8);
        pickupTimeSpinner.setVisibility(8);
        if (this.orderType == 0) {
            deliveryDateSpinner.setEnabled(false);
            deliveryTimeSpinner.setEnabled(false);
            instanceDeliveryTimeSpinner.setEnabled(false);
            pickupTimeSpinner.setEnabled(false);
            // The tab listener is only attached further down, so selecting here fires nothing.
            // That is why the layouts are switched by hand, both here and in the other branches.
            tableLayout.getTabAt(1).select();
            dVenLayout.setVisibility(8);
            collectLayout.setVisibility(0);
        } else if (this.orderType == 1) {
            pickupDateSpinner.setEnabled(false);
            instantTimeSpinner.setEnabled(false);
            pickupTimeSpinner.setEnabled(false);
            dVenLayout.setVisibility(0);
            collectLayout.setVisibility(8);
        } else {
            TabLayout.Tab selectedTab;
            if (!this.deliveryMode) {
                dVenLayout.setVisibility(8);
                collectLayout.setVisibility(0);
                selectedTab = tableLayout.getTabAt(1);
            } else {
                dVenLayout.setVisibility(0);
                collectLayout.setVisibility(8);
                selectedTab = tableLayout.getTabAt(0);
            }
            selectedTab.select();
            pickupTimeSpinner.setVisibility(0);
            pickupTimeSpinner.setEnabled(true);
            instantTimeSpinner.setEnabled(false);
            instantTimeSpinner.setVisibility(8);
        }
        Date date = new Date();
        String today = "Today," + new SimpleDateFormat("MM-dd").format(date);
        deliveryTimeSpinner.setVisibility(0);
        instanceDeliveryTimeSpinner.setVisibility(8);
        String[] pickupDateOptions = new String[1];
        if (this.orderType == 0) {
            pickupDateOptions[0] = today;
        } else {
            pickupDateOptions = new String[this.authDateFilter.size()];
            for (int i = 0; i < this.authDateFilter.size(); i++) {
                pickupDateOptions[i] = this.authDateFilter.get(i);
            }
        }
        Date curDate = new Date();
        String startTime = (String) BaseApp.getInstance().get("outlet_opentime");
        String endTime2 = (String) BaseApp.getInstance().get("outlet_closetime");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        DateFormat hf = new SimpleDateFormat("HH");
        DateFormat mFormat = new SimpleDateFormat("mm");
        DateFormat sbf = new SimpleDateFormat("HH:mm");
        String dd = new SimpleDateFormat("yyyy-MM-dd").format(curDate);
        Date bf = null;
        Date af;
        try {
            // The outlet's "HH:mm" open and close values are pinned to today's date. If either
            // parse throws, the catch replaces both with 11:30 and 21:15, so the two bounds never
            // mix sources.
            bf = df.parse(dd + " " + startTime);
            af = df.parse(dd + " " + endTime2);
        } catch (Exception e) {
            e.printStackTrace();
            af = null;
            try {
                bf = df.parse(dd + " 11:30");
                af = df.parse(dd + " 21:15");
            } catch (Exception e2) {
            }
        }
        // The last slot is 15 minutes before closing time.
        Date af2 = new Date(af.getTime() - 900000L);
        final String[] minute = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
        Date startDate;
        // Before opening, the list starts at opening time. From opening on, it starts at the
        // current time rounded up.
        if (!curDate.before(bf)) {
            // Round the current time up to the next five-minute slot.
            String curMinute = mFormat.format(curDate);
            String curHour = hf.format(curDate);
            int i = 0;
            while (true) {
                String slotMinute;
                if (i < 12) {
                    // Two-digit minute strings compare in numeric order, so the first table entry
                    // not below the current minute is taken. For example, 10:07 gives 10:10, 10:30
                    // stays 10:30, and 10:57 passes "55" and becomes 11:00.
                    if (curMinute.compareTo(minute[i]) != 0) {
                        if (curMinute.compareTo(minute[i]) < 0) {
                            if (i < 0 || i >= 12) {
                                i++;
                                continue;
                            }
                            slotMinute = minute[i];
                        } else {
                            if (curMinute.compareTo(minute[i]) <= 0 || !minute[i].equals("55")) {
                                i++;
                                continue;
                            }
                            // The hour is rebuilt without zero padding, so 08:57 gives "9". The
                            // "HH" pattern still parses it because ":" follows. From 23:56 to
                            // 23:59 the hour becomes "24", which the default lenient parser rolls
                            // to 00:00 of the next day.
                            curHour = "" + (Integer.parseInt(curHour) + 1);
                            slotMinute = "00";
                        }
                    } else {
                        slotMinute = minute[i];
                    }
                } else {
                    slotMinute = "";
                }
                if (!curHour.equals("") && !slotMinute.equals("")) {
                    try {
                        startDate = df.parse(dd + " " + curHour + ":" + slotMinute);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                startDate = null;
                break;
            }
        } else {
            startDate = bf;
        }
        // 120000 ms is two minutes. With the 180000 ms added in the check below, the threshold is
        // five minutes from now, one slot step.
        Date nextDate = new Date(new Date().getTime() + 120000);
        String sysDate = new SimpleDateFormat("HH:mm").format(nextDate);
        // Slots step by 300000 ms (five minutes), matching the minute table. They run from the
        // rounded start up to the 15-minute cutoff.
        List<String> times = DateTimeUtils.getTimes(startDate, af2, 300000L);
        if (times != null) {
            // The time two minutes from now is put first only when all of these hold: there are at
            // least two slots, that moment lies inside opening hours, and now plus five minutes
            // still formats earlier than the first slot. The check compares "HH:mm" strings, so it
            // depends on zero-padded 24-hour slot labels.
            if (times.size() > 1 && nextDate.after(bf) && nextDate.before(af2)
                    && sbf.format(new Date(nextDate.getTime() + 180000L)).compareTo(times.get(0)) < 0) {
                times.add(0, sysDate);
            }
            this.timeOptions = new String[times.size()];
            for (int i = 0; i < times.size(); i++) {
                this.timeOptions[i] = times.get(i);
                if (i == 0) {
                    this.start_time = times.get(i);
                }
            }
        } else {
            this.timeOptions = new String[1];
            this.timeOptions[0] = "None";
        }
        // dateOptions keeps the positions of week_dates, so the date listener can use the spinner
        // position directly as an index into week_dates. When week_dates is empty, dateOptions is
        // not touched here.
        if (this.week_dates != null && this.week_dates.size() > 0) {
            String[] dates = new String[this.week_dates.size()];
            this.week_dates.toArray(dates);
            this.dateOptions = dates;
            if (this.deliveryWeekTimesMap != null && this.deliveryWeekTimesMap.size() > 0) {
                this.weekTimes = this.deliveryWeekTimesMap.get(this.week_dates.get(0));
            } else {
                this.weekTimes = null;
            }
        } else {
            this.weekTimes = null;
        }
        if (this.dateOptions != null) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, this.dateOptions);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            deliveryDateSpinner.setAdapter(arrayAdapter);
        }
        deliveryDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int i, long l) {
                if (CreateOrderActivity.this.week_dates != null && CreateOrderActivity.this.week_dates.size() > 0) {
                    CreateOrderActivity.setOrderNote(CreateOrderActivity.this, CreateOrderActivity.this.week_dates.get(i));
                    // On every date change, a new adapter is built from the slot list for the
                    // chosen date and replaces the time spinner's adapter.
                    if (CreateOrderActivity.getWeekSlotMap(CreateOrderActivity.this) != null
                            && CreateOrderActivity.getWeekSlotMap(CreateOrderActivity.this).size() > 0) {
                        CreateOrderActivity.setProductList(CreateOrderActivity.this,
                                (List) CreateOrderActivity.getWeekSlotMap(CreateOrderActivity.this).get(CreateOrderActivity.this.week_dates.get(i)));
                    }
                    CreateOrderActivity.setTimeAdapter(CreateOrderActivity.this,
                            CreateOrderActivity.this.orderType == 0
                            ? new TimeSlotAdapter(CreateOrderActivity.this.context, CreateOrderActivity.getDaySlots(CreateOrderActivity.this), 0)
                            : new TimeSlotAdapter(CreateOrderActivity.this.context, CreateOrderActivity.getDaySlots(CreateOrderActivity.this), 1));
                    deliveryTimeSpinner.setAdapter(CreateOrderActivity.getTimeAdapter(CreateOrderActivity.this));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The adapter's last argument is 0 for orderType 0 and 1 otherwise. A new adapter is made
        // only when the first date has slots; without one, the spinner gets no adapter from this
        // call.
        if (this.orderType == 0) {
            if (this.weekTimes != null) {
                this.deliveryTimeAdapter = new TimeSlotAdapter(context, this.weekTimes, 0);
            }
        } else if (this.weekTimes != null) {
            this.deliveryTimeAdapter = new TimeSlotAdapter(context, this.weekTimes, 1);
        }
        if (this.weekTimes != null) {
            deliveryTimeSpinner.setAdapter(this.deliveryTimeAdapter);
        }
        // deliveryTimeIndex must be a valid position in the first date's slot list. Passing true
        // animates the jump.
        if (this.hasDelivery) {
            deliveryTimeSpinner.setSelection(this.deliveryTimeIndex, true);
        }
        deliveryTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int i, long l) {
                if (CreateOrderActivity.getDaySlots(CreateOrderActivity.this) != null
                        && CreateOrderActivity.getDaySlots(CreateOrderActivity.this).size() > 0) {
                    // Position i indexes the list returned by getDaySlots. Each slot map holds its
                    // time under "delivery_times".
                    Map map = (Map) CreateOrderActivity.getDaySlots(CreateOrderActivity.this).get(i);
                    if (map != null) {
                        CreateOrderActivity.setPickupNote(CreateOrderActivity.this, (String) map.get("delivery_times"));
                    }
                }
                Log.d("delivery_time", CreateOrderActivity.getBaseNote(CreateOrderActivity.this) + "   tod");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // pickupDateOptions mirrors authDateFilter by position, because the pickup date listener
        // indexes authDateFilter with the spinner position.
        if (this.authDateFilter != null && this.authDateFilter.size() > 0) {
            pickupDateOptions = new String[this.authDateFilter.size()];
            this.authDateFilter.toArray(pickupDateOptions);
            if (this.pickupWeekTimesMap != null && this.pickupWeekTimesMap.size() > 0) {
                this.daySlots = this.pickupWeekTimesMap.get(this.authDateFilter.get(0));
            } else {
                this.daySlots = null;
            }
        } else {
            this.daySlots = null;
        }
        // For orderType 0 the first label is shown as "Today,MM-dd", but the listener still reads
        // the raw authDateFilter entry at that position. With an empty filter the single entry is
        // that label, and the listener does nothing.
        if (this.orderType == 0) {
            if (pickupDateOptions.length > 0) {
                pickupDateOptions[0] = today;
            } else {
                pickupDateOptions = new String[]{today};
            }
        }
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, pickupDateOptions);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pickupDateSpinner.setAdapter(arrayAdapter2);
        pickupDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int i, long l) {
                if (CreateOrderActivity.this.authDateFilter != null && CreateOrderActivity.this.authDateFilter.size() > 0) {
                    CreateOrderActivity.setAddressNote(CreateOrderActivity.this, CreateOrderActivity.this.authDateFilter.get(i));
                    CreateOrderActivity.setRemark(CreateOrderActivity.this, CreateOrderActivity.getAddressNote(CreateOrderActivity.this));
                    // As with delivery, each pickup date change builds a new slot adapter for
                    // pickupTimeSpinner.
                    if (CreateOrderActivity.getDaySlotMap(CreateOrderActivity.this) != null
                            && CreateOrderActivity.getDaySlotMap(CreateOrderActivity.this).size() > 0) {
                        CreateOrderActivity.setDeliveryList(CreateOrderActivity.this,
                                (List) CreateOrderActivity.getDaySlotMap(CreateOrderActivity.this).get(CreateOrderActivity.this.authDateFilter.get(i)));
                    }
                    CreateOrderActivity.setDateAdapter(CreateOrderActivity.this,
                            CreateOrderActivity.this.orderType == 0
                            ? new TimeSlotAdapter(CreateOrderActivity.this.context, CreateOrderActivity.getDeliveryList(CreateOrderActivity.this), 0)
                            : new TimeSlotAdapter(CreateOrderActivity.this.context, CreateOrderActivity.getDeliveryList(CreateOrderActivity.this), 1));
                    pickupTimeSpinner.setAdapter(CreateOrderActivity.getDateAdapter(CreateOrderActivity.this));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        if (this.orderType == 0) {
            if (this.daySlots != null) {
                this.pickupTimeAdapter = new TimeSlotAdapter(context, this.daySlots, 0);
            }
        } else if (this.daySlots != null) {
            this.pickupTimeAdapter = new TimeSlotAdapter(context, this.daySlots, 1);
        }
        if (this.daySlots != null) {
            pickupTimeSpinner.setAdapter(this.pickupTimeAdapter);
        }
        pickupTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int i, long l) {
                if (CreateOrderActivity.getDeliveryList(CreateOrderActivity.this) != null
                        && CreateOrderActivity.getDeliveryList(CreateOrderActivity.this).size() > 0) {
                    Map map = (Map) CreateOrderActivity.getDeliveryList(CreateOrderActivity.this).get(i);
                    if (map != null) {
                        CreateOrderActivity.setPromo(CreateOrderActivity.this, (String) map.get("delivery_times"));
                        CreateOrderActivity.setPhoneRemark(CreateOrderActivity.this, CreateOrderActivity.getPhoneNote(CreateOrderActivity.this));
                    }
                }
                Log.d("pickup_time", CreateOrderActivity.getBaseNote(CreateOrderActivity.this) + "   tod");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        if (this.orderType == 0) {
            pickupDateSpinner.setEnabled(false);
        } else if (this.orderType == 1) {
            pickupDateSpinner.setEnabled(false);
        } else {
            // Only order types other than 0 and 1 let the user change the pickup date.
            pickupDateSpinner.setEnabled(true);
        }
        // Guarantees instantTimeSpinner at least one entry, because getTimes may yield an empty
        // list as well as null.
        if (this.timeOptions == null) {
            this.timeOptions = new String[1];
            this.timeOptions[0] = "None";
        } else if (this.timeOptions.length == 0) {
            this.timeOptions = new String[1];
            this.timeOptions[0] = "None";
        }
        ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, this.timeOptions);
        arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        instantTimeSpinner.setAdapter(arrayAdapter3);
        instantTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int i, long l) {
                // i indexes timeOptions directly. The adapter was built from this same array, so
                // positions match while the field is not reassigned.
                CreateOrderActivity.setCouponCode(CreateOrderActivity.this, CreateOrderActivity.this.timeOptions[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Integer tag = (Integer) tab.getTag();
                if (tag != null) {
                    if (tag.intValue() == 0) {
                        dVenLayout.setVisibility(0);
                        collectLayout.setVisibility(8);
                    } else if (tag.intValue() == 10) {
                        dVenLayout.setVisibility(8);
                        collectLayout.setVisibility(0);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = CreateOrderActivity.this.orderType;
                // Submit works from tab position: 0 is Delivery, 1 is Pickup. For orderType 0 only
                // the Pickup tab updates anything, and for orderType 1 only Delivery.
                if (type == 0) {
                    if (tableLayout.getSelectedTabPosition() == 1) {
                        CreateOrderActivity.this.pickupHintView.setText(CreateOrderActivity.getCouponCode(CreateOrderActivity.this));
                    }
                } else if (type == 1) {
                    if (tableLayout.getSelectedTabPosition() == 0) {
                        CreateOrderActivity.setStartLabel(CreateOrderActivity.this, CreateOrderActivity.getOrderNote(CreateOrderActivity.this));
                        CreateOrderActivity.setEndLabel(CreateOrderActivity.this, CreateOrderActivity.getPickupNote(CreateOrderActivity.this));
                        CreateOrderActivity.this.deliveryText.setText(CreateOrderActivity.getStartLabel(CreateOrderActivity.this) + "  "
                                + CreateOrderActivity.getDeliveryTime(CreateOrderActivity.this));
                        if (!CreateOrderActivity.isSlotsLoaded(CreateOrderActivity.this)) {
                            CreateOrderActivity.this.deliveryText.setText("");
                        }
                        float fee;
                        // Dates whose label contains "Tomorrow" pay the base fee. Other dates are
                        // priced by the chosen time through getDeliveryFee.
                        if (CreateOrderActivity.getStartLabel(CreateOrderActivity.this).indexOf("Tomorrow") > -1) {
                            fee = CreateOrderActivity.getBaseFee(CreateOrderActivity.this);
                        } else {
                            fee = CreateOrderActivity.this.getDeliveryFee(CreateOrderActivity.getDeliveryTime(CreateOrderActivity.this));
                        }
                        CreateOrderActivity.setSurcharge(CreateOrderActivity.this, fee);
                        // The surcharge float is concatenated unformatted, so 5.0F shows as
                        // "$5.0", unlike the "%.2f" amounts.
                        CreateOrderActivity.this.discountText.setText("$" + CreateOrderActivity.getSurcharge(CreateOrderActivity.this));
                    }
                } else if (type == 2) {
                    if (tableLayout.getSelectedTabPosition() == 0) {
                        CreateOrderActivity.setStartLabel(CreateOrderActivity.this, CreateOrderActivity.getOrderNote(CreateOrderActivity.this));
                        CreateOrderActivity.setEndLabel(CreateOrderActivity.this, CreateOrderActivity.getPickupNote(CreateOrderActivity.this));
                        CreateOrderActivity.this.deliveryText.setText(CreateOrderActivity.getStartLabel(CreateOrderActivity.this) + "  "
                                + CreateOrderActivity.getDeliveryTime(CreateOrderActivity.this));
                        CreateOrderActivity.this.deliveryText.setVisibility(0);
                        if (!CreateOrderActivity.isSlotsLoaded(CreateOrderActivity.this)) {
                            CreateOrderActivity.this.deliveryText.setText("");
                        }
                        CreateOrderActivity.this.pickupHintView.setVisibility(8);
                        CreateOrderActivity.this.timeLabel.setText("Delivery Time");
                        CreateOrderActivity.this.addressLayout.setVisibility(0);
                        CreateOrderActivity.this.commentLayout.setVisibility(0);
                        CreateOrderActivity.setPaid(CreateOrderActivity.this, true);
                        CreateOrderActivity.getStartLabel(CreateOrderActivity.this).indexOf("Tomorrow");
                        // For orderType 2 the base fee is used whatever the date.
                        CreateOrderActivity.setSurcharge(CreateOrderActivity.this, CreateOrderActivity.getBaseFee(CreateOrderActivity.this));
                        CreateOrderActivity.this.discountText.setText("$" + CreateOrderActivity.getSurcharge(CreateOrderActivity.this));
                        // The discount is floored at zero before the surcharge is added, and the
                        // surcharge is added only when isDiscountApplied holds. Example: total 20,
                        // discount 25, surcharge 5 shows "Amount $5.00" with it and "Amount $0.00"
                        // without. Total 30, discount 10 shows 25.00 and 20.00.
                        if (CreateOrderActivity.isDiscountApplied(CreateOrderActivity.this)) {
                            if (!(CreateOrderActivity.this.discount > 0.0F)) {
                                // String.format uses the default locale, so the decimal separator
                                // may be a comma.
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f",
                                        Float.valueOf(CreateOrderActivity.getTotalAmount(CreateOrderActivity.this)
                                        + CreateOrderActivity.getSurcharge(CreateOrderActivity.this))));
                            } else {
                                float f = CreateOrderActivity.getTotalAmount(CreateOrderActivity.this) - CreateOrderActivity.this.discount;
                                float total;
                                if (f > 0.0F) {
                                    total = f + CreateOrderActivity.getSurcharge(CreateOrderActivity.this);
                                } else {
                                    total = CreateOrderActivity.getSurcharge(CreateOrderActivity.this) + 0.0F;
                                }
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(total)));
                            }
                        } else {
                            if (!(CreateOrderActivity.this.discount > 0.0F)) {
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f",
                                        Float.valueOf(CreateOrderActivity.getTotalAmount(CreateOrderActivity.this))));
                            } else {
                                float f = CreateOrderActivity.getTotalAmount(CreateOrderActivity.this) - CreateOrderActivity.this.discount;
                                if (!(f > 0.0F)) {
                                    CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(0.0F)));
                                } else {
                                    CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(f)));
                                }
                            }
                        }
                    } else if (tableLayout.getSelectedTabPosition() == 1) {
                        CreateOrderActivity.this.pickupHintView.setText(CreateOrderActivity.getAddressNote(CreateOrderActivity.this) + " "
                                + CreateOrderActivity.getPhoneNote(CreateOrderActivity.this));
                        CreateOrderActivity.this.timeLabel.setText("Pickup Time");
                        CreateOrderActivity.this.deliveryText.setVisibility(8);
                        CreateOrderActivity.this.pickupHintView.setVisibility(0);
                        CreateOrderActivity.this.addressLayout.setVisibility(8);
                        CreateOrderActivity.this.commentLayout.setVisibility(8);
                        // The Pickup tab passes false to setPaid and hides the address and comment
                        // rows; the Delivery branch passes true and shows them again.
                        CreateOrderActivity.setPaid(CreateOrderActivity.this, false);
                        if (!CreateOrderActivity.isVoucherLoaded(CreateOrderActivity.this)) {
                            CreateOrderActivity.this.pickupHintView.setText("");
                        }
                        // Same pricing rules as the Delivery tab, reusing whatever surcharge was
                        // last set.
                        if (CreateOrderActivity.isDiscountApplied(CreateOrderActivity.this)) {
                            if (!(CreateOrderActivity.this.discount > 0.0F)) {
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f",
                                        Float.valueOf(CreateOrderActivity.getTotalAmount(CreateOrderActivity.this)
                                        + CreateOrderActivity.getSurcharge(CreateOrderActivity.this))));
                            } else {
                                float f = CreateOrderActivity.getTotalAmount(CreateOrderActivity.this) - CreateOrderActivity.this.discount;
                                float total;
                                if (f > 0.0F) {
                                    total = f + CreateOrderActivity.getSurcharge(CreateOrderActivity.this);
                                } else {
                                    total = CreateOrderActivity.getSurcharge(CreateOrderActivity.this) + 0.0F;
                                }
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(total)));
                            }
                        } else {
                            if (!(CreateOrderActivity.this.discount > 0.0F)) {
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f",
                                        Float.valueOf(CreateOrderActivity.getTotalAmount(CreateOrderActivity.this))));
                            } else {
                                float f = CreateOrderActivity.getTotalAmount(CreateOrderActivity.this) - CreateOrderActivity.this.discount;
                                if (f > 0.0F) {
                                    CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(f)));
                                } else {
                                    CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(0.0F)));
                                }
                            }
                        }
                    }
                }
                // The dialog closes on every submit, including order types and tabs that changed
                // nothing.
                mCameraDialog.dismiss();
            }
        });
        Window dialogWindow = mCameraDialog.getWindow();
        // 80 is Gravity.BOTTOM and width -1 is MATCH_PARENT. With zero decor padding and a dim
        // amount of 0, the dialog sits flush along the bottom edge without darkening the screen
        // behind.
        dialogWindow.setGravity(80);
        dialogWindow.setWindowAnimations(2130772026);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.dimAmount = 0.0f;
        dialogWindow.setAttributes(lp);
        mCameraDialog.setCanceledOnTouchOutside(true);
        mCameraDialog.show();
    }

    /**
     * Keeps the first occurrence of each value in input order, so {3,1,3,2} gives [3,1,2]. Each
     * check scans the list, so the cost grows with the square of the length.
     */
    public List<Integer> removeDuplicates(int[] a) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < a.length; i++) {
            if (!list.contains(Integer.valueOf(a[i]))) {
                list.add(Integer.valueOf(a[i]));
            }
        }
        return list;
    }

    /**
     * Order is kept. A null element throws when unboxed.
     */
    public int[] toIntArray(List<Integer> list) {
        int[] ints = new int[list.size()];
        int i = 0;
        for (Integer n : list) {
            ints[i] = n.intValue();
            i++;
        }
        return ints;
    }

    /**
     * Each element gets a fresh Integer object rather than a cached one, so == between equal
     * elements is false.
     */
    public Integer[] toIntegerArray(int[] b) {
        Integer[] ints = new Integer[b.length];
        for (int i = 0; i < b.length; i++) {
            ints[i] = new Integer(b[i]);
        }
        return ints;
    }
}
