package com.ixririo.shop.mvp.http.entity.category;

import com.ixririo.shop.mvp.http.entity.product.Product;

import java.util.List;

/**
 * A menu category of an outlet with its products.
 */
public class CategoryProBean {

    private String name;
    private List<Product> product;

    public String getName() {
        return name;
    }

    public List<Product> getProduct() {
        return product;
    }
}
