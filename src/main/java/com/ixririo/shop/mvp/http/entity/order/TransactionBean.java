/*
 * Holds the header of one order as a mutable, serializable record. It covers the outlet, member,
 * totals, delivery details, reward and redeemed points, and arrays of voucher and campaign ids.
 * Each field has a plain getter and setter that store or return it unchanged, with no checks and
 * no derived values. It carries no line items, so callers fill it field by field in any order.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and older serialized instances can no longer be read back.
 */
public class TransactionBean implements Serializable {
    /**
     * The int codes start at 0, and the Strings and arrays start at null until set. Nothing here
     * maps a code to a meaning or rejects an out-of-range value.
     */
    private int pick_up_type;
    private int ordering_modes;
    private int outlet;
    /**
     * Amounts are plain floats kept exactly as set. No method here recomputes total_money from
     * delivery_fee or points.
     */
    private float total_money;
    private String remark;
    private String delivery_time;
    private String delivery_address;
    private int member;
    private float reward_points;
    private float delivery_fee;

    /**
     * The id arrays are stored as given, whether null, empty or with duplicates, because no setter
     * copies, sorts or dedupes them.
     */
    private int[] redeemed_vouchers;
    private int payment_modes;
    private int[] campaigns;
    private int[] reward_vouchers;
    private float redeemed_points;
    private int[] campaigntypes;
    private int id;

    private String delivery_remark;

    private String cashier_no;
    private String receipt_no;
    private String pos_no;

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes this bean;
     * every array getter here behaves the same way.
     */
    public int[] getCampaigns() {
        return campaigns;
    }

    public int[] getCampaigntypes() {
        return campaigntypes;
    }

    public String getCashier_no() {
        return cashier_no;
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

    public int getId() {
        return id;
    }

    public int getMember() {
        return member;
    }

    public int getOrdering_modes() {
        return ordering_modes;
    }

    public int getOutlet() {
        return outlet;
    }

    public int getPayment_modes() {
        return payment_modes;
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

    public float getTotal_money() {
        return total_money;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through this bean.
     */
    public void setCampaigns(int[] campaigns) {
        this.campaigns = campaigns;
    }

    public void setCampaigntypes(int[] campaigntypes) {
        this.campaigntypes = campaigntypes;
    }

    public void setCashier_no(String cashier_no) {
        this.cashier_no = cashier_no;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setOrdering_modes(int ordering_modes) {
        this.ordering_modes = ordering_modes;
    }

    public void setOutlet(int outlet) {
        this.outlet = outlet;
    }

    public void setPayment_modes(int payment_modes) {
        this.payment_modes = payment_modes;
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

    /**
     * A negative or NaN value is stored unchanged, so any validation must happen before this call.
     */
    public void setTotal_money(float total_money) {
        this.total_money = total_money;
    }
}
