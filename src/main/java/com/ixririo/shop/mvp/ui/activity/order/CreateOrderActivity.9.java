package com.ixririo.shop.mvp.ui.activity.order;

import android.util.Log;
import android.widget.TextView;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryWeekTimes;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenter;
import com.ixririo.shop.mvp.utils.DateTimeUtils;
import app.contract.OrderConfirmView;
import mvpbase.BaseMvpActivity;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> implements OrderConfirmView {

    private String deliveryDay = "";
    private boolean filterPastDays;
    private boolean hasAvailableTimes = false;
    private String couponCode = "";
    int orderType = 0;

    String[] timeOptions = null;
    String[] dateOptions2 = null;
    private String selectedDate;
    String couponText;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat dateTimeFormat;
    private String firstClickableTime = "";
    private String deliveryArea = "";
    String pendingTime = "";
    private String deliveryHour = "";
    private List<String> allTimes = new ArrayList<>();
    private List<DeliveryWeekTimes> deliveryWeekTimes = new ArrayList<>();
    TextView pickupHintView;

    private Map<String, List<Map<String, String>>> pickupSlotsByDate = new HashMap<>();
    List<String> dayLabels = new ArrayList<>();
    List<String> dateOptionsList = new ArrayList<>();
    List<String> availableDays = new ArrayList<>();
    private int firstClickableIndex = 0;


    long minTimeMillis;

    String deliveryTimeText;

    /**
     * 决定pickup的配送时化，并刷新UI
     */
    public void refreshTimeSlots() {
        // Before opening → start at opening; after opening → current time rounded up to the next 5 minutes, bounded by closing
        Date currentDate = new Date();

        // If either value is null or is not "HH:mm", parsing fails and the fixed hours 11:30 to
        // 21:30 are used.
        String openTime = (String) BaseApp.getInstance().getCache("outlet_opentime");
        String closeTime = (String) BaseApp.getInstance().getCache("outlet_closetime");
        SimpleDateFormat sdf = null;
        Date startRealDate = null;
        Date endRealDate = null;
        Date nowDate = null;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        SimpleDateFormat simpleDayFormat = new SimpleDateFormat("mm");
        SimpleDateFormat simpleDateFormatNow = new SimpleDateFormat("HH:mm");
        String currentDay = new SimpleDateFormat("yyyy-MM-dd").format(currentDate);
        try {
            startRealDate = sdf.parse(currentDay + " " + openTime);
            // nowDate holds the opening time, not the clock, so the reserve list always starts at
            // opening.
            nowDate = sdf.parse(currentDay + " " + openTime);
            endRealDate = sdf.parse(currentDay + " " + closeTime);
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                startRealDate = sdf.parse(currentDay + " " + "11:30");
                nowDate = sdf.parse(currentDay + " " + "11:30");
                endRealDate = sdf.parse(currentDay + " " + "21:30");
            } catch (Exception e) {

            }
        }

        //Last order 15 minutes before closing
        endRealDate = new Date(endRealDate.getTime() - 15 * 60 * 1000);

        // Minutes are compared as strings, which matches numeric order only because "mm" always
        // gives two digits.
        String[] mins = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};

        List<String> pickupTimes = null;
        List<String> pickupTimes2 = null;

        // first pickup slot of today; stays at opening time unless the current time is already past it
        Date firstSlotDate = startRealDate;
        if (!currentDate.before(startRealDate)) {//current after open
            String curMinuteStr = simpleDayFormat.format(currentDate);
            String curHourStr = simpleDateFormat.format(currentDate);
            //just a simple round-up approximation
            String hourStr = curHourStr;
            String minuteStr = "";
            // Picks the first five-minute mark at or after the current minute. An exact match such
            // as 17:55 stays unchanged, and a minute past 55 moves to the next hour.
            for (int i = 0; i < 12; i++) {
                if (curMinuteStr.compareTo(mins[i]) == 0) {
                    minuteStr = mins[i];
                    break;
                } else if (curMinuteStr.compareTo(mins[i]) < 0) {//for example current 17:51 → 17:55
                    if (i >= 0 && i < 12) {
                        minuteStr = mins[i];
                    }
                    break;
                } else if (curMinuteStr.compareTo(mins[i]) > 0 && mins[i].equals("55")) { //for example current 17:57 → 18:00
                    hourStr = "" + (Integer.parseInt(curHourStr) + 1);
                    minuteStr = "00";
                    break;
                }
            }

            if (hourStr.equals("") || minuteStr.equals("")) {//no rounded slot → no start date
                firstSlotDate = null;
            } else {
                try {
                    // If this parse fails, firstSlotDate keeps the opening time it was given
                    // above.
                    firstSlotDate = sdf.parse(currentDay + " " + (hourStr + ":" + minuteStr));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        //现在时间+2分钟认为已经过了
        Date newNow = new Date(new Date().getTime() + 2 * 60 * 1000);
        String nowText = (new SimpleDateFormat("HH:mm")).format(newNow);

        // Step of 5 * 60 * 1000 = 300000 ms, one slot every five minutes.
        pickupTimes = DateTimeUtils.getTimes(firstSlotDate, endRealDate, 5 * 60 * 1000L);//pickup times
        pickupTimes2 = DateTimeUtils.getTimes(nowDate, endRealDate, 5 * 60 * 1000L);//reserve times start from open
        // dateOptions2 is replaced only when there are at least two reserve slots. Otherwise it
        // keeps its earlier value.
        if (pickupTimes2 != null && pickupTimes2.size() > 1) {
            dateOptions2 = new String[pickupTimes2.size()];
            for (int i = 0; i < pickupTimes2.size(); i++) {
                dateOptions2[i] = pickupTimes2.get(i);
            }
        }

        // dayLabels and dateOptionsList are paired by position, so dateOptionsList must have at
        // least as many entries as dayLabels.
        int idx = 0;
        for (final String dayOfWeekText : dayLabels) {
            List<Map<String, String>> slotMap = new ArrayList<>();

            String forDate = dateOptionsList.get(idx);
            Date dateX = null;
            try {
                // dateFormat, dateTimeFormat and minTimeMillis must be set before this method
                // runs. The second format must accept "date HH:mm" as built below.
                dateX = dateFormat.parse(forDate);
            } catch (ParseException e) {
                e.printStackTrace();
                dateX = null;
            }
            if (dateX != null) {
                if (pickupTimes2 != null && pickupTimes2.size() > 0) {
                    for (String pickupTime2 : pickupTimes2) {

                        if (pickupTime2 == null) {
                            continue;
                        }
                        String forDateTime = forDate + " " + pickupTime2;//deliveryTime pickupTime default system date for comparison

                        try {
                            dateX = dateTimeFormat.parse(forDateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            dateX = null;
                        }
                        // Slots earlier than minTimeMillis are dropped. Every slot that is kept is
                        // marked clickable.
                        if (dateX != null && minTimeMillis <= dateX.getTime()) {
                            Map<String, String> timeDetail = new HashMap<>();
                            timeDetail.put("delivery_times", pickupTime2);
                            timeDetail.put("isclickable", "1");

                            hasAvailableTimes = true;
                            slotMap.add(timeDetail);
                        }
                    }
                }
            }

            // Days with no slots are still put here and then removed in the pass below.
            pickupSlotsByDate.put(dayOfWeekText, slotMap);
            idx++;
        }


        // Removal walks dayLabels rather than the map's key set, so changing the map during the
        // loop does not break iteration.
        if (pickupSlotsByDate != null && pickupSlotsByDate.size() > 0) {
            for (String dayOfWeek : dayLabels) {
                List<Map<String, String>> timeList = pickupSlotsByDate.get(dayOfWeek);
                if (timeList == null) {
                    continue;
                }
                if (timeList.size() == 0) {
                    pickupSlotsByDate.remove(dayOfWeek);
                } else {
                    boolean shouldRemove = true;
                    for (Map<String, String> map : timeList) {
                        if (map.get("isclickable").equals("1")) {
                            shouldRemove = false;
                        }
                    }
                    if (shouldRemove) {
                        pickupSlotsByDate.remove(dayOfWeek);
                    }
                }
            }
            Log.d("DELIVERY_MAP", "" + pickupSlotsByDate.size());
            for (String keyx : pickupSlotsByDate.keySet()) {
                availableDays.add(keyx);
            }
            // The key set of a HashMap has no fixed order. Sorting gives a stable order by label
            // text, not by the order of dayLabels.
            Collections.sort(availableDays);
            for (String d : availableDays) {
                Log.d("pickup_MAP", d);
            }

            if (filterPastDays) {
                // The check compares strings. It removes the first available day whose label
                // appears in deliveryTimeText, so deliveryTimeText must not be null here.
                if (selectedDate != null && selectedDate.compareTo(couponText) < 0) {
                    int index = -1;
                    int i = 0;
                    for (String day : availableDays) {
                        if (deliveryTimeText.indexOf(day) > -1) {
                            index = i;
                            break;
                        }
                        i++;
                    }
                    if (index != -1) {//delete date key
                        availableDays.remove(index);
                    }

                    if (availableDays.size() == 0) {
                        hasAvailableTimes = false;
                    }
                }
            }
        }

        if (availableDays != null && availableDays.size() > 0) {
            // The first sorted day becomes the default, along with its first clickable time.
            deliveryArea = availableDays.get(0);

            if (pickupSlotsByDate != null && pickupSlotsByDate.size() > 0) {

                List<Map<String, String>> todayTime = pickupSlotsByDate.get(deliveryArea);
                if (todayTime != null) {
                    int indexClickable = 0;
                    for (Map<String, String> item : todayTime) {
                        if (item.get("isclickable").equals("1")) {
                            firstClickableIndex = indexClickable;
                            firstClickableTime = item.get("delivery_times");
                            break;
                        }
                        indexClickable++;
                    }
                }
            }
            deliveryHour = firstClickableTime;
            deliveryDay = deliveryArea;
        } else {
            deliveryArea = "";
            deliveryDay = "";
            firstClickableTime = "";
            deliveryHour = "";
        }

        // Types 0 and 1 show the first pickup option. Type 2 shows the chosen day and hour. Other
        // types leave the hint text unchanged.
        switch (orderType) {
            case 0:
            case 1: {
                if (pickupTimes != null) {
                    if (pickupTimes.size() > 1) {
                        // A current time is put ahead of the rounded slots only when the time five
                        // minutes from now is still earlier than the first listed slot. Because
                        // the check uses newNow, the inserted entry is two minutes ahead of the
                        // clock.
                        if (newNow.after(startRealDate) && newNow.before(endRealDate)) {
                            Date newNow3 = new Date(newNow.getTime() + 3 * 60 * 1000);
                            String nowText3 = simpleDateFormatNow.format(newNow3);
                            if (nowText3.compareTo(pickupTimes.get(0)) < 0) {
                                pickupTimes.add(0, nowText);
                            }
                        }
                    }
                    timeOptions = new String[pickupTimes.size()];
                    for (int i = 0; i < pickupTimes.size(); i++) {
                        timeOptions[i] = pickupTimes.get(i);
                        if (i == 0) {
                            // couponCode holds the first option shown in the hint. When the list
                            // is null it keeps its previous value.
                            couponCode = pickupTimes.get(i);
                        }
                    }
                } else {
                    timeOptions = new String[]{"None"};
                }
                pickupHintView.setText(couponCode);
            }
            break;
            case 2: {
                pickupHintView.setText(deliveryDay + " " + deliveryHour);
            }
            break;
        }


    }

}
