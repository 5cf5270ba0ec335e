package com.ixririo.shop.mvp.http.entity.voucher;

/**
 * One line of a voucher's terms and conditions.
 */
public class TermsConditions {

    private String content;

    public String getContent() {
        return content;
    }
}
