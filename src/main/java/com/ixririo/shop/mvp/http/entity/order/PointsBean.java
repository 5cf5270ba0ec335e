/*
 * Describes one points exchange for a member: an id, the member id, a points count, a creation
 * Date, a method code and the Rewards object it relates to.
 */
package com.ixririo.shop.mvp.http.entity.order;

import java.util.Date;

/**
 * 用户更换积分兑换码响应实体
 */

public class PointsBean {

    private int id;

    private int member;

    private int points_number;

    private Date created;

    private int method;

    /**
     * This class does not implement Serializable, so unlike the Rewards it holds, it can't go
     * through Java object serialization. The rewards field is null until set.
     */
    private Rewards rewards;

    public int getId() {
        return id;
    }

    public int getMember() {
        return member;
    }

    public int getPoints_number() {
        return points_number;
    }

    public Date getCreated() {
        return created;
    }

    public int getMethod() {
        return method;
    }

    public Rewards getRewards() {
        return rewards;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setPoints_number(int points_number) {
        this.points_number = points_number;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setRewards(Rewards rewards) {
        this.rewards = rewards;
    }
}
