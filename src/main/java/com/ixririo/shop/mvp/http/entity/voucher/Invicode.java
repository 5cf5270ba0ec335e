/*
 * Invicode is a Serializable data holder for one code record: strings, dates, int ids and counts,
 * int arrays of product and category ids, a list of Outlet objects and an embedded Voucher. Each
 * field has a plain getter and setter with no checks. The int field voucher and the Voucher object
 * voucher_obj are stored independently, and neither setter updates the other. Arrays and the list
 * are stored and returned as the same references, so a caller that changes them changes this
 * object. Only checked has an initializer: it starts false and is not tied to any other field.
 */
package com.ixririo.shop.mvp.http.entity.voucher;

import com.ixririo.shop.mvp.http.entity.outlet.Outlet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or renaming a field makes earlier serialized instances unreadable.
 */
public class Invicode implements Serializable {
    private String abbreviation;
    private String code;
    private Date created;
    private String description;
    private Date expire_date;
    /**
     * Unset int fields such as id, member, status and voucher read as 0, while unset Date, String,
     * array and list fields read as null, so callers must handle both defaults.
     */
    private int id;
    private int invicode_number;
    private int member;
    private Date redeem_date;
    private String redeem_outlet;
    private int[] redemption_products;
    private int[] redemption_products_category;
    private Date register_date;
    private int status;
    private List<Outlet> unparticipated_outlets;
    private int[] unparticipated_products;
    private int vaild_days;
    private int voucher;
    private Voucher voucher_obj;
    /**
     * Written only by setChecked and read only by getChecked; no other method in the class touches
     * it.
     */
    private boolean checked = false;

    public String getAbbreviation() {
        return abbreviation;
    }

    public boolean getChecked() {
        return checked;
    }

    public String getCode() {
        return code;
    }

    public Date getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    public Date getExpire_date() {
        return expire_date;
    }

    public int getId() {
        return this.id;
    }

    public int getInvicode_number() {
        return invicode_number;
    }

    public int getMember() {
        return member;
    }

    public Date getRedeem_date() {
        return redeem_date;
    }

    public String getRedeem_outlet() {
        return redeem_outlet;
    }

    /**
     * Returns the stored array itself, not a copy; an array never set is returned as null.
     */
    public int[] getRedemption_products() {
        return this.redemption_products;
    }

    public int[] getRedemption_products_category() {
        return redemption_products_category;
    }

    public Date getRegister_date() {
        return register_date;
    }

    public int getStatus() {
        return status;
    }

    public List<Outlet> getUnparticipated_outlets() {
        return this.unparticipated_outlets;
    }

    public int[] getUnparticipated_products() {
        return this.unparticipated_products;
    }

    public int getVaild_days() {
        return vaild_days;
    }

    public int getVoucher() {
        return this.voucher;
    }

    /**
     * May return null even when getVoucher returns a nonzero id, since the two fields are set
     * separately.
     */
    public Voucher getVoucher_obj() {
        return voucher_obj;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpire_date(Date expire_date) {
        this.expire_date = expire_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvicode_number(int invicode_number) {
        this.invicode_number = invicode_number;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setRedeem_date(Date redeem_date) {
        this.redeem_date = redeem_date;
    }

    public void setRedeem_outlet(String redeem_outlet) {
        this.redeem_outlet = redeem_outlet;
    }

    public void setRedemption_products(int[] redemption_products) {
        this.redemption_products = redemption_products;
    }

    public void setRedemption_products_category(int[] redemption_products_category) {
        this.redemption_products_category = redemption_products_category;
    }

    public void setRegister_date(Date register_date) {
        this.register_date = register_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnparticipated_outlets(List<Outlet> unparticipated_outlets) {
        this.unparticipated_outlets = unparticipated_outlets;
    }

    public void setUnparticipated_products(int[] unparticipated_products) {
        this.unparticipated_products = unparticipated_products;
    }

    public void setVaild_days(int vaild_days) {
        this.vaild_days = vaild_days;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }

    public void setVoucher_obj(Voucher voucher_obj) {
        this.voucher_obj = voucher_obj;
    }
}
