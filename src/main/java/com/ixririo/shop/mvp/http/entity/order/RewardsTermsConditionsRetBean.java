package com.ixririo.shop.mvp.http.entity.order;

import java.util.List;

/**
 * Terms and conditions of a reward.
 */
public class RewardsTermsConditionsRetBean {

    private List<RewardsTermsConditions> results;

    public List<RewardsTermsConditions> getResults() {
        return results;
    }
}
