package com.ixririo.shop.mvp.ui.activity.map;

import com.ixririo.shop.mvp.presenter.OutletPresenter;
import com.ixririo.shop.mvp.ui.adapter.OutletAdapter2;

import inject.Provider2;

public final class MapActivityMembersInjector {

  private final Provider2<OutletPresenter> outletPresenterProvider;
  private final Provider2<OutletAdapter2> adapterProvider;

  public MapActivityMembersInjector(
      Provider2<OutletPresenter> outletPresenterProvider,
      Provider2<OutletAdapter2> adapterProvider) {
    this.outletPresenterProvider = outletPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static void injectAdapter(MapActivity instance, OutletAdapter2 adapter) {
    instance.outletAdapter = adapter;
  }
}
