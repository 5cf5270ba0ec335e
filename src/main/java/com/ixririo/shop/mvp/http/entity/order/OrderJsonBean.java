package com.ixririo.shop.mvp.http.entity.order;

import java.util.List;

/**
 * One page of TransactionRetEntityBean entries: count is the number of all matches, results
 * the entries of this page.
 */
public class OrderJsonBean {

    private int count;
    private List<TransactionRetEntityBean> results;

    public int getCount() {
        return count;
    }

    public List<TransactionRetEntityBean> getResults() {
        return results;
    }
}
