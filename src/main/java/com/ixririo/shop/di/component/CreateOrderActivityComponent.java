/*
 * Declares one inject method taking a CreateOrderActivity, which DaggerCreateOrderComponent
 * implements.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.order.CreateOrderActivity;

public interface CreateOrderActivityComponent {
    void inject(CreateOrderActivity activity);
}
