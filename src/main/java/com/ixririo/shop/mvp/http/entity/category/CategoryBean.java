package com.ixririo.shop.mvp.http.entity.category;

/**
 * A category name in the category list.
 */
public class CategoryBean {

    private String name;

    public String getName() {
        return name;
    }
}
