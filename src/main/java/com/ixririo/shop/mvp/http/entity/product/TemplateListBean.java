package com.ixririo.shop.mvp.http.entity.product;

import java.util.List;

/**
 * One page of Template entries: count is the number of all matches, results
 * the entries of this page.
 */
public class TemplateListBean {

    private int count;
    private List<Template> results;

    public int getCount() {
        return count;
    }

    public List<Template> getResults() {
        return results;
    }
}
