/*
 * Plain data holder for one attribute group: an id, an enable flag, a display name, a sort
 * priority and a list of Attribute values. Each getter and setter reads or writes its field
 * directly, with no validation.
 */
package com.ixririo.shop.mvp.http.entity.product;

import java.util.List;

public class Group {

    private int id;//组ID
    private boolean an_enable;//是否开启此属性
    private String group_name;//属性名
    private int priority;//属性排序
    /**
     * Stored and returned by reference, and null until setAttribute runs.
     */
    private List<Attribute> attribute;

    public boolean getAn_enable() {
        return this.an_enable;
    }

    public List<Attribute> getAttribute() {
        return this.attribute;
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public int getId() {
        return this.id;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setAn_enable(boolean an_enable) {
        this.an_enable = an_enable;
    }

    public void setAttribute(List<Attribute> attribute) {
        this.attribute = attribute;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
