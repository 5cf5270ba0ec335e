/*
 * Callback reporting a list position's new checked or unchecked state.
 */
package com.ixririo.shop.mvp.utils;

public interface CheckListener {
    //选中
    void check(int position, boolean isCheck);
}
