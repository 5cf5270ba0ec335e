package com.ixririo.shop.mvp.http.entity.order;

import java.util.List;

/**
 * One page of RechargeRecordBean entries: count is the number of all matches, results
 * the entries of this page.
 */
public class RechargeRecordRetBean {

    private int count;
    private List<RechargeRecordBean> results;

    public int getCount() {
        return count;
    }

    public List<RechargeRecordBean> getResults() {
        return results;
    }
}
