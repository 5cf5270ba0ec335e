/*
 * Declares a contract with one inject method taking an OrderListFragment.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.fragments.OrderListFragment;

public interface FragmentComponent2 {

    void inject(OrderListFragment fragment);
}
