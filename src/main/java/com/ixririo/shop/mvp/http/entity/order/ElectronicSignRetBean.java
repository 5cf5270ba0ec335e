package com.ixririo.shop.mvp.http.entity.order;

/**
 * Reply of the stamp record query: count is the number of records it matched (the app asks
 * for the unsigned ones).
 */
public class ElectronicSignRetBean {

    private int count;

    public int getCount() {
        return count;
    }
}
