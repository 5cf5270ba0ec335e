/*
 * Wires the objects CakeItemActivity needs. A builder takes a ProductModuleC and an AppComponent,
 * and build() returns a component whose inject() gives the activity a presenter. That presenter is
 * built from three parts: a ToppingView and a ProductModel, which come from factories over the
 * module, and an RxErrorHandler from the AppComponent. The ProductModel also needs a
 * ServiceLocator, which comes from the AppComponent too. initialize() links all providers once per
 * component, and the view, model and presenter are then cached for that component's lifetime.
 */
package com.ixririo.shop.di.component;

import app.di.ProductModelFactoryC;
import app.di.ProductModuleC;
import app.di.ProductSourceFactoryD;
import app.contract.ToppingView;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.presenter.CakeItemPresenter;
import com.ixririo.shop.mvp.presenter.CakeItemPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.product.CakeItemActivity;
import com.ixririo.shop.app.base.PresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CakeItemComponent2 {
    private CakeItemComponent2() {
    }

    /**
     * Returns a new, empty builder on every call; nothing is shared between builders.
     */
    public static CakeItemComponentBuilder builder() {
        return new CakeItemComponentBuilder();
    }

    public static final class CakeItemComponentBuilder {
        private ProductModuleC module;

        private AppComponent appComponent;

        private CakeItemComponentBuilder() {
        }

        /**
         * A null argument throws NullPointerException here, not later in build(); calling it again
         * replaces the earlier module.
         */
        public CakeItemComponentBuilder module(ProductModuleC module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public CakeItemComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the type if either setter was never called; the
         * setters may come in any order. Each call makes a separate component with its own cached
         * objects.
         */
        public CakeItemComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, ProductModuleC.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new CakeItemComponentImpl(module, appComponent);
        }
    }

    private static final class CakeItemComponentImpl implements CakeItemComponent {
        private final CakeItemComponentImpl component = this;

        private dagger.internal.Provider<ToppingView> toppingViewProvider;

        private dagger.internal.Provider<RxErrorHandler> rxErrorHandlerProvider;

        private dagger.internal.Provider<ServiceLocator> serviceLocatorProvider;

        private dagger.internal.Provider<ProductModel> productModelProvider;

        private dagger.internal.Provider<CakeItemPresenter> cakeItemPresenterProvider;

        private CakeItemComponentImpl(ProductModuleC module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        /**
         * Order matters: the model provider takes serviceLocatorProvider and the presenter
         * provider takes three earlier fields, so each must be assigned before it is used. Nothing
         * is built yet; DoubleCheck creates the object on the first get() and returns that same
         * object afterwards.
         */
        private void initialize(final ProductModuleC module, final AppComponent appComponent) {
            this.toppingViewProvider = dagger.internal.DoubleCheck.provider(ProductSourceFactoryD.create(module));
            // Not wrapped in DoubleCheck, so each get() asks the AppComponent again.
            this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
            this.serviceLocatorProvider = new AppServiceProvider(appComponent);
            this.productModelProvider = dagger.internal.DoubleCheck.provider(ProductModelFactoryC.create(module, serviceLocatorProvider));
            this.cakeItemPresenterProvider = dagger.internal.DoubleCheck.provider(CakeItemPresenterFactory.create(toppingViewProvider, rxErrorHandlerProvider, productModelProvider));
        }

        @Override
        public void inject(CakeItemActivity activity) {
            injectCakeItemActivity(activity);
        }

        private CakeItemActivity injectCakeItemActivity(CakeItemActivity instance) {
            // The first call builds the presenter and, through it, the view and model; every later
            // inject on this component receives the same presenter.
            PresenterInjector.injectPresenter(instance, cakeItemPresenterProvider.get());
            return instance;
        }

        private static final class RxErrorHandlerProvider implements dagger.internal.Provider<RxErrorHandler> {
            private final AppComponent appComponent;

            RxErrorHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RxErrorHandler get() {
                // Throws NullPointerException if a() on the AppComponent returns null, so the
                // failure shows when the presenter is first created.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.a());
            }
        }

        private static final class AppServiceProvider implements dagger.internal.Provider<ServiceLocator> {
            private final AppComponent appComponent;

            AppServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ServiceLocator get() {
                // Applies the same null check to d(); its result is passed only to the
                // ProductModel factory.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.d());
            }
        }
    }
}
