/*
 * Runs the order confirmation screen. It reads the chosen rows from the local SQLite cart, totals
 * them, prices the member's vouchers and applies the best one, applies an invitation code reward,
 * and shows the amount to pay. initData reads outlet settings and the server clock from the
 * BaseApp cache, builds the delivery and pickup day and slot lists, then calls initViews to wire
 * the footer controls. totalAmount, deliveryFee2, discount, discount2, deliveryFee and
 * deliveryMode are shared by every amount display. showConfirmOutletDetail runs the pre-submit
 * checks and calls submitOrder, and showTransaction clears the ordered rows and opens payment.
 */
package com.ixririo.shop.mvp.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixririo.shop.app.base.BaseMvpActivity;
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
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.ui.activity.map.AddressActivity;
import java.io.Serializable;
import android.util.Log;
import app.binding.ToolbarBinding;
import com.ixririo.shop.mvp.http.entity.BaseResponse;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryTimes;
import com.ixririo.shop.mvp.utils.DateTimeUtils;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.di.component.DaggerCreateOrderComponent;
import com.ixririo.shop.mvp.http.entity.login.MemberBean;
import com.ixririo.shop.mvp.http.entity.order.GrabWalletBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionRetEntityBean;
import com.ixririo.shop.mvp.http.entity.order.WalletBean;
import com.ixririo.shop.mvp.http.entity.outlet.Outlet;
import com.ixririo.shop.mvp.ui.activity.MainActivity;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.utils.CartUtils;
import app.di.OrderRepositoryModule;
import com.ixririo.shop.mvp.http.entity.voucher.Voucher;
import java.util.Comparator;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;
import com.google.gson.Gson;
import com.ixririo.shop.mvp.http.entity.cart.GroupAttribute;
import com.ixririo.shop.mvp.http.entity.cart.SpicyBean;
import com.ixririo.shop.mvp.http.entity.order.GroupAttributeBean;
import com.ixririo.shop.mvp.http.entity.order.SpicyToppingBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionDetailsBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionEntityBean;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import java.text.DateFormat;
import java.util.UUID;
import java.util.Locale;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import java.util.Arrays;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.utils.AlertMessage;
import com.ixririo.shop.mvp.utils.ImageUtil;
import java.util.LinkedHashSet;
import android.app.Dialog;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import com.google.android.material.tabs.TabLayout;

// Order-creation screen: delivery fee calculation, order submission and building the
// transaction payload, order number generation, and handling of results returned by the
// pickers and address screens.
/**
 * Order screen state: cart contents, delivery and pickup day/slot choices, fees, notes, contact
 * details and voucher data. Delivery and pickup each keep their own day, hour and index fields, so
 * changing one mode leaves the other's choice intact.
 *
 * Order confirmation screen. A store list carries a header, and a footer that holds the time,
 * address, delivery fee, voucher, payment and invite code controls.
 *
 * 支付 订单 确认页面
 *
 * Order confirmation screen. It works out which of the member's vouchers apply to the cart and
 * applies the best one to the shown amount.
 *
 * 创建订单
 */
