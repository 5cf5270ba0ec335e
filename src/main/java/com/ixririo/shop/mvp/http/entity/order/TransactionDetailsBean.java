/*
 * Describes one ordered item as a serializable record. It holds the product id, quantity, unit and
 * line price, and preparation options as int levels and choices. It also holds topping ids and
 * nested lists of spicy-topping and group-attribute beans. Every accessor stores or returns its
 * field unchanged, so no option is checked against another. TransactionEntityBean carries lists of
 * these beans.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived one and breaks
 * reading of previously serialized items.
 */
public class TransactionDetailsBean implements Serializable {
    private int honey_level;
    /**
     * single_price and price are stored independently. Nothing here multiplies single_price by
     * quantity, so keeping price consistent (for example 2 × 3.5 = 7.0) is up to the code calling
     * the setters.
     */
    private float single_price;
    private int quantity;

    private int peanut_choice;
    private int coriander_choice;
    private String group;
    private int[] toppings;
    private String chineseName;
    /**
     * The levels, choices and type codes default to 0 when never set, and the class gives 0 no
     * special meaning.
     */
    private int transactDetails_type;

    private int spicy_level;
    private float price;
    private int ice_level;
    private String image_path;
    private String remark;

    private int size;
    private int sugar_level;
    private String qball_selection;
    /**
     * transaction is a bare int, not an object link, so nothing here ties this item to a loaded
     * transaction bean.
     */
    private int transaction;

    private int method;
    private int product;

    /**
     * Both nested lists start null and are kept by reference, so check for null before iterating
     * the result of either getter.
     */
    private List<SpicyToppingBean> spicy_list;
    private List<GroupAttributeBean> group_attribute_list;

    public String getChineseName() {
        return chineseName;
    }

    public int getCoriander_choice() {
        return coriander_choice;
    }

    public String getGroup() {
        return group;
    }

    public List<GroupAttributeBean> getGroup_attribute_list() {
        return group_attribute_list;
    }

    public int getHoney_level() {
        return honey_level;
    }

    public int getIce_level() {
        return ice_level;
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

    public List<SpicyToppingBean> getSpicy_list() {
        return spicy_list;
    }

    public int getSugar_level() {
        return sugar_level;
    }

    /**
     * Hands back the stored array itself, so changing an element changes this item's toppings.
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

    public void setGroup_attribute_list(List<GroupAttributeBean> group_attribute_list) {
        this.group_attribute_list = group_attribute_list;
    }

    public void setHoney_level(int honey_level) {
        this.honey_level = honey_level;
    }

    public void setIce_level(int ice_level) {
        this.ice_level = ice_level;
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
     * Keeps the given list reference; adding to that list afterwards also adds to this item's
     * spicy list.
     */
    public void setSpicy_list(List<SpicyToppingBean> spicy_list) {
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

    /**
     * Any int is accepted here, including 0 and negative values.
     */
    public void setTransaction(int transaction) {
        this.transaction = transaction;
    }
}
