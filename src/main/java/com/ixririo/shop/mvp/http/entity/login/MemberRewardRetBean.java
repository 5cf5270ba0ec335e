package com.ixririo.shop.mvp.http.entity.login;

import java.util.List;

/**
 * Reward cards of the member screen.
 */
public class MemberRewardRetBean {

    private List<MemberReward> results;

    public List<MemberReward> getResults() {
        return results;
    }
}
