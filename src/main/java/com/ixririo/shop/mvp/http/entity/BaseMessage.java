package com.ixririo.shop.mvp.http.entity;

/**
 * Plain status reply, e.g. of the member-exists check: status "ok" means the member exists.
 */
public class BaseMessage {

    private String status;

    public String getStatus() {
        return status;
    }
}
