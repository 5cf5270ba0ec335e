package com.ixririo.shop.mvp.http.entity.voucher;

import java.util.List;

/**
 * One page of Invicode entries: count is the number of all matches, results
 * the entries of this page.
 */
public class InvicodeRetBean {

    private int count;
    private List<Invicode> results;

    public int getCount() {
        return count;
    }

    public List<Invicode> getResults() {
        return results;
    }
}
