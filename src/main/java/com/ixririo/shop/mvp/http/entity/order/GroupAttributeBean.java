/*
 * Write-only holder of one chosen attribute: it has setters but no getters, so its fields are read
 * only by reflection, such as a JSON mapper or Java serialization. Unlike the cart's
 * GroupAttribute, which names them group and attribute, it uses group_id and attribute_id.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;

/**
 * A chosen group attribute of an order line, as sent to the server in TransactionDetailsBean.
 */
public class GroupAttributeBean implements Serializable {

    private int group_id;
    private String group_name;
    private int attribute_id;
    private String attribute_name;
    private float price;

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setAttribute_id(int attribute_id) {
        this.attribute_id = attribute_id;
    }

    public void setAttribute_name(String attribute_name) {
        this.attribute_name = attribute_name;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
