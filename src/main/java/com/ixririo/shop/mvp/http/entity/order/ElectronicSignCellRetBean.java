package com.ixririo.shop.mvp.http.entity.order;

import java.util.List;

/**
 * One page of ElectronicSignCell entries: count is the number of all matches, results
 * the entries of this page.
 */
public class ElectronicSignCellRetBean {

    private int count;
    private List<ElectronicSignCell> results;

    public int getCount() {
        return count;
    }

    public List<ElectronicSignCell> getResults() {
        return results;
    }
}
