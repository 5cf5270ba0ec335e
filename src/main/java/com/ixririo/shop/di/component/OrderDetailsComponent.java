/*
 * Declares a contract with one inject method taking an OrderDetailsActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.order.OrderDetailsActivity;

public interface OrderDetailsComponent {

    void inject(OrderDetailsActivity activity);
}
