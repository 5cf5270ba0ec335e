package com.ixririo.shop.mvp.http.entity.login;

/**
 * Reply of the member verification: id is 0 when it failed (msg then says why); otherwise
 * the member and wallet ids, the device token, and the access token with its rand_code and its
 * lifetime in seconds.
 */
public class MemberVerifyBean {

    private int id;
    private String msg;
    private int wallet;
    private String device_token;
    private String access;
    private String rand_code;
    private int expires_in;

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public int getWallet() {
        return wallet;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getAccess() {
        return access;
    }

    public String getRand_code() {
        return rand_code;
    }

    public int getExpires_in() {
        return expires_in;
    }
}
