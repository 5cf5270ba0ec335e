package com.ixririo.shop.mvp.http.entity.login;

import java.io.Serializable;
import java.util.Date;

/**
 * Member profile with its membership level and points. Passed between screens under "user_bean",
 * so it is Serializable.
 */
public class MemberBean implements Serializable {

    private int id;
    private String name;
    private String mobile_no;
    private String invite_code;
    private int is_active;
    private String email;
    /**
     * Gson reads it from an ISO-8601 date such as "1990-03-05".
     */
    private Date dob;
    /**
     * A non-empty msg is an error that the app shows instead of the profile.
     */
    private String msg;
    private String status;
    private String membership_name;
    private String next_membership_name;
    private int next_update_points;
    private int total_points;
    private int recent_membership_points;
    private int points_bal;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public int getIs_active() {
        return is_active;
    }

    public String getEmail() {
        return email;
    }

    public Date getDob() {
        return dob;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public String getMembership_name() {
        return membership_name;
    }

    public String getNext_membership_name() {
        return next_membership_name;
    }

    public int getNext_update_points() {
        return next_update_points;
    }

    public int getTotal_points() {
        return total_points;
    }

    public int getRecent_membership_points() {
        return recent_membership_points;
    }

    public int getPoints_bal() {
        return points_bal;
    }
}
