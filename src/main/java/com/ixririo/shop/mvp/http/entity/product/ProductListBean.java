package com.ixririo.shop.mvp.http.entity.product;

import java.util.List;

/**
 * One page of Product entries: count is the number of all matches, results
 * the entries of this page.
 */
public class ProductListBean {

    private int count;
    private List<Product> results;

    public int getCount() {
        return count;
    }

    public List<Product> getResults() {
        return results;
    }
}
