package com.ixririo.shop.mvp.http.entity.order;

/**
 * One line of a reward's terms and conditions.
 */
public class RewardsTermsConditions {

    private String content;

    public String getContent() {
        return content;
    }
}
