package com.ixririo.shop.mvp.utils;

import com.ixririo.shop.app.base.BaseApp;

/**
 * Whether card payment (the card gateway's screens) is offered. The payment pickers hide their
 * card row when it is off. It is the server's flag (wirecard_status's w_status) that the vouchers
 * tab keeps in BaseApp's cache as "wirecard_status"; on until the server has said otherwise.
 */
public class WirecardStatus {

    public static boolean getWirecardStatus() {
        Boolean status = (Boolean) BaseApp.getInstance().getCache("wirecard_status");
        return status == null || status;
    }
}
