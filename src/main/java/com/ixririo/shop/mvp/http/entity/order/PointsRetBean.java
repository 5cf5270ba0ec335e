package com.ixririo.shop.mvp.http.entity.order;

import java.util.List;

/**
 * One page of PointsBean entries: count is the number of all matches, results
 * the entries of this page.
 */
public class PointsRetBean {

    private int count;
    private List<PointsBean> results;

    public int getCount() {
        return count;
    }

    public List<PointsBean> getResults() {
        return results;
    }
}
