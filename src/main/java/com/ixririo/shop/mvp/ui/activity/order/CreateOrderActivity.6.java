package com.ixririo.shop.mvp.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import base.BaseMvpActivity;
import com.google.gson.Gson;
import com.ixririo.shop.app.base.BaseApp;
import com.ixririo.shop.mvp.http.entity.cart.GroupAttribute;
import com.ixririo.shop.mvp.http.entity.cart.SpicyBean;
import com.ixririo.shop.mvp.http.entity.cart.SqlCartBean;
import com.ixririo.shop.mvp.http.entity.order.GroupAttributeBean;
import com.ixririo.shop.mvp.http.entity.order.SpicyToppingBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionDetailsBean;
import com.ixririo.shop.mvp.http.entity.order.TransactionEntityBean;
import com.ixririo.shop.mvp.http.entity.outlet.DeliveryWeekTimes;
import com.ixririo.shop.mvp.http.entity.voucher.Invicode;
import com.ixririo.shop.mvp.http.entity.voucher.Voucher;
import com.ixririo.shop.mvp.presenter.CreateOrderPresenter;
import com.ixririo.shop.mvp.utils.DateTimeUtils;
import com.ixririo.shop.mvp.utils.MessageBoxUtils;
import com.ixririo.shop.mvp.utils.ProgressDialogUtils;
import app.contract.OrderConfirmView;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// Order-creation screen: delivery fee calculation, order submission and building the
// transaction payload, order number generation, and handling of results returned by the
// pickers and address screens.
public class CreateOrderActivity extends BaseMvpActivity<CreateOrderPresenter> implements OrderConfirmView {

    float discount = 0.0f;

    /**
     * Sent as the payment mode; replaced by the payment picker result.
     */
    private int goneState = 8;

    private List<SqlCartBean> cartList;
    private int maxSpend = 0;
    private int selectedVoucherId = 0;
    private float totalAmount;
    private float discount2 = 0.0f;
    private boolean enabled = true;
    private Map<String, Float> invicodeDiscounts = new HashMap<String, Float>();
    private ProgressDialogUtils progressDialog;
    private int loadingCount = 0;

    private String deliveryDateTime = "";
    private String deliveryHourText = "";
    private String deliveryDay =
            "";
    private String deliveryHour =
            "";
    /**
     * Holds the chosen pick-up time as "HH:mm", or "None".
     */
    private String couponCode =
            "";
    int orderType = 0;

    private float baseDeliveryFee = 6.00f;
    private float extendedDeliveryFee = 6.00f;
    /**
     * Bounds, in minutes before the slot, for the extended delivery fee: [min, max).
     */
    private int minDeliveryMinutes =
            60;
    private int maxDeliveryMinutes = 120;
    private float deliveryFee2;
    private float deliveryFee = 6.00f;

    private String address = "";
    private String houseNumber = "";
    private String company =
            "";
    private String deliveryRemark = "";
    private boolean deliveryMode = false;
    String comment = "";
    String pendingTime = "";
    List<String> dateLabels = new ArrayList<>();
    private List<String> allTimes = new ArrayList<>();
    private List<DeliveryWeekTimes> deliveryWeekTimes = new ArrayList<>();
    private int pendingCount = 0;

    List<String> dateOptionsList = new ArrayList<>();

    TextView dateText;
    TextView addressText;
    TextView pickupHintView;
    TextView addressHintView;
    TextView amountText;
    TextView balanceView;
    TextView discountText2;

    private String highlightColor = "#159246";

    @Override
    public void showSubmitMessage(String msg) {
        MessageBoxUtils.showTopMessage(mContext, "Submit order", msg, 5000);
    }

