package com.ixririo.shop.mvp.http.entity.order;

import java.util.List;

/**
 * One page of Rewards entries: count is the number of all matches, results
 * the entries of this page.
 */
public class RewardsRetBean {

    private int count;
    private List<Rewards> results;

    public int getCount() {
        return count;
    }

    public List<Rewards> getResults() {
        return results;
    }
}
