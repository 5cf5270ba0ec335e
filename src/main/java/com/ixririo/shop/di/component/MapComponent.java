/*
 * Graph that wires a MapActivity with an OutletPresenter and an OutletAdapter2.
 * MapComponentBuilder takes an OutletModule and an AppComponent. Once both are present, build()
 * returns the graph typed as MapActivityComponent. initialize builds the providers so that the
 * model, view, presenter and adapter are each created lazily and then reused per component. The
 * ServiceLocator and RxErrorHandler are read from the AppComponent at each request.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.OutletPresenter;
import com.ixririo.shop.mvp.presenter.OutletPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.map.MapActivity;
import com.ixririo.shop.mvp.ui.activity.map.MapActivityMembersInjector;
import com.ixririo.shop.mvp.ui.adapter.OutletAdapter2;

import com.ixririo.shop.app.base.PresenterInjector;
import app.contract.OutletListModel;
import app.contract.OutletListView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.ServiceLocator;
import app.di.OutletAdapterFactory;
import app.di.OutletModelFactory;
import app.di.OutletModule;
import app.di.OutletRepositoryFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MapComponent {
  private MapComponent() {
  }

  public static MapComponent.MapComponentBuilder builder() {
    return new MapComponent.MapComponentBuilder();
  }

  public static final class MapComponentBuilder {
    private OutletModule module;

    private AppComponent appComponent;

    private MapComponentBuilder() {
    }

    public MapComponent.MapComponentBuilder setModule(OutletModule module) {
      // Rejects null immediately, so a later build() can fail only because a setter was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public MapComponent.MapComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MapActivityComponent build() {
      // Throws IllegalStateException naming the first missing requirement, checking the module
      // before the appComponent.
      Preconditions.checkBuilderRequirement(module, OutletModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MapComponent.MapComponentImpl(module, appComponent);
    }
  }

  private static final class MapComponentImpl implements MapActivityComponent {
    private final MapComponent.MapComponentImpl self = this;

    private Provider<ServiceLocator> serviceLocatorProvider;

    private Provider<OutletListModel> outletListModelProvider;

    private Provider<OutletListView> outletListViewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<OutletPresenter> outletPresenter;

    private Provider<OutletAdapter2> outletAdapter;

    private MapComponentImpl(OutletModule module, AppComponent appComponent) {
      initialize(module, appComponent);
    }

    /**
     * The presenter factory receives outletListModelProvider, outletListViewProvider and
     * errorHandlerProvider, so those three assignments must stay above it. The adapter provider
     * depends only on the module, so its position does not matter. Each DoubleCheck wrapper defers
     * building its object until the first get().
     */
    private void initialize(final OutletModule module, final AppComponent appComponent) {
      // The ServiceProvider is assigned to serviceLocatorProvider inside the call, so the field
      // and the model factory share one instance.
      this.outletListModelProvider = dagger.internal.DoubleCheck.provider(OutletModelFactory.create(module, serviceLocatorProvider = new MapComponent.MapComponentImpl.ServiceProvider(appComponent)));
      this.outletListViewProvider = dagger.internal.DoubleCheck.provider(OutletRepositoryFactory.create(module));
      this.errorHandlerProvider = new MapComponent.MapComponentImpl.RxErrorHandlerProvider(appComponent);
      this.outletPresenter = dagger.internal.DoubleCheck.provider(OutletPresenterFactory.create(outletListModelProvider, outletListViewProvider, errorHandlerProvider));
      this.outletAdapter = dagger.internal.DoubleCheck.provider(OutletAdapterFactory.create(module));
    }

    /**
     * The presenter is set first, then the adapter. Both come from memoized providers, so
     * injecting any MapActivity through this component hands over the same two objects.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      PresenterInjector.injectPresenter(instance, outletPresenter.get());
      MapActivityMembersInjector.injectAdapter(instance, outletAdapter.get());
      return instance;
    }

    @Override
    public void inject(MapActivity mapActivity) {
      injectMapActivity(mapActivity);
    }

    private static final class ServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      ServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        // Not memoized: each get() asks the AppComponent again and throws NullPointerException on
        // a null result.
        return Preconditions.checkNotNullFromComponent(appComponent.d());
      }
    }

    private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
      private final AppComponent appComponent;

      RxErrorHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxErrorHandler get() {
        // Also read fresh on every get(); a null handler from the AppComponent raises
        // NullPointerException here rather than later in the presenter.
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }
  }
}
