/*
 * Wraps a list of Outlet entries; getResults returns the field itself, not a copy.
 */
package com.ixririo.shop.mvp.http.entity.outlet;

import java.util.List;

/**
 * The outlets found.
 */
public class OutletListBean {

    private List<Outlet> results;

    public List<Outlet> getResults() {
        return results;
    }
}
