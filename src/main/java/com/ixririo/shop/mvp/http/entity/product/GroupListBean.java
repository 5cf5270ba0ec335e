package com.ixririo.shop.mvp.http.entity.product;

import java.util.List;

/**
 * One page of Group entries: count is the number of all matches, results
 * the entries of this page.
 */
public class GroupListBean {

    private int count;
    private List<Group> results;

    public int getCount() {
        return count;
    }

    public List<Group> getResults() {
        return results;
    }
}
