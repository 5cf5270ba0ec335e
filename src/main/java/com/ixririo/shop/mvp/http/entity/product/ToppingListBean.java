package com.ixririo.shop.mvp.http.entity.product;

import java.util.List;

/**
 * One page of Topping entries: count is the number of all matches, results
 * the entries of this page.
 */
public class ToppingListBean {

    private int count;
    private List<Topping> results;

    public int getCount() {
        return count;
    }

    public List<Topping> getResults() {
        return results;
    }
}
