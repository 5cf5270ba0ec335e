/*
 * Groups one member's signing records. It holds a cell id, the member id, an all_signed flag and a
 * circle status next to the list of ElectronicSign items, each behind a plain getter and setter.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 电签格
 */

public class ElectronicSignCell implements Serializable {

    private int id;
    private int member;
    private boolean all_signed;
    private boolean circle_status;
    /**
     * The list is stored and returned by reference and is null until set. all_signed is a separate
     * field and is never computed from the items.
     */
    private List<ElectronicSign> signed_item;

    public int getId() {
        return id;
    }

    public int getMember() {
        return member;
    }

    public boolean getAll_signed() {
        return all_signed;
    }

    public boolean isCircle_status() {
        return circle_status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setAll_signed(boolean all_signed) {
        this.all_signed = all_signed;
    }

    public List<ElectronicSign> getSigned_item() {
        return signed_item;
    }

    public void setCircle_status(boolean circle_status) {
        this.circle_status = circle_status;
    }

    public void setSigned_item(List<ElectronicSign> signed_item) {
        this.signed_item = signed_item;
    }
}
