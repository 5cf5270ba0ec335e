/*
 * Declares a single inject method that accepts a DbsActivity instance.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.order.DbsActivity;

public interface DbsComponent {
    void inject(DbsActivity activity);
}
