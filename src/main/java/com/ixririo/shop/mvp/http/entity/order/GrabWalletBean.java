package com.ixririo.shop.mvp.http.entity.order;

/**
 * GrabPay wallet reply: status "True" when the wallet answered, amount in cents as text.
 */
public class GrabWalletBean {

    private String status;
    private String amount;

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }
}
