package com.ixririo.shop.mvp.http.entity.order;

import java.util.Date;

/**
 * One wallet record: type 0 top up, 1 wallet payment, 2 refund, 3 reward, 4 coupon deduct,
 * 5 credit card, 6 GrabPay, 7 iPay; money is the amount, created the time.
 */
public class RechargeRecordBean {

    private int type;
    private float money;
    private Date created;

    public int getType() {
        return type;
    }

    public float getMoney() {
        return money;
    }

    public Date getCreated() {
        return created;
    }
}
