/*
 * Read-only holder of a reward's title, url, comment and points; it has no setters, so its fields
 * can be filled only by reflection, such as a JSON mapper.
 */
package com.ixririo.shop.mvp.http.entity.login;

/**
 * One reward card of the member screen.
 */
public class MemberReward {

    private String title;
    private String url;
    private String comment;
    private int points;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getComment() {
        return comment;
    }

    public int getPoints() {
        return points;
    }
}
