/*
 * Builds a Dagger object graph for CartFragment: a Builder collects a CartModule and an
 * AppComponent, and build() hands both to CartComponentImpl, whose initialize chains providers
 * from the module and from AppComponent. The model, view, presenter and adapter providers are
 * wrapped in DoubleCheck, so each object is created lazily on its first get() and then reused for
 * the life of this component. inject pulls the presenter and the adapter from those providers and
 * sets them on the fragment, so a second fragment injected by the same component receives the same
 * presenter and adapter instances.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.FragmentPresenterInjector;
import app.contract.CartListView;
import app.contract.StoreModel;
import app.di.AdapterFactory2;
import app.di.ApiServiceFactory;
import app.di.CartModule;
import app.di.ServiceFactory;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.CartPresenter;
import com.ixririo.shop.mvp.presenter.CartPresenterFactory;
import com.ixririo.shop.mvp.ui.adapter.StoreAdapter;
import com.ixririo.shop.mvp.ui.fragments.CartFragment;
import com.ixririo.shop.mvp.ui.fragments.CartFragmentMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCartComponent {
    private DaggerCartComponent() {

    }

    /**
     * Entry point; a fresh Builder has neither module nor AppComponent set, so both setters must
     * be called before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    private static final class CartComponentImpl implements FragmentComponentE {
        private final CartComponentImpl component = this;

        private dagger.internal.Provider<CartListView> cartView;
        private dagger.internal.Provider<StoreModel> cartModel;
        private dagger.internal.Provider<RxErrorHandler> rxErrorHandler;
        private dagger.internal.Provider<CartPresenter> cartPresenter;
        private dagger.internal.Provider<ServiceLocator> repositoryManager;
	    private dagger.internal.Provider<StoreAdapter> cartAdapter;

        private CartComponentImpl(CartModule cartModule, AppComponent appComponent) {
            initialize(cartModule, appComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(CartModule cartModule, AppComponent appComponent) {
            // Must be assigned first: ServiceFactory.create receives this field's current value,
            // so moving this line further down would pass null into the model factory.
            this.repositoryManager = new RepositoryManagerProvider(appComponent);
            this.cartModel =
                    DoubleCheck.provider(
                            ServiceFactory.create(
                                    cartModule, repositoryManager));
            this.cartView =
                    DoubleCheck.provider(
                            ApiServiceFactory.create(cartModule));
            this.rxErrorHandler =
                    new RxErrorHandlerProvider(appComponent);
            // Built after cartModel, cartView and rxErrorHandler because the presenter factory
            // captures those provider references at this point.
            this.cartPresenter =
                    DoubleCheck.provider(
                            CartPresenterFactory.create(
                                    this.cartModel, this.cartView, rxErrorHandler));
            this.cartAdapter = DoubleCheck.provider(AdapterFactory2.create(cartModule));
        }

        @Override
        public void inject(CartFragment fragment) {
            injectCartFragment(fragment);
        }

        /**
         * Sets the presenter first, then the adapter; each get() returns the memoized instance,
         * and the first call also creates the objects it depends on (for the presenter, its model
         * and view).
         */
        private CartFragment injectCartFragment(CartFragment instance) {
            FragmentPresenterInjector.injectPresenter(instance, cartPresenter.get());
            CartFragmentMembersInjector.injectAdapter(instance, cartAdapter.get());
            return instance;
        }

        /**
         * Not memoized: every get() asks the AppComponent again through d() and throws
         * NullPointerException if that returns null.
         */
        private static final class RepositoryManagerProvider implements Provider<ServiceLocator> {
            private final AppComponent appComponent;

            RepositoryManagerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ServiceLocator get() {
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

    public static final class Builder {
        private CartModule cartModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder cartModule(CartModule cartModule) {
            this.cartModule = Preconditions.checkNotNull(cartModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Fails with IllegalStateException if either setter was never called; null cannot reach
         * this point because the setters already reject it with NullPointerException.
         */
        public FragmentComponentE build() {
            Preconditions.checkBuilderRequirement(cartModule, CartModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new CartComponentImpl( cartModule, appComponent);
        }
    }
}
