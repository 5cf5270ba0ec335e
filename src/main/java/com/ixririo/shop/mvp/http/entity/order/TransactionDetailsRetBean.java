/*
 * Holds one item line with the same option fields as TransactionDetailsBean, plus an id, a product
 * name and a product URL. Its nested lists are typed with GroupAttributeRetBean and
 * SpicyToppingRetBean instead. TransactionRetEntityBean carries lists of it. Every accessor stores
 * or returns its field unchanged, so nothing is derived, such as a line total or a name from the
 * product id.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the fields; any field change makes
 * earlier serialized copies unreadable.
 */
public class TransactionDetailsRetBean implements Serializable {
    /**
     * id stays 0 until setId is called, and no method here assigns it.
     */
    private int id;
    private int transaction;
    private int transactDetails_type;
    private int product;
    private String productName;
    private String chineseName;
    private String image_path;
    private String group;
    private int spicy_level;
    private int honey_level;
    private int ice_level;
    private int sugar_level;
    private int size;
    private int method;
    private int peanut_choice;
    private int coriander_choice;
    private int quantity;
    /**
     * single_price, quantity and price are independent fields, and nothing recomputes price when
     * quantity is set.
     */
    private float single_price;
    private float price;
    private String remark;
    /**
     * product_url and image_path are separate strings with no link kept between them here, and
     * either may be null.
     */
    private String product_url;

    private String qball_selection;
    /**
     * Because these lists use the Ret element types, a list from TransactionDetailsBean cannot be
     * assigned here without converting each element.
     */
    private List<GroupAttributeRetBean> group_attribute_list;
    private int[] toppings;
    private List<SpicyToppingRetBean> spicy_list;


    public String getChineseName() {
        return chineseName;
    }

    public int getCoriander_choice() {
        return coriander_choice;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Returns the stored list reference, or null if it was never set; changes made through the
     * result change this bean.
     */
    public List<GroupAttributeRetBean> getGroup_attribute_list() {
        return group_attribute_list;
    }

    public int getHoney_level() {
        return honey_level;
    }

    public int getIce_level() {
        return ice_level;
    }

    public int getId() {
        return id;
    }

    public String getImage_path() {
        return image_path;
    }

    public int getMethod() {
        return method;
    }

    public int getPeanut_choice() {
        return peanut_choice;
    }

    public float getPrice() {
        return price;
    }

    public int getProduct() {
        return product;
    }

    public String getProductName() {
        return productName;
    }

    public String getProduct_url() {
        return product_url;
    }

    public String getQball_selection() {
        return qball_selection;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public float getSingle_price() {
        return single_price;
    }

    public int getSize() {
        return size;
    }

    public int getSpicy_level() {
        return spicy_level;
    }

    public List<SpicyToppingRetBean> getSpicy_list() {
        return spicy_list;
    }

    public int getSugar_level() {
        return sugar_level;
    }

    /**
     * Returns the stored topping array itself, not a copy.
     */
    public int[] getToppings() {
        return toppings;
    }

    public int getTransactDetails_type() {
        return transactDetails_type;
    }

    public int getTransaction() {
        return transaction;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public void setCoriander_choice(int coriander_choice) {
        this.coriander_choice = coriander_choice;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroup_attribute_list(List<GroupAttributeRetBean> group_attribute_list) {
        this.group_attribute_list = group_attribute_list;
    }

    public void setHoney_level(int honey_level) {
        this.honey_level = honey_level;
    }

    public void setIce_level(int ice_level) {
        this.ice_level = ice_level;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setPeanut_choice(int peanut_choice) {
        this.peanut_choice = peanut_choice;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public void setQball_selection(String qball_selection) {
        this.qball_selection = qball_selection;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSingle_price(float single_price) {
        this.single_price = single_price;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSpicy_level(int spicy_level) {
        this.spicy_level = spicy_level;
    }

    /**
     * Stores the caller's list reference, so the caller and this bean share one list.
     */
    public void setSpicy_list(List<SpicyToppingRetBean> spicy_list) {
        this.spicy_list = spicy_list;
    }

    public void setSugar_level(int sugar_level) {
        this.sugar_level = sugar_level;
    }

    public void setToppings(int[] toppings) {
        this.toppings = toppings;
    }

    public void setTransactDetails_type(int transactDetails_type) {
        this.transactDetails_type = transactDetails_type;
    }

    public void setTransaction(int transaction) {
        // Any int is stored here, and nothing checks it against an existing transaction.
        this.transaction = transaction;
    }
}
