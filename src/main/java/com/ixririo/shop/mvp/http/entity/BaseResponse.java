package com.ixririo.shop.mvp.http.entity;

/**
 * Reply of the shop server. Besides msg, success and the typed data, login, register and
 * campaign replies carry their values at the top level, so those fields sit here too and stay
 * unset (null, 0 or false) in replies that do not send them.
 */
public class BaseResponse<T> {

    private boolean success;
    private String msg;
    private T data;
    private String token;
    private int member_id;
    private int wallet_id;
    private String device_token;
    private String mobile_no;
    /**
     * Spelled as the server sends it.
     */
    private String backgroud_color;
    private boolean is_activity;
    private String img_url;
    private int lucky_times;
    private float reward_amount;
    private boolean w_status;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public int getMember_id() {
        return member_id;
    }

    public int getWallet_id() {
        return wallet_id;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getBackgroud_color() {
        return backgroud_color;
    }

    public boolean getIs_activity() {
        return is_activity;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getLucky_times() {
        return lucky_times;
    }

    public float getReward_amount() {
        return reward_amount;
    }

    public boolean getW_status() {
        return w_status;
    }
}
