package com.ixririo.shop.mvp.http.entity.order;

import java.util.List;

/**
 * The wallets of a member.
 */
public class WalletRetBean {

    private List<WalletBean> results;

    public List<WalletBean> getResults() {
        return results;
    }
}
