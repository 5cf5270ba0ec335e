/*
 * Groups one user's cart lines under a group-level checked value, which is stored apart from each
 * line's own isChecked. Keeping the two in step is left to the caller.
 */
package com.ixririo.shop.mvp.http.entity.cart;

import java.util.List;

/**
 * The cart lines of one user, shown as one group in the cart list.
 */
public class StoreBean {

    private int userId;
    private String username;
    private List<SqlCartBean> cartVos;
    private boolean isChecked;

    /**
     * Returns the held list itself, so edits through it change this group.
     */
    public List<SqlCartBean> getCartVos() {
        return cartVos;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCartVos(List<SqlCartBean> cartVos) {
        this.cartVos = cartVos;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
