/*
 * Contract through which a graph fills in the dependencies of an AppSetActivity passed to inject.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.set.AppSetActivity;

public interface AppSetComponent {
  void inject(AppSetActivity activity);
}