public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> implements OrderConfirmView {

    /**
     * Helper for the local MYCART.db store at schema version 27, created by loadCartBeans to read
     * the chosen rows. showTransaction opens a separate helper with the same name and version to
     * delete those rows once the order is created.
     */
    private MySQliteDataHelper dbHelper;
    /**
     * Cart rows chosen for this order, read by loadCartBeans from the ids in the PRODUCT_IDS
     * extra. Totals, voucher eligibility and pricing, quantity limits and the submitted
     * transaction details are all computed from this list, and the adapter shows it as its single
     * group.
     */
    private List<SqlCartBean> cartList;
    private StoreListAdapter cartAdapter;
    /**
     * Shared loading dialog. showLoading shows it only when loadingCount goes from 0 to 1, and
     * hideLoading dismisses it and resets the count, so overlapping requests show one dialog,
     * which closes at the first hideLoading.
     */
    private ProgressDialogUtils progressDialog;

    /**
     * Chosen delivery day label. initViews sets it to the earliest entry of dates, and confirming
     * the Delivery tab of the time dialog replaces it. submitOrder and the slot-time check split
     * it on a comma and keep the part after the comma, so a label with a prefix before a comma and
     * a plain label both work.
     */
    private String deliveryDateTime = "";
    /**
     * Chosen delivery slot text in the form start-end, such as 12:00-14:00. getDeliveryFee and the
     * slot-time check in showConfirmOutletDetail use only the start before the dash.
     */
    private String deliveryHourText = "";
    /**
     * Scheduled pickup day label and slot start for orderType 2. refreshTimeSlots defaults them to
     * the first pickup day and its first slot, and the pickup spinners change them. submitOrder
     * turns them into delay_time, and showConfirmOutletDetail checks that they have not already
     * passed.
     */
    private String deliveryDay = "";
    private String deliveryHour = "";
    private String phone = "";

    String[] timeOptions = null;
    String[] dateOptions2 = null;
    String[] placeholderOptions = {"", ""};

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
     * Delivery fee settings used by getDeliveryFee. A slot starting between minDeliveryMinutes and
     * maxDeliveryMinutes from now costs extendedDeliveryFee, and any other slot costs
     * baseDeliveryFee. initData overwrites all three from min_delivery_fee, max_delivery_fee and
     * max_limit_minute whenever those cache entries exist.
     */
    private float baseDeliveryFee = 6.0f;
    private float extendedDeliveryFee = 6.0f;
    private int maxDeliveryMinutes = 120;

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

    private float minOrderAmount = 0.0f;
    private float freeDeliveryAmount = 0.0f;

    /**
     * Outlet name from the cached outlet_name, replaced by showConfirmOutletDetail. initData shows
     * it in the header. In pickup mode a non-empty value is what lets showConfirmOutletDetail
     * reach its store confirmation step.
     */
    String comment = "";
    /**
     * Outlet closing time as HH:mm, from outlet_closetime or the outlet details.
     * showConfirmOutletDetail places it on today's date and takes 15 minutes off to get the latest
     * pickup time, so 21:00 gives 20:45.
     */
    String pendingTime = "";
    /**
     * Starts with the five default slot ranges copied from defaultTimeSlots. initData then
     * replaces it with the cached time_list, or leaves it empty when none is cached, because the
     * local list it copies from is never null at that point.
     */
    List<String> dateLabels = new ArrayList<>();
    /**
     * Cached product catalogue (product_list). Cart rows are matched to it by product name to find
     * preorder days, products excluded from the minimum amount, and per-product quantity limits.
     */
    List<Product> products = null;
    private List<String> cartProductIds = new ArrayList<>();
    /**
     * Total cart quantity per product name, filled only for products that have a max_limit_num.
     * showConfirmOutletDetail compares it with indexByName before submitting.
     */
    private HashMap<String, Integer> cartCountMap = new HashMap<>();
    private HashMap<String, Integer> pickupCountMap = new HashMap<>();
    /**
     * Weekly delivery schedule from the cached week_times_list. Each entry's week is matched
     * against DAY_OF_WEEK minus 1, so Sunday is 0 and Saturday is 6, and only the first entry
     * found for a weekday is used.
     */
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
     * Delivery slots per MM-dd day label. Each slot is a map with delivery_times (the range text)
     * and isclickable, which is 1 for an enabled slot and 0 for a disabled one. initData removes
     * days with no slots or no enabled slot, so every key left has something to pick.
     */
    private Map<String, List<Map<String, String>>> deliveryTimesByDate = new HashMap<>();
    /**
     * Pickup slots per MM-dd day label, in the same map shape, built by refreshTimeSlots in
     * five-minute steps from opening time to 15 minutes before closing. Every slot here is marked
     * clickable, so only days left with no slots are removed.
     */
    private Map<String, List<Map<String, String>>> pickupSlotsByDate = new HashMap<>();
    private Date deliveryStartDate = null;
    private Date pickupStartDate = null;
    private int deliveryDateIndex = 0;
    private int pickupDateIndex = 0;
    private boolean firstLoad = true;

    /**
     * MM-dd labels of the days that may be offered, after initData trims them for preorder days,
     * today_enable and max_show_days. dateOptionsList holds the yyyy-MM-dd form of the same days
     * at the same positions, and the delivery and pickup builders read both lists together by
     * index.
     */
    List<String> dayLabels = new ArrayList<>();

    /** Orders MM-dd day labels by their place in dayLabels, so also across a year boundary. */
    private final Comparator<String> byDayLabel = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            // Both labels come from dayLabels, so neither index is -1, and the difference of two
            // list positions cannot overflow.
            return dayLabels.indexOf(a) - dayLabels.indexOf(b);
        }
    };
    /**
     * yyyy-MM-dd form of each dayLabels entry at the same position. submitOrder also searches it
     * for the scheduled pickup day, because an MM-dd label is a substring of its full date.
     */
    List<String> dateOptionsList = new ArrayList<>();
    List<String> deliveryDayLabels = new ArrayList<>();
    List<String> deliveryDateLabels = new ArrayList<>();
    private int lastDeliveryDateIndex = 0;
    private int lastPickupDateIndex = 0;
    /**
     * Colour of the discount text set by the voucher switch. showInvicodes and the voucher picker
     * result use highlightColor, which holds the same value.
     */
    private String themeColor = "#159246";

    /**
     * Templates searched by plu code in showInvicodes for size_large prices while type 1 vouchers
     * are checked. An empty list simply leaves those prices out of the type 1 discount.
     */
    private List<Template> templates = new ArrayList<>();
    /**
     * Binding of the activity layout, inflated in initLayout. initData takes the toolbar, the
     * list, the amount text, the finish button and the scroll view from it, so initLayout has to
     * run before initData.
     */
    ScrollListBinding loadingDialog;
    /**
     * Largest preorder_days among the products in the cart. initData uses it to skip leading days,
     * so with a value of 2 the first two days in dayLabels are not offered.
     */
    private int counter = 0;

    RelativeLayout contentLayout;
    TextView titleText;
    RecyclerView recyclerView;
    /**
     * Shows Amount $x.xx, the figure the customer pays: totalAmount less the invitation reward,
     * floored at zero, plus deliveryFee in delivery mode. Every code path that changes one of
     * those values rewrites this text itself.
     */
    TextView amountText;
    LinearLayout sliderLayout;
    LinearLayout deliveryLayout2;
    TextView deliveryText;
    /**
     * Shows the selected voucher's name in brackets, cut to 16 characters when it is longer than
     * 17. It is the footer view with the id tv_time.
     */
    TextView balanceView;
    // delivery fee
    TextView discountText;
    TextView dateText;
    /**
     * Invitation code label. After an accepted code it reads Invitation Code -$x.xx, and in every
     * other outcome it reads Invitation Code.
     */
    TextView cutoffText;
    TextView timeLabel;
    TextView pickupHintView;
    TextView discountText2;
    TextView addressHintView;
    /**
     * Voucher switch. When on, the voucher row is shown and submitOrder sends the chosen voucher.
     * showInvicodes turns it off when no voucher survives the outlet filter or no list arrives.
     */
    Switch voucherSwitch;
    LinearLayout deliveryLayout3;
    LinearLayout addressLayout;
    LinearLayout noteLayout;
    LinearLayout commentLayout;
    LinearLayout deliveryLayout;
    TextView deliveryCommentView;
    /**
     * Finish button of the screen, bound from loadingDialog.button. Its click requests fresh
     * outlet details. The keyboard listener disables it while an invitation code is being checked,
     * and showConfirmResponse enables it again.
     */
    TextView deliveryFeeText;
    /**
     * Invitation code entry (edt_comment in the footer). The keyboard listener in initViews reads
     * it when the keyboard closes.
     */
    EditText inviteCodeInput;
    // delivery address
    TextView addressText;
    TextView inviteCodeButton;
    NestedScrollView scrollView;

    /**
     * Footer inflated in initViews. It holds every order control, and they are looked up from it,
     * including the Total text in showConfirmMessage.
     */
    private View emptyView;
    /**
     * Header inflated in initViews. initData fills its filed04 and filed03 texts with the outlet
     * name and address.
     */
    private View cartView;

	/*当前时间的长整型表示*/
    long endTime;
    /**
     * Earliest slot start allowed: the clock chosen in initData plus interval_minute minutes. With
     * a clock of 10:00 and an interval of 30, a 10:15 slot is dropped and a 10:30 slot is kept.
     */
    long minTimeMillis;
    /**
     * Tomorrow's date as yyyy-MM-dd. The cut-off code finds tomorrow's MM-dd label by checking
     * which label this text contains.
     */
    String deliveryTimeText;
	/*当前时间的字符串表示*/
    String couponText;
    /**
     * Opening time as HH:mm, from the cache or the outlet details. When the cache has none,
     * initData asks the presenter for the outlet, and showConfirmOutlet fills it in.
     */
    String outletOpenTime;
    Date orderDate;

    /**
     * Comma-separated CART row ids from the PRODUCT_IDS extra. loadCartBeans reads these rows, and
     * showTransaction deletes them and their topping rows once the order is created.
     */
    private String cartIds;
    /**
     * Cart total before any voucher, set equal to totalAmount in showConfirmMessage. The voucher
     * switch and the voucher picker rebuild totalAmount from it, the minimum-amount checks use it,
     * and the invitation code request sends it.
     */
    private float deliveryFee2;
    /**
     * Holds the cached outlet_id, not a count. It builds the outlet-simple request paths and is
     * matched against each voucher's unparticipated outlets.
     */
    private int cartCount;
    /**
     * Voucher switch state. Only when it is true does submitOrder attach the selected voucher and
     * discount2, and does showTransaction use up one voucher from voucher_count.
     */
    private boolean enabled = true;
    /**
     * Formats assigned in initData. refreshTimeSlots, reached through initViews at the end of
     * initData, uses dateFormat and dateTimeFormat, so they must be set before that call.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat hourFormat;
	//用于格式化输出时间的对象
    private SimpleDateFormat dateTimeFormat;
    /**
     * Whether the tomorrow delivery cut-off is active (tomorrow_delivery_end_order_time_enable).
     * When it is on and the current time is past selectedTime2, tomorrow is removed from the
     * delivery days.
     */
    private boolean expressFlag;
    private boolean timeChosen;
    /**
     * Tomorrow pickup cut-off time as HH:mm (tomorrow_pickup_end_order_time), applied by
     * refreshTimeSlots when filterPastDays is on.
     */
    private String selectedDate;
    private String selectedTime;
    /**
     * Index returned as time_index by the picker for request code 2. submitOrder sends it as
     * pick_up_time.
     */
    private int maxSpend = 0;
    /**
     * Vouchers that passed the outlet and cart checks in showInvicodes. It is built from a
     * HashSet, so it has no fixed order. The voucher row sends it to VoucherDiscountActivity with
     * the selected voucher checked.
     */
    List<Invicode> applicableVouchers = new ArrayList<>();
    /**
     * Balance of the first wallet, from filterConfirmWallets. showConfirmOutletDetail stops
     * payment mode 8 when totalAmount is above it.
     */
    private float walletBalance = 0.0f;
    private boolean autoSave = false;
    /**
     * Token and expiry taken from the first wallet and cached as grab_token and grab_expire.
     * grabAmount is the balance from showConfirmGrab, passed on in payment mode 12 while the
     * cached expiry is still in the future.
     */
    private String grabToken = "";
    private long grabExpire = 0L;
    private float grabAmount = 0.0f;
    /**
     * Outlet closed flag from outlet_closed, refreshed by the outlet details. When it is true,
     * showConfirmOutletDetail stops the order with a toast.
     */
    private boolean checked = false;
    boolean agreed = false;
    private int loadingCount = 0;
    /**
     * Whether today may be offered (today_enable). When it is false and no preorder days apply,
     * initData drops the first day from dayLabels.
     */
    private boolean feeIncluded = true;

    /**
     * Static accessors used by the listener code. This one returns totalAmount, which already has
     * discount2 taken off once a voucher is applied.
     */
    static float getSubtotal(CreateOrderActivity activity) {
        return activity.totalAmount;
    }

    /**
     * Returns cartCount, which holds the outlet id used in the outlet request path.
     */
    static int getCartCount(CreateOrderActivity activity) {
        return activity.cartCount;
    }

    static TimeSlotAdapter getPickupTimeAdapter(CreateOrderActivity activity) {
        return activity.pickupTimeAdapter;
    }

    static Map getPickupSlotsByDate(CreateOrderActivity activity) {
        return activity.pickupSlotsByDate;
    }

    static List getDayTimeSlots(CreateOrderActivity activity) {
        return activity.dayTimeSlots;
    }

    static String getCouponCode(CreateOrderActivity activity) {
        return activity.couponCode;
    }

    /**
     * Returns deliveryFee2, which is the cart total before vouchers, not a fee.
     */
    static float getDeliveryFee2(CreateOrderActivity activity) {
        return activity.deliveryFee2;
    }

    /**
     * orderNote holds the delivery day picked in the time dialog, and pickupNote holds the
     * delivery slot. Confirming the Delivery tab copies them into deliveryDateTime and
     * deliveryHourText.
     */
    static String getOrderNote(CreateOrderActivity activity) {
        return activity.orderNote;
    }

    static String getPickupNote(CreateOrderActivity activity) {
        return activity.pickupNote;
    }

    /**
     * addressNote holds the pickup day picked in the time dialog, and phoneNote holds the pickup
     * slot. Confirming the Pickup tab shows both in the pickup hint.
     */
    static String getAddressNote(CreateOrderActivity activity) {
        return activity.addressNote;
    }

    static String getPhoneNote(CreateOrderActivity activity) {
        return activity.phoneNote;
    }

    /**
     * baseNote is only written to the log by the time spinner listeners.
     */
    static String getBaseNote(CreateOrderActivity activity) {
        return activity.baseNote;
    }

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

    static void setDaySlots(CreateOrderActivity activity, List slots) {
        activity.daySlots = slots;
    }

    /**
     * Stores the voucher discount that the voucher switch has just rounded to cents.
     */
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

    LinearLayout llTime;
    LinearLayout llPayment;
    TextView tvInviteTip;
    LinearLayout llVoucher;
    LinearLayout llDeliveryFee;
    LinearLayout llInvite;
    TextView balanceText; // member info
    List<Invicode> voucherList = new ArrayList<>();

    private int storeId;

    private String selectedTag;
    private boolean refreshed;
    String orderCode;
    private TimeSlotAdapter timeSlotAdapter;

    private int countLimit = 8;
    String[] defaultTimeSlots = {"12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00", "20:00-22:00"};
    private String selectedDateText = "";
    private String firstDate = "";
    private String firstTime = "";
    private String address = "";
    private String houseNumber = "";
    private String company = "";
    String dayText = "";
    List<String> dateList = new ArrayList<>();
    private List<String> weekList = new ArrayList<>();
    private HashMap<String, Integer> dateIndexMap = new HashMap<>();
    private List<Map<String, String>> pickupSlots = new ArrayList<>();
    private boolean deliveryTimeAvailable = false;
    private boolean hasAvailableTimes = false;
    private Date startDate = null;
    private Date endDate = null;
    private boolean firstShow = true;
    List<String> dates = new ArrayList<>();
    private int deliveryTimeIndex = 0;
    private int pickupTimeIndex = 0;
    private boolean inputReady = true;
    List<Template> sizeTemplates = new ArrayList<>();

    /**
     * Sets up the list with its header and footer, wires every footer control, restores the saved
     * address, picks the first delivery slot and the default fee, and shows the controls that fit
     * orderType. It ends with refreshTimeSlots. initData calls it only after filling dates,
     * deliveryTimesByDate, orderType and the date formats, which this method and refreshTimeSlots
     * read.
     */
    private void initViews() {
        // The list sits inside scrollView, so nested scrolling is off and the outer view does the
        // scrolling. showConfirmMessage later scrolls that outer view to the bottom.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        cartAdapter = new StoreListAdapter();
        recyclerView.setAdapter(cartAdapter);

        // Inflated with no parent because the adapter attaches it. The outlet name and address
        // fields in it are filled by initData after this method returns.
        cartView = LayoutInflater.from(context).inflate(R.layout.header_store,null);
        cartAdapter.addHeaderView(cartView);

        // The footer carries every order control, and it scrolls with the cart rows.
        emptyView = LayoutInflater.from(context).inflate(R.layout.footer_order,null);
        cartAdapter.addFooterView(emptyView);

        // Every footer control is looked up in emptyView, not in the activity layout, because the
        // footer belongs to the adapter.
        balanceView = emptyView.findViewById(R.id.tv_time);
        pickupHintView = emptyView.findViewById(R.id.pickup_time_text);
        dateText = emptyView.findViewById(R.id.tv_payment_name);
        voucherSwitch = emptyView.findViewById(R.id.switch_btn);
        llVoucher = emptyView.findViewById(R.id.container_voucher);
        discountText2 = emptyView.findViewById(R.id.tv_voucher_amount);
        llTime = emptyView.findViewById(R.id.rl_time);
        timeLabel = emptyView.findViewById(R.id.tv_time_label);
        deliveryText = emptyView.findViewById(R.id.tv_delivery_date);
        llTime = emptyView.findViewById(R.id.rl_time);
        timeLabel = emptyView.findViewById(R.id.tv_time_label);
        deliveryText = emptyView.findViewById(R.id.tv_delivery_date);
        addressLayout = emptyView.findViewById(R.id.rl_address);
        llDeliveryFee = emptyView.findViewById(R.id.rl_delivery_fee);
        llInvite = emptyView.findViewById(R.id.ll_invite);
        commentLayout = emptyView.findViewById(R.id.ll_comment);
        addressText = emptyView.findViewById(R.id.tv_delivery_address);
        discountText = emptyView.findViewById(R.id.tv_delivery_fee);
        addressHintView = emptyView.findViewById(R.id.tv_new_address);
        inviteCodeInput = emptyView.findViewById(R.id.edt_comment);
        cutoffText = emptyView.findViewById(R.id.tv_invite_code);
        tvInviteTip = emptyView.findViewById(R.id.tv_invite_tip);
        balanceText = emptyView.findViewById(R.id.member_info_text);

        // address
        SharedPreferences preferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
        address = preferences.getString("delivery_address","").toString();
        houseNumber = preferences.getString("delivery_house_number","").toString();
        company = preferences.getString("delivery_company","").toString();

        if (addressText!=null){
            if (!address.equals("")) {
                addressText.setText(houseNumber + " " + address + " " + company);
                addressHintView.setVisibility(View.GONE);
            }else{
                addressHintView.setVisibility(View.VISIBLE);
            }
        }

        // Tapping the balance loads the member by the cached Username. showConfirmMember then
        // opens the top-up screen with the result.
        balanceText.setOnClickListener(v -> {
            String username = (String) BaseApp.getInstance().getCache("Username");
            if (presenter != null && username!=null) {
                presenter.loadMember(username);
            }
        });

        // Runs on every layout pass. The keyboard is treated as open when the window's visible
        // frame ends more than 200 px above the root view's bottom. The first pass after it closes
        // applies or clears the invitation code. Later passes do nothing until the keyboard opens
        // again.
        commentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取屏幕的高度
                Rect r = new Rect();
                commentLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = commentLayout.getRootView().getHeight();
                //计算出键盘的高度
                int keyboardHeight = screenHeight - r.bottom;

                // For example, a 2000 px root with the visible frame ending at 1200 gives 800,
                // which counts as an open keyboard, while a 48 px gap left by a navigation bar
                // does not.
                if (keyboardHeight > 200) {
                    CreateOrderActivity.this.inputReady = false;
                } else if (!isInputReady(CreateOrderActivity.this)) {
                    // With a non-empty invite code, the finish button is disabled and the code
                    // goes to the presenter with the cart total. Nothing in this
                    // listener enables the button again on this path.
                    if (!inviteCodeInput.getText().toString().trim().equals("")) {
                        deliveryFeeText.setEnabled(false);
                        // Returning here leaves inputReady false, so this branch runs again on the
                        // next layout pass. deliveryFeeText also stays disabled.
                        if (presenter == null)
                            return;
                        int memberId = (int) BaseApp.getInstance().getCache("member_id");
                        ((CreateOrderPresenter) presenter).submitPayment(memberId, inviteCodeInput.getText().toString().trim(), getDeliveryFee2(CreateOrderActivity.this));
                    } else {
                        deliveryFeeText.setEnabled(false);
                        // An empty code drops any previous reward, so the amount goes back to
                        // totalAmount, plus the fee in delivery mode.
                        discount = 0.0F;

                        // A zero or negative subtotal shows only the fee in delivery mode, or zero
                        // otherwise. With a fee of 6.00 that is Amount $6.00.
                        if (getSubtotal(CreateOrderActivity.this) > 0.0F) {
                            String totalAmount = String.format("%.2f", isDiscountApplied(CreateOrderActivity.this) ? (getSubtotal(CreateOrderActivity.this) + getDeliveryFee(CreateOrderActivity.this)) : getSubtotal(CreateOrderActivity.this));
                            amountText.setText("Amount $" + totalAmount);
                        } else {
                            String totalAmount = String.format("%.2f", isDiscountApplied(CreateOrderActivity.this) ? (0.0F + getDeliveryFee(CreateOrderActivity.this)) : 0.0F);
                            amountText.setText("Amount $" + totalAmount);
                        }
                        // The label loses any -$ reward suffix because no code is in effect.
                        cutoffText.setText("Invitation Code");
                        deliveryFeeText.setEnabled(true);
                    }
                    // inputReady is set only after a code was handled, so repeated layout passes
                    // with the keyboard closed do not send the code again.
                    CreateOrderActivity.this.inputReady = true;
                }
            }
        });

        // Chooses the earliest delivery day and its first enabled slot as the defaults.
        // deliveryTimeIndex keeps that slot's position so showTimeDialog can preselect it. For
        // slot flags 0, 0 and 1, the index is 2.
        if (dates!=null && dates.size()>0) {
            firstDate = dates.get(0);
            if (deliveryTimesByDate!=null && deliveryTimesByDate.size()>0){
                List<Map<String, String>> _times = deliveryTimesByDate.get(firstDate);
                if (_times!=null){

                    int pos = 0;
                    for (Map<String,String> entry : _times
                         ) {
                        // initData always sets isclickable to 0 or 1 on every slot map, so the
                        // lookup has a value.
                        if (entry.get("isclickable").equals("1")){
                            deliveryTimeIndex = pos;
                            firstTime = entry.get("delivery_times");
                            break;
                        }
                        pos++;
                    }
                }
            }
            deliveryHourText = firstTime;
            deliveryDateTime = firstDate;

            // The footer shows the chosen day and slot separated by one space. The time dialog
            // later writes them with two spaces.
            deliveryText.setText(deliveryDateTime+ " " + firstTime);
            // Both branches reset the fee to the default, shown as "$6.00" unless
            // baseDeliveryFee changes.
            deliveryFee = baseDeliveryFee;
            discountText.setText("$"+ String.format("%.2f", deliveryFee));

        }else {
            firstDate = "";
            deliveryDateTime = "";
            firstTime = "";
            deliveryHourText = "";

            deliveryText.setText("");
            deliveryFee = baseDeliveryFee;
            discountText.setText("$"+ String.format("%.2f", deliveryFee));
        }

        if (deliveryDateTime!=null && deliveryDateTime.length()>0) {

        }

        // orderType 0 is pickup now, 1 is delivery only, and 2 lets the customer choose in the
        // time dialog. Type 0 shows the pickup hint and hides the delivery date, fee and address
        // rows. Type 2 hides the delivery rows until the dialog confirms the Delivery tab.
        if (orderType == 0) {
            timeLabel.setText("Pickup Time");
            pickupHintView.setVisibility(View.VISIBLE);
            deliveryText.setVisibility(View.GONE);
            llDeliveryFee.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);

        } else if (orderType == 1) {
            timeLabel.setText("Delivery Date");
            pickupHintView.setVisibility(View.GONE);
            deliveryText.setVisibility(View.VISIBLE);
        } else if (orderType == 2) {
            deliveryText.setVisibility(View.GONE);
            llDeliveryFee.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);

        }

        // The current remark is passed to the address screen, whose result comes back with request
        // code 9.
        addressLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("delivery_comment", deliveryRemark);
            startActivityForResult(intent, 9);

        });

        llPayment = emptyView.findViewById(R.id.order_confirm_pay);
        // The row does nothing while it shows no voucher or a zero discount. Otherwise it opens
        // the voucher list with request code 3, and the result replaces the selected voucher and
        // its discount.
        llVoucher.setOnClickListener(v -> {
            if (discountText2.getText().toString().equals("No Enable Voucher")) {
                return;
            }
            if (discountText2.getText().toString().equals("- $0.0"))
                return;

            if (applicableVouchers.size() > 0) {
                Intent intent = new Intent(this, VoucherDiscountActivity.class);

                Bundle bundle = new Bundle();
                for (Invicode item : applicableVouchers
                ) {
                    // Only the currently selected voucher is marked checked, so the list opens
                    // with that choice shown.
                    item.setChecked(item.getId()==getSelectedVoucherId(this));
                }
                // The list is an ArrayList, which is Serializable, so the cast holds.
                bundle.putSerializable("voucherList", (Serializable) applicableVouchers);
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);
            }
        });

        // The payment choice comes back with request code 1 and sets goneState and the payment
        // label.
        llPayment.setOnClickListener(v -> {
            Intent intent = new Intent(this, PaymentActivity.class);
            startActivityForResult(intent, 1);
        });

        llTime.setOnClickListener(v -> showTimeDialog());

        // Turning the switch on shows the voucher row, sets enabled, and rebuilds totalAmount as
        // the pre-voucher cart total less discount2. Turning it off rebuilds totalAmount as the
        // plain cart total. Either way the shown amount then takes off the invitation reward,
        // floored at zero, and adds the fee in delivery mode. Nothing is recomputed when no
        // voucher discount exists.
        voucherSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                llVoucher.setVisibility(View.VISIBLE);
                setEnabled(this, true);

                if (getVoucherAmount(this)>0){
                    // Locale.US keeps a dot as the decimal mark, so Float.parseFloat can read the
                    // text back on devices whose locale writes a comma.
                    String discount = String.format(Locale.US, "%.2f", getVoucherAmount(this));
                    setDiscount2(this, Float.parseFloat(discount));
                    discountText2.setText(Html.fromHtml("<font color='"+getThemeColor(this)+"'>- $" + discount + "</font>"));

                    // For example, a cart total of 6.00 with a 2.50 voucher gives a total of 3.50.
                    this.totalAmount = getDeliveryFee2(this) - getVoucherAmount(this);
                    // Formatting to two places and parsing back rounds totalAmount to cents before
                    // it is shown or submitted.
                    String totalAmount = String.format(Locale.US, "%.2f", getSubtotal(this));
                    this.totalAmount = Float.parseFloat(totalAmount);

                    // Inside the lambda, this is the activity, so this.discount is the invitation
                    // reward field, separate from the local formatted voucher text above.
                    if (isDiscountApplied(this)){
                        if (this.discount>0.0F){
                            float realAmount = getSubtotal(this) - this.discount;
                            if (realAmount > 0.0F) {
                                realAmount += getDeliveryFee(this);
                                amountText.setText("Amount $" + String.format("%.2f", realAmount));
                            }
                            else {
                                realAmount = 0.0F + getDeliveryFee(this);
                                amountText.setText("Amount $" + String.format("%.2f", realAmount));
                            }
                        }
                        else {
                            amountText.setText("Amount $" + String.format("%.2f", getSubtotal(this) + getDeliveryFee(this)));
                        }
                    }else {
                        if (this.discount>0.0F){
                            float realAmount = getSubtotal(this) - this.discount;
                            if (realAmount > 0.0F)
                                amountText.setText("Amount $" + String.format("%.2f", realAmount));
                            else
                                amountText.setText("Amount $" + String.format("%.2f", 0.0F));
                        }else {
                            amountText.setText("Amount $" + String.format("%.2f", getSubtotal(this)));
                        }
                    }

                }
            } else {
                // Hiding the row and clearing enabled means submitOrder will not send the voucher,
                // and showTransaction will not use one up.
                llVoucher.setVisibility(View.GONE);
                setEnabled(this, false);

                // Rebasing on deliveryFee2 undoes the voucher reduction made when vouchers were
                // priced. For example, a cart of 20.00 with a 3.00 voucher goes back from 17.00 to
                // 20.00.
                if (getVoucherAmount(this)>0){
                    this.totalAmount = getDeliveryFee2(this);
                    String totalAmount = String.format(Locale.US, "%.2f", getSubtotal(this));
                    this.totalAmount = Float.parseFloat(totalAmount);

                    if (isDiscountApplied(this)){
                        if (this.discount>0.0F){
                            float realAmount = getSubtotal(this) - this.discount;
                            if (realAmount > 0.0F) {
                                realAmount += getDeliveryFee(this);
                                amountText.setText("Amount $" + String.format("%.2f", realAmount));
                            }
                            else {
                                realAmount = 0.0F + getDeliveryFee(this);
                                amountText.setText("Amount $" + String.format("%.2f", realAmount));
                            }
                        }
                        else {
                            amountText.setText("Amount $" + String.format("%.2f", getSubtotal(this) + getDeliveryFee(this)));
                        }
                    }else {
                        if (this.discount>0.0F){
                            float realAmount = getSubtotal(this) - this.discount;
                            if (realAmount > 0.0F)
                                amountText.setText("Amount $" + String.format("%.2f", realAmount));
                            else
                                amountText.setText("Amount $" + String.format("%.2f", 0.0F));
                        }else {
                            amountText.setText("Amount $" + String.format("%.2f", getSubtotal(this)));
                        }
                    }
                }
            }
        });

        // Runs last, because it writes pickupHintView and reads dayLabels, dateOptionsList and the
        // formats prepared earlier.
        refreshTimeSlots();

    }

    static String getDeliveryTime(CreateOrderActivity activity) {
        return activity.deliveryHourText;
    }

    static List getDaySlots(CreateOrderActivity activity) {
        return activity.daySlots;
    }

    static float getVoucherAmount(CreateOrderActivity activity) {
        return activity.discount2;
    }

    /**
     * Returns deliveryTimeAvailable, which is true once any enabled delivery slot was found and
     * the tomorrow cut-off left at least one day.
     */
    static boolean isSlotsLoaded(CreateOrderActivity activity) {
        return activity.deliveryTimeAvailable;
    }

    /**
     * Returns hasAvailableTimes, which is true when refreshTimeSlots built at least one pickup
     * slot and the pickup cut-off left at least one day.
     */
    static boolean isVoucherLoaded(CreateOrderActivity activity) {
        return activity.hasAvailableTimes;
    }

    static int getSelectedVoucherId(CreateOrderActivity activity) {
        return activity.selectedVoucherId;
    }

    /**
     * Returns deliveryMode. Callers use it to decide whether the delivery fee is added to the
     * shown amount.
     */
    static boolean isDiscountApplied(CreateOrderActivity activity) {
        return activity.deliveryMode;
    }

    /**
     * Returns inputReady, which is false from the moment the keyboard is seen open until the code
     * is handled after it closes.
     */
    static boolean isInputReady(CreateOrderActivity activity) {
        return activity.inputReady;
    }

    /**
     * Returns baseDeliveryFee, the fee charged for any day other than today and whenever
     * getDeliveryFee finds no special case.
     */
    static float getBaseFee(CreateOrderActivity activity) {
        return activity.baseDeliveryFee;
    }

    /**
     * Keeps the templates in the Size group. If size and topping products are not cached yet, it
     * requests them, and showConfirmProducts later asks for invitation codes. Otherwise it asks
     * for invitation codes directly, for today's device date. A null bean repeats the template
     * request.
     */
    @Override
    public void showConfirmTemplate(TemplateListBean bean, String message) {
        if (bean!=null){
            List<Template> templates = bean.getResults();
            if (templates!=null && templates.size()>0){
                for (Template item : templates
                ) {
                    // Templates with no group name are skipped, so only named Size entries are
                    // kept.
                    if (item.getGroup_name()!=null &&item.getGroup_name().equals("Size"))
                        sizeTemplates.add(item);
                }
            }

            String today = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

            // The cached size and topping list is what the type 1 voucher pricing reads, so it is
            // fetched before the codes when it is missing.
            if ((List) BaseApp.getInstance().getCache("product_size_topping_list") == null) {
                presenter.loadSizeToppings(storeId, 999);
            }else{
                presenter.loadInvitationCodes(999, (Integer) BaseApp.getInstance().getCache("member_id"),1,today);
            }
        }else{
            if (presenter != null) {
                ((CreateOrderPresenter) presenter).loadTemplates();
            }
        }

    }

	private int retryCount = 0;
	/**
	 * Minimum cart amounts for delivery (delivery_min_amount) and for pickup, which maxAmount
	 * holds (pickup_min_amount). showConfirmOutletDetail checks both against the cart total.
	 */
	private float deliveryMinAmount = 0, maxAmount = 0;
	/**
	 * Whether the tomorrow pickup cut-off is active (tomorrow_pickup_end_order_time_enable).
	 * refreshTimeSlots removes tomorrow from the pickup days when it applies.
	 */
	private boolean filterPastDays;
	/**
	 * Tomorrow delivery cut-off as HH:mm (tomorrow_delivery_end_order_time). It is compared as
	 * text with the current HH:mm.
	 */
	private String selectedTime2;
	Date scheduledDate; //第二天预定日期
	/**
	 * Number of days that may be shown (max_show_days). 0 leaves the day list untrimmed by this
	 * limit.
	 */
	private int dayIndex = 0;

	/**
	 * Applies the invitation code result. When msg is ok and the reward is positive, discount
	 * takes the reward and the label shows it; any other result clears discount. The shown amount
	 * is totalAmount less discount, floored at zero, plus deliveryFee in delivery mode.
	 */
	@Override
	public void showConfirmResponse(BaseResponse data) {

		// Starts from totalAmount, which already has any voucher taken off. For example, 20.00
		// with a 5.00 reward and a 6.00 fee shows 21.00, and a 25.00 reward shows 6.00.
		float amount = totalAmount;
		if (data.getMsg().equals("ok")) {
			if (data.getReward_amount() > 0) {
				discount = data.getReward_amount();
				if (amount - discount > 0) {
					if (deliveryMode) {
						amount = deliveryFee + (amount - discount);
					} else {
						amount = (amount - discount);
					}
					String result = String.format("%.2f", amount);
					amountText.setText("Amount $" + result);
					cutoffText.setText("Invitation Code   -$" + String.format("%.2f", discount));
				} else {
					if (deliveryMode) {
						amount = deliveryFee + 0.0f;
					} else {
						amount = 0.0f;
					}

					String result = String.format("%.2f", amount);
					amountText.setText("Amount $" + result);
					cutoffText.setText("Invitation Code   -$" + String.format("%.2f", discount));
				}
			} else {
				discount = (float) 0.0;
				if (amount > 0) {
					if (deliveryMode) {
						amount = deliveryFee + amount;
					}

					String result = String.format("%.2f", amount);
					amountText.setText("Amount $" + result);
					cutoffText.setText("Invitation Code");
				} else {
					if (deliveryMode) {
						amount = deliveryFee + 0.0f;
					} else {
						amount = 0.0f;
					}

					String result = String.format("%.2f", amount);
					amountText.setText("Amount $" + result);
					cutoffText.setText("Invitation Code");
				}

			}
			// The keyboard listener disabled the finish button before sending the code. Both
			// outcomes enable it again here.
			deliveryFeeText.setEnabled(true);
			Log.d("TEST_REWARD", discount + "");
		} else {
			discount = (float) 0.0;
			if (amount > 0) {
				if (deliveryMode) {
					amount = deliveryFee + amount;
				}
				String result = String.format("%.2f", amount);
				amountText.setText("Amount $" + result);
				cutoffText.setText("Invitation Code");
			} else {
				if (deliveryMode) {
					amount = deliveryFee + (float) 0.0;
				} else {
					amount = 0.0f;
				}
				String result = String.format("%.2f", amount);
				amountText.setText("Amount $" + result);
				cutoffText.setText("Invitation Code");
			}
			deliveryFeeText.setEnabled(true);
		}
	}

	/**
	 * Binds the views, reads cached outlet settings, loads the cart rows, and builds the delivery
	 * day list. Days between the start and end dates are trimmed for preorder days, today_enable
	 * and max_show_days. Each day gets its weekday's slots that start at or after minTimeMillis,
	 * and days without an enabled slot are dropped. It then sets orderType, deliveryMode, the fees
	 * and the time limits, wires the finish button and calls initViews.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		// loadingDialog is inflated by initLayout, which has to run before this method.
		ToolbarBinding toolbar = loadingDialog.includedRow;
		this.contentLayout = toolbar.titleLayout;
		this.titleText = toolbar.subtitleText;
		recyclerView = loadingDialog.list;
		amountText = loadingDialog.textView;
		deliveryFeeText = loadingDialog.button;
		scrollView = loadingDialog.scrollView;
		// The template request starts the chain of view callbacks that fetches sizes and toppings,
		// invitation codes and the wallet.
		if (presenter != null) {
			presenter.loadTemplates();
		}
		if (BaseApp.getInstance().getCache("outlet_id") != null) {
			// cartCount receives the outlet id, which the outlet request paths and the voucher
			// outlet filter use.
			cartCount = (int) BaseApp.getInstance().getCache("outlet_id");
		}
		List<Product> product_list = (List<Product>) BaseApp.getInstance().getCache("product_list");
		if (product_list != null) {
			products = product_list;
		}
		titleText.setText("Orders");
		this.contentLayout.setVisibility(View.VISIBLE);

		// Cut-off times and their enable flags for tomorrow's pickup and delivery. Each field
		// keeps its default when the cache lacks the entry.
		if (BaseApp.getInstance().getCache("tomorrow_pickup_end_order_time") != null) {
			selectedDate = (String) BaseApp.getInstance().getCache("tomorrow_pickup_end_order_time");
		}
		if (BaseApp.getInstance().getCache("tomorrow_delivery_end_order_time") != null) {
			selectedTime2 = (String) BaseApp.getInstance().getCache("tomorrow_delivery_end_order_time");
		}
		if (BaseApp.getInstance().getCache("tomorrow_pickup_end_order_time_enable") != null) {
			filterPastDays = (boolean) BaseApp.getInstance().getCache("tomorrow_pickup_end_order_time_enable");
		}
		if (BaseApp.getInstance().getCache("tomorrow_delivery_end_order_time_enable") != null) {
			expressFlag = (boolean) BaseApp.getInstance().getCache("tomorrow_delivery_end_order_time_enable");
		}
		if (BaseApp.getInstance().getCache("server_system_time") != null) {
			endTime = (long) BaseApp.getInstance().getCache("server_system_time");
		}
		if (BaseApp.getInstance().getCache("outlet_opentime") != null) {
			outletOpenTime = (String) BaseApp.getInstance().getCache("outlet_opentime");
		}
		if (BaseApp.getInstance().getCache("outlet_closetime") != null) {
			pendingTime = (String) BaseApp.getInstance().getCache("outlet_closetime");
		}
		// dateLabels is seeded with the default ranges here and replaced further down.
		if (defaultTimeSlots != null) {
			for (int i = 0; i < defaultTimeSlots.length; i++) {
				dateLabels.add(defaultTimeSlots[i]);
			}
		}
		if (BaseApp.getInstance().getCache("week_times_list") != null) {
			deliveryWeekTimes = (List<DeliveryWeekTimes>) BaseApp.getInstance().getCache("week_times_list");
		}
		// The ids arrive as one comma-separated string. loadCartBeans splits it and reads those
		// rows into cartList.
		cartIds = getIntent().getStringExtra("PRODUCT_IDS");
		loadCartBeans(cartIds);
		// Finds the longest preorder notice among the cart's products by matching product names.
		// For example, cart items with 0 and 2 preorder days give counter 2.
		if (cartList != null) {
			for (SqlCartBean bean : cartList) {
				if (products != null) {
					for (Product product : products) {
						if (bean.getProduct_name().equals(product.getName())) {
							if (product.getPreorder_days() > counter) {
								counter = product.getPreorder_days();
							}
						}
					}
				}
			}
		}
		List<String> productParentList = (List<String>) BaseApp.getInstance().getCache("time_frame_list");
		List<String> dateList = new ArrayList<>();
		if (BaseApp.getInstance().getCache("time_list") != null) {
			dateList = (List<String>) BaseApp.getInstance().getCache("time_list");
		}
		dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		hourFormat = new SimpleDateFormat("HH:mm");
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Range of orderable days from the cache. startDate is raised to today's midnight below,
		// so a range starting in the past offers today first.
		startDate = (Date) BaseApp.getInstance().getCache("start_date");
		endDate = (Date) BaseApp.getInstance().getCache("end_date");
		Integer anInt = new Integer(0);
		// interval_minute is the lead time between now and the earliest slot. It becomes
		// pendingCount and feeds minTimeMillis and the slot-time checks.
		if (BaseApp.getInstance().getCache("interval_minute") != null) {
			anInt = (Integer) BaseApp.getInstance().getCache("interval_minute");
		}
		if (anInt != null) {
			pendingCount = anInt;
		}
		final long ONE_DAY = 24 * 60 * 60 * 1000;// 一天
		final long ONE_minute = 60 * 1000;//一分钟
		Date date = new Date();
		long events = date.getTime();
		// The server time is used only when it is ahead of the device clock.
		if (endTime > events) {
			date = new Date(endTime);
		}
		long time = date.getTime();
		//获取当前服务器系统时间
		scheduledDate = new Date(time + ONE_DAY);
		// Tomorrow's date, and the current HH:mm on the chosen clock, for the cut-off checks.
		deliveryTimeText = dateFormat.format(scheduledDate);
		couponText = hourFormat.format(date);
		// pendingCount is an int and ONE_minute a long, so the product is computed in long. With
		// 30 minutes that adds 1,800,000 ms.
		minTimeMillis = date.getTime() + (pendingCount * ONE_minute);
		String today = dateFormat.format(date);
		Date date2 = date;
		try {
			// Parsing today's formatted date gives today's midnight, which is used to clamp
			// startDate and to test a one-day range.
			date2 = dateFormat.parse(today);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A cached start in the past is moved up to today, so past days are not listed.
		if (startDate != null && startDate.getTime() < date2.getTime()) {
			startDate = date2;
		}
		Integer anInt1 = new Integer(0);
		if (BaseApp.getInstance().getCache("max_show_days") != null) {
			anInt1 = (Integer) BaseApp.getInstance().getCache("max_show_days");
		}
		if (anInt1 != null) {
			dayIndex = anInt1;
		}
		Boolean aBoolean = new Boolean(false);
		// today_enable becomes feeIncluded, which controls whether the first day may stay in the
		// list.
		if (BaseApp.getInstance().getCache("today_enable") != null) {
			aBoolean = (Boolean) BaseApp.getInstance().getCache("today_enable");
		}
		if (aBoolean != null) {
			feeIncluded = aBoolean;
		}
		if (startDate != null && endDate != null) {
			// dayLabels receives the MM-dd labels and dateOptionsList the yyyy-MM-dd dates for the
			// same range.
			dayLabels = DateTimeUtils.getLimitDays(startDate, endDate, ONE_DAY, 60);
			dateOptionsList = DateTimeUtils.getYearMonthDays(startDate, endDate, ONE_DAY, 60);
			SimpleDateFormat date3 = new SimpleDateFormat("MM-dd");
			SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
			String format = String.format("%s", date3.format(startDate));
			String format2 = String.format("%s", dayFormat.format(startDate));
			// startDate's own day is put at the front of both lists when the range spans more than
			// one day. When the helper returns no days and the range ends today, today becomes the
			// only entry.
			if (dayLabels != null && dayLabels.size() > 0) {
				if (startDate.getTime() < endDate.getTime()) {
					dayLabels.add(0, format);
					dateOptionsList.add(0, format2);
				}
			} else {
				if (date2.getTime() == endDate.getTime()) {
					dayLabels.add(0, format);
					dateOptionsList.add(0, format2);
				}
			}
		}
		// Trims both lists with the same bounds, so positions still match. When dayIndex is at
		// least the list size, counter days are skipped, or one day when today is not enabled,
		// keeping at least the last day. Otherwise the first dayIndex days are the window, and the
		// same skipping applies inside it. For example, seven labels, dayIndex 5, today disabled
		// and counter 0 keep labels 1 to 4, and counter 2 keeps labels 2 to 4.
		if (dayLabels != null && dayLabels.size() > 0) {
			if (dayIndex > 0) {
				if (dayIndex >= dayLabels.size()) {
					if (feeIncluded) {
						if (counter > 0) {
							if (dayLabels.size() >= counter + 1) {
								// dateOptionsList is cut first here, because the bounds read
								// dayLabels.size() before dayLabels itself is replaced.
								dateOptionsList = dateOptionsList.subList(counter, dayLabels.size());
								dayLabels = dayLabels.subList(counter, dayLabels.size());
							} else {
								dateOptionsList = dateOptionsList.subList(dayLabels.size() - 1, dayLabels.size());
								dayLabels = dayLabels.subList(dayLabels.size() - 1, dayLabels.size());
							}
						} else {
							dayLabels = dayLabels.subList(0, dayLabels.size());
							dateOptionsList = dateOptionsList.subList(0, dayLabels.size());
						}
					} else {
						if (counter > 1) {
							if (dayLabels.size() >= counter + 1) {
								dateOptionsList = dateOptionsList.subList(counter, dayLabels.size());
								dayLabels = dayLabels.subList(counter, dayLabels.size());
							} else {
								dateOptionsList = dateOptionsList.subList(dayLabels.size() - 1, dayLabels.size());
								dayLabels = dayLabels.subList(dayLabels.size() - 1, dayLabels.size());
							}
						} else {
							int lastIndex = 1;
							if (dayLabels.size() > 1) {
								dateOptionsList = dateOptionsList.subList(lastIndex, dayLabels.size());
								dayLabels = dayLabels.subList(lastIndex, dayLabels.size());
							} else {
								dayLabels = dayLabels.subList(0, dayLabels.size());
								dateOptionsList = dateOptionsList.subList(0, dayLabels.size());
							}
						}
					}
				} else {
					if (feeIncluded) {
						if (counter <= 0) {
							dayLabels = dayLabels.subList(0, dayIndex);
							dateOptionsList = dateOptionsList.subList(0, dayIndex);
						} else {
							if (dayIndex >= counter + 1) {
								dayLabels = dayLabels.subList(counter, dayIndex);
								dateOptionsList = dateOptionsList.subList(counter, dayIndex);
							} else {
								// When counter reaches or passes the window, only the last day in
								// the window is kept. For example, dayIndex 3 with counter 5 keeps
								// label 2.
								dayLabels = dayLabels.subList(dayIndex - 1, dayIndex);
								dateOptionsList = dateOptionsList.subList(dayIndex - 1, dayIndex);
							}
						}

					} else {
						if (counter <= 1) {
							if (dayIndex > 1) {
								dayLabels = dayLabels.subList(1, dayIndex);
								dateOptionsList = dateOptionsList.subList(1, dayIndex);
							} else {
								dayLabels = dayLabels.subList(0, dayIndex);
								dateOptionsList = dateOptionsList.subList(0, dayIndex);
							}
						} else {
							if (dayIndex >= counter + 1) {
								dayLabels = dayLabels.subList(counter, dayIndex);
								dateOptionsList = dateOptionsList.subList(counter, dayIndex);
							} else {
								dayLabels = dayLabels.subList(dayIndex - 1, dayIndex);
								dateOptionsList = dateOptionsList.subList(dayIndex - 1, dayIndex);
							}
						}
					}
				}
			}
			// Builds the slot list of each day from its weekday's schedule.
			// dateOptionsList.get(index) is the same day as date4, because both lists were trimmed
			// alike.
			int index = 0;
			for (String date4 : dayLabels) {
				List<String> timeVOList = new ArrayList<>();
				List<Map<String, String>> likTimeList = new ArrayList<>();
				List<Integer> timeIndex = new ArrayList<>();
				String format3 = dateOptionsList.get(index);
				Date date1 = null;
				try {
					date1 = dateFormat.parse(format3);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (date1 != null) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date1);
					// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday gives 3
					// here, matching a schedule entry with week 3.
					int index3 = calendar.get(Calendar.DAY_OF_WEEK) - 1;
					if (deliveryWeekTimes != null && deliveryWeekTimes.size() > 0) {
						// 遍历数据源，选择当天的内容
						for (DeliveryWeekTimes temp : deliveryWeekTimes) {
							if (temp.getWeek() == index3) {
								List<DeliveryTimes> deliverytimes = temp.getDeliverytimes();
								// 对时间进行排序
								if (deliverytimes != null && deliverytimes.size() > 0) {
									// The slots are put in DeliveryTimes' own order before
									// filtering, so each day's slot list follows that order.
									Collections.sort(deliverytimes);
									for (DeliveryTimes time2 : deliverytimes) {
										String delivery_times2 = time2.getDelivery_times();
										if (delivery_times2 != null) {
											// Only the part before the dash is the start, so
											// 12:00-14:00 is placed on the day as yyyy-MM-dd 12:00
											// for the comparison.
											String[] split2 = delivery_times2.split("-");
											if (split2 != null && split2.length > 0) {
												String startTime = format3 + " " + split2[0];
												Date startTimeDate = null;
												try {
													startTimeDate = dateTimeFormat.parse(startTime);
												} catch (ParseException e) {
													e.printStackTrace();
												}
												// Slots starting before minTimeMillis are left out
												// of the day entirely, not added as disabled
												// entries.
												if (startTimeDate != null && minTimeMillis <= startTimeDate.getTime()) {
													Map<String, String> map = new HashMap<>();
													map.put("delivery_times", time2.getDelivery_times());
													// A slot the schedule disables is still listed, with
													// isclickable 0. Any enabled slot also marks
													// delivery as available.
													if (!time2.getEnable()) {
														map.put("isclickable", "0");
													} else {
														map.put("isclickable", "1");
														deliveryTimeAvailable = true;
													}
													likTimeList.add(map);
												}
											}
										}
									}
								}
								// 只取第一个匹配当天的数据
								break;
							}

						}
					}
				}
				// Every day is stored, even with an empty list, and the pruning below removes the
				// empty ones.
				deliveryTimesByDate.put(date4, likTimeList);
				++index;
			}
			if (deliveryTimesByDate != null && deliveryTimesByDate.size() > 0) {
				//判断每天时间，都不可取时候移除当前
				for (String key : dayLabels) {
					List<Map<String, String>> maps = deliveryTimesByDate.get(key);
					if (maps != null) {
						if (maps.size() == 0) {
							deliveryTimesByDate.remove(key);
						} else {
							boolean isTag = false;//表示是否有可取时间
							for (Map<String, String> entry : maps) {
								if (entry.get("isclickable").equals("1")) {//可取
									isTag = true;
								}
							}
							if (!isTag) {//没有可用时间移除
								deliveryTimesByDate.remove(key);
							}
						}
					}
				}
				Log.d("DELIVERY_MAP", deliveryTimesByDate.size() + "");
				// HashMap keys have no fixed order, so the remaining days are sorted back into the
				// order of dayLabels.
				for (String key : deliveryTimesByDate.keySet()) {
					dates.add(key);
				}
				Collections.sort(dates, byDayLabel);
				for (String key : dates) {
					Log.d("delivery_DAYS_MAP", key);
				}
				// Once the current time is past the delivery cut-off, tomorrow can no longer be
				// ordered. For example, a cut-off of 20:00 and a current time of 21:15 compare
				// below zero, so tomorrow's label is removed from dates.
				if (expressFlag) {
					if (selectedTime2 != null) {
						if (selectedTime2.compareTo(couponText) < 0) {
							int pos = 0;//明天日期的位置
							for (String key : dates) {
								// Tomorrow's label is found as the one that deliveryTimeText
								// contains, because an MM-dd label is part of the yyyy-MM-dd date.
								if (deliveryTimeText.indexOf(key) > -1) {
									break;
								}
								pos++;
							}
							// A loop that finds no match ends with pos equal to the size, which is
							// turned into -1 so nothing is removed.
							if (pos >= dates.size()) {
								pos = -1;
							}

							if (pos != -1) {
								dates.remove(pos);
							}
							// With no day left, showConfirmOutletDetail stops delivery orders and
							// the time dialog clears the delivery text.
							if (dates.size() == 0) {
								deliveryTimeAvailable = false;
							}
						}
					}

				}
			}
		}
		if (dateList != null) {

			// dateList here is the local list, which is never null, so dateLabels ends as a copy
			// of the cached time_list, or empty.
			dateLabels.clear();
			for (int i = 0; i < dateList.size(); i++) {
				dateLabels.add(dateList.get(i));
			}
		}
		if (BaseApp.getInstance().getCache("outlet_closed") != null) {
			checked = (boolean) BaseApp.getInstance().getCache("outlet_closed");
		}
		Integer anInt2 = new Integer(0);
		if (BaseApp.getInstance().getCache("pickup_choice") != null) {
			anInt2 = (Integer) BaseApp.getInstance().getCache("pickup_choice");
		}
		if (anInt2 != null) {
			// pickup_choice sets the order type. Type 1 starts in delivery mode, and types 0 and 2
			// start in pickup mode. Type 2 can switch later in the time dialog.
			orderType = anInt2;
			switch (orderType) {
				case 0:
					deliveryMode = false;
					break;
				case 1:
					deliveryMode = true;
					break;
				case 2:
					deliveryMode = false;
					break;
			}

		} else {
			orderType = 0;
			deliveryMode = false;
		}
		// Without a cached opening time the outlet is requested, and showConfirmOutlet stores its
		// opening time.
		if (outletOpenTime == null) {
			presenter.loadOutlet("/api/v1/outlet/outlet-simple/" + cartCount + "/");
		}
		// Each cached amount or limit replaces its field only when present, so the field defaults
		// remain otherwise.
		Float aFloat = (Float) BaseApp.getInstance().getCache("delivery_min_amount");
		if (aFloat != null) {
			deliveryMinAmount = aFloat;
		}
		Float aFloat2 = (Float) BaseApp.getInstance().getCache("pickup_min_amount");
		if (aFloat2 != null) {
			maxAmount = aFloat2;
		}
		Float aFloat3 = (Float) BaseApp.getInstance().getCache("min_delivery_fee");
		if (aFloat3 != null) {
			baseDeliveryFee = aFloat3;
		}
		Float aFloat4 = (Float) BaseApp.getInstance().getCache("max_delivery_fee");
		if (aFloat4 != null) {
			extendedDeliveryFee = aFloat4;
		}

		// The fee starts at the base value whatever the cached maximum is. The time dialog changes
		// it later.
		deliveryFee = baseDeliveryFee;
		Integer anInt3 = new Integer(0);
		if (BaseApp.getInstance().getCache("min_limit_minute") != null) {
			anInt3 = (Integer) BaseApp.getInstance().getCache("min_limit_minute");
		}
		if (anInt3 != null) {
			minDeliveryMinutes = anInt3;
		}
		Integer anInt4 = new Integer(0);
		if (BaseApp.getInstance().getCache("max_limit_minute") != null) {
			anInt4 = (Integer) BaseApp.getInstance().getCache("max_limit_minute");
		}
		if (anInt4 != null) {
			maxDeliveryMinutes = anInt4;
		}
		String o_address = (String) BaseApp.getInstance().getCache("outlet_address");
		comment = (String) BaseApp.getInstance().getCache("outlet_name");
		// The finish button first asks for fresh outlet details, so the submit checks in
		// showConfirmOutletDetail use the current server time and closed state.
		deliveryFeeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (presenter != null) {
					presenter.loadOutletInfo("/api/v1/outlet/outlet-simple/" + getCartCount(CreateOrderActivity.this) + "/");
				}
			}
		});
		// cartView is inflated inside initViews, so the header texts can only be set after this
		// call.
		initViews();
		TextView filed04 = cartView.findViewById(R.id.filed04);
		filed04.setText(comment);
		filed04 = cartView.findViewById(R.id.filed03);
		filed04.setText(o_address);
		if (presenter != null) {
			if (cartIds != null) {
				presenter.showMessage(cartIds);
			}
		}
	}

    /**
     * Added to the shown and submitted amount only in delivery mode. initData and initViews set it
     * to baseDeliveryFee, and the time dialog changes it for delivery.
     */
    private float deliveryFee = 6.0f; //外送费

    /**
     * Cart total without products marked exclude_low_amount. The minimum-amount checks use it
     * whenever such products are in the cart.
     */
    private float eligibleAmount = 0.0f;
    /**
     * Names of cart products excluded from the minimum amount. Names are appended on every run of
     * showConfirmMessage, and the messages in showConfirmOutletDetail remove repeats with a
     * LinkedHashSet.
     */
    private List<String> allTimes = new ArrayList<>();
    /**
     * Product name to max_limit_num for cart products that have a limit. The first value seen for
     * a name is kept.
     */
    private HashMap<String, Integer> indexByName = new HashMap<>();

    /**
     * Caches the size and topping products that the type 1 voucher pricing reads, then requests
     * today's invitation codes when a member id is cached.
     */
    @Override
    public void showConfirmProducts(List<Product> productList, String placeLateRule) {
        if (productList != null) {
            BaseApp.getInstance().putCache("product_size_topping_list", productList);
        }

        String todayDayStr = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        if (BaseApp.getInstance().getCache("member_id") != null) {
            presenter.loadInvitationCodes(999, (Integer) BaseApp.getInstance().getCache("member_id"), 1, todayDayStr);

        }
    }

    @Override
    public void showConfirmNotice(String toastMessage) {
    }

    /**
     * Recomputes totalAmount from the cart line sums, which drops any voucher reduction made
     * earlier. It collects excluded products and quantity limits, sets eligibleAmount and
     * deliveryFee2, shows the Total and the Amount, and hands the cart to the adapter.
     */
    @Override
    public void showConfirmMessage(String errorMessage) {
        deliveryFee2 = 0.0f;
        totalAmount = 0.0f;
        if (cartList != null) {
            float eligibleTotal = 0.0f;
            for (SqlCartBean cartBean : cartList) {
                if (products != null) {
                    for (Product product : products) {
                        // Cart rows and products are matched by name, so two products with the
                        // same name would both apply to a row.
                        if (cartBean.getProduct_name().equals(product.getName())) {
                            if (product.getPreorder_days() > counter)
                                counter = product.getPreorder_days();
                            if (product.getExclude_low_amount()) {
                                allTimes.add(product.getName());
                                eligibleTotal += cartBean.getSum_price();
                            }
                            if (product.getMax_limit_num() > 0) {
                                if (!indexByName.containsKey(product.getName())) {
                                    indexByName.put(product.getName(), new Integer(product.getMax_limit_num()));
                                }
                            }
                        }
                    }
                }
                // Every line is counted once in the total, whether or not a product matched it.
                totalAmount += cartBean.getSum_price();
            }
            // Sums the quantity over every line of each limited product. For example, lines of 1
            // and 2 for a product limited to 2 give 3, which showConfirmOutletDetail then rejects.
            if (indexByName.size() > 0) {
                for (String name : indexByName.keySet()) {
                    int total = 0;
                    for (SqlCartBean cartBean : cartList) {
                        if (cartBean.getProduct_name().equals(name)) {
                            total += cartBean.getCount();
                        }
                    }
                    cartCountMap.put(name, new Integer(total));
                }
            }
            // Items whose product has exclude_low_amount set are left out of eligibleAmount, e.g.
            // a $10 excluded item plus a $5 item gives totalAmount 15 and eligibleAmount 5.
            eligibleAmount = totalAmount - eligibleTotal;
        } else {
            totalAmount = 0.0f;
            eligibleAmount = totalAmount;
        }
        // After this, deliveryFee2 always equals totalAmount.
        deliveryFee2 = totalAmount;

        // The footer Total shows the cart total before the voucher, the invitation reward and the
        // fee.
        TextView totalText = (TextView) (emptyView.findViewById(R.id.order_ditail_total_amount));
        totalText.setText("Total $" + String.format("%.2f", (float) (totalAmount)));
        // The same rule as every other amount display: the invitation reward comes off and is
        // floored at zero, then the fee is added in delivery mode.
        if (deliveryMode) {
            if (discount > 0) {
                float topupAmount = (float) (totalAmount - discount);
                if (topupAmount > 0) {
                    amountText.setText("Amount $" + String.format("%.2f", (float) (topupAmount + deliveryFee)));
                } else {
                    amountText.setText("Amount $" + String.format("%.2f", (float) (0.0f + deliveryFee)));
                }
            } else {
                amountText.setText("Amount $" + String.format("%.2f", (float) (totalAmount + deliveryFee)));
            }
        } else {
            if (discount > 0) {
                float topupAmount = (float) (totalAmount - discount);
                if (topupAmount > 0) {
                    amountText.setText("Amount $" + String.format("%.2f", (float) topupAmount));
                } else {
                    amountText.setText("Amount $" + String.format("%.2f", (float) (0.0f)));
                }
            } else {
                amountText.setText("Amount $" + String.format("%.2f", (float) totalAmount));
            }
        }
        // The adapter takes a list of groups, and the whole cart is its only group.
        List<List<SqlCartBean>> entities = new ArrayList<>();
        entities.add(cartList);
        cartAdapter.setNewData(entities);
        if (entities.size() > 0) {
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Handles the created transaction. It deletes the ordered rows and their toppings from the
     * local cart, refreshes the cart state, and uses up a voucher when one was applied. It then
     * routes by the returned total and payment mode: a zero total pays from the wallet through the
     * presenter, mode 8 opens WalletActivity, mode 12 opens OrderManageListActivity or
     * GrabpayActivity, and other modes open WirecardActivity.
     */
    @Override
    public void showTransaction(TransactionRetEntityBean topupTransactionRetEntityBean) {
        autoSave = true;
        MySQliteDataHelper handler = new MySQliteDataHelper(this, "MYCART.db", null, 27);
        String sql = "select sum(count) from CART where outlet_id=" + (Integer) BaseApp.getInstance().getCache("outlet_id");
        SQLiteDatabase db = handler.getWritableDatabase();
        if (cartIds != null) {
            // Removes the ordered rows and their SPICY_TOPPING children by the same id list that
            // loadCartBeans read.
            db.execSQL("delete from CART where id in ( " + cartIds + " )");
            db.execSQL("delete from SPICY_TOPPING where cart_id in ( " + cartIds + " )");
        }

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToNext()) {
            cursor.getInt(0);
        }
        cursor.close();
        db.close();
        handler.close();
        CartUtils.updateCart(context);
        // One voucher is deducted from voucher_count only when the switch was on and a voucher was
        // selected, and the count never goes below zero.
        if (enabled && (selectedVoucherId != 0)) {
            Integer voucher = (Integer) BaseApp.getInstance().getCache("voucher_count");
            if (voucher.intValue() > 0) {

                voucher = voucher.intValue() - 1;
                BaseApp.getInstance().putCache("voucher_count", voucher);
                CartUtils.updateVoucher();
            }
        }
        // A zero total is paid through walletPay with amount 0 when a wallet id is cached, and the
        // method returns without opening a payment screen or finishing.
        if (topupTransactionRetEntityBean != null && topupTransactionRetEntityBean.getTotal_money() == 0.0f) {
            if (BaseApp.getInstance().getCache("wallet_id") != null)
                presenter.walletPay(new Long(topupTransactionRetEntityBean.getId()), new Long((int) BaseApp.getInstance().getCache("wallet_id")), 0f);
            return;
        }
        Intent intent = null;
        // In each mode a zero or negative total returns before any screen is opened.
        if (topupTransactionRetEntityBean != null && topupTransactionRetEntityBean.getPayment_modes() == 8) {
            if (topupTransactionRetEntityBean.getTotal_money() > 0.0f) {
                intent = new Intent(context, WalletActivity.class);
                intent.putExtra("product_bean", topupTransactionRetEntityBean);
            } else {
                return;
            }
        } else {
            if (topupTransactionRetEntityBean != null && topupTransactionRetEntityBean.getPayment_modes() == 12) {
                if (topupTransactionRetEntityBean.getTotal_money() > 0.0f) {
                    Long time = (new Date()).getTime();
                    Object expireObj = BaseApp.getInstance().getCache("grab_expire");
                    // Grab token has not expired yet
                    if (expireObj != null && (Long) expireObj > time) {
                        intent = new Intent(context, OrderManageListActivity.class);
                        intent.putExtra("amount", topupTransactionRetEntityBean.getTotal_money());
                        intent.putExtra("order_no", topupTransactionRetEntityBean.getOrder_no());
                        intent.putExtra("grab_amount", grabAmount);
                    } else {
                        intent = new Intent(context, GrabpayActivity.class);
                        intent.putExtra("amount", topupTransactionRetEntityBean.getTotal_money());
                        intent.putExtra("order_no", topupTransactionRetEntityBean.getOrder_no());
                    }
                } else {
                    return;
                }
            } else {
                if (topupTransactionRetEntityBean != null && topupTransactionRetEntityBean.getTotal_money() > 0.0f) {
                    intent = new Intent(context, WirecardActivity.class);
                    intent.putExtra("product_bean", topupTransactionRetEntityBean);

                } else {
                    return;
                }
            }
        }
        // The screen finishes after opening payment, so Back does not return to a submitted order.
        startActivity(intent);
        finish();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module gets this activity as the view, so the injected presenter reports back
        // through the OrderConfirmView methods here.
        DaggerCreateOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderRepositoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(final Bundle savedInstanceState) {
        // The binding root becomes the content view here. initData then reaches the toolbar, list,
        // amount and button through loadingDialog.
        loadingDialog = ScrollListBinding.inflate(getLayoutInflater());
        setContentView(loadingDialog.getRoot());
        return R.layout.activity_create_order;

    }

    @Override
    public void hideLoading() {
        // Resetting the count means the next showLoading shows the dialog again.
        loadingCount = 0;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * When a MainActivity with a bottom bar is listed, it switches that bar to item 3 and opens
     * PaymentResultActivity with an amount of $0.00. Otherwise it finishes any listed
     * MainActivity, clears the CartFragment list and starts a new MainActivity on fragment 3. This
     * screen finishes in both cases.
     */
    @Override
    public void showConfirmError(String errorMessage) {
        MainActivity mainActivity;
        if (MainActivity.instances != null && MainActivity.instances.size() > 0 && (mainActivity = MainActivity.instances.get(0)) != null
                && mainActivity.bottomBar != null) {
            mainActivity.bottomBar.setCurrentItem(3);
            Intent intent = new Intent(context, PaymentResultActivity.class);
            intent.putExtra("order_amount", "" + String.format("$%.2f", 0.0));
            intent.putExtra("payment_method", "Example Wallet");
            startActivity(intent);
        } else {
            if (MainActivity.instances != null && MainActivity.instances.size() > 0) {
                Activity activity = (Activity)MainActivity.instances.get(0);
                if (activity != null) {
                    MainActivity.instances.clear();
                    activity.finish();
                }
            }
            if (CartFragment.instances != null && CartFragment.instances.size() > 0) {
                CartFragment cartFragment = CartFragment.instances.get(0);
                if (cartFragment != null) {
                    CartFragment.instances.clear();
                }
            }
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("fragment_index", 3);
            context.startActivity(intent);
        }
        finish();
    }

    /**
     * Only the first wallet is read. Its balance is shown and kept for the balance check. A token
     * found on it is cached with its expiry, and its balance is then requested.
     */
    @Override
    public List<WalletBean> filterConfirmWallets(List<WalletBean> list) {
        if (list != null) {
            walletBalance = list.get(0).getBalance();
            balanceText.setText("$" + String.format("%.2f", (float) walletBalance));
            if (list.get(0).getGrab_token() != null) {
                grabToken = list.get(0).getGrab_token();
                grabExpire = list.get(0).getGrab_expire();
                BaseApp.getInstance().putCache("grab_token", grabToken);
                BaseApp.getInstance().putCache("grab_expire", new Long(grabExpire));
                if (presenter != null)
                    presenter.fetchGrabWallet(grabToken);
            }
        }
        return list;
    }

    @Override
    public void showConfirmGrab(GrabWalletBean grabWalletBean) {
        if (grabWalletBean != null && grabWalletBean.getStatus() != null) {
            if (grabWalletBean.getStatus().equals("True")) {
                // The amount text is divided by 100, so 1250 gives 12.50. It is stored only when
                // the status is exactly the text True.
                grabAmount = Float.parseFloat(grabWalletBean.getAmount()) / 100f;
            }
        }
    }

    @Override
    public void showConfirmOutlet(Outlet outlet) {
        // Only the opening time is taken, which the pickup time checks in showConfirmOutletDetail
        // use.
        if (outlet != null) {
            outletOpenTime = outlet.getOutlet_opentime();
        }
    }

    @Override
    public void showConfirmMember(MemberBean memberBean) {
        // Opens the top-up screen with the member returned by the balance tap.
        if (memberBean != null) {
            Intent intent = new Intent(context, TopupNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user_bean", memberBean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Amount the order is priced on. showConfirmMessage sets it to the cart total, and
     * showInvicodes, the voucher switch and the voucher picker lower it by discount2. submitOrder
     * then subtracts discount and adds the fee in delivery mode.
     */
    private float totalAmount;

    /**
     * Invitation code reward from showConfirmResponse, kept apart from the voucher discount. It is
     * taken off after totalAmount, and the result is floored at zero.
     */
    float discount = 0;

    /**
     * Id of the chosen voucher. 0 means none, and then nothing is sent or used up.
     */
    private int selectedVoucherId = 0;
    /**
     * Voucher discount rounded to cents and already taken off totalAmount.
     */
    private float discount2 = 0f;
    /**
     * Discount per voucher id, stored as text, filled while vouchers are priced. The voucher
     * picker result reads the chosen voucher's discount from it.
     */
    private Map<String, Float> invicodeDiscounts = new HashMap<>();
    private int selectedPosition = 0;
    String selectedText = "";
    List<String> textItems = new ArrayList<>();
    private HashMap<String, Integer> indexMap = new HashMap<>();
    private String highlightColor = "#159246";

    /**
     * Filters the incoming vouchers by outlet and voucher type and prices each one that qualifies.
     * It selects the largest discount, with ties going to the voucher that expires soonest, then
     * subtracts it from totalAmount and updates the amount, discount and voucher name views. A null
     * or empty list, or no voucher passing the outlet filter, switches the voucher toggle off and
     * leaves totalAmount unchanged.
     */
    @Override
    public void showInvicodes(List<Invicode> invicodes) {
        // The wallet is requested each time vouchers arrive, so the balance shown stays current.
        if (presenter != null) {
            if ((Integer)BaseApp.getInstance().getCache("member_id") != null) {
                presenter.loadWallet(new Long((Integer)BaseApp.getInstance().getCache("member_id")));
            }
        }
        List<Float> prices = new ArrayList<>();
        List<Invicode> validInvicodes = new ArrayList<>();
        List<Invicode> validInvicodes2 = new ArrayList<>();
        List<Invicode> validInvicodes3 = new ArrayList<>();
        List<Invicode> validInvicodes4 = new ArrayList<>();
        List<Invicode> validInvicodes5 = new ArrayList<>();
        Map<String,Float> map = new HashMap<>();

        // Collects each cart line's category and root product id, then removes repeats, for the
        // type 0 product and category matching.
        int[] newProducts = new int[cartList.size()];
        int[] newProductsCategory = new int[cartList.size()];

        int icheck = 0;
        for (SqlCartBean cartBean: cartList) {
            newProductsCategory[icheck] = cartBean.getCategory_id();
            newProducts[icheck] = cartBean.getRoot_product_id();
            icheck++;
        }
        List<Integer> noDuplicateProductsCategory = removeDuplicates(newProductsCategory);
        List<Integer> noDuplicateRootProductList = removeDuplicates(newProducts);

        int[] rootProductArray2 = toIntArray(noDuplicateProductsCategory);
        int[] rootProductArray = toIntArray(noDuplicateRootProductList);

        if (invicodes!=null && invicodes.size() > 0) {
            for (Invicode invicode: invicodes) {
                // A voucher whose unparticipated outlets include the current outlet id held in
                // cartCount is left out.
                boolean checkOutlet = true;
                List<Outlet> outlets = invicode.getUnparticipated_outlets();
                if (outlets.size()>0) {
                    for (Outlet outlet : outlets) {
                        int outletId = outlet.getId();
                        if (outletId == cartCount){
                            checkOutlet = false;
                            break;
                        }
                    }
                }
                if (checkOutlet) {
                    validInvicodes.add(invicode);
                }
            }
            if (validInvicodes.size() > 0) {
                for (Invicode invicode : validInvicodes) {
                    Voucher voucher = invicode.getVoucher_obj();
                    // Type 0 qualifies when it shares a root product id or a category id with the
                    // cart. It may land in both lists, and the set below keeps it once.
                    if (voucher.getType() == 0) {
                        //product
                        int[] products = invicode.getRedemption_products();
                        if (products != null) {
                            Integer[] rootProductList = toIntegerArray(rootProductArray);
                            Integer[] productList = toIntegerArray(products);
                            List<Integer> commonProductList = intersect(rootProductList, productList);
                            if (commonProductList!=null && commonProductList.size() > 0) {
                                validInvicodes2.add(invicode);
                            }
                        }

                        //category
                        int[] products2 = invicode.getRedemption_products_category();
                        if (products2 != null) {
                            Integer[] rootProductList = toIntegerArray(rootProductArray2);
                            Integer[] productList = toIntegerArray(products2);
                            List<Integer> commonProductList = intersect(rootProductList, productList);
                            if ( commonProductList!=null && commonProductList.size() > 0) {
                                validInvicodes3.add(invicode);
                            }

                        }
                    }

                    // Type 1 qualifies when some type 0 line has size level 1 or 2 and its product
                    // is not in the voucher's unparticipated products. It also collects size_large
                    // template prices for those lines into prices, which is shared by every type 1
                    // voucher in this call.
                    if (voucher.getType() == 1) {
                        List<Integer> cartSizes = new ArrayList<>();
                        List<Float> largePrices = new ArrayList<>();
                        int[] unparticipatedProducts = invicode.getUnparticipated_products();
                        for (SqlCartBean cartBean : cartList) {
                            if (cartBean.getTransactDetails_type() == 0) {
                                //get large price from templates list
                                String plu_code = cartBean.getTemplate();
                                if (templates != null && templates.size() > 0) {
                                    for (Template template : templates) {
                                        if (plu_code != null && plu_code.equals(template.getPlu_code()) && template.getName().equals("size_large") && cartBean.getSize_level() < 3 && cartBean.getSize_level() > 0) {
                                            prices.add(Float.valueOf(template.getPrice()));
                                            break;
                                        }
                                    }
                                }

                                if (cartBean.getSize_level() < 3 && cartBean.getSize_level() > 0) {
                                    int product = cartBean.getProduct_id();
                                    if (isNotInArray(product,unparticipatedProducts)) {
                                        cartSizes.add(Integer.valueOf(cartBean.getSize_level()));
                                    }
                                }
                            }
                        }
                        final Set<Integer> set = new HashSet<Integer>(cartSizes);
                        cartSizes.clear();
                        cartSizes.addAll(set);
                        if (cartSizes.size() > 0) {
                            validInvicodes4.add(invicode);
                        }
                    }
                    //percent voucher
                    if (voucher.getType() == 2) {
                        if (voucher.getDiscount_percent()!=null) {
                            validInvicodes4.add(invicode);
                        }
                    }
                    //amount voucher
                    if (voucher.getType() == 3) {
                        if (voucher.getDiscount_price()!=null) {
                            validInvicodes4.add(invicode);
                        }
                    }

                    // Type 4 needs at least buy plus redeem units among type 0 lines. With buy 2
                    // and redeem 1, three units are enough.
                    if (voucher.getType() == 4){
                        int buy = voucher.getNumber_purchase();
                        int redeem = voucher.getNumber_complimentary_drinks();
                        int drinksCount = 0;
                        if (buy > 0 && redeem > 0) {
                            int minCount = buy + redeem;
                            if (cartList!=null && cartList.size() > 0) {
                                for (SqlCartBean cartBean: cartList) {
                                    if (cartBean.getTransactDetails_type() == 0) {
                                        int count = cartBean.getCount();
                                        drinksCount+=count;
                                    }
                                }
                                if (drinksCount>=minCount) {
                                    validInvicodes5.add(invicode);
                                }
                            }
                        }
                    }

                    // The order totalAmount must reach full_money first. Merchant 1 then checks the
                    // sum of type 1 and 2 lines and merchant 0 the sum of type 0 lines against the
                    // same threshold. Any other merchant value passes on totalAmount alone.
                    if (voucher.getType() == 7) {
                        if (voucher.getDiscount_percent()!=null) {
                            if (voucher.getFull_money()!=null && totalAmount >= voucher.getFull_money()) {
                                if (voucher.getMerchant()==1) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 1 || cartBean.getTransactDetails_type() == 2) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        validInvicodes4.add(invicode);
                                    }
                                } else if (voucher.getMerchant()==0) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 0) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        validInvicodes4.add(invicode);
                                    }
                                } else {
                                    validInvicodes4.add(invicode);
                                }
                            }
                        }
                    }

                    // Type 6 uses the same threshold rule as type 7, but requires a discount price
                    // instead of a percent.
                    if (voucher.getType() == 6) {
                        if (voucher.getDiscount_price()!=null) {
                            if (voucher.getFull_money()!=null && totalAmount >= voucher.getFull_money()) {
                                if (voucher.getMerchant()==1) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 1 || cartBean.getTransactDetails_type() == 2) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        validInvicodes4.add(invicode);
                                    }
                                } else if (voucher.getMerchant()==0) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 0) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        validInvicodes4.add(invicode);
                                    }
                                } else {
                                    validInvicodes4.add(invicode);
                                }

                            }
                        }
                    }

                    // Type 8 qualifies when a type 0 line has no matching product or its product
                    // has no tea base.
                    if (voucher.getType() == 8) {
                        List<Float> teaPrices = new ArrayList<>();
                        List<Product> allProducts = (List)BaseApp.getInstance().getCache("product_list");
                        if (allProducts!=null && allProducts.size() > 0) {
                            for (SqlCartBean cartBean : cartList) {
                                if (cartBean.getTransactDetails_type() == 0) {
                                    // true unless the matching product has a tea base
                                    boolean isUnparticipated = true;
                                    for (Product product: allProducts) {
                                        if (cartBean.getProduct_id() == product.getId()) {
                                            if (product.getTea_base()==null || product.getTea_base().equals("")) {
                                                isUnparticipated = true;
                                                break;
                                            } else {
                                                isUnparticipated = false;
                                                break;
                                            }
                                        }
                                    }
                                    if (isUnparticipated) {
                                        teaPrices.add(Float.valueOf(cartBean.getSingle_price()));
                                    }
                                }
                            }
                        }
                        if (teaPrices.size() > 0) {
                            validInvicodes4.add(invicode);
                        }
                    }
                }

                // The set keeps each voucher object once even when it passed more than one check.
                // It has no fixed order, so applicableVouchers varies in order between calls.
                Set<Invicode> mergeSet = new HashSet<>();
                mergeSet.addAll(validInvicodes2);
                mergeSet.addAll(validInvicodes3);
                mergeSet.addAll(validInvicodes4);
                mergeSet.addAll(validInvicodes5);
                applicableVouchers = new ArrayList<>(mergeSet);
                if (applicableVouchers.size() > 0) {
                    // Prices each applicable voucher into map. Type 0 keys are the voucher id and
                    // the cart line id, so one voucher can have several entries. The other types
                    // are keyed by the voucher id and the voucher name.
                    for (Invicode invicode: applicableVouchers) {
                        Voucher voucher = invicode.getVoucher_obj();
                        if (voucher.getType() == 0) {
                            int[] products = invicode.getRedemption_products();
                            if (products != null) {
                                Integer[] rootProductList = toIntegerArray(rootProductArray);
                                Integer[] productList = toIntegerArray(products);
                                List<Integer> commonProductList = intersect(rootProductList, productList);
                                if (commonProductList.size() > 0) {
                                    for (Integer product: commonProductList) {
                                        for (SqlCartBean cartBean: cartList) {
                                            if (product.intValue() == cartBean.getRoot_product_id()) {
                                                // The first product_size entry selects the price: 0
                                                // is single plus medium, 1 is single plus large
                                                // capped at the line price, and any other value is
                                                // single plus tall. With no size given, single plus
                                                // medium is used. For example, single 4.00 plus
                                                // large 1.00 against a line price of 6.00 gives
                                                // 5.00.
                                                List<Integer> productSize = voucher.getProduct_size();
                                                if (productSize!=null && productSize.size() > 0) {
                                                    if (productSize.get(0).intValue()== 0){
                                                        map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getSingle_price() + cartBean.getMedium_price()));
                                                    }else if (productSize.get(0).intValue()== 1) {
                                                        float largePrice =  cartBean.getSingle_price() + cartBean.getLarge_price();
                                                        if (cartBean.getPrice() >= largePrice) {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(largePrice));
                                                        } else {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getPrice()));
                                                        }
                                                    }else {
                                                        map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getSingle_price() + cartBean.getTall_price()));
                                                    }
                                                }
                                                else{
                                                    map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getSingle_price() + cartBean.getMedium_price()));
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                            //category
                            int[] products2 = invicode.getRedemption_products_category();
                            if (products2 != null) {
                                Integer[] rootProductList = toIntegerArray(rootProductArray2);
                                Integer[] productList = toIntegerArray(products2);
                                List<Integer> commonProductList = intersect(rootProductList, productList);
                                if ( commonProductList.size() > 0) {
                                    for (Integer product: commonProductList) {
                                        for (SqlCartBean cartBean: cartList) {
                                            if (product.intValue() == cartBean.getCategory_id()) {
                                                List<Integer> productSize = voucher.getProduct_size();
                                                if (productSize!=null && productSize.size() > 0) {
                                                    if (productSize.get(0).intValue()== 0){
                                                        map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getSingle_price() + cartBean.getMedium_price()));
                                                    }else if (productSize.get(0).intValue()== 1) {
                                                        float largePrice =  cartBean.getSingle_price() + cartBean.getLarge_price();
                                                        if (cartBean.getPrice() >= largePrice) {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(largePrice));
                                                        } else {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getPrice()));
                                                        }
                                                    }else {
                                                        // On the category path the tall price is also capped
                                                        // at the line price, as large is.
                                                        float tallPrice =  cartBean.getSingle_price() + cartBean.getTall_price();
                                                        if (cartBean.getPrice() >= tallPrice) {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(tallPrice));
                                                        } else {
                                                            map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getPrice()));
                                                        }
                                                    }
                                                }
                                                else{
                                                    map.put(invicode.getId() + "," + cartBean.getId(), Float.valueOf(cartBean.getSingle_price() + cartBean.getMedium_price()));
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            continue;
                        }

                        if (voucher.getType() == 4) {
                            int buy = voucher.getNumber_purchase();
                            int redeem = voucher.getNumber_complimentary_drinks();
                            if (buy > 0 && redeem > 0) {
                                int minCount = buy + redeem;
                                if (cartList!=null && cartList.size() > 0) {
                                    List<SqlCartBean> copyList = new ArrayList<>();
                                    try {
                                        // Works on a copy, so removing lines does not change
                                        // cartList. If the copy throws, copyList stays empty and
                                        // the discount is 0.
                                        copyList = (List<SqlCartBean>) CartUtils.deepCopy(cartList);
                                    } catch (Exception e) {
                                    }
                                    List<SqlCartBean> fnbList = new ArrayList<>();
                                    for (SqlCartBean cartBean: copyList) {
                                        if (cartBean.getTransactDetails_type() == 1) {
                                            fnbList.add(cartBean);
                                        }
                                    }
                                    if (fnbList.size() > 0) {
                                        for (SqlCartBean fnb: fnbList) {
                                            copyList.remove(fnb);
                                        }
                                    }
                                    List<SqlCartBean> allListItems = new ArrayList<>();
                                    // Lines with more than one unit are split into one entry per
                                    // unit at the unit price, so each unit can fill a buy or a
                                    // free place.
                                    for (SqlCartBean cartBean: copyList) {
                                        int count = cartBean.getCount();
                                        if (count > 1) {
                                            float price1 = cartBean.getPrice();
                                            for (int i = 0; i < cartBean.getCount(); i++) {
                                                SqlCartBean cartBean1 = new SqlCartBean();
                                                cartBean1.setSum_price(price1);
                                                allListItems.add(cartBean1);
                                            }
                                        } else {
                                            allListItems.add(cartBean);
                                        }
                                    }
                                    Collections.sort(allListItems, new Comparator<SqlCartBean>() {
                                        @Override
                                        public int compare(SqlCartBean lhs, SqlCartBean rhs) {
                                            if (lhs.getSum_price() > rhs.getSum_price())
                                                return -1;
                                            if (lhs.getSum_price() < rhs.getSum_price())
                                                return 1;
                                            return 0;
                                        }
                                    });
                                    float discount1 = 0f;
                                    int count = 0;
                                    int z = 1;
                                    // Units are sorted from dearest to cheapest. The first buy
                                    // units are paid, and the next redeem units become the
                                    // discount. For example, buy 2 and redeem 1 with units of 6, 5
                                    // and 4 give 4.
                                    for (SqlCartBean cartBean: allListItems) {
                                        if (z> buy) {
                                            count++;
                                            if (count> redeem) {
                                                break;
                                            }
                                            float price = cartBean.getSum_price();
                                            discount1+=price;
                                        }
                                        z++;
                                    }

                                    ListIterator<SqlCartBean> listIterator1 = cartList.listIterator();
                                    ListIterator<SqlCartBean> listIterator2 = cartList.listIterator();
                                    while (listIterator2.hasNext()) {
                                        listIterator2.next();
                                    }
                                    int maxSets = cartList.size() / minCount;
                                    while (listIterator2.hasPrevious() && z < redeem) {
                                        z++;
                                    }

                                    map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(discount1));

                                }
                            }
                            continue;
                        }

                        if (voucher.getType() == 1) {
                            // The largest size level among sized type 0 lines, levels 1 or 2,
                            // picks the base discount. That base is the size_large price from the
                            // cached size and topping products.
                            List<Integer> cartSizes = new ArrayList<>();
                            for (SqlCartBean cartBean : cartList) {
                                if (cartBean.getTransactDetails_type() == 0) {
                                    if (cartBean.getSize_level() < 3 && cartBean.getSize_level() > 0) {
                                        cartSizes.add(Integer.valueOf(cartBean.getSize_level()));
                                    }
                                }
                            }
                            final Set<Integer> set = new HashSet<Integer>(cartSizes);
                            cartSizes.clear();
                            cartSizes.addAll(set);
                            Collections.sort(cartSizes, new Comparator<Integer>() {
                                @Override
                                public int compare(Integer lhs, Integer rhs) {
                                    if (lhs > rhs)
                                        return -1;
                                    if (lhs < rhs)
                                        return 1;
                                    return 0;
                                }
                            });
                            float largePrice = 0;
                            final Set<Float> set1 = new HashSet<Float>(prices);
                            prices.clear();
                            prices.addAll(set1);
                            // Prices are ordered only by their whole-dollar part, so 1.50 and 1.20
                            // compare equal, and either may come first.
                            Collections.sort(prices, new Comparator<Float>() {
                                @Override
                                public int compare(Float lhs, Float rhs) {
                                    if (lhs.intValue() > rhs.intValue())
                                        return -1;
                                    if (lhs.intValue() < rhs.intValue())
                                        return 1;
                                    return 0;
                                }
                            });

                            if (cartSizes.size() > 0) {
                                final int cartSize = Integer.valueOf(cartSizes.get(0));
                                List<Product> allProducts = (List)BaseApp.getInstance().getCache("product_size_topping_list");
                                Map<String,Float> sizeMap = new HashMap<>();
                                if (allProducts!=null && allProducts.size() > 0) {
                                    for (Product product: allProducts) {
                                        if (product.getName()!=null && product.getName().equals("size_medium")) {
                                            sizeMap.put("0",Float.valueOf(product.getPrice()));
                                        }

                                        if (product.getName()!=null && product.getName().equals("size_large")) {
                                            sizeMap.put("1",Float.valueOf(product.getPrice()));
                                        }

                                        if (product.getName()!=null && product.getName().equals("size_tall")) {
                                            sizeMap.put("2",Float.valueOf(product.getPrice()));
                                        }
                                    }
                                }

                                if (sizeMap.size() > 0) {
                                    if (cartSize == 1 || cartSize == 2) {
                                        largePrice = sizeMap.get("1").floatValue();
                                    }
                                }
                            }

                            //get max price of product
                            if (prices.size() > 0 && prices.get(0) >= largePrice) {
                                largePrice = prices.get(0);
                            }
                            if (largePrice > 0) {
                                if (totalAmount >= largePrice) {
                                    map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(largePrice));
                                } else {
                                    map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(totalAmount));
                                }
                            }
                            continue;
                        }

                        if (voucher.getType() == 2) {
                            if (voucher.getDiscount_percent()!=null) {
                                // Percent of the current totalAmount, rounded to cents through a
                                // format and parse round trip. For example, 15% of 23.40 gives
                                // 3.51.
                                float price = Float.parseFloat(String.format(Locale.US, "%.2f", totalAmount * 0.01 * voucher.getDiscount_percent().floatValue()));
                                map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(price));
                            } else {
                                continue;
                            }
                        }

                        if (voucher.getType() == 3) {
                            if (voucher.getDiscount_price()!=null) {
                                // A fixed amount is never larger than totalAmount. For example, a
                                // 5.00 voucher on a 3.20 order gives 3.20.
                                if (totalAmount >= voucher.getDiscount_price()) {
                                    map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(voucher.getDiscount_price().floatValue()));
                                } else {
                                    map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(totalAmount));
                                }
                            } else {
                                continue;
                            }
                        }

                        // For merchant 0 or 1 the full discount applies once that group's sum
                        // reaches full_money; otherwise the discount equals the group sum. Other
                        // merchant values cap the discount at totalAmount.
                        if (voucher.getType() == 6) {
                            if (voucher.getDiscount_price()!=null) {
                                if (voucher.getMerchant()==1) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 1 || cartBean.getTransactDetails_type() == 2) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(voucher.getDiscount_price().floatValue()));
                                    } else {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(freeDrinkPrice));
                                    }
                                } else if (voucher.getMerchant()==0) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 0) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    if (freeDrinkPrice>=voucher.getFull_money().floatValue()) {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(voucher.getDiscount_price().floatValue()));
                                    } else {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(freeDrinkPrice));
                                    }
                                } else {
                                    if (totalAmount >= voucher.getDiscount_price()) {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(voucher.getDiscount_price().floatValue()));
                                    } else {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(totalAmount));
                                    }
                                }
                            } else {
                                continue;
                            }
                        }

                        // The default is a percentage of totalAmount. Merchant 1 replaces the base
                        // with the sum of type 1 and 2 lines, and merchant 0 with the sum of type
                        // 0 lines. For example, 10% of a 12.00 drink sum gives 1.20.
                        if (voucher.getType() == 7) {
                            if (voucher.getDiscount_percent()!=null) {
                                float price = Float.parseFloat(String.format(Locale.US, "%.2f", totalAmount * 0.01 * voucher.getDiscount_percent().floatValue()));
                                if (voucher.getMerchant()==1) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 1 || cartBean.getTransactDetails_type() == 2) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    price = Float.parseFloat(String.format(Locale.US, "%.2f", freeDrinkPrice * 0.01 * voucher.getDiscount_percent().floatValue()));
                                } else if (voucher.getMerchant()==0) {
                                    float freeDrinkPrice = 0f;
                                    for (SqlCartBean cartBean: cartList) {
                                        if (cartBean.getTransactDetails_type() == 0) {
                                            freeDrinkPrice+=cartBean.getSum_price();
                                        }
                                    }
                                    price = Float.parseFloat(String.format(Locale.US, "%.2f", freeDrinkPrice * 0.01 * voucher.getDiscount_percent().floatValue()));
                                }
                                map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(price));
                            } else {
                                continue;
                            }
                        }
                        // Takes the highest single price among type 0 lines whose product has no
                        // tea base, capped at totalAmount. This uses the same integer-part ordering
                        // as the size prices.
                        if (voucher.getType() == 8) {
                            List<Float> teaPrices = new ArrayList<>();
                            List<Product> allProducts = (List)BaseApp.getInstance().getCache("product_list");
                            if (allProducts!=null && allProducts.size() > 0) {
                                for (SqlCartBean cartBean : cartList) {
                                    // true unless the matching product has a tea base
                                    boolean isUnparticipated = true;
                                    if (cartBean.getTransactDetails_type() == 0) {
                                        for (Product product: allProducts) {
                                            if (cartBean.getProduct_id() == product.getId()) {
                                                if (product.getTea_base()==null || product.getTea_base().equals("")) {
                                                    isUnparticipated = true;
                                                    break;
                                                } else {
                                                    isUnparticipated = false;
                                                    break;
                                                }
                                            }
                                        }
                                        if (isUnparticipated) {
                                            teaPrices.add(Float.valueOf(cartBean.getSingle_price()));
                                        }
                                    }
                                }
                            }
                            if (teaPrices.size() > 0) {
                                float largePrice = 0f;
                                Collections.sort(teaPrices, new Comparator<Float>() {
                                    @Override
                                    public int compare(Float lhs, Float rhs) {
                                        if (lhs.intValue() > rhs.intValue())
                                            return -1;
                                        if (lhs.intValue() < rhs.intValue())
                                            return 1;
                                        return 0;
                                    }
                                });
                                largePrice = teaPrices.get(0);

                                if (largePrice > 0) {
                                    if (totalAmount >= largePrice) {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(largePrice));
                                    } else {
                                        map.put(invicode.getId() + "," + voucher.getVoucher_name(), Float.valueOf(totalAmount));
                                    }
                                }
                            }
                        }
                    }

                    // Entries are sorted from smallest to largest discount and visited in that
                    // order. A voucher with several priced lines therefore ends with its largest
                    // value in invicodeDiscounts, and the last entry is the best overall.
                    if (map.size()>0) {
                        List<Map.Entry<String, Float>> list = new ArrayList<Map.Entry<String, Float>>(
                                map.entrySet());
                        Collections.sort(list, new Comparator<Map.Entry<String, Float>>() {
                            @Override
                            public int compare(Map.Entry<String, Float> o1, Map.Entry<String, Float> o2) {
                                return o1.getValue().compareTo(o2.getValue());
                            }
                        });

                        for (Map.Entry<String, Float> mapping : list) {
                            String key = mapping.getKey();
                            String[] splitKeys = key.split(",");
                            selectedVoucherId = Integer.parseInt(splitKeys[0]);
                            invicodeDiscounts.put(""+selectedVoucherId, Float.valueOf(mapping.getValue()));
                        }

                        Map.Entry<String, Float> mapping = list.get(list.size()-1);
                        String key = mapping.getKey();
                        String[] splitKeys = key.split(",");
                        selectedVoucherId = Integer.parseInt(splitKeys[0]);
                        discount2 = mapping.getValue();
                        // Finds every entry equal to the best value. A type 0 voucher with two
                        // lines at that value appears twice, so this step can also run for a
                        // single voucher.
                        List<Integer> voucherIds = new ArrayList<>();
                        for (Map.Entry<String, Float> mapping_check : list) {
                            String key_check = mapping_check.getKey();
                            String[] splitKeys_check = key_check.split(",");
                            int voucherId = Integer.parseInt(splitKeys_check[0]);
                            float deduct = mapping_check.getValue();
                            if (deduct == discount2) {
                               voucherIds.add(new Integer(voucherId));
                            }
                        }
                        if (voucherIds.size() > 1) {
                            List<Invicode> sameInvicodes = new ArrayList<>();
                            for (Integer voucherId: voucherIds) {
                                for (Invicode invicode1: invicodes) {
                                    if (invicode1.getId() == voucherId.intValue()) {
                                        sameInvicodes.add(invicode1);
                                    }
                                }
                            }
                            if (sameInvicodes.size() > 1) {
                                Collections.sort(sameInvicodes, new Comparator<Invicode>() {
                                    @Override
                                    public int compare(Invicode lhs, Invicode rhs) {
                                        if (lhs.getExpire_date()!=null && rhs.getExpire_date()!=null) {
                                            if (lhs.getExpire_date().after(rhs.getExpire_date()))
                                                return -1;
                                            if (lhs.getExpire_date().before(rhs.getExpire_date()))
                                                return 1;
                                        }
                                        return 0;
                                    }
                                });

                                // The comparator puts later expiry dates first, so the last
                                // voucher is the one that expires soonest. Vouchers with no expiry
                                // date compare equal and keep their order.
                                Invicode invicode = sameInvicodes.get(sameInvicodes.size()-1);
                                if (invicode!=null) {
                                    selectedVoucherId = invicode.getId();
                                }
                            }
                        }

                        // The text shows the discount before it is rounded to cents for the
                        // arithmetic below.
                        discountText2.setText(Html.fromHtml("<font color='"+ highlightColor +"'>"+"- $"+ String.format("%.2f", discount2)+"</font>"));
                        discount2 = Float.parseFloat(String.format(Locale.US, "%.2f",discount2));
                        // totalAmount is reduced in place by the chosen discount and rounded to
                        // cents. Every later total on this screen, and any later call to this
                        // method, starts from the reduced value.
                        totalAmount = totalAmount - discount2;
                        totalAmount = Float.parseFloat(String.format(Locale.US, "%.2f",totalAmount));

                        //check selected voucher
                        if (selectedVoucherId!=0) {
                            for (Invicode invicode: invicodes) {
                                if (invicode.getId() == selectedVoucherId) {
                                    Voucher voucher = invicode.getVoucher_obj();
                                    if (voucher!=null) {
                                        if (voucher.getVoucher_name()!=null) {
                                            String vName = voucher.getVoucher_name();
                                            // Names longer than 17 characters are cut to their
                                            // first 16, so a 20-character name shows 16 and a
                                            // 17-character name shows whole.
                                            if (vName.length() > 17) {
                                                vName = vName.substring(0,16);
                                            }
                                            balanceView.setText("("+vName+")");
                                        } else {
                                            balanceView.setText("");
                                        }

                                    }
                                }
                            }
                        }

                        // discount is a separate deduction from the voucher discount2 already
                        // taken off totalAmount. The goods total never drops below 0 before the
                        // delivery fee is added. For example, totalAmount 10.00, discount 12.00 and
                        // fee 6.00 show 6.00.
                        if (deliveryMode) {
                            if (discount > 0) {
                                if (totalAmount - discount > 0) {
                                    float after_discount = totalAmount - discount;
                                    after_discount = after_discount + deliveryFee;
                                    amountText.setText("Amount $" + String.format("%.2f",after_discount));
                                } else {
                                    float after_discount = 0f + deliveryFee;
                                    amountText.setText("Amount $" + String.format("%.2f",after_discount));
                                }
                            } else {
                                float after_discount = totalAmount + deliveryFee;
                                amountText.setText("Amount $" + String.format("%.2f",after_discount));
                            }
                        } else {
                            if (discount > 0) {
                                if (totalAmount - discount > 0) {
                                    float after_discount = totalAmount - discount;
                                    amountText.setText("Amount $" + String.format("%.2f",after_discount));
                                } else {
                                    amountText.setText("Amount $" + String.format("%.2f",0f));
                                }
                            } else {
                                amountText.setText("Amount $" + String.format("%.2f",totalAmount));
                            }
                        }

                    }
                }
            }
            else {
                // No voucher survived the outlet filter. Turning the switch off runs its
                // listener's off branch, if it was on, which clears enabled.
                voucherSwitch.setChecked(false);
            }
        }else {
            voucherSwitch.setChecked(false);
        }
    }

    /**
     * Payment mode sent with the order, 8 by default, and replaced by payment_index from the
     * payment screen. The balance check in showConfirmOutletDetail compares it with View.GONE,
     * whose value is also 8.
     */
    private int goneState = 8;

    /**
     * Immediate pickup time as HH:mm. refreshTimeSlots sets it to the first offered time, the
     * instant spinner changes it, and it is None when no time is offered.
     */
    private String couponCode =
            "";

    /**
     * Lower bound of the extendedDeliveryFee window in getDeliveryFee, replaced from
     * min_limit_minute when cached.
     */
    private int minDeliveryMinutes =
            60;

    /**
     * Delivery remark from the address screen. It is sent as delivery_remark and passed back to
     * the address screen on the next visit.
     */
    private String deliveryRemark = "";

    @Override
    public void showSubmitMessage(String msg) {
        MessageBoxUtils.showTopMessage(context, "Submit order", msg, 5000);
    }

    /**
     * Prices a delivery slot by placing its start on today's date and taking the minute difference
     * from now. A difference of at least maxDeliveryMinutes, or a slot not in the future, costs
     * baseDeliveryFee. A difference from minDeliveryMinutes up to maxDeliveryMinutes costs
     * extendedDeliveryFee. For example, 110 with limits 60 and 120 gives the extended fee, and 30
     * falls through every branch and keeps the base fee.
     */
    public float getDeliveryFee(String time) {
        float deliveryFee = baseDeliveryFee;
        Date d = new Date();
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        String str_currentDate = df.format(d);
        String str_time = "";
        String[] ss = null;
        if(time != null) {
            ss = time.split("-");
            if(ss != null && ss.length > 0) {
                str_time = ss[0];
            }
        }
        Date deliveryDateTime = null;
        if(!str_time.equals("")) {
            str_time = str_currentDate + " " + str_time;
            try {
                deliveryDateTime = formatter.parse(str_time);
            } catch (Exception e) {
                e.printStackTrace();
                deliveryDateTime = null;

                // An unreadable slot start returns the base fee.
                return deliveryFee;
            }
        }
        if(deliveryDateTime != null && d.before(deliveryDateTime)) {
            long duration = DateTimeUtils.dateDiff(d, deliveryDateTime, "", "m");
            if(duration >= maxDeliveryMinutes) {
                deliveryFee = baseDeliveryFee;
            } else if(duration >= minDeliveryMinutes && duration < maxDeliveryMinutes) {
                deliveryFee = extendedDeliveryFee;
            } else if(duration <= 0) {
                deliveryFee = baseDeliveryFee;
            }
        }

        return deliveryFee;
    }

    @Override
    public void showLoading() {
        loadingCount++;
        if(loadingCount == 1) {
            progressDialog = ProgressDialogUtils.getInstance(context).show();
        }
    }

    /**
     * Returns true when ids is null or empty, or when id is not in it. For example, 5 in 1, 5 and
     * 9 gives false.
     */
    public boolean isNotInArray(int id, int[] ids) {
        if(ids != null) {
            if(ids.length > 0) {
                boolean exists = false;

                for(int i = 0; i < ids.length; i++) {
                    int t = ids[i];

                    if(id == t) {
                        exists = true;
                        break;
                    }
                }

                if(exists) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Builds the transaction from the current state and cart rows, serializes it with Gson and
     * sends it through the presenter. It handles only the payload; every validation runs earlier
     * in showConfirmOutletDetail.
     */
    public void submitOrder() {
        String msg = "";
        if (cartList != null) {
            TransactionEntityBean orderEntity = new TransactionEntityBean();

            if (deliveryMode) {
                // pick_up_type 1 marks delivery and 0 pickup.
                orderEntity.setPick_up_type(1);
            } else {
                orderEntity.setPick_up_type(0);
            }

            orderEntity.setDelivery_address(houseNumber + " " + address + " " + company);
            String time = deliveryDateTime;
            // A label with a comma sends only the part after it. For example, Today,MM-dd sends
            // MM-dd, followed by two spaces and the slot text.
            String[] ss = time.split(",");
            String datetime = "";
            if(ss != null && ss.length > 1) {
                datetime = ss[1];
            }
            if(!datetime.equals("")) {
                time = datetime + "  " + deliveryHourText;
            } else {
                time = time + "  " + deliveryHourText;
            }
            orderEntity.setDelivery_time(time);
            orderEntity.setDelivery_remark(deliveryRemark);
            orderEntity.setDelivery_fee(deliveryFee);
            // Both values are unboxed from the cache, so member_id and outlet_id must be cached
            // before an order is built.
            int memberId = (int) BaseApp.getInstance().getCache("member_id");
            int outletId = (int) BaseApp.getInstance().getCache("outlet_id");

            orderEntity.setMember(memberId);
            orderEntity.setOutlet(outletId);
            orderEntity.setOrdering_modes(1);
            orderEntity.setPayment_modes(goneState);
            orderEntity.setReceipt_no("0");
            orderEntity.setTransaction_status(0);

            orderEntity.setPick_up_time(maxSpend);

            Date currentDate = new Date();
            Date delayDate = new Date();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat nowDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String nowDateStr = nowDateFormat.format(currentDate);
            String now_datetim_str = "";

            // A pick-up time in the past, "None" or none at all means two minutes from now
            if (couponCode != null && !couponCode.equals("")) {
                if (!couponCode.equals("None")) {
                    // The chosen time is placed on today's date with seconds and compared as text,
                    // which follows time order because the format has fixed width. For example, a
                    // chosen 12:25 when the clock reads 12:30:40 becomes two minutes from now.
                    now_datetim_str = nowDateStr + " " + couponCode + ":00";
                    if (now_datetim_str.compareTo(fmt.format(new Date())) < 0) {
                        Date now = new Date();
                        long curTime = now.getTime();
                        now_datetim_str = fmt.format(new Date(curTime + (120 * 1000)));
                    }
                } else {
                    Date now = new Date();
                    long curTime = now.getTime();
                    now_datetim_str = fmt.format(new Date(curTime + (120 * 1000)));
                }
            } else {
                Date now = new Date();
                long curTime = now.getTime();
                now_datetim_str = fmt.format(new Date(curTime + (120 * 1000)));
            }

            try {
                delayDate = fmt.parse(now_datetim_str);
            } catch (Exception ex) {
                Log.d("PARSEERR", ex.getMessage());
            }

            // A scheduled pickup replaces the delay with the chosen day and slot. The MM-dd day is
            // found inside its full yyyy-MM-dd date, and when nothing matches the immediate time
            // computed above is kept.
            if (orderType == 2 && !deliveryMode) {
                String day = "";
                if (!deliveryDay.equals("") && !deliveryHour.equals("")) {
                    if (dateOptionsList != null && dateOptionsList.size() > 0) {
                        for (String option: dateOptionsList) {
                            if (option.indexOf(deliveryDay) > -1) {
                                day= option;
                                break;
                            }
                        }
                    }

                }

                if (!day.equals("")) {
                    String str_time = day + " " + deliveryHour + ":00";
                    try {
                        delayDate = fmt.parse(str_time);
                    } catch (Exception ex) {
                        Log.d("PARSEERR", ex.getMessage());
                    }
                }
            }

            orderEntity.setDelay_time(fmt.format(delayDate));
            orderEntity.setOrder_no(generateOrderNo());
            // Same rule as the shown amount. For example, 20.00 after the voucher, less a 5.00
            // reward, plus a 6.00 fee gives 21.00, rounded to cents with Locale.US.
            float payAmount = totalAmount;
            if (discount > 0) {
                float income = payAmount - discount;
                if (income > 0) {
                    payAmount = income;
                } else {
                    payAmount = 0.00f;
                }
            }

            if (deliveryMode) {
                payAmount = payAmount + deliveryFee;
            }

            orderEntity.setTotal_money(Float.parseFloat(String.format(Locale.US, "%.2f", payAmount)));

            // The voucher is attached only while the switch is on and a voucher is chosen.
            // discount2 has already been rounded to cents.
            if (enabled) {
                if (selectedVoucherId != 0) {
                    orderEntity.setRedeem_invicode(selectedVoucherId);
                    orderEntity.setDiscount_amount(discount2);
                }
            }

            List<TransactionDetailsBean> details = new ArrayList<>();

            for (SqlCartBean cart : cartList) {
                TransactionDetailsBean tb = new TransactionDetailsBean();
                tb.setProduct(cart.getProduct_id());
                String topping_ids = cart.getTopping_list();
                // Topping ids are stored as comma-separated text. Empty text still splits into one
                // element, so the array becomes a single 0, which the replace below turns into an
                // empty array. For example, 3,7 gives 3 and 7.
                String[] topping_id_items = topping_ids.split(",");
                int[] topping_id_array = new int[topping_id_items.length];

                if (!topping_ids.equals("")) {
                    for (int i = 0; i < topping_id_items.length; i++) {
                        topping_id_array[i] = Integer.parseInt(topping_id_items[i]);
                    }
                }

                tb.setToppings(topping_id_array);
                tb.setRemark("");
                tb.setQuantity(cart.getCount());
                tb.setChineseName(cart.getProduct_chinese_name());
                tb.setSingle_price(cart.getSingle_price());
                tb.setImage_path(cart.getImage_path());
                tb.setGroup(cart.getProduct_group());
                tb.setPrice(cart.getPrice());
                tb.setMethod(1);
                tb.setQball_selection(cart.getQball_selection());
                tb.setSize(cart.getSize_level());
                tb.setIce_level(cart.getIce_level());
                tb.setSugar_level(cart.getSugar_level());
                tb.setHoney_level(cart.getHoney_level());
                tb.setSpicy_level(cart.getSpicy_level());
                tb.setCoriander_choice(cart.getCoriander_choice());
                tb.setPeanut_choice(cart.getPeanut_choice());
                tb.setRemark(cart.getRemark());
                tb.setTransactDetails_type(cart.getTransactDetails_type());

                List<SpicyBean> spicy_list = cart.getSpicyBeanList();
                if (spicy_list != null) {
                    List<SpicyToppingBean> spicyToppingBeans = new ArrayList<SpicyToppingBean>();
                    for (SpicyBean spicy : spicy_list) {
                        SpicyToppingBean st = new SpicyToppingBean();
                        st.setTopping(spicy.getTopping_id());
                        st.setT_number(spicy.getTopping_number());
                        st.setTopping_name(spicy.getTopping_name());
                        // A missing Chinese topping name is sent as an empty string.
                        st.setTopping_chinese_name(spicy.getTopping_chinese_name() != null ?
                                spicy.getTopping_chinese_name() : "");
                        spicyToppingBeans.add(st);
                    }
                    tb.setSpicy_list(spicyToppingBeans);
                } else {
                    tb.setSpicy_list(null);
                }

                List<GroupAttribute> group_attribute_list = cart.getGroupAttributeList();
                if (group_attribute_list != null) {
                    List<GroupAttributeBean> groupAttributeBeans = new ArrayList<GroupAttributeBean>();
                    for (GroupAttribute groupAttribute : group_attribute_list) {
                        GroupAttributeBean gb = new GroupAttributeBean();
                        gb.setGroup_id(groupAttribute.getGroup());
                        gb.setGroup_name(groupAttribute.getGroup_name());
                        gb.setAttribute_id(groupAttribute.getAttribute());
                        gb.setAttribute_name(groupAttribute.getAttribute_name());
                        gb.setPrice(groupAttribute.getPrice());
                        groupAttributeBeans.add(gb);
                    }

                    tb.setGroup_attribute_list(groupAttributeBeans);
                } else {
                    tb.setGroup_attribute_list(null);
                }
                details.add(tb);
            }
            orderEntity.setList(details);

            Gson gson = new Gson();

            // The replace works on the whole JSON text, so any array serialized as exactly [0] is
            // sent as an empty array.
            String json = gson.toJson(orderEntity).replace("[0]", "[]");

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            if (presenter != null) {
                presenter.submitTransaction(body);
            } else {
                // Without a presenter no request is sent, and the message is shown instead.
                msg = "Net connect error";
                showSubmitMessage(msg);
            }

        } else {
            msg = "Selected item is null";
            showSubmitMessage(msg);
        }

    }

    /**
     * Builds 1, then the outlet id padded to three digits, then a two-digit random number from 10
     * to 99, then the absolute hash of a random UUID. Hashes of 7 to 9 digits are padded to 10.
     * For example, outlet 7, random 42 and hash 12345678 give 1007420012345678.
     */
    public String generateOrderNo() {
        String order_number = "0";

        int hash = UUID.randomUUID().toString().hashCode();

        String outlet_id = "";
        Object outletObject = BaseApp.getInstance().getCache("outlet_id");
        int outletValue = 0;

        if (outletObject != null) {
            outletValue = (int) BaseApp.getInstance().getCache("outlet_id");
        }

        outlet_id += outletValue;

        // Outlet ids of four or more digits are used as they are, which lengthens the number.
        if (outlet_id.length() == 1) {
            outlet_id = "00" + outlet_id;
        } else if (outlet_id.length() == 2) {
            outlet_id = "0" + outlet_id;
        }

        if (hash < 0) {
            hash = -hash;
        }

        String hashStr = hash + "";

        switch (hashStr.length()) {
            case 7:
                hashStr = "000" + hash;
                break;
            case 8:
                hashStr = "00" + hash;
                break;
            case 9:
                hashStr = "0" + hash;
                break;
        }

        order_number = "1" + outlet_id + ((int) (10 * (Math.random() * (9) + 1))) + hashStr;

        return order_number;
    }

    // Request codes: 1 payment, 2 pick-up time, 3 voucher, 9 delivery address
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String text = "";
        TextView target = null;

        switch (requestCode) {
            // The payment index becomes the payment mode sent with the order, and its label goes
            // into the payment name text.
            case 1:
                goneState = data.getIntExtra("payment_index", 0);
                text = data.getStringExtra("payment");
                target = dateText;
                break;
            // The time index becomes pick_up_time, and its label goes into the pickup hint.
            case 2:
                maxSpend = data.getIntExtra("time_index", 0);
                text = data.getStringExtra("time");
                target = pickupHintView;
                break;
            case 3:
                Invicode selectInvicode = (Invicode) data.getSerializableExtra("selectInvicode");
                // The picker returns the chosen voucher, which becomes the one submitted.
                selectedVoucherId = selectInvicode.getId();
                Voucher voucher_obj = selectInvicode.getVoucher_obj();

                if (voucher_obj != null) {
                    if (voucher_obj.getVoucher_name() != null) {
                        String name = voucher_obj.getVoucher_name();
                        if (name.length() > 17) {
                            name = name.substring(0, 16);
                        }
                        balanceView.setText("(" + name + ")");
                    } else {
                        balanceView.setText("");
                    }
                }

                // invicodeDiscounts is keyed by the id as a string; an id with no entry gives no
                // discount.
                Float selectedDiscount = invicodeDiscounts.get(selectedVoucherId + "");
                discount2 = selectedDiscount != null ? selectedDiscount : 0f;
                discountText2.setText(Html.fromHtml("<font color='" + highlightColor + "'>" + "- $" + String.format("%.2f", discount2) + "</font>"));
                discount2 = Float.parseFloat(String.format(Locale.US, "%.2f", discount2));

                // Rebasing on the pre-voucher total means picking vouchers repeatedly never stacks
                // discounts. For example, a 20.00 cart that had a 3.00 voucher becomes 15.00 with
                // a 5.00 voucher.
                totalAmount = deliveryFee2 - discount2;
                totalAmount = Float.parseFloat(String.format(Locale.US, "%.2f", totalAmount));

                // Same display rule as elsewhere: the invitation reward is taken off and floored
                // at zero, then the fee is added in delivery mode.
                if (deliveryMode) {
                    if (discount > 0) {
                        float income = totalAmount - discount;
                        if (income > 0) {
                            float paidAmount = income + deliveryFee;
                            amountText.setText("Amount $" + String.format("%.2f", paidAmount));
                        } else {
                            float paidAmount = 0.00f + deliveryFee;
                            amountText.setText("Amount $" + String.format("%.2f", paidAmount));
                        }
                    } else {
                        float paidAmount = totalAmount + deliveryFee;
                        amountText.setText("Amount $" + String.format("%.2f", paidAmount));
                    }
                } else {
                    if (discount > 0) {
                        float income = totalAmount - discount;
                        if (income > 0) {
                            amountText.setText("Amount $" + String.format("%.2f", income));
                        } else {
                            amountText.setText("Amount $" + String.format("%.2f", 0.00f));
                        }
                    } else {
                        amountText.setText("Amount $" + String.format("%.2f", totalAmount));
                    }
                }

                // Returns so the shared setText below is skipped, since this case updates its own
                // views.
                return;
            case 9:
                // The address parts come back from the address screen, and the remark replaces
                // deliveryRemark.
                address = data.getStringExtra("address");
                houseNumber = data.getStringExtra("house_number");
                company = data.getStringExtra("company");
                String comment = data.getStringExtra("comment");
                String postCode = data.getStringExtra("post_code");
                // The last word of the address is taken as the post code
                String[] ss = address.split(" ");
                if (ss != null && ss.length > 0) {
                    String lastWord = ss[ss.length - 1];
                    // The post code sent to the presenter is the address's last word whenever the
                    // two differ.
                    if (!postCode.equals(lastWord)) {
                        postCode = lastWord;
                    }
                }

                deliveryRemark = comment;
                // The remark is shown on its own line under the address, and an empty remark adds
                // nothing.
                String comment_text = "\ndelivery remark:" + comment;
                if (comment != null && comment.equals("")) {
                    comment_text = "";
                }

                if (!address.equals("")) {
                    // Every occurrence of the text null is removed from the address before it is
                    // shown, saved and sent.
                    address = address.replace("null", "");
                    addressText.setText(houseNumber + " " + address + " " + company +
                            comment_text);
                    addressHintView.setVisibility(View.GONE);
                } else {
                    addressHintView.setVisibility(View.VISIBLE);
                }

                // Saved to the same UserInfo preferences that initViews reads, so the next visit
                // starts with this address. commit writes them before returning.
                SharedPreferences delivery_info = BaseApp.getContext().getSharedPreferences("UserInfo", MODE_PRIVATE);
                SharedPreferences.Editor editor = delivery_info.edit();
                editor.putString("delivery_address", address + "");
                editor.putString("delivery_house_number", houseNumber + "");
                editor.putString("delivery_company", company + "");
                editor.commit();

                if (presenter != null) {
                    // The new address and post code are reported together with the cached member
                    // id.
                    int memeberId = (int) BaseApp.getInstance().getCache("member_id");
                    String customerAddress = address;
                    presenter.submitOrderStatus(memeberId, customerAddress, postCode);
                }

                return;
            default:
                return;
        }

        // Shared by request codes 1 and 2, which each set target and text.
        target.setText(text);
    }

    /**
     * Reads the CART rows whose ids are in the comma-separated text into a new cartList. For every
     * row it also loads the GROUP_ATTRIBUTE rows, and for type 1 rows the SPICY_TOPPING rows.
     */
    public void loadCartBeans(String ids) {
        String[] split = ids.split(",");
        String joined = "";
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                if (split.length == 1) {
                    break;
                }
                joined = split[i];
            } else {
                joined = joined + "," + split[i];
            }
        }
        dbHelper = new MySQliteDataHelper(context, "MYCART.db", null, 27);
        dbHelper.getWritableDatabase();
        ((Integer) BaseApp.getInstance().getCache("member_id")).intValue();
        cartList = new ArrayList<>();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        // one bound placeholder per id instead of pasting the ids into the statement
        StringBuilder placeholders = new StringBuilder();
        String[] idArgs = new String[split.length];
        for (int i = 0; i < split.length; i++) {
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
            idArgs[i] = split[i].trim();
        }
        String sql = "select * from CART where id in ( " + placeholders + " )";
        Cursor cartCursor = readableDatabase.rawQuery(sql, idArgs);
        // Columns are read by position, so this mapping depends on the CART column order of schema
        // version 27. Every row is marked checked.
        while (cartCursor.moveToNext()) {
            SqlCartBean sqlCart = new SqlCartBean();
            sqlCart.setId(cartCursor.getInt(0));
            sqlCart.setOutlet_id(cartCursor.getInt(1));
            sqlCart.setMember_id(cartCursor.getInt(2));
            sqlCart.setProduct_id(cartCursor.getInt(3));
            sqlCart.setProduct_name(cartCursor.getString(4));
            sqlCart.setSmall_image(cartCursor.getString(5));
            sqlCart.setCount(cartCursor.getInt(6));
            sqlCart.setSize_level(cartCursor.getInt(7));
            sqlCart.setTopping_list(cartCursor.getString(8));
            sqlCart.setIce_level(cartCursor.getInt(9));
            sqlCart.setPrice(cartCursor.getFloat(10));
            sqlCart.setSum_price(cartCursor.getFloat(11));
            sqlCart.setSugar_level(cartCursor.getInt(12));
            sqlCart.setHoney_level(cartCursor.getInt(13));
            sqlCart.setIsChecked(true);
            sqlCart.setCategory_id(cartCursor.getInt(15));
            sqlCart.setMedium_price(cartCursor.getFloat(16));
            sqlCart.setLarge_price(cartCursor.getFloat(17));
            sqlCart.setTall_price(cartCursor.getFloat(18));
            sqlCart.setRoot_product_id(cartCursor.getInt(19));
            sqlCart.setSingle_price(cartCursor.getFloat(20));
            sqlCart.setQball_selection(cartCursor.getString(21));
            sqlCart.setSpicy_level(cartCursor.getInt(22));
            sqlCart.setTransactDetails_type(cartCursor.getInt(23));
            sqlCart.setCoriander_choice(cartCursor.getInt(24));
            sqlCart.setPeanut_choice(cartCursor.getInt(25));
            sqlCart.setRemark(cartCursor.getString(26));
            sqlCart.setProduct_chinese_name(cartCursor.getString(27));
            sqlCart.setImage_path(cartCursor.getString(28));
            sqlCart.setTemplate(cartCursor.getString(34));
            sqlCart.setProduct_group(cartCursor.getString(39));
            // Only type 1 rows carry spicy toppings. Both branches load the group attributes the
            // same way.
            if (sqlCart.getTransactDetails_type() == 1) {
                List<SpicyBean> spicyBeanList = new ArrayList<>();
                SQLiteDatabase sdb = dbHelper.getReadableDatabase();
                Cursor cursor = sdb.query("SPICY_TOPPING", new String[]{"id", "cart_id", "topping_id", "topping_name", "topping_chinese_name", "topping_number"}, "cart_id=?", new String[]{sqlCart.getId() + ""}, null, null, null);
                while (cursor.moveToNext()) {
                    SpicyBean spicyBean = new SpicyBean();
                    spicyBean.setId(cursor.getInt(0));
                    spicyBean.setCart_id(cursor.getInt(1));
                    spicyBean.setTopping_id(cursor.getInt(2));
                    spicyBean.setTopping_name(cursor.getString(3));
                    spicyBean.setTopping_chinese_name(cursor.getString(4));
                    spicyBean.setTopping_number(cursor.getInt(5));
                    spicyBeanList.add(spicyBean);
                }
                sqlCart.setSpicyBeanList(spicyBeanList);
                cursor.close();
                sdb.close();

                List<GroupAttribute> groupList = new ArrayList<>();
                SQLiteDatabase sdb1 = dbHelper.getReadableDatabase();
                Cursor cursor1 = sdb1.query("GROUP_ATTRIBUTE", new String[]{"id", "cart_id", "group_id", "group_name", "attribute_id", "attribute_name", "price"}, "cart_id=?", new String[]{sqlCart.getId() + ""}, null, null, null);
                while (cursor1.moveToNext()) {
                    GroupAttribute attributeBean = new GroupAttribute();
                    attributeBean.setId(cursor1.getInt(0));
                    attributeBean.setCart_id(cursor1.getInt(1));
                    attributeBean.setGroup(cursor1.getInt(2));
                    attributeBean.setGroup_name(cursor1.getString(3));
                    attributeBean.setAttribute(cursor1.getInt(4));
                    attributeBean.setAttribute_name(cursor1.getString(5));
                    attributeBean.setPrice(cursor1.getFloat(6));
                    groupList.add(attributeBean);
                }
                sqlCart.setGroupAttributeList(groupList);
                cursor1.close();
                sdb1.close();
            } else {
                List<GroupAttribute> groupList = new ArrayList<>();
                SQLiteDatabase sdb1 = dbHelper.getReadableDatabase();
                Cursor cursor1 = sdb1.query("GROUP_ATTRIBUTE", new String[]{"id", "cart_id", "group_id", "group_name", "attribute_id", "attribute_name", "price"}, "cart_id=?", new String[]{sqlCart.getId() + ""}, null, null, null);
                while (cursor1.moveToNext()) {
                    GroupAttribute attributeBean = new GroupAttribute();
                    attributeBean.setId(cursor1.getInt(0));
                    attributeBean.setCart_id(cursor1.getInt(1));
                    attributeBean.setGroup(cursor1.getInt(2));
                    attributeBean.setGroup_name(cursor1.getString(3));
                    attributeBean.setAttribute(cursor1.getInt(4));
                    attributeBean.setAttribute_name(cursor1.getString(5));
                    attributeBean.setPrice(cursor1.getFloat(6));
                    groupList.add(attributeBean);
                }
                sqlCart.setGroupAttributeList(groupList);
                cursor1.close();
                sdb1.close();
            }
            cartList.add(sqlCart);
        }
        cartCursor.close();
        readableDatabase.close();
    }

    /**
     * 求两个数组的交集
     */
    public <T> List<T> intersect(T[] arr1, T[] arr2) {
        // Keeps the elements of arr2 that arr1 contains, in arr2's order and with its repeats,
        // comparing with equals, so Integer values compare by value. For example, 1, 2 against 2,
        // 2, 3 gives 2, 2.
        List<T> al = Arrays.asList(arr1);
        List<T> list = new ArrayList<>();
        for (T str : arr2) {
            if (al.contains(str)) {
                list.add(str);
            }
        }
        return list;
    }

    /**
     * Refreshes the cached outlet settings, then checks in order: closed outlet, pickup time
     * before opening or after the latest pickup, no pickup time, wallet balance, delivery slots,
     * address, quantity limits, minimum amounts, a negative total and stale slot times. The first
     * failure shows a message and stops. Otherwise a confirmation dialog or a direct call leads to
     * submitOrder.
     */
    @Override
    public void showConfirmOutletDetail(Outlet o) {
        if (o != null) {
            long system_time = o.getSystem_time();//网络时间
            checked = o.getClosed();
            outletOpenTime = o.getOutlet_opentime();
            comment = o.getOutlet_name();
            pendingTime = o.getOutlet_closetime();

            // Missing opening and closing times are cached as 11:00 and 21:00, so later screens
            // read a usable value.
            BaseApp.getInstance().putCache("outlet_opentime", o.getOutlet_opentime() != null ? o.getOutlet_opentime() : "11:00");
            BaseApp.getInstance().putCache("outlet_closetime", o.getOutlet_closetime() != null ? o.getOutlet_closetime() : "21:00");
            BaseApp.getInstance().putCache("outlet_closed", new Boolean(o.getClosed()));
            BaseApp.getInstance().putCache("delivery_min_amount", new Float(o.getDelivery_min_amount()));
            BaseApp.getInstance().putCache("pickup_min_amount", new Float(o.getPickup_min_amount()));
            BaseApp.getInstance().putCache("pickup_choice", new Integer(o.getPickup_choice()));
            BaseApp.getInstance().putCache("server_system_time", new Long(o.getSystem_time()));
            if (checked) {

                Toast toast = Toast.makeText(getApplicationContext(), "Sorry,outlet  temporarily closed", Toast.LENGTH_SHORT);
                // 显示信息在屏幕中央
                toast.setGravity(Gravity.CENTER, 0, -150);
                toast.show();
                return;
            }

            String systemTodayDateFormat = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            Date curDate = null;
            // The opening time is placed on today's date, and 11:30 is used when it cannot be
            // parsed.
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

                // The latest pickup is 15 minutes before closing, so 21:00 gives 20:45. A closing
                // time that cannot be parsed leaves curPendingTime null, and the check using it is
                // skipped.
                long endDateTemp = (dateFormat2.parse(endDateStr)).getTime() - 15 * 60 * 1000;
                curPendingTime = new Date(endDateTemp);

            } catch (Exception ex) {

            }
            String latestPickupTimeStr = "";
            try {
                String timeStr = String.format("%s", dateFormat2.format(curPendingTime));
                String[] t = timeStr.split(" ");
                if (t != null && t.length > 0) {
                    latestPickupTimeStr = t[1];
                }
            } catch (Exception ex) {
            }

            Date curSelectDate = new Date();
            DateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateStr3 = "";
            // With no chosen time, or with None, the parse fails and curSelectDate stays at the
            // current time.
            if (couponCode != null && !couponCode.equals("")) {
                dateStr3 = systemTodayDateFormat + " " + String.format("%s", couponCode + ":00");
            }
            try {
                curSelectDate = dateFormat3.parse(dateStr3);
            } catch (Exception ex) {
                Log.d("PARSEERR", ex.getMessage());
            }

            // Applies only to immediate pickup. For example, with an opening time of 11:00, a
            // chosen 10:45 is refused.
            if (orderType == 0 && !deliveryMode && curDate != null && curSelectDate.before(curDate)) {
                String outletOpenTimeStr = String.format("Outlet open time: %s", outletOpenTime);
                Toast toast = Toast.makeText(getApplicationContext(), outletOpenTimeStr, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, -150);
                toast.show();
                return;
            }

            if (orderType == 0 && !deliveryMode && curPendingTime != null && curSelectDate.after(curPendingTime)) {
                String outletOpenTimeStr = String.format("Latest pickup time: %s", latestPickupTimeStr);
                Toast toast = Toast.makeText(getApplicationContext(), outletOpenTimeStr, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, -150);
                toast.show();
                return;
            }

            // None means no pickup time was offered today.
            if (!deliveryMode && couponCode.equals("None")) {
                Toast toast = Toast.makeText(getApplicationContext(), "The outlet is not in working ", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, -150);
                toast.show();
                return;
            }

            // The amount compared is totalAmount, after the voucher but before the invitation
            // reward and the fee.
            if (goneState == View.GONE && totalAmount > walletBalance) {
                String message = String.format("iPay Wallet balance is not enough!");
                showSubmitMessage(message);
                return;
            }

            // Set false in initData when no enabled slot exists or the cut-off removed the last
            // day.
            if (deliveryMode && !deliveryTimeAvailable) {
                new AlertMessage(context, "Notification", "Delivery times has passed,please order later", new Handler(Looper.getMainLooper()), 2);
                return;
            }

            if (address.equals("") && deliveryMode) {
                new AlertMessage(context, "Notification", "Please edit delivery address", new Handler(Looper.getMainLooper()), 2);
                return;
            }

            // Lists every product whose cart quantity is over its limit. Limits are joined with a
            // semicolon, for example a limit of 2 against 3 in the cart.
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
                    new AlertMessage(context, "Notification", test, new Handler(Looper.getMainLooper()), 5);
                    return;
                }
            }

            // With excluded products in the cart, eligibleAmount must reach the delivery minimum,
            // and the message names the excluded products once each. Otherwise the pre-voucher
            // cart total must reach it.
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
                    new AlertMessage(context, "Notification", "This order(excude:" + m + ") origin amount must more than $" + deliveryMinAmount, new Handler(Looper.getMainLooper()), 5);
                    return;
                }
            } else if (deliveryMode && deliveryFee2 < deliveryMinAmount) {
                new AlertMessage(context, "Notification", "This order origin amount must more than $" + deliveryMinAmount, new Handler(Looper.getMainLooper()), 5);
                return;
            }

            // Pickup applies the same rule with the pickup minimum held in maxAmount.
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
                    new AlertMessage(context, "Notification", "This order(excude:" + m + ") origin amount must more than $" + maxAmount, new Handler(Looper.getMainLooper()), 5);
                    return;
                }
            } else if (!deliveryMode && deliveryFee2 < maxAmount) {
                new AlertMessage(context, "Notification", "This order origin amount must more than $" + maxAmount, new Handler(Looper.getMainLooper()), 5);
                return;
            }

            if (totalAmount < 0) {
                new AlertMessage(context, "Notification", "This order  amount error", new Handler(Looper.getMainLooper()), 3);
                return;
            }

            // The earliest allowed moment is the server time plus interval_minute minutes. For the
            // same MM-dd, a slot starting earlier is refused, and any earlier MM-dd is refused.
            // For example, 13:20 plus 30 minutes refuses 12:00-14:00 but allows 14:00-16:00.
            if (deliveryMode && system_time > 0) {
                long desiredTime = system_time + ((pendingCount + 0) * 60000);
                Date currentTime = new Date(desiredTime);
                SimpleDateFormat formatterDate = new SimpleDateFormat("MM-dd");
                SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm");
                String dateString = formatterDate.format(currentTime);
                String dateTimeString = formatterTime.format(currentTime);
                String[] dd = null;
                String dateStr = "";
                if (deliveryDateTime != null) {
                    dd = deliveryDateTime.split(",");
                    if (dd != null && dd.length > 1) {
                        dateStr = dd[1];
                    } else {
                        dateStr = dd[0];
                    }

                    // Only the last five characters are compared, which is the MM-dd of the label.
                    if (dateStr.length() > 5) {
                        dateStr = dateStr.substring(dateStr.length() - 5);
                    }

                }
                String timeStr = "";

                if (deliveryHourText != null) {
                    dd = deliveryHourText.split("-");
                    if (dd != null && dd.length > 0)
                        timeStr = dd[0];
                }

                if (!dateStr.equals("") && dateStr.compareTo(dateString) == 0) {
                    if (!timeStr.equals("")) {
                        int r = dateTimeString.compareTo(timeStr);
                        if (r > 0) {
                            //Please re-select delivery time.
                            new AlertMessage(context, "Notification", "Please re-select delivery time!", new Handler(Looper.getMainLooper()), 3);
                            return;
                        }
                    }
                } else if (!dateStr.equals("") && dateStr.compareTo(dateString) < 0) {
                    //Please re-select delivery time.
                    new AlertMessage(context, "Notification", "Please re-select delivery time!", new Handler(Looper.getMainLooper()), 3);
                    return;
                }
            }

            // Scheduled pickup applies the same test to deliveryDay and deliveryHour. On the
            // earliest day it refuses a past slot only while that day is also today on the server
            // clock.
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
                            new AlertMessage(context, "Notification", "Please re-select pickup time!", new Handler(Looper.getMainLooper()), 3);
                            return;
                        }
                    }
                } else if (!deliveryDay.equals("") && deliveryDay.compareTo(pickupDateString) < 0) {
                    new AlertMessage(context, "Notification", "Please re-select pickup time!", new Handler(Looper.getMainLooper()), 3);
                    return;
                }
            }

            // Delivery asks the customer to confirm the address. OK submits, and Cancel leaves the
            // screen as it is.
            if (deliveryMode) {
                if (!address.equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Notification");
                    builder.setIcon(R.drawable.ic_dialog_alert);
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
                // For outlets whose pickup choice is not 1, a store dialog shows the outlet name
                // and the distance from the recently selected outlet, or * when none is cached.
                // Continue submits. Cancel closes the main screen and the cart and opens
                // MapActivity so another outlet can be chosen.
                if (choice != null && choice.intValue() != 1) {
                    Outlet _outlet = (Outlet) BaseApp.getInstance().getCache("recent_select_outlet");
                    String outletName = (String) BaseApp.getInstance().getCache("outlet_name");
                    Outlet outlet = (Outlet) BaseApp.getInstance().getCache("nearest_outlet");

                    String distance = "*";
                    if (_outlet != null) {
                        distance = "" + _outlet.getInterval();
                    }

                    if (outletName != null) {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        View myView = inflater.inflate(R.layout.dialog_order_tips, null);
                        AlertDialog.Builder dialog2 = new AlertDialog.Builder(context, R.style.CustomAlertDialogStyle);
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
                                Intent mainIntent = new Intent(context, MapActivity.class);
                                context.startActivity(mainIntent);
                                dialog.dismiss();
                                finish();
                            }
                        });
                        okText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                        dialog.show();
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        // ImageUtil.dp2px converts 330 by 400 dp to pixels for this screen, and
                        // the size is set after show on the dialog's window.
                        params.width = ImageUtil.dp2px(context, 330);
                        params.height = ImageUtil.dp2px(context, 400);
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

    /**
     * 0 is the order type that the open-time and latest-pickup checks apply to.
     */
	//订单类型 0自取 1配送
    int orderType = 0;

    /**
     * interval_minute, the lead time in minutes from now to the earliest slot. It feeds
     * minTimeMillis and the slot-time checks before submitting.
     */
    private int pendingCount = 0;

    private String firstClickableTime = "";
    private String deliveryArea = "";

    /**
     * Pickup day labels that still have slots, in dayLabels order, after the tomorrow cut-off. The
     * pickup date spinner lists them by position.
     */
    List<String> availableDays = new ArrayList<>();
    private int firstClickableIndex = 0;

    /**
     * 决定pickup的配送时化，并刷新UI
     */
    public void refreshTimeSlots() {
        // Before opening → start at opening; after opening → current time rounded up to the next 5 minutes, bounded by closing
        Date currentDate = new Date();

        // Opening and closing times from the cache. If either cannot be parsed, 11:30 and 21:30
        // are used.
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
            // nowDate is the opening time, not the current time, so pickupTimes2 lists every slot
            // of the business day.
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

        // The five-minute marks that the current minute is rounded up to.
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
            // An exact match keeps the minute, and the first larger mark is used otherwise. A
            // minute past 55 moves to the next hour at 00.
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
                    firstSlotDate = sdf.parse(currentDay + " " + (hourStr + ":" + minuteStr));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        //现在时间+2分钟认为已经过了
        Date newNow = new Date(new Date().getTime() + 2 * 60 * 1000);
        String nowText = (new SimpleDateFormat("HH:mm")).format(newNow);

        // pickupTimes starts at the rounded current time for immediate pickup, and pickupTimes2
        // starts at opening for scheduled days. Both step by five minutes up to the last order
        // time.
        pickupTimes = DateTimeUtils.getTimes(firstSlotDate, endRealDate, 5 * 60 * 1000L);//pickup times
        pickupTimes2 = DateTimeUtils.getTimes(nowDate, endRealDate, 5 * 60 * 1000L);//reserve times start from open
        // dateOptions2 is replaced only when there are at least two times.
        if (pickupTimes2 != null && pickupTimes2.size() > 1) {
            dateOptions2 = new String[pickupTimes2.size()];
            for (int i = 0; i < pickupTimes2.size(); i++) {
                dateOptions2[i] = pickupTimes2.get(i);
            }
        }

        // Builds each day's pickup slots from the opening-based times, keeping those at or after
        // minTimeMillis. For example, with minTimeMillis at 14:30 today, today starts at 14:30 and
        // later days start at opening. dateOptionsList.get(idx) is the same day as the label.
        int idx = 0;
        for (final String dayOfWeekText : dayLabels) {
            List<Map<String, String>> slotMap = new ArrayList<>();

            String forDate = dateOptionsList.get(idx);
            Date dateX = null;
            try {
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

            pickupSlotsByDate.put(dayOfWeekText, slotMap);
            idx++;
        }

        // Days with no slots left are removed. Since every slot is clickable, an empty list is the
        // only case that removes a day.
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
            // The key set of a HashMap has no fixed order. Sorting by the place in dayLabels gives
            // calendar order, also across a year boundary.
            Collections.sort(availableDays, byDayLabel);
            for (String d : availableDays) {
                Log.d("pickup_MAP", d);
            }

            // Once the current time is past the pickup cut-off, tomorrow's label is removed. For
            // example, a cut-off of 18:00 at 19:10 compares below zero. With no day left,
            // hasAvailableTimes goes false.
            if (filterPastDays) {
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

        // The first available day and its first slot become the default scheduled pickup, which
        // the pickup hint shows for orderType 2.
        if (availableDays != null && availableDays.size() > 0) {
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

        switch (orderType) {
            case 0:
            case 1: {
                // A time two minutes from now is put first only when there is more than one time,
                // that moment lies within today's opening hours, and the time five minutes from
                // now is still before the first rounded slot as HH:mm text. The first option
                // becomes couponCode.
                if (pickupTimes != null) {
                    if (pickupTimes.size() > 1) {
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
                            couponCode = pickupTimes.get(i);
                        }
                    }
                } else {
                    // With no times to offer, the only option is None, which
                    // showConfirmOutletDetail refuses.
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

    private SimpleDateFormat timeFormat;
    private String dateTime;
    private boolean isPickup;
    private String start_time = "";

    /**
     * True when the order is delivered. It adds deliveryFee to amounts, sends pick_up_type 1 and
     * selects the delivery checks. pickup_choice sets it, and for orderType 2 the time dialog
     * switches it.
     */
    private boolean deliveryMode = false;
    String deliveryTime = "";
    List<String> week = new ArrayList<>();
    private List<Map<String, String>> weekTimes = new ArrayList<>();
    private List<Map<String, String>> allPickupTimes = new ArrayList<>();
    private int selectedTimeIndex = 0;
    List<String> timeList = new ArrayList<>();
    private int dVenIndex = 0;
    private boolean hasPickupTime = true;

    /**
     * Shows a bottom dialog with Delivery and Pickup tabs. The delivery side lists the days in
     * dates and their slots. The pickup side lists today's rounded times for orderType 0 and 1, or
     * availableDays and their slots for orderType 2. Spinner listeners only store choices in the
     * note fields and couponCode. Confirm copies them into the order state, the footer texts and,
     * for delivery, the fee.
     */
    public void showTimeDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pickup_time, null);
        Dialog mCameraDialog = new Dialog(context, R.style.BottomDialogStyle);
        mCameraDialog.setContentView(view);
        TextView cancel = (TextView) view.findViewById(R.id.cancel_text);
        TextView submit = (TextView) view.findViewById(R.id.confirm_text);
        TabLayout tableLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        // The tags 0 and 10 are what the tab listener reads to swap the two layouts.
        tableLayout.addTab(tableLayout.newTab().setText("Delivery").setTag(Integer.valueOf(0)));
        tableLayout.addTab(tableLayout.newTab().setText("Pickup").setTag(Integer.valueOf(10)));
        LinearLayout dVenLayout = (LinearLayout) view.findViewById(R.id.delivery_layout);
        LinearLayout collectLayout = (LinearLayout) view.findViewById(R.id.collect_layout);
        Spinner deliveryDateSpinner = (Spinner) view.findViewById(R.id.delivery_date_spinner);
        Spinner deliveryTimeSpinner = (Spinner) view.findViewById(R.id.delivery_time_spinner);
        Spinner pickupDateSpinner = (Spinner) view.findViewById(R.id.pickup_date_spinner);
        Spinner instantTimeSpinner = (Spinner) view.findViewById(R.id.instant_time_spinner);
        Spinner instanceDeliveryTimeSpinner = (Spinner) view.findViewById(R.id.instant_delivery_time_spinner);
        Spinner pickupTimeSpinner = (Spinner) view.findViewById(R.id.pickup_time_spinner);
        instanceDeliveryTimeSpinner.setVisibility(8);
        pickupTimeSpinner.setVisibility(8);
        // Pickup-only orders disable the delivery spinners and open on the Pickup tab.
        if (this.orderType == 0) {
            deliveryDateSpinner.setEnabled(false);
            deliveryTimeSpinner.setEnabled(false);
            instanceDeliveryTimeSpinner.setEnabled(false);
            pickupTimeSpinner.setEnabled(false);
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
            pickupDateOptions = new String[this.availableDays.size()];
            for (int i = 0; i < this.availableDays.size(); i++) {
                pickupDateOptions[i] = this.availableDays.get(i);
            }
        }
        Date curDate = new Date();
        // The fallback times when the cached values cannot be parsed are 11:30 and 21:15.
        String startTime = (String) BaseApp.getInstance().getCache("outlet_opentime");
        String endTime2 = (String) BaseApp.getInstance().getCache("outlet_closetime");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        DateFormat hf = new SimpleDateFormat("HH");
        DateFormat mFormat = new SimpleDateFormat("mm");
        DateFormat sbf = new SimpleDateFormat("HH:mm");
        String dd = new SimpleDateFormat("yyyy-MM-dd").format(curDate);
        Date bf = null;
        Date af;
        try {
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
        if (!curDate.before(bf)) {
            // Round the current time up to the next five-minute slot.
            String curMinute = mFormat.format(curDate);
            // For example, 09:05 keeps 09:05 and 17:57 becomes 18:00. Before opening, the first
            // slot is the opening time.
            String curHour = hf.format(curDate);
            int i = 0;
            while (true) {
                String slotMinute;
                if (i < 12) {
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
        // Same rule as in refreshTimeSlots for putting a time two minutes from now first, and the
        // first option becomes start_time.
        Date nextDate = new Date(new Date().getTime() + 120000);
        String sysDate = new SimpleDateFormat("HH:mm").format(nextDate);
        List<String> times = DateTimeUtils.getTimes(startDate, af2, 300000L);
        if (times != null) {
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
        // dateOptions keeps the positions of dates, so the date listener can use the spinner
        // position directly as an index into dates. When dates is empty, dateOptions is
        // not touched here.
        if (this.dates != null && this.dates.size() > 0) {
            String[] dates = new String[this.dates.size()];
            this.dates.toArray(dates);
            this.dateOptions = dates;
            if (this.deliveryTimesByDate != null && this.deliveryTimesByDate.size() > 0) {
                this.weekTimes = this.deliveryTimesByDate.get(this.dates.get(0));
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
        // A date pick stores the day in orderNote and that day's delivery slots in daySlots, then
        // gives the time spinner a new adapter. daySlots is also set by the pickup setup below,
        // and the delivery time listener reads whichever value was set last.
        deliveryDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int i, long l) {
                if (CreateOrderActivity.this.dates != null && CreateOrderActivity.this.dates.size() > 0) {
                    CreateOrderActivity.setOrderNote(CreateOrderActivity.this, CreateOrderActivity.this.dates.get(i));
                    if (CreateOrderActivity.getDeliveryTimesByDate(CreateOrderActivity.this) != null
                            && CreateOrderActivity.getDeliveryTimesByDate(CreateOrderActivity.this).size() > 0) {
                        CreateOrderActivity.setDaySlots(CreateOrderActivity.this,
                                (List) CreateOrderActivity.getDeliveryTimesByDate(CreateOrderActivity.this).get(CreateOrderActivity.this.dates.get(i)));
                    }
                    CreateOrderActivity.setDeliveryTimeAdapter(CreateOrderActivity.this,
                            CreateOrderActivity.this.orderType == 0
                            ? new TimeSlotAdapter(CreateOrderActivity.this.context, CreateOrderActivity.getDaySlots(CreateOrderActivity.this), 0)
                            : new TimeSlotAdapter(CreateOrderActivity.this.context, CreateOrderActivity.getDaySlots(CreateOrderActivity.this), 1));
                    deliveryTimeSpinner.setAdapter(CreateOrderActivity.getDeliveryTimeAdapter(CreateOrderActivity.this));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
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
        // Preselects the first enabled slot found by initViews, but only when some delivery slot
        // is enabled.
        if (this.deliveryTimeAvailable) {
            deliveryTimeSpinner.setSelection(this.deliveryTimeIndex, true);
        }
        // A slot pick stores its range text in pickupNote, which confirming the Delivery tab
        // copies into deliveryHourText.
        deliveryTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int i, long l) {
                if (CreateOrderActivity.getDaySlots(CreateOrderActivity.this) != null
                        && CreateOrderActivity.getDaySlots(CreateOrderActivity.this).size() > 0) {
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
        // pickupDateOptions mirrors availableDays by position, because the pickup date listener
        // indexes availableDays with the spinner position.
        if (this.availableDays != null && this.availableDays.size() > 0) {
            pickupDateOptions = new String[this.availableDays.size()];
            this.availableDays.toArray(pickupDateOptions);
            if (this.pickupSlotsByDate != null && this.pickupSlotsByDate.size() > 0) {
                this.daySlots = this.pickupSlotsByDate.get(this.availableDays.get(0));
            } else {
                this.daySlots = null;
            }
        } else {
            this.daySlots = null;
        }
        // For orderType 0 the first label is shown as "Today,MM-dd", but the listener still reads
        // the raw availableDays entry at that position. With an empty filter the single entry is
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
        // A pickup day pick stores the day in addressNote and deliveryDay and its slots in
        // dayTimeSlots, then gives the pickup time spinner a new adapter.
        pickupDateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int i, long l) {
                if (CreateOrderActivity.this.availableDays != null && CreateOrderActivity.this.availableDays.size() > 0) {
                    CreateOrderActivity.setAddressNote(CreateOrderActivity.this, CreateOrderActivity.this.availableDays.get(i));
                    CreateOrderActivity.setDeliveryDay(CreateOrderActivity.this, CreateOrderActivity.getAddressNote(CreateOrderActivity.this));
                    if (CreateOrderActivity.getPickupSlotsByDate(CreateOrderActivity.this) != null
                            && CreateOrderActivity.getPickupSlotsByDate(CreateOrderActivity.this).size() > 0) {
                        CreateOrderActivity.setDayTimeSlots(CreateOrderActivity.this,
                                (List) CreateOrderActivity.getPickupSlotsByDate(CreateOrderActivity.this).get(CreateOrderActivity.this.availableDays.get(i)));
                    }
                    CreateOrderActivity.setPickupTimeAdapter(CreateOrderActivity.this,
                            CreateOrderActivity.this.orderType == 0
                            ? new TimeSlotAdapter(CreateOrderActivity.this.context, CreateOrderActivity.getDayTimeSlots(CreateOrderActivity.this), 0)
                            : new TimeSlotAdapter(CreateOrderActivity.this.context, CreateOrderActivity.getDayTimeSlots(CreateOrderActivity.this), 1));
                    pickupTimeSpinner.setAdapter(CreateOrderActivity.getPickupTimeAdapter(CreateOrderActivity.this));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The first pickup adapter is built from daySlots, which holds the first available day's
        // slots at this point.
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
        // A pickup slot pick stores its text in phoneNote and deliveryHour, the values submitOrder
        // uses for a scheduled pickup.
        pickupTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int i, long l) {
                if (CreateOrderActivity.getDayTimeSlots(CreateOrderActivity.this) != null
                        && CreateOrderActivity.getDayTimeSlots(CreateOrderActivity.this).size() > 0) {
                    Map map = (Map) CreateOrderActivity.getDayTimeSlots(CreateOrderActivity.this).get(i);
                    if (map != null) {
                        CreateOrderActivity.setPhoneNote(CreateOrderActivity.this, (String) map.get("delivery_times"));
                        CreateOrderActivity.setDeliveryHour(CreateOrderActivity.this, CreateOrderActivity.getPhoneNote(CreateOrderActivity.this));
                    }
                }
                Log.d("pickup_time", CreateOrderActivity.getBaseNote(CreateOrderActivity.this) + "   tod");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The pickup date can only be chosen for orderType 2.
        if (this.orderType == 0) {
            pickupDateSpinner.setEnabled(false);
        } else if (this.orderType == 1) {
            pickupDateSpinner.setEnabled(false);
        } else {
            pickupDateSpinner.setEnabled(true);
        }
        // An empty or missing list still gives the instant spinner a None entry.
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
        // The instant time is written to couponCode as soon as it is picked.
        instantTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int i, long l) {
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
        // Applies the dialog by orderType and the selected tab. Type 0 on Pickup shows couponCode.
        // Type 1 on Delivery stores the day and slot and prices the fee. Type 2 also switches the
        // footer and deliveryMode between delivery and pickup and redraws the amount.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = CreateOrderActivity.this.orderType;
                if (type == 0) {
                    if (tableLayout.getSelectedTabPosition() == 1) {
                        CreateOrderActivity.this.pickupHintView.setText(CreateOrderActivity.getCouponCode(CreateOrderActivity.this));
                    }
                } else if (type == 1) {
                    if (tableLayout.getSelectedTabPosition() == 0) {
                        CreateOrderActivity.setDeliveryDateTime(CreateOrderActivity.this, CreateOrderActivity.getOrderNote(CreateOrderActivity.this));
                        CreateOrderActivity.setDeliveryHourText(CreateOrderActivity.this, CreateOrderActivity.getPickupNote(CreateOrderActivity.this));
                        CreateOrderActivity.this.deliveryText.setText(CreateOrderActivity.getDeliveryDateTime(CreateOrderActivity.this) + "  "
                                + CreateOrderActivity.getDeliveryTime(CreateOrderActivity.this));
                        if (!CreateOrderActivity.isSlotsLoaded(CreateOrderActivity.this)) {
                            CreateOrderActivity.this.deliveryText.setText("");
                        }
                        float fee;
                        // Dates other than today ("MM-dd" labels) pay the base fee. Only today's
                        // date is priced by the chosen time through getDeliveryFee, which places
                        // the slot on today's date.
                        if (CreateOrderActivity.getDeliveryDateTime(CreateOrderActivity.this).indexOf(new SimpleDateFormat("MM-dd").format(new Date())) == -1) {
                            fee = CreateOrderActivity.getBaseFee(CreateOrderActivity.this);
                        } else {
                            fee = CreateOrderActivity.this.getDeliveryFee(CreateOrderActivity.getDeliveryTime(CreateOrderActivity.this));
                        }
                        CreateOrderActivity.setDeliveryFee(CreateOrderActivity.this, fee);
                        // The fee is joined as a plain float, so 6.0 shows as $6.0, not with two
                        // decimals.
                        CreateOrderActivity.this.discountText.setText("$" + CreateOrderActivity.getDeliveryFee(CreateOrderActivity.this));
                    }
                } else if (type == 2) {
                    if (tableLayout.getSelectedTabPosition() == 0) {
                        CreateOrderActivity.setDeliveryDateTime(CreateOrderActivity.this, CreateOrderActivity.getOrderNote(CreateOrderActivity.this));
                        CreateOrderActivity.setDeliveryHourText(CreateOrderActivity.this, CreateOrderActivity.getPickupNote(CreateOrderActivity.this));
                        CreateOrderActivity.this.deliveryText.setText(CreateOrderActivity.getDeliveryDateTime(CreateOrderActivity.this) + "  "
                                + CreateOrderActivity.getDeliveryTime(CreateOrderActivity.this));
                        CreateOrderActivity.this.deliveryText.setVisibility(0);
                        if (!CreateOrderActivity.isSlotsLoaded(CreateOrderActivity.this)) {
                            CreateOrderActivity.this.deliveryText.setText("");
                        }
                        CreateOrderActivity.this.pickupHintView.setVisibility(8);
                        CreateOrderActivity.this.timeLabel.setText("Delivery Time");
                        CreateOrderActivity.this.addressLayout.setVisibility(0);
                        CreateOrderActivity.this.commentLayout.setVisibility(0);
                        CreateOrderActivity.setDeliveryMode(CreateOrderActivity.this, true);
                        CreateOrderActivity.getDeliveryDateTime(CreateOrderActivity.this).indexOf("Tomorrow");
                        // Type 2 delivery always charges the base fee, whatever slot was picked.
                        CreateOrderActivity.setDeliveryFee(CreateOrderActivity.this, CreateOrderActivity.getBaseFee(CreateOrderActivity.this));
                        CreateOrderActivity.this.discountText.setText("$" + CreateOrderActivity.getDeliveryFee(CreateOrderActivity.this));
                        // deliveryMode was set true just above, so this takes the branch that adds
                        // the fee.
                        if (CreateOrderActivity.isDiscountApplied(CreateOrderActivity.this)) {
                            if (!(CreateOrderActivity.this.discount > 0.0F)) {
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f",
                                        Float.valueOf(CreateOrderActivity.getSubtotal(CreateOrderActivity.this)
                                        + CreateOrderActivity.getDeliveryFee(CreateOrderActivity.this))));
                            } else {
                                float f = CreateOrderActivity.getSubtotal(CreateOrderActivity.this) - CreateOrderActivity.this.discount;
                                float total;
                                if (f > 0.0F) {
                                    total = f + CreateOrderActivity.getDeliveryFee(CreateOrderActivity.this);
                                } else {
                                    total = CreateOrderActivity.getDeliveryFee(CreateOrderActivity.this) + 0.0F;
                                }
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(total)));
                            }
                        } else {
                            if (!(CreateOrderActivity.this.discount > 0.0F)) {
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f",
                                        Float.valueOf(CreateOrderActivity.getSubtotal(CreateOrderActivity.this))));
                            } else {
                                float f = CreateOrderActivity.getSubtotal(CreateOrderActivity.this) - CreateOrderActivity.this.discount;
                                if (!(f > 0.0F)) {
                                    CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(0.0F)));
                                } else {
                                    CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(f)));
                                }
                            }
                        }
                    } else if (tableLayout.getSelectedTabPosition() == 1) {
                        // The hint shows the pickup day and slot, and it is cleared when no pickup
                        // slot exists.
                        CreateOrderActivity.this.pickupHintView.setText(CreateOrderActivity.getAddressNote(CreateOrderActivity.this) + " "
                                + CreateOrderActivity.getPhoneNote(CreateOrderActivity.this));
                        CreateOrderActivity.this.timeLabel.setText("Pickup Time");
                        CreateOrderActivity.this.deliveryText.setVisibility(8);
                        CreateOrderActivity.this.pickupHintView.setVisibility(0);
                        CreateOrderActivity.this.addressLayout.setVisibility(8);
                        CreateOrderActivity.this.commentLayout.setVisibility(8);
                        CreateOrderActivity.setDeliveryMode(CreateOrderActivity.this, false);
                        if (!CreateOrderActivity.isVoucherLoaded(CreateOrderActivity.this)) {
                            CreateOrderActivity.this.pickupHintView.setText("");
                        }
                        // deliveryMode was set false just above, so this takes the branch without
                        // the fee.
                        if (CreateOrderActivity.isDiscountApplied(CreateOrderActivity.this)) {
                            if (!(CreateOrderActivity.this.discount > 0.0F)) {
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f",
                                        Float.valueOf(CreateOrderActivity.getSubtotal(CreateOrderActivity.this)
                                        + CreateOrderActivity.getDeliveryFee(CreateOrderActivity.this))));
                            } else {
                                float f = CreateOrderActivity.getSubtotal(CreateOrderActivity.this) - CreateOrderActivity.this.discount;
                                float total;
                                if (f > 0.0F) {
                                    total = f + CreateOrderActivity.getDeliveryFee(CreateOrderActivity.this);
                                } else {
                                    total = CreateOrderActivity.getDeliveryFee(CreateOrderActivity.this) + 0.0F;
                                }
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(total)));
                            }
                        } else {
                            if (!(CreateOrderActivity.this.discount > 0.0F)) {
                                CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f",
                                        Float.valueOf(CreateOrderActivity.getSubtotal(CreateOrderActivity.this))));
                            } else {
                                float f = CreateOrderActivity.getSubtotal(CreateOrderActivity.this) - CreateOrderActivity.this.discount;
                                if (f > 0.0F) {
                                    CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(f)));
                                } else {
                                    CreateOrderActivity.this.amountText.setText("Amount $" + String.format("%.2f", Float.valueOf(0.0F)));
                                }
                            }
                        }
                    }
                }
                mCameraDialog.dismiss();
            }
        });
        Window dialogWindow = mCameraDialog.getWindow();
        // Gravity 80 is Gravity.BOTTOM and width -1 is MATCH_PARENT, so the dialog spans the
        // bottom edge, with no dimming behind it.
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
     * Keeps the first occurrence of each value in order. For example, 3, 1, 3 gives 3, 1.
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
     * Unboxes the list in order into a new int array of the same size.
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
     * Boxes each value so intersect can compare the arrays with equals.
     */
    public Integer[] toIntegerArray(int[] b) {
        Integer[] ints = new Integer[b.length];
        for (int i = 0; i < b.length; i++) {
            ints[i] = new Integer(b[i]);
        }
        return ints;
    }
}
