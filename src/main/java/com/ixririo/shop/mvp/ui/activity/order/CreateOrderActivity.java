package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import base.BaseMvpActivity;
import app.binding.ScrollListBinding;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryWeekTimes;
import com.ixririo.shop.mvp.http.entity.product.Product;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenter;
import com.ixririo.shop.mvp.ui.adapter.StoreListAdapter;
import com.ixririo.shop.mvp.ui.adapter.TimeSlotAdapter;
import com.ixririo.shop.mvp.utils.MySQliteDataHelper;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;
import app.contract.OrderConfirmView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order screen state: cart contents, delivery and pickup day/slot choices, fees, notes, contact
 * details and voucher data. Delivery and pickup each keep their own day, hour and index fields, so
 * changing one mode leaves the other's choice intact.
 */
public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> implements OrderConfirmView {

    private MySQliteDataHelper dbHelper;
    private List<SqlCartBean> cartList;
    private StoreListAdapter cartAdapter;
    private ProgressDialogUtils progressDialog;

    /**
     * These text fields start as empty strings rather than null, so string methods on them cannot
     * throw a NullPointerException before anything is assigned.
     */
    private String deliveryDateTime = "";
    private String deliveryHourText = "";
    private String deliveryDay = "";
    private String deliveryHour = "";
    private String phone = "";
    private String couponCode = "";

    int orderType = 0;
    String[] timeOptions = null;
    String[] dateOptions2 = null;
    String[] placeholderOptions = {"", ""};

    /**
     * The next four arrays are parallel and must keep the same length, five here. Index i in each
     * refers to the same two-hour slot, e.g. index 0 is "12:00-14:00" with availability and
     * selection flags true.
     */
    String[] rangeOptions = {"12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00", "20:00-22:00"};
    String[] timeSlotOptions = {"12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00", "20:00-22:00"};
    boolean[] slotAvailable = {true, true, true, true, true};
    boolean[] slotSelected = {true, true, true, true, true};

    private String pickupDateTime = "";
    private String pickupHourText = "";
    private int deliveryDayIndex = 0;
    private int deliveryHourIndex = 0;
    private String pickupDay = "";
    private String pickupHour = "";
    private int pickupDayIndex = 0;
    private int pickupHourIndex = 0;

    /**
     * Starting fee and minute values, held until other code assigns new ones. deliveryFee and
     * deliveryFee2 are separate fields, and setting one never updates the other.
     */
    private float baseDeliveryFee = 6.0f;
    private float extendedDeliveryFee = 6.0f;
    private int minDeliveryMinutes = 60;
    private int maxDeliveryMinutes = 120;
    private float deliveryFee = 6.0f;

    String[] dateOptions = null;
    String[] timeSlots = null;
    String[] slotLabels = null;

    private int outletIndex = 0;

    private String baseNote = "";
    private String extraNote = "";
    private String orderNote = "";
    private String pickupNote = "";
    private String addressNote = "";
    private String phoneNote = "";
    private String contactName = "";
    private String contactPhone = "";
    private String contactAddress = "";
    private String outletName = "";

    private boolean deliveryMode = false;
    private float minOrderAmount = 0.0f;
    private float freeDeliveryAmount = 0.0f;

    String comment = "";
    String pendingTime = "";
    List<String> dateLabels = new ArrayList<>();
    List<Product> products = null;
    private float voucherAmount = 0.0f;
    private List<String> cartProductIds = new ArrayList<>();
    /**
     * The count maps return null for an absent product key. Unboxing that null into an int throws
     * a NullPointerException, so look a key up before reading it as a primitive.
     */
    private HashMap<String, Integer> cartCountMap = new HashMap<>();
    private HashMap<String, Integer> pickupCountMap = new HashMap<>();
    private List<DeliveryWeekTimes> deliveryWeekTimes = new ArrayList<>();
    private List<DeliveryWeekTimes> pickupWeekTimes = new ArrayList<>();
    private List<Map<String, String>> daySlots = new ArrayList<>();
    private List<Map<String, String>> dayTimeSlots = new ArrayList<>();
    private List<Map<String, String>> slotTimes = new ArrayList<>();
    private TimeSlotAdapter deliveryTimeAdapter;
    private TimeSlotAdapter pickupTimeAdapter;
    private boolean deliveryTimesLoaded = false;
    private boolean pickupTimesLoaded = false;
    /**
     * Both maps are keyed by a date string and hold a list of slot maps for that date. Reads for a
     * date with no entry return null, not an empty list.
     */
    private Map<String, List<Map<String, String>>> deliveryTimesByDate = new HashMap<>();
    private Map<String, List<Map<String, String>>> pickupSlotsByDate = new HashMap<>();
    private Date deliveryStartDate = null;
    private Date pickupStartDate = null;
    private int deliveryDateIndex = 0;
    private int pickupDateIndex = 0;
    private boolean firstLoad = true;

    List<String> dayLabels = new ArrayList<>();
    List<String> dateOptionsList = new ArrayList<>();
    List<String> deliveryDayLabels = new ArrayList<>();
    List<String> deliveryDateLabels = new ArrayList<>();
    private int lastDeliveryDateIndex = 0;
    private int lastPickupDateIndex = 0;
    /**
     * The colour is a '#'-prefixed six-digit RGB hex string. getThemeColor hands it out unchanged.
     */
    private String themeColor = "#159246";

    private List<Template> templates = new ArrayList<>();
    ScrollListBinding loadingDialog;
    private int counter = 0;

    RelativeLayout contentLayout;
    TextView titleText;
    RecyclerView recyclerView;
    TextView amountText;
    LinearLayout sliderLayout;
    LinearLayout deliveryLayout2;
    TextView deliveryText;
    TextView balanceView;
    TextView discountText;
    TextView dateText;
    TextView cutoffText;
    TextView timeLabel;
    TextView pickupHintView;
    TextView discountText2;
    TextView addressHintView;
    Switch voucherSwitch;
    LinearLayout deliveryLayout3;
    LinearLayout addressLayout;
    LinearLayout noteLayout;
    LinearLayout commentLayout;
    LinearLayout deliveryLayout;
    TextView deliveryCommentView;
    TextView deliveryFeeText;
    EditText inviteCodeInput;
    TextView addressText;
    TextView inviteCodeButton;
    NestedScrollView scrollView;

    private View emptyView;
    private View cartView;

    float totalAmount = 0.0f;
    long endTime;
    long minTimeMillis;
    String deliveryTimeText;
    String couponText;
    String outletOpenTime;
    Date orderDate;

    private String cartIds;
    private float deliveryFee2;
    private float subtotal;
    private int cartCount;
    private boolean enabled = true;
    /**
     * SimpleDateFormat keeps mutable parsing state and is not thread-safe, so each instance should
     * only be used from one thread, such as the UI thread.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat hourFormat;
    private SimpleDateFormat dateTimeFormat;
    private boolean expressFlag;
    private boolean timeChosen;
    private String selectedDate;
    private String selectedTime;
    private int maxSpend = 0;
    List<Invicode> applicableVouchers = new ArrayList<>();
    private int selectedVoucherId = 0;
    private float discount2 = 0.0f;
    private float walletBalance = 0.0f;
    private Map<String, Float> invicodeDiscounts = new HashMap<>();
    private boolean autoSave = false;
    private String grabToken = "";
    private long grabExpire = 0L;
    private float grabAmount = 0.0f;
    private boolean checked = false;
    boolean agreed = false;
    private int loadingCount = 0;
    private boolean feeIncluded = true;
    private int goneState = View.GONE;

    /**
     * Static accessors let other classes in this package read and write this activity's private
     * fields. They do no checks and return stored references directly.
     */
    static float getSubtotal(CreateOrderActivity activity) {
        return activity.subtotal;
    }

    static int getCartCount(CreateOrderActivity activity) {
        return activity.cartCount;
    }

    static TimeSlotAdapter getPickupTimeAdapter(CreateOrderActivity activity) {
        return activity.pickupTimeAdapter;
    }

    /**
     * The live map is returned, not a copy. Callers that add or remove entries change this
     * activity's slot data directly.
     */
    static Map getPickupSlotsByDate(CreateOrderActivity activity) {
        return activity.pickupSlotsByDate;
    }

    /**
     * The raw List return type means element types are not checked here. A caller reading the
     * wrong type fails with a ClassCastException only when the element is used.
     */
    static List getDayTimeSlots(CreateOrderActivity activity) {
        return activity.dayTimeSlots;
    }

    static String getCouponCode(CreateOrderActivity activity) {
        return activity.couponCode;
    }

    static float getDeliveryFee2(CreateOrderActivity activity) {
        return activity.deliveryFee2;
    }

    static String getOrderNote(CreateOrderActivity activity) {
        return activity.orderNote;
    }

    static String getPickupNote(CreateOrderActivity activity) {
        return activity.pickupNote;
    }

    static String getAddressNote(CreateOrderActivity activity) {
        return activity.addressNote;
    }

    static String getPhoneNote(CreateOrderActivity activity) {
        return activity.phoneNote;
    }

    static String getBaseNote(CreateOrderActivity activity) {
        return activity.baseNote;
    }

    /**
     * Setters assign without validation. Any float, including negative values or NaN, is stored as
     * given.
     */
    static void setDeliveryFee(CreateOrderActivity activity, float value) {
        activity.deliveryFee = value;
    }

    static void setDeliveryTimeAdapter(CreateOrderActivity activity, TimeSlotAdapter adapter) {
        activity.deliveryTimeAdapter = adapter;
    }

    static void setDeliveryDateTime(CreateOrderActivity activity, String value) {
        activity.deliveryDateTime = value;
    }

    static void setDeliveryHourText(CreateOrderActivity activity, String value) {
        activity.deliveryHourText = value;
    }

    /**
     * The list is stored by reference, not copied. Later changes made through the caller's
     * reference show up in this activity, and the raw parameter type lets elements other than
     * Map<String, String> in.
     */
    static void setDaySlots(CreateOrderActivity activity, List slots) {
        activity.daySlots = slots;
    }

    static void setDiscount2(CreateOrderActivity activity, float value) {
        activity.discount2 = value;
    }

    static void setDeliveryMode(CreateOrderActivity activity, boolean value) {
        activity.deliveryMode = value;
    }

    static void setFeeIncluded(CreateOrderActivity activity, boolean value) {
        activity.feeIncluded = value;
    }

    static void setPickupTimeAdapter(CreateOrderActivity activity, TimeSlotAdapter adapter) {
        activity.pickupTimeAdapter = adapter;
    }

    static void setDayTimeSlots(CreateOrderActivity activity, List slots) {
        activity.dayTimeSlots = slots;
    }

    static void setDeliveryDay(CreateOrderActivity activity, String value) {
        activity.deliveryDay = value;
    }

    static void setDeliveryHour(CreateOrderActivity activity, String value) {
        activity.deliveryHour = value;
    }

    static void setCouponCode(CreateOrderActivity activity, String value) {
        activity.couponCode = value;
    }

    static void setDeliveryFee2(CreateOrderActivity activity, float value) {
        activity.deliveryFee2 = value;
    }

    static void setOrderNote(CreateOrderActivity activity, String value) {
        activity.orderNote = value;
    }

    static void setPickupNote(CreateOrderActivity activity, String value) {
        activity.pickupNote = value;
    }

    static void setAddressNote(CreateOrderActivity activity, String value) {
        activity.addressNote = value;
    }

    static void setPhoneNote(CreateOrderActivity activity, String value) {
        activity.phoneNote = value;
    }

    /**
     * This only stores the flag. No view is enabled or disabled by this call.
     */
    static void setEnabled(CreateOrderActivity activity, boolean value) {
        activity.enabled = value;
    }

    static String getThemeColor(CreateOrderActivity activity) {
        return activity.themeColor;
    }

    static float getDeliveryFee(CreateOrderActivity activity) {
        return activity.deliveryFee;
    }

    static TimeSlotAdapter getDeliveryTimeAdapter(CreateOrderActivity activity) {
        return activity.deliveryTimeAdapter;
    }

    static String getOutletName(CreateOrderActivity activity) {
        return activity.outletName;
    }

    static String getDeliveryDateTime(CreateOrderActivity activity) {
        return activity.deliveryDateTime;
    }

    static Map getDeliveryTimesByDate(CreateOrderActivity activity) {
        return activity.deliveryTimesByDate;
    }
}
