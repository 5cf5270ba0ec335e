/*
 * Read-only holder of a user's name, image, role, phone and sex; lacking setters, it is filled
 * only by reflection such as a JSON mapper, and absent ints stay 0.
 */
package com.ixririo.shop.mvp.http.entity.login;

/**
 * A user's public profile.
 */
public class UserBean {

    private String username;
    private String image;
    private int role;
    private String phone;
    private int sex;

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }

    public int getRole() {
        return role;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }
}