    public float getDeliveryFee(String time) {
        float deliveryFee = baseDeliveryFee;
        Date d = new Date();
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        String str_currentDate = df.format(d);
        String str_time = "";
        String[] ss = null;
        // Only the start of an "HH:mm-HH:mm" slot is used, and it is always placed on today's
        // date.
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

                // An unparseable slot falls back to the base fee.
                return deliveryFee;
            }
        }
        // Only a slot later than now changes the fee. Example: now 12:00, slot "13:30-14:00" is 90
        // minutes away, which lies in [60, 120), so the extended fee applies. Anything under 60
        // minutes or at 120 and over keeps the base fee.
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
        // Nested calls share a single dialog; only the first call shows it.
        loadingCount++;
        if(loadingCount == 1) {
            progressDialog = ProgressDialogUtils.getInstance(mContext).show();
        }
    }

    /**
     * A null or empty array counts as not containing the id.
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


    public void submitOrder() {
        String msg = "";
        if (cartList != null) {
            TransactionEntityBean orderEntity = new TransactionEntityBean();

            if (deliveryMode) {
                orderEntity.setPick_up_type(1);
            } else {
                orderEntity.setPick_up_type(0);
            }

            orderEntity.setDelivery_address(houseNumber + " " + address + " " + company);
            String time = deliveryDateTime;
            // The delivery label is expected as "label,date". When a second part exists, only the
            // date part is sent; otherwise the whole string is sent. The hour text is then
            // appended after two spaces.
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
            int memberId = (int) BaseApp.getInstance().getCache("member_id");
            int outletId = (int) BaseApp.getInstance().getCache("outlet_id");

            orderEntity.setMember(memberId);
            orderEntity.setOutlet(outletId);
            orderEntity.setOrdering_modes(1);
            // Carries the payment index chosen in request 1.
            orderEntity.setPayment_modes(goneState);
            orderEntity.setReceipt_no("0");
            orderEntity.setTransaction_status(0);

            // Carries the time index chosen in request 2.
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
                    now_datetim_str = nowDateStr + " " + couponCode + ":00";
                    // A plain string comparison is valid here because both sides use the same
                    // fixed-width "yyyy-MM-dd HH:mm:ss" format, which sorts in time order.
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

            // For a scheduled pick-up, the first date option that contains the chosen day replaces
            // the delay time. If there is no match or the parse fails, the delay computed above is
            // kept.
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
            // The discount is clamped so the total never goes below 0. The delivery fee is added
            // after this, so it is never discounted; changing the order would change the amount
            // charged.
            if (discount > 0) {
                float income = totalAmount - discount;
                if (income > 0) {
                    totalAmount = income;
                } else {
                    totalAmount = 0.00f;
                }
            }

            if (deliveryMode) {
                totalAmount = totalAmount + deliveryFee;
            }

            // Rounds the total to 2 decimals through format and parse before sending it.
            orderEntity.setTotal_money(Float.parseFloat(String.format("%.2f", totalAmount)));

            // A voucher is sent only when one has been chosen; 0 means none.
            if (enabled) {
                if (selectedVoucherId != 0) {
                    orderEntity.setRedeem_invicode(selectedVoucherId);
                    orderEntity.setDiscount_amount(discount2);
                }
            }

            List<TransactionDetailsBean> details = new ArrayList<>();

            // Builds one transaction detail line per cart line, in cart order. A null spicy or
            // group-attribute list is sent as null; a null spicy Chinese name is sent as "".
            for (SqlCartBean cart : cartList) {
                TransactionDetailsBean tb = new TransactionDetailsBean();
                tb.setProduct(cart.getProduct_id());
                String topping_ids = cart.getTopping_list();
                // "".split(",") returns one empty item, so a cart line with no toppings gets a
                // one-slot array left at 0, which the JSON step later turns into []. "3,7" gives
                // [3, 7]; a non-numeric item throws NumberFormatException and aborts the
                // submission.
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

            // Gson writes an empty topping list as [0] (see the topping loop), so every "[0]" in
            // the JSON becomes "[]". This applies to any array serialized as exactly [0], not only
            // toppings.
            String json = gson.toJson(orderEntity).replace("[0]", "[]");

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            if (mPresenter != null) {
                mPresenter.submitTransaction(body);
            } else {
                msg = "Net connect error";
                showSubmitMessage(msg);
            }

        } else {
            msg = "Selected item is null";
            showSubmitMessage(msg);
        }

    }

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

        // The outlet id is padded to at least three digits; a missing outlet id becomes "000".
        if (outlet_id.length() == 1) {
            outlet_id = "00" + outlet_id;
        } else if (outlet_id.length() == 2) {
            outlet_id = "0" + outlet_id;
        }

        if (hash < 0) {
            hash = -hash;
        }

        String hashStr = hash + "";

        // Hashes of 7 to 9 digits are zero-padded to 10; shorter hashes are left unpadded, so the
        // order number length can vary.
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

        // The middle term is 10 * [1, 10), cast to int, so it is always two digits (10..99).
        // Example: outlet 5, middle 47, hash 123456789 gives "1" + "005" + "47" + "0123456789" =
        // "1005470123456789".
        order_number = "1" + outlet_id + ((int) (10 * (Math.random() * (9) + 1))) + hashStr;

        return order_number;
    }


    // Request codes: 1 payment, 2 pick-up time, 3 voucher, 9 delivery address
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, and the current selections stay unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String text = "";
        TextView target = null;

        switch (requestCode) {
            case 1:
                goneState = data.getIntExtra("payment_index", 0);
                text = data.getStringExtra("payment");
                target = dateText;
                break;
            case 2:
                maxSpend = data.getIntExtra("time_index", 0);
                text = data.getStringExtra("time");
                target = pickupHintView;
                break;
            case 3:
                Invicode selectInvicode = (Invicode) data.getSerializableExtra("selectInvicode");
                selectedVoucherId = selectInvicode.getId();
                Voucher voucher_obj = selectInvicode.getVoucher_obj();

                if (voucher_obj != null) {
                    if (voucher_obj.getVoucher_name() != null) {
                        String name = voucher_obj.getVoucher_name();
                        if (name.length() > 17) {
                            name = name.substring(0, 16);
                        }
                        balanceView.setText("(" + voucher_obj.getVoucher_name() + ")");
                    } else {
                        balanceView.setText("");
                    }
                }

                // invicodeDiscounts must hold an entry for the selected id, keyed by the id as a
                // string.
                discount2 = invicodeDiscounts.get(selectedVoucherId + "");
                discountText2.setText(Html.fromHtml("<font color='" + highlightColor + "'>" + "- $" + String.format("%.2f", discount2) + "</font>"));
                discount2 = Float.parseFloat(String.format("%.2f", discount2));

                // The voucher discount is taken from deliveryFee2 and rounded to 2 decimals. This
                // value becomes the totalAmount that submitOrder later uses.
                totalAmount = deliveryFee2 - discount2;
                totalAmount = Float.parseFloat(String.format("%.2f", totalAmount));

                // Mirrors submitOrder: the discount is subtracted and clamped at 0, and the
                // delivery fee is added afterwards in delivery mode.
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

                // Cases 3 and 9 return here, so the final setText runs only for cases 1 and 2,
                // where target is set.
                return;
            case 9:
                address = data.getStringExtra("address");
                houseNumber = data.getStringExtra("house_number");
                company = data.getStringExtra("company");
                String comment = data.getStringExtra("comment");
                String postCode = data.getStringExtra("post_code");
                // The last word of the address is taken as the post code
                String[] ss = address.split(" ");
                if (ss != null && ss.length > 0) {
                    String lastWord = ss[ss.length - 1];
                    if (!postCode.equals(lastWord)) {
                        postCode = lastWord;
                    }
                }

                deliveryRemark = comment;
                String comment_text = "\ndelivery remark:" + comment;
                // An empty remark adds no remark line to the displayed address.
                if (comment != null && comment.equals("")) {
                    comment_text = "";
                }

                if (!address.equals("")) {
                    // The "null" text is stripped before the address is displayed and saved.
                    address = address.replace("null", "");
                    addressText.setText(houseNumber + " " + address + " " + company +
                            comment_text);
                    addressHintView.setVisibility(View.GONE);
                } else {
                    addressHintView.setVisibility(View.VISIBLE);
                }

                SharedPreferences delivery_info = BaseApp.getContext().getSharedPreferences("UserInfo", MODE_PRIVATE);
                SharedPreferences.Editor editor = delivery_info.edit();
                editor.putString("delivery_address", address + "");
                editor.putString("delivery_house_number", houseNumber + "");
                editor.putString("delivery_company", company + "");
                // commit writes synchronously, so the saved address is stored before the presenter
                // call.
                editor.commit();

                if (mPresenter != null) {
                    int memeberId = (int) BaseApp.getInstance().getCache("member_id");
                    String customerAddress = address;
                    mPresenter.submitOrderStatus(memeberId, customerAddress, postCode);
                }

                return;
            default:
                return;
        }

        target.setText(text);
    }

}
