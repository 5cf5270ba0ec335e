/*
 * Holds a whole order with its items as a serializable record. It has header fields like those in
 * TransactionBean, plus an order number, status, discount, delay time, pick-up time and a long
 * invite-style code. It also holds a list of TransactionDetailsBean line items. Unlike
 * TransactionBean it has no id field. Every accessor stores or returns its field unchanged, so
 * totals, discount and status never update one another.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding or changing a field alters the derived one and stops
 * older serialized orders from being read.
 */
public class TransactionEntityBean implements Serializable {
    /**
     * This field has no access modifier, so code in the same package can read or replace it
     * directly without setList. It is null until assigned.
     */
    List<TransactionDetailsBean> list;
    private String delivery_time;
    /**
     * delay_time and delivery_time are free-form strings. Nothing here parses or checks their
     * format, so any text, including an empty string, is kept.
     */
    private String delay_time;
    /**
     * discount_amount, total_money and delivery_fee are independent. Nothing subtracts the
     * discount or adds the fee, so a total of 20.0 with a 2.0 discount stays 20.0 here.
     */
    private float discount_amount;
    private float total_money;
    private int[] redeemed_vouchers;
    private float delivery_fee;
    /**
     * redeem_invicode is a long, unlike the int ids, so values above the int range fit; it is 0
     * when unset.
     */
    private long redeem_invicode;
    private int pick_up_time;
    private int[] campaigns;
    private int payment_modes;
    private String receipt_no;
    private int outlet;
    private int[] campaigntypes;
    private String delivery_address;
    private int member;
    private float reward_points;
    private String remark;
    private float redeemed_points;
    private int pick_up_type;
    private String pos_no;
    private String cashier_no;
    private String order_no;
    private String delivery_remark;
    /**
     * transaction_status is an int that defaults to 0, and no method here interprets it.
     */
    private int transaction_status;
    private int[] reward_vouchers;
    private int ordering_modes;


    public int[] getCampaigns() {
        return campaigns;
    }

    public int[] getCampaigntypes() {
        return campaigntypes;
    }

    public String getCashier_no() {
        return cashier_no;
    }

    public String getDelay_time() {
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

    /**
     * Returns the list reference held by this bean, or null; adding items through it adds them to
     * this order.
     */
    public List<TransactionDetailsBean> getList() {
        return list;
    }

    public int getMember() {
        return member;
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

    /**
     * Returns the stored long unchanged, which is 0 if it was never set.
     */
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

    public float getTotal_money() {
        return total_money;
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

    public void setCashier_no(String cashier_no) {
        this.cashier_no = cashier_no;
    }

    public void setDelay_time(String delay_time) {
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

    /**
     * Keeps the caller's list reference rather than copying it, so later caller edits show up in
     * this order.
     */
    public void setList(List<TransactionDetailsBean> list) {
        this.list = list;
    }

    public void setMember(int member) {
        this.member = member;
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

    public void setTotal_money(float total_money) {
        this.total_money = total_money;
    }

    /**
     * Any int is accepted in any order, so no status transition is checked here.
     */
    public void setTransaction_status(int transaction_status) {
        this.transaction_status = transaction_status;
    }
}
