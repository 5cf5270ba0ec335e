/*
 * Holds providers for the presenter and adapter of MapActivity, and offers a static helper that
 * writes an OutletAdapter2 into the activity.
 */
package com.ixririo.shop.mvp.ui.activity.map;

import com.ixririo.shop.mvp.presenter.OutletPresenter;
import com.ixririo.shop.mvp.ui.adapter.OutletAdapter2;

import javax.inject.Provider;

public final class MapActivityMembersInjector {

  private final Provider<OutletPresenter> outletPresenterProvider;
  private final Provider<OutletAdapter2> adapterProvider;

  public MapActivityMembersInjector(
      Provider<OutletPresenter> outletPresenterProvider,
      Provider<OutletAdapter2> adapterProvider) {
    this.outletPresenterProvider = outletPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Assigns the field directly, so outletAdapter must be visible from this package.
   */
  public static void injectAdapter(MapActivity instance, OutletAdapter2 adapter) {
    instance.outletAdapter = adapter;
  }
}
