/*
 * Holds one wallet record as a mutable bean: each private field has a public getter and setter
 * that store and return the value unchanged, with no checks, defaults or derived values. It
 * implements Serializable, so Java serialization can write the whole object, including the
 * referenced MemberBean and both Date fields, provided MemberBean also supports it.
 */
package com.ixririo.shop.mvp.http.entity.order;

import com.ixririo.shop.mvp.http.entity.login.MemberBean;

import java.io.Serializable;
import java.util.Date;

public class WalletBean implements Serializable {

    /**
     * The Date getters and setters pass the same mutable Date object in and out, so changing a
     * returned Date also changes this bean.
     */
    private Date created;
    private int id;
    /**
     * Stored as a reference: the getter returns the very MemberBean object that was set.
     */
    private MemberBean member;
    /**
     * No rounding is applied, so a value such as 0.1 is kept as the nearest binary float fraction.
     */
    private float balance;
    private float total_consumption;
    private String grab_token;
    private long grab_expire;
    private Date lastest_top_up;

    public float getBalance() {
        return balance;
    }

    public Date getCreated() {
        return created;
    }

    public long getGrab_expire() {
        return grab_expire;
    }

    public String getGrab_token() {
        return grab_token;
    }

    public int getId() {
        return id;
    }

    public Date getLastest_top_up() {
        return lastest_top_up;
    }

    public MemberBean getMember() {
        return member;
    }

    public float getTotal_consumption() {
        return total_consumption;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setGrab_expire(long grab_expire) {
        this.grab_expire = grab_expire;
    }

    public void setGrab_token(String grab_token) {
        this.grab_token = grab_token;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastest_top_up(Date lastest_top_up) {
        this.lastest_top_up = lastest_top_up;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setTotal_consumption(float total_consumption) {
        this.total_consumption = total_consumption;
    }
}
