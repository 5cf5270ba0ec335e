package com.ixririo.shop.mvp.card;

import java.util.Map;

/**
 * The card screens' map of the Gateway's JSON: the SDK's map, read and written by dotted paths,
 * with with() for chained writes.
 */
public class GatewayMap extends com.sylatix.gateway.android.sdk.GatewayMap {

    public GatewayMap() {
    }

    public GatewayMap(Map<String, Object> map) {
        super(map);
    }

    /**
     * Puts the value at the dotted path; returns this map, so calls can be chained.
     */
    public GatewayMap with(String path, Object value) {
        set(path, value);
        return this;
    }
}
