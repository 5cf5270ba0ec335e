/*
 * Hand-written Dagger-style graph that gives a CategoryFragment its presenter and two adapters.
 * builder() collects a CategoryModule and an AppComponent, and build() refuses to proceed if
 * either is missing. The resulting FragmentComponentF creates every provider once, in initialize.
 * The model, view, presenter and both adapters are wrapped in DoubleCheck, so each is created on
 * first use and then reused for every fragment injected through the same component instance. The
 * ServiceLocator and RxErrorHandler are fetched from the AppComponent on each request.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.CategoryPresenter;
import com.ixririo.shop.mvp.presenter.CategoryPresenterFactory;
import com.ixririo.shop.mvp.ui.adapter.CategoryAdapter;
import com.ixririo.shop.mvp.ui.adapter.ProductAdapter2;
import com.ixririo.shop.mvp.ui.fragments.CategoryFragment;
import com.ixririo.shop.mvp.ui.fragments.CategoryFragment_MembersInjector;

import com.ixririo.shop.app.base.FragmentPresenterInjector;
import app.contract.HomeModel;
import app.contract.HomeView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.ServiceLocator;
import app.di.CategoryAdapterFactory;
import app.di.CategoryAdapterListFactory;
import app.di.CategoryModelFactory;
import app.di.CategoryModule;
import app.di.CategoryRepositoryFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryComponent {
  private CategoryComponent() {
  }

  /**
   * Each call returns an independent builder; its setters may be called in either order before
   * build.
   */
  public static CategoryComponent.CategoryComponentBuilder builder() {
    return new CategoryComponent.CategoryComponentBuilder();
  }

  public static final class CategoryComponentBuilder {
    private CategoryModule module;

    private AppComponent appComponent;

    private CategoryComponentBuilder() {
    }

    public CategoryComponent.CategoryComponentBuilder setModule(CategoryModule module) {
      // checkNotNull throws on null, so a null module is rejected at the setter rather than at
      // build time.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public CategoryComponent.CategoryComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentComponentF build() {
      // checkBuilderRequirement throws IllegalStateException if either setter was never called.
      Preconditions.checkBuilderRequirement(module, CategoryModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CategoryComponent.CategoryComponentImpl(module, appComponent);
    }
  }

  private static final class CategoryComponentImpl implements FragmentComponentF {
    private final CategoryComponent.CategoryComponentImpl self = this;

    private Provider<ServiceLocator> serviceLocatorProvider;

    private Provider<HomeModel> homeModelProvider;

    private Provider<HomeView> homeViewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<CategoryPresenter> categoryPresenterProvider;

    private Provider<CategoryAdapter> categoryAdapterProvider;

    private Provider<ProductAdapter2> productAdapterProvider;

    private CategoryComponentImpl(CategoryModule module, AppComponent appComponent) {
      initialize(module, appComponent);
    }

    /**
     * Providers must be assigned before they are passed to a factory that depends on them. The
     * presenter factory captures homeModelProvider, homeViewProvider and errorHandlerProvider, so
     * creating it earlier would pass null providers. Nothing is instantiated here; DoubleCheck
     * defers creation until the first get().
     */
    private void initialize(final CategoryModule module, final AppComponent appComponent) {
      // serviceLocatorProvider is assigned inside the argument list, so the field and the model
      // factory share one ServiceProvider.
      this.homeModelProvider = dagger.internal.DoubleCheck.provider(CategoryModelFactory.create(module, serviceLocatorProvider = new CategoryComponent.CategoryComponentImpl.ServiceProvider(appComponent)));
      this.homeViewProvider = dagger.internal.DoubleCheck.provider(CategoryRepositoryFactory.create(module));
      this.errorHandlerProvider = new CategoryComponent.CategoryComponentImpl.RxErrorHandlerProvider(appComponent);
      this.categoryPresenterProvider = dagger.internal.DoubleCheck.provider(CategoryPresenterFactory.create(homeModelProvider, homeViewProvider, errorHandlerProvider));
      this.categoryAdapterProvider = dagger.internal.DoubleCheck.provider(CategoryAdapterFactory.create(module));
      this.productAdapterProvider = dagger.internal.DoubleCheck.provider(CategoryAdapterListFactory.create(module));
    }

    /**
     * All three get() calls return memoized instances, so two fragments injected by one component
     * share one presenter and the same pair of adapters.
     */
    private CategoryFragment injectFragment(CategoryFragment instance) {
      FragmentPresenterInjector.injectPresenter(instance, categoryPresenterProvider.get());
      CategoryFragment_MembersInjector.injectSectionAdapter(instance, categoryAdapterProvider.get());
      CategoryFragment_MembersInjector.injectProductAdapter(instance, productAdapterProvider.get());
      return instance;
    }

    @Override
    public void inject(CategoryFragment fragment) {
      injectFragment(fragment);
    }

    private static final class ServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      ServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        // Not wrapped in DoubleCheck, so the AppComponent is asked again on each get().
        // checkNotNullFromComponent throws NullPointerException if it supplies null.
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
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }
  }
}
