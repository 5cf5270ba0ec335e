package com.ixririo.shop.mvp.http.entity.order;

import java.io.Serializable;

/**
 * One advertisement: its image url and title. Lists of them travel in Intents, so it is
 * Serializable.
 */
public class AdvertisingBean implements Serializable {

    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
