package com.ixririo.shop.mvp.http.entity.order;

import java.util.List;

/**
 * One page of AdvertisingBean entries: count is the number of all matches, results
 * the entries of this page.
 */
public class AdvertisingListBean {

    private int count;
    private List<AdvertisingBean> results;

    public int getCount() {
        return count;
    }

    public List<AdvertisingBean> getResults() {
        return results;
    }
}
