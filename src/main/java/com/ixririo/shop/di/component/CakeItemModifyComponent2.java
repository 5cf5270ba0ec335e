/*
 * Builds the dependencies for CakeItemModifyActivity from a ProductModuleB and an AppComponent.
 * The ProductSourceFactory turns the module into a ProductOptionView. The ProductModelFactoryB
 * combines the module with a ServiceLocator taken from the AppComponent, and the AppComponent also
 * supplies the RxErrorHandler. CakeItemModifyPresenterFactory joins these three into the
 * presenter, which inject() hands to the activity through PresenterInjector. The view, model and
 * presenter are each created lazily and then reused for as long as the component lives.
 */
package com.ixririo.shop.di.component;

import app.contract.ProductOptionView;
import app.di.ProductModelFactoryB;
import app.di.ProductModuleB;
import app.di.ProductSourceFactory;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.presenter.CakeItemModifyPresenter;
import com.ixririo.shop.mvp.presenter.CakeItemModifyPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.product.CakeItemModifyActivity;
import com.ixririo.shop.app.base.PresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CakeItemModifyComponent2 {
    private CakeItemModifyComponent2() {
    }

    /**
     * Every call starts a fresh builder; both setters must run before build().
     */
    public static CakeItemModifyComponentBuilder builder() {
        return new CakeItemModifyComponentBuilder();
    }

    public static final class CakeItemModifyComponentBuilder {
        private ProductModuleB module;

        private AppComponent appComponent;

        private CakeItemModifyComponentBuilder() {
        }

        /**
         * Fails fast with NullPointerException on null; a repeated call overwrites the stored
         * module and returns the builder for chaining.
         */
        public CakeItemModifyComponentBuilder module(ProductModuleB module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public CakeItemModifyComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * If module or appComponent is still unset, checkBuilderRequirement throws
         * IllegalStateException naming that type. Two build() calls give two independent
         * components, so their presenters and models are not shared.
         */
        public CakeItemModifyComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, ProductModuleB.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new CakeItemModifyComponentImpl(module, appComponent);
        }
    }

    private static final class CakeItemModifyComponentImpl implements CakeItemModifyComponent {
        private final CakeItemModifyComponentImpl component = this;

        private dagger.internal.Provider<ProductOptionView> productOptionViewProvider;

        private dagger.internal.Provider<RxErrorHandler> rxErrorHandlerProvider;

        private dagger.internal.Provider<ServiceLocator> serviceLocatorProvider;

        private dagger.internal.Provider<ProductModel> productModelProvider;

        private dagger.internal.Provider<CakeItemModifyPresenter> cakeItemModifyPresenterProvider;

        private CakeItemModifyComponentImpl(ProductModuleB module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        /**
         * The assignment order follows the dependencies: serviceLocatorProvider must exist before
         * the model provider, and the view, handler and model providers before the presenter
         * provider. DoubleCheck wraps each factory so it runs on the first get() only.
         */
        private void initialize(final ProductModuleB module, final AppComponent appComponent) {
            this.productOptionViewProvider = dagger.internal.DoubleCheck.provider(ProductSourceFactory.create(module));
            // Kept uncached: every get() reads from the AppComponent.
            this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
            this.serviceLocatorProvider = new AppServiceProvider(appComponent);
            this.productModelProvider = dagger.internal.DoubleCheck.provider(ProductModelFactoryB.create(module, serviceLocatorProvider));
            this.cakeItemModifyPresenterProvider = dagger.internal.DoubleCheck.provider(CakeItemModifyPresenterFactory.create(productOptionViewProvider, rxErrorHandlerProvider, productModelProvider));
        }

        @Override
        public void inject(CakeItemModifyActivity activity) {
            injectCakeItemModifyActivity(activity);
        }

        private CakeItemModifyActivity injectCakeItemModifyActivity(CakeItemModifyActivity instance) {
            // The presenter is created on the first call, pulling in the option view and model;
            // repeated injects reuse that single instance.
            PresenterInjector.injectPresenter(instance, cakeItemModifyPresenterProvider.get());
            return instance;
        }

        private static final class RxErrorHandlerProvider implements dagger.internal.Provider<RxErrorHandler> {
            private final AppComponent appComponent;

            RxErrorHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RxErrorHandler get() {
                // If a() on the AppComponent yields null, NullPointerException is thrown when the
                // presenter is first built.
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
                // Null-checks the result of d() the same way before it reaches the model factory.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.d());
            }
        }
    }
}
