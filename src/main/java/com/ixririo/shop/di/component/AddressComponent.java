/*
 * Contract through which a graph fills in the dependencies of an AddressActivity passed to inject.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.map.AddressActivity;

public interface AddressComponent {
  void inject(AddressActivity activity);
}
