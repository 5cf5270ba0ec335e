/*
 * Contract through which a graph fills in the dependencies of an OrderManageListActivity passed to
 * inject.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.order.OrderManageListActivity;

public interface OrderManageListComponent {
  void inject(OrderManageListActivity activity);
}
