/*
 * Holds a stored transaction record as a serializable bean. It has an id, outlet id and name,
 * totals, points, and an int status. It also has six java.util.Date timestamps, a signed flag, a
 * send-mail flag, and a msg string alongside remark. Its items are a list of
 * TransactionDetailsRetBean. Every accessor stores or returns its field unchanged, so setting the
 * status never fills a timestamp, and no amount is derived from another. Note that delay_time is a
 * Date here but a String in TransactionEntityBean, so copying between the two needs a conversion.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the fields; any field change makes
 * previously serialized records unreadable.
 */
public class TransactionRetEntityBean implements Serializable {

    /**
     * id and the other int fields default to 0 until their setters run.
     */
    private int id;
    private String pos_no;
    private int outlet;
    private String outlet_name;
    private String order_no;
    private String receipt_no;
    private String delivery_time;
    private String delivery_address;
    private String delivery_remark;
    private float total_money;
    private float delivery_fee;
    private int ordering_modes;
    private int pick_up_type;
    private int payment_modes;
    /**
     * A long, so codes beyond the int range fit; it defaults to 0.
     */
    private long redeem_invicode;
    private float redeemed_points;
    private float reward_points;
    private int member;
    private int transaction_status;
    private int pick_up_time;
    /**
     * signed defaults to false, and its getter is named getSigned rather than isSigned.
     */
    private boolean signed;
    /**
     * An int, not a boolean, so any value is stored as given, including values other than 0 and 1.
     */
    private int send_mail_flag;
    /**
     * Each Date starts null and is kept by reference. java.util.Date is mutable, so calling
     * setTime on a Date obtained from a getter changes this record.
     */
    private Date transact_datetime;
    private Date payment_datetime;
    private Date confirm_time;
    private Date collected_time;
    /**
     * Held as a Date here, whereas TransactionEntityBean keeps delay_time as a String.
     */
    private Date delay_time;
    private Date cancel_time;

    private float discount_amount;
    private String cashier_no;
    private String remark;
    /**
     * msg is kept apart from remark, and neither is derived from the other.
     */
    private String msg;

    private int[] reward_vouchers;
    private int[] redeemed_vouchers;
    private int[] campaigns;
    private int[] campaigntypes;
    /**
     * This field has no access modifier, so same-package code can read or replace it without the
     * accessors. It is null until set.
     */
    List<TransactionDetailsRetBean> list;


    public int[] getCampaigns() {
        return campaigns;
    }

    public int[] getCampaigntypes() {
        return campaigntypes;
    }

    /**
     * Returns the stored Date reference, or null if cancel_time was never set.
     */
    public Date getCancel_time() {
        return cancel_time;
    }

    public String getCashier_no() {
        return cashier_no;
    }

    public Date getCollected_time() {
        return collected_time;
    }

    public Date getConfirm_time() {
        return confirm_time;
    }

    public Date getDelay_time() {
        return delay_time;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public float getDelivery_fee() {
        return delivery_fee;
    }

    public String getDelivery_remark() {
        return delivery_remark;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public float getDiscount_amount() {
        return discount_amount;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the held list itself, so callers share it with this bean, and it may be null.
     */
    public List<TransactionDetailsRetBean> getList() {
        return list;
    }

    public int getMember() {
        return member;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrdering_modes() {
        return ordering_modes;
    }

    public int getOutlet() {
        return outlet;
    }

    public String getOutlet_name() {
        return outlet_name;
    }

    public Date getPayment_datetime() {
        return payment_datetime;
    }

    public int getPayment_modes() {
        return payment_modes;
    }

    public int getPick_up_time() {
        return pick_up_time;
    }

    public int getPick_up_type() {
        return pick_up_type;
    }

    public String getPos_no() {
        return pos_no;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public long getRedeem_invicode() {
        return redeem_invicode;
    }

    public float getRedeemed_points() {
        return redeemed_points;
    }

    public int[] getRedeemed_vouchers() {
        return redeemed_vouchers;
    }

    public String getRemark() {
        return remark;
    }

    public float getReward_points() {
        return reward_points;
    }

    public int[] getReward_vouchers() {
        return reward_vouchers;
    }

    public int getSend_mail_flag() {
        return send_mail_flag;
    }

    /**
     * Returns the stored flag, which is false unless setSigned(true) was called.
     */
    public boolean getSigned() {
        return signed;
    }

    public float getTotal_money() {
        return total_money;
    }

    public Date getTransact_datetime() {
        return transact_datetime;
    }

    public int getTransaction_status() {
        return transaction_status;
    }

    public void setCampaigns(int[] campaigns) {
        this.campaigns = campaigns;
    }

    public void setCampaigntypes(int[] campaigntypes) {
        this.campaigntypes = campaigntypes;
    }

    public void setCancel_time(Date cancel_time) {
        this.cancel_time = cancel_time;
    }

    public void setCashier_no(String cashier_no) {
        this.cashier_no = cashier_no;
    }

    public void setCollected_time(Date collected_time) {
        this.collected_time = collected_time;
    }

    public void setConfirm_time(Date confirm_time) {
        this.confirm_time = confirm_time;
    }

    /**
     * Takes a Date, unlike the String form in TransactionEntityBean, so a caller copying from that
     * bean must parse the text first.
     */
    public void setDelay_time(Date delay_time) {
        this.delay_time = delay_time;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setDelivery_fee(float delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setDelivery_remark(String delivery_remark) {
        this.delivery_remark = delivery_remark;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setDiscount_amount(float discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<TransactionDetailsRetBean> list) {
        this.list = list;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrdering_modes(int ordering_modes) {
        this.ordering_modes = ordering_modes;
    }

    public void setOutlet(int outlet) {
        this.outlet = outlet;
    }

    public void setOutlet_name(String outlet_name) {
        this.outlet_name = outlet_name;
    }

    public void setPayment_datetime(Date payment_datetime) {
        this.payment_datetime = payment_datetime;
    }

    public void setPayment_modes(int payment_modes) {
        this.payment_modes = payment_modes;
    }

    public void setPick_up_time(int pick_up_time) {
        this.pick_up_time = pick_up_time;
    }

    public void setPick_up_type(int pick_up_type) {
        this.pick_up_type = pick_up_type;
    }

    public void setPos_no(String pos_no) {
        this.pos_no = pos_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public void setRedeem_invicode(long redeem_invicode) {
        this.redeem_invicode = redeem_invicode;
    }

    public void setRedeemed_points(float redeemed_points) {
        this.redeemed_points = redeemed_points;
    }

    public void setRedeemed_vouchers(int[] redeemed_vouchers) {
        this.redeemed_vouchers = redeemed_vouchers;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReward_points(float reward_points) {
        this.reward_points = reward_points;
    }

    public void setReward_vouchers(int[] reward_vouchers) {
        this.reward_vouchers = reward_vouchers;
    }

    public void setSend_mail_flag(int send_mail_flag) {
        this.send_mail_flag = send_mail_flag;
    }

    /**
     * Stores the flag exactly as given; nothing else in this record changes with it.
     */
    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setTotal_money(float total_money) {
        this.total_money = total_money;
    }

    /**
     * Stores the caller's Date object itself, so later edits by the caller to that Date show up
     * here.
     */
    public void setTransact_datetime(Date transact_datetime) {
        this.transact_datetime = transact_datetime;
    }

    /**
     * Only the status field changes here; confirm_time, collected_time and cancel_time must be set
     * separately if needed.
     */
    public void setTransaction_status(int transaction_status) {
        this.transaction_status = transaction_status;
    }
}
