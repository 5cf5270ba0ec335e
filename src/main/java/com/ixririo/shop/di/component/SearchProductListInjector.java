/*
 * Declares a single inject method that accepts a SearchProductListActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.product.SearchProductListActivity;

public interface SearchProductListInjector {
  void inject(SearchProductListActivity contract);
}
