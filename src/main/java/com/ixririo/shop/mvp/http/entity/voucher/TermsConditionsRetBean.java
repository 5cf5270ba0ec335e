package com.ixririo.shop.mvp.http.entity.voucher;

import java.util.List;

/**
 * Terms and conditions of a voucher.
 */
public class TermsConditionsRetBean {

    private List<TermsConditions> results;

    public List<TermsConditions> getResults() {
        return results;
    }
}
