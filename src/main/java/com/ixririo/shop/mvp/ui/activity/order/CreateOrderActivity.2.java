package com.ixririo.shop.mvp.ui.activity.order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.R;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryWeekTimes;
import com.ixririo.shop.mvp.http.entity.product.Template;
import com.ixririo.shop.mvp.http.entity.product.TemplateListBean;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenter;
import com.ixririo.shop.mvp.ui.activity.map.AddressActivity;
import com.ixririo.shop.mvp.ui.adapter.StoreListAdapter;
import com.ixririo.shop.mvp.ui.adapter.TimeSlotAdapter;

import app.contract.OrderConfirmView;
import base.BaseMvpActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order confirmation screen. A store list carries a header, and a footer that holds the time,
 * address, delivery fee, voucher, payment and invite code controls.
 */
public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> 
        implements OrderConfirmView {

    RecyclerView recyclerView;
    TextView tvAmount;
    LinearLayout llTime;
    private StoreListAdapter storeAdapter;
    private View headerView;
    private View footerView;
    LinearLayout llPayment;
    TextView tvTime;
    TextView tvVoucherAmount;
    TextView tvPaymentName;
    TextView tvNewAddress;
    TextView tvPickupTime;
    TextView tvTimeLabel;
    TextView tvDeliveryDate;
    TextView tvInviteCode;
    TextView tvInviteTip;
    Switch switchVoucher;
    LinearLayout llVoucher;
    LinearLayout llAddress;
    LinearLayout llDeliveryFee;
    LinearLayout llComment;
    LinearLayout llInvite;
    TextView tvDeliveryAddress; // delivery address
    TextView tvDeliveryFee; // delivery fee
    EditText etInviteCode;
    TextView tvMemberInfo; // member info
    TextView btnFinish;
    List<Invicode> voucherList = new ArrayList<>();

    private int storeId;

    private String selectedTag;
    private boolean refreshed;
    String orderCode;
    private TimeSlotAdapter timeSlotAdapter;

    float inviteDiscount = 0.0F;
    private int countLimit = 8;
    private int selectedVoucherId = 0;
    private float voucherAmount = 0.0F;
    private String selectedDate = "";
    private String selectedTime = "";
    int orderType = 0;
    String[] timeSlots = null;
    String[] defaultTimeSlots = {"12:00-14:00", "14:00-16:00", "16:00-18:00", "18:00-20:00", "20:00-22:00"};
    private String dateText = "";
    private String firstDate = "";
    private String firstTime = "";
    private float defaultDeliveryFee = 6.0F;
    private float currentDeliveryFee = 6.0F;
    private String deliveryAddress = "";
    private String houseNumber = "";
    private String company = "";
    private boolean discountApplied = false;
    String dayText = "";
    List<String> dateList = new ArrayList<>();
    private List<String> weekList = new ArrayList<>();
    private HashMap<String, Integer> dateIndexMap = new HashMap<>();
    private List<DeliveryWeekTimes> deliveryWeekTimes = new ArrayList<>();
    private List<DeliveryWeekTimes> pickupWeekTimes = new ArrayList<>();
    private List<Map<String, String>> daySlots = new ArrayList<>();
    private List<Map<String, String>> pickupSlots = new ArrayList<>();
    private boolean slotsLoaded = false;
    private boolean voucherLoaded = false;
    private Map<String, List<Map<String, String>>> deliveryTimeMap = new HashMap<>();
    private Map<String, List<Map<String, String>>> pickupTimeMap = new HashMap<>();
    private Date startDate = null;
    private Date endDate = null;
    private int deliveryDayIndex = 0;
    private int pickupDayIndex = 0;
    private boolean firstShow = true;
    List<String> deliveryDates = new ArrayList<>();
    private int deliveryTimeIndex = 0;
    private int pickupTimeIndex = 0;
    private boolean inputReady = true;
    List<Template> sizeTemplates = new ArrayList<>();


    private void initViews() {
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        storeAdapter = new StoreListAdapter();
        recyclerView.setAdapter(storeAdapter);

        // The header and footer are inflated without a parent, so the root layout attributes from
        // their XML are not applied.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_store,null);
        storeAdapter.addHeaderView(headerView);

        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_order,null);
        storeAdapter.addFooterView(footerView);

        // Every footer control is looked up in footerView, not in the activity layout, because the
        // footer belongs to the adapter.
        tvTime = footerView.findViewById(R.id.tv_time);
        tvPickupTime = footerView.findViewById(2131297482);
        tvPaymentName = footerView.findViewById(R.id.tv_payment_name);
        switchVoucher = footerView.findViewById(R.id.switch_btn);
        llVoucher = footerView.findViewById(R.id.container_voucher);
        tvVoucherAmount = footerView.findViewById(R.id.tv_voucher_amount);
        llTime = footerView.findViewById(R.id.rl_time);
        tvTimeLabel = footerView.findViewById(R.id.tv_time_label);
        tvDeliveryDate = footerView.findViewById(R.id.tv_delivery_date);
        llTime = footerView.findViewById(R.id.rl_time);
        tvTimeLabel = footerView.findViewById(R.id.tv_time_label);
        tvDeliveryDate = footerView.findViewById(R.id.tv_delivery_date);
        llAddress = footerView.findViewById(R.id.rl_address);
        llDeliveryFee = footerView.findViewById(R.id.rl_delivery_fee);
        llInvite = footerView.findViewById(R.id.ll_invite);
        llComment = footerView.findViewById(R.id.ll_comment);
        tvDeliveryAddress = footerView.findViewById(R.id.tv_delivery_address);
        tvDeliveryFee = footerView.findViewById(R.id.tv_delivery_fee);
        tvNewAddress = footerView.findViewById(R.id.tv_new_address);
        etInviteCode = footerView.findViewById(R.id.edt_comment);
        tvInviteCode = footerView.findViewById(R.id.tv_invite_code);
        tvInviteTip = footerView.findViewById(R.id.tv_invite_tip);
        tvMemberInfo = footerView.findViewById(2131297533);

        // address
        SharedPreferences preferences = getSharedPreferences("UserInfo", MODE_PRIVATE);
        // Every key defaults to "", so an address never saved shows the new-address prompt instead
        // of the address line.
        deliveryAddress = preferences.getString("delivery_address","").toString();
        houseNumber = preferences.getString("delivery_house_number","").toString();
        company = preferences.getString("delivery_company","").toString();

        if (tvDeliveryAddress!=null){
            if (!deliveryAddress.equals("")) {
                // The address line reads house number, then address, then company, separated by
                // spaces.
                tvDeliveryAddress.setText(houseNumber + " " + deliveryAddress + " " + company);
                tvNewAddress.setVisibility(View.GONE);
            }else{
                tvNewAddress.setVisibility(View.VISIBLE);
            }
        }

        // Member info loads only when a username is cached and a presenter exists.
        tvMemberInfo.setOnClickListener(v -> {
            String username = (String) BaseApp.getInstance().getCache("Username");
            if (mPresenter != null && username!=null) {
                mPresenter.loadMember(username);
            }
        });


        // The global layout listener fires on every layout pass of the window, not only on
        // keyboard changes.
        llComment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取屏幕的高度
                Rect r = new Rect();
                llComment.getWindowVisibleDisplayFrame(r);
                int screenHeight = llComment.getRootView().getHeight();
                //计算出键盘的高度
                int keyboardHeight = screenHeight - r.bottom;

                // A gap of more than 200 pixels between the root view height and the bottom of the
                // visible frame counts as the soft keyboard being shown. For example, a root of
                // 2000 with a visible bottom of 1300 leaves 700, so the keyboard is up and
                // inputReady is cleared.
                if (keyboardHeight > 200) {
                    setInputReady(CreateOrderActivity.this, false);
                } else if (!isInputReady(CreateOrderActivity.this)) {
                    // With a non-empty invite code, the finish button is disabled and the code
                    // goes to the presenter with the current delivery fee. Nothing in this
                    // listener enables the button again on this path.
                    if (!etInviteCode.getText().toString().trim().equals("")) {
                        btnFinish.setEnabled(false);
                        // Returning here leaves inputReady false, so this branch runs again on the
                        // next layout pass. btnFinish also stays disabled.
                        if (mPresenter == null)
                            return;
                        // The cached member_id is unboxed to int, so a missing cache entry throws
                        // NullPointerException here.
                        int memberId = (int) BaseApp.getInstance().getCache("member_id");
                        ((CreateOrderPresenter) mPresenter).submitPayment(memberId, etInviteCode.getText().toString().trim(), getDeliveryFee(CreateOrderActivity.this));
                    } else {
                        // With an empty code, the invite discount is cleared and the amount is
                        // redrawn from the total alone. A total of zero or less shows 0.00, plus
                        // the surcharge when the discount flag is set.
                        btnFinish.setEnabled(false);
                        inviteDiscount = 0.0F;

                        if (getTotalAmount(CreateOrderActivity.this) > 0.0F) {
                            String totalAmount = String.format("%.2f", isDiscountApplied(CreateOrderActivity.this) ? (getTotalAmount(CreateOrderActivity.this) + getSurcharge(CreateOrderActivity.this)) : getTotalAmount(CreateOrderActivity.this));
                            tvAmount.setText("Amount $" + totalAmount);
                        } else {
                            String totalAmount = String.format("%.2f", isDiscountApplied(CreateOrderActivity.this) ? (0.0F + getSurcharge(CreateOrderActivity.this)) : 0.0F);
                            tvAmount.setText("Amount $" + totalAmount);
                        }
                        tvInviteCode.setText("Invitation Code");
                        btnFinish.setEnabled(true);
                    }
                    setInputReady(CreateOrderActivity.this, true);
                }
            }
        });

        // The first delivery date is preselected along with its first slot whose "isclickable" is
        // "1". Every slot map must hold that key, or equals throws. If no slot is clickable,
        // firstTime keeps its previous value.
        if (deliveryDates!=null && deliveryDates.size()>0) {
            firstDate = deliveryDates.get(0);
            if (deliveryTimeMap!=null && deliveryTimeMap.size()>0){
                List<Map<String, String>> _times = deliveryTimeMap.get(firstDate);
                if (_times!=null){

                    int pos = 0;
                    for (Map<String,String> entry : _times
                         ) {
                        if (entry.get("isclickable").equals("1")){
                            deliveryTimeIndex = pos;
                            firstTime = entry.get("delivery_times");
                            break;
                        }
                        pos++;
                    }
                }
            }
            selectedTime = firstTime;
            selectedDate = firstDate;

            tvDeliveryDate.setText(selectedDate+ " " + firstTime);
            // Both branches reset the fee to the default, shown as "$6.00" unless
            // defaultDeliveryFee changes.
            currentDeliveryFee = defaultDeliveryFee;
            tvDeliveryFee.setText("$"+ String.format("%.2f", currentDeliveryFee));

        }else {
            firstDate = "";
            selectedDate = "";
            firstTime = "";
            selectedTime = "";

            tvDeliveryDate.setText("");
            currentDeliveryFee = defaultDeliveryFee;
            tvDeliveryFee.setText("$"+ String.format("%.2f", currentDeliveryFee));
        }

        if (selectedDate!=null && selectedDate.length()>0) {


        }

        // orderType 0 is pickup and hides the delivery date, fee and address rows. Type 1 shows
        // the delivery date. Type 2 hides the delivery rows but leaves the label and pickup time
        // as laid out.
        if (orderType == 0) {
            tvTimeLabel.setText("Pickup Time");
            tvPickupTime.setVisibility(View.VISIBLE);
            tvDeliveryDate.setVisibility(View.GONE);
            llDeliveryFee.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);

        } else if (orderType == 1) {
            tvTimeLabel.setText("Delivery Date");
            tvPickupTime.setVisibility(View.GONE);
            tvDeliveryDate.setVisibility(View.VISIBLE);
        } else if (orderType == 2) {
            tvDeliveryDate.setVisibility(View.GONE);
            llDeliveryFee.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);

        }

        llAddress.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("delivery_comment", getSpecialNote(this));
            // Request codes distinguish the results: 9 for address, 3 for voucher and 1 for
            // payment.
            startActivityForResult(intent, 9);

        });

        llPayment = footerView.findViewById(R.id.order_confirm_pay);
        llVoucher.setOnClickListener(v -> {
            if (tvVoucherAmount.getText() == "No Enable Voucher") {
                return;
            }
            if (tvVoucherAmount.getText() == "- $0.0")
                return;

            // The voucher picker opens only when vouchers exist. Before the list is passed on,
            // only the entry whose id matches the current selection is marked checked.
            if (voucherList.size() > 0) {
                Intent intent = new Intent(this, VoucherDiscountActivity.class);

                Bundle bundle = new Bundle();
                for (Invicode item : voucherList
                ) {
                    item.setChecked(item.getId()==getSelectedVoucherId(this));
                }
                // The list is declared as ArrayList, which is Serializable, so the cast holds.
                bundle.putSerializable("voucherList", (Serializable) voucherList);
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);
            }
        });

        llPayment.setOnClickListener(v -> {
            Intent intent = new Intent(this, PaymentActivity.class);
            startActivityForResult(intent, 1);
        });

        llTime.setOnClickListener(v -> showTimeDialog());

        // Toggling the voucher recomputes the total only when a voucher amount exists. When on,
        // the total is the delivery fee minus the voucher, rounded to two decimals through format
        // and parse. When off, the total is the delivery fee.
        switchVoucher.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                llVoucher.setVisibility(View.VISIBLE);
                setEnabled(this, true);

                if (getVoucherAmount(this)>0){
                    String discount = String.format("%.2f", getVoucherAmount(this));
                    setDiscount(this, Float.parseFloat(discount));
                    tvVoucherAmount.setText(Html.fromHtml("<font color='"+getDefaultColor(this)+"'>- $" + discount + "</font>"));

                    // For example, a fee of 6.00 with a 2.50 voucher gives a total of 3.50.
                    setTotalAmount(this, getDeliveryFee(this) - getVoucherAmount(this));
                    String totalAmount = String.format("%.2f", getTotalAmount(this));
                    setTotalAmount(this, Float.parseFloat(totalAmount));

                    // The invite discount is taken off the total and the result is floored at 0,
                    // then the surcharge is added when the discount flag is set. The shown amount
                    // is therefore never below the surcharge. For example, total 3.50, invite 5.00
                    // and surcharge 1.00 show $1.00.
                    if (isDiscountApplied(this)){
                        if (inviteDiscount>0.0F){
                            float realAmount = getTotalAmount(this) - inviteDiscount;
                            if (realAmount > 0.0F) {
                                realAmount += getSurcharge(this);
                                tvAmount.setText("Amount $" + String.format("%.2f", realAmount));
                            }
                            else {
                                realAmount = 0.0F + getSurcharge(this);
                                tvAmount.setText("Amount $" + String.format("%.2f", realAmount));
                            }
                        }
                        else {
                            tvAmount.setText("Amount $" + String.format("%.2f", getTotalAmount(this) + getSurcharge(this)));
                        }
                    }else {
                        if (inviteDiscount>0.0F){
                            float realAmount = getTotalAmount(this) - inviteDiscount;
                            if (realAmount > 0.0F)
                                tvAmount.setText("Amount $" + String.format("%.2f", realAmount));
                            else
                                tvAmount.setText("Amount $" + String.format("%.2f", 0.0F));
                        }else {
                            tvAmount.setText("Amount $" + String.format("%.2f", getTotalAmount(this)));
                        }
                    }

                }
            } else {
                llVoucher.setVisibility(View.GONE);
                setEnabled(this, false);

                if (getVoucherAmount(this)>0){
                    setTotalAmount(this, getDeliveryFee(this));
                    String totalAmount = String.format("%.2f", getTotalAmount(this));
                    setTotalAmount(this, Float.parseFloat(totalAmount));

                    if (isDiscountApplied(this)){
                        if (inviteDiscount>0.0F){
                            float realAmount = getTotalAmount(this) - inviteDiscount;
                            if (realAmount > 0.0F) {
                                realAmount += getSurcharge(this);
                                tvAmount.setText("Amount $" + String.format("%.2f", realAmount));
                            }
                            else {
                                realAmount = 0.0F + getSurcharge(this);
                                tvAmount.setText("Amount $" + String.format("%.2f", realAmount));
                            }
                        }
                        else {
                            tvAmount.setText("Amount $" + String.format("%.2f", getTotalAmount(this) + getSurcharge(this)));
                        }
                    }else {
                        if (inviteDiscount>0.0F){
                            float realAmount = getTotalAmount(this) - inviteDiscount;
                            if (realAmount > 0.0F)
                                tvAmount.setText("Amount $" + String.format("%.2f", realAmount));
                            else
                                tvAmount.setText("Amount $" + String.format("%.2f", 0.0F));
                        }else {
                            tvAmount.setText("Amount $" + String.format("%.2f", getTotalAmount(this)));
                        }
                    }
                }
            }
        });

        // Time slots are refreshed last, after all footer views and listeners are bound.
        refreshTimeSlots();

    }

    /**
     * These static accessors read the activity's fields for callers that hold only an activity
     * reference.
     */
    static String getDeliveryTime(CreateOrderActivity activity) {
        return activity.selectedTime;
    }

    static List getDaySlots(CreateOrderActivity activity) {
        return activity.daySlots;
    }

    static float getVoucherAmount(CreateOrderActivity activity) {
        return activity.voucherAmount;
    }

    static boolean isSlotsLoaded(CreateOrderActivity activity) {
        return activity.slotsLoaded;
    }

    static boolean isVoucherLoaded(CreateOrderActivity activity) {
        return activity.voucherLoaded;
    }

    static int getSelectedVoucherId(CreateOrderActivity activity) {
        return activity.selectedVoucherId;
    }

    static boolean isDiscountApplied(CreateOrderActivity activity) {
        return activity.discountApplied;
    }

    static boolean isInputReady(CreateOrderActivity activity) {
        return activity.inputReady;
    }

    static float getBaseFee(CreateOrderActivity activity) {
        return activity.defaultDeliveryFee;
    }


    /**
     * Templates in the "Size" group are appended to sizeTemplates. The list is not cleared here,
     * so a repeated call adds the same items again. A null bean asks the presenter to reload the
     * templates.
     */
    @Override
    public void showConfirmTemplate(TemplateListBean bean, String message) {
        if (bean!=null){
            List<Template> templates = bean.getResults();
            if (templates!=null && templates.size()>0){
                for (Template item : templates
                ) {
                    if (item.getGroup_name()!=null &&item.getGroup_name().equals("Size"))
                        sizeTemplates.add(item);
                }
            }

            // Today's date in yyyy-MM-dd form, for example 2000-01-31, goes into the invitation
            // code request.
            String today = String.format("%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

            // Size toppings are loaded first when they are not cached. Otherwise the invitation
            // codes valid for today are requested.
            if ((List) BaseApp.getInstance().getCache("product_size_topping_list") == null) {
                mPresenter.loadSizeToppings(storeId, 999);
            }else{
                mPresenter.loadInvitationCodes(999, (Integer) BaseApp.getInstance().getCache("member_id"),1,today);
            }
        }else{
            if (mPresenter != null) {
                ((CreateOrderPresenter) mPresenter).loadTemplates();
            }
        }

    }
}
