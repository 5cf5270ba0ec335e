package com.ixririo.shop.mvp.http.entity.order;

import java.util.List;

/**
 * One page of PayMerchant entries: count is the number of all matches, results
 * the entries of this page.
 */
public class PayMerchantListBean {

    private int count;
    private List<PayMerchant> results;

    public int getCount() {
        return count;
    }

    public List<PayMerchant> getResults() {
        return results;
    }
}
