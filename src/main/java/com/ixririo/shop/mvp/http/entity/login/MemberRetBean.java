package com.ixririo.shop.mvp.http.entity.login;

import java.util.List;

/**
 * Member lookup reply; the app shows the first of results.
 */
public class MemberRetBean {

    private List<MemberBean> results;

    public List<MemberBean> getResults() {
        return results;
    }
}
