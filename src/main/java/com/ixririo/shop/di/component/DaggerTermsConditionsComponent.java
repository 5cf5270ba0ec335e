/*
 * Builds the graph for TermsConditionsActivity from a TermsConditionsModule and an AppComponent.
 * initialize adapts appComponent.d() as a locator and passes it with the module to
 * TermsConditionsFactory for the TermsConditionsContract provider. It gets the
 * TermsConditionsModel2 provider from TermsConditionsSourceFactory using the module alone, and
 * adapts appComponent.a() as the error handler. All three feed TermsConditionsPresenterFactory,
 * and inject gives the activity the memoized presenter.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.presenter.TermsConditionsPresenter;
import com.ixririo.shop.mvp.presenter.TermsConditionsPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.voucher.TermsConditionsActivity;

import app.contract.TermsConditionsContract;
import app.contract.TermsConditionsModel2;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.TermsConditionsFactory;
import app.di.TermsConditionsModule;
import app.di.TermsConditionsSourceFactory;
import app.di2.ServiceLocator;

public final class DaggerTermsConditionsComponent {
    private DaggerTermsConditionsComponent() {}

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private TermsConditionsModule termsConditionsModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both fields are checked in order, module then AppComponent; an unset one throws
         * IllegalStateException naming that class, so nothing half-built is returned.
         */
        public TermsConditionsComponent build() {
            Preconditions.checkBuilderRequirement(termsConditionsModule, TermsConditionsModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new TermsConditionsComponentImpl(termsConditionsModule, appComponent);
        }

        /**
         * Passing null fails here with NullPointerException.
         */
        public Builder setTermsConditionsModule(TermsConditionsModule termsConditionsModule) {
            this.termsConditionsModule = Preconditions.checkNotNull(termsConditionsModule);
            return this;
        }
    }

    private static final class TermsConditionsComponentImpl implements TermsConditionsComponent {
        private final TermsConditionsComponentImpl component = this;

        private Provider<ServiceLocator> repositoryManagerProvider;

        private Provider<TermsConditionsContract> viewProvider;

        private Provider<TermsConditionsModel2> modelProvider;

        private Provider<RxErrorHandler> rxErrorHandlerProvider;

        private Provider<TermsConditionsPresenter> termsConditionsPresenterProvider;

        /**
         * Receives only non-null inputs, since the setters and build() have checked both; the
         * AppComponent is not retained past initialize.
         */
        private TermsConditionsComponentImpl(TermsConditionsModule termsConditionsModule,
                                             AppComponent appComponent) {


            initialize(termsConditionsModule, appComponent);

        }

        /**
         * Here the locator is consumed by the TermsConditionsContract factory, not by the model
         * factory, so it must be assigned before viewProvider is built.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final TermsConditionsModule termsConditionsModule,
                                final AppComponent appComponent) {

            this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
            // Memoized: the first get() runs TermsConditionsFactory, and later calls return that
            // same object for the life of this component.
            this.viewProvider = DoubleCheck.provider(TermsConditionsFactory.create(termsConditionsModule, repositoryManagerProvider));
            this.modelProvider = DoubleCheck.provider(TermsConditionsSourceFactory.create(termsConditionsModule));
            this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
            // All three inputs are assigned above, so the factory captures non-null providers; the
            // order view, model, error handler must match TermsConditionsPresenterFactory.create.
            this.termsConditionsPresenterProvider = DoubleCheck.provider(TermsConditionsPresenterFactory.create(viewProvider, modelProvider, rxErrorHandlerProvider));

        }

        @Override
        public void inject(TermsConditionsActivity termsConditionsActivity) {

            injectActivity(termsConditionsActivity);
        }


        /**
         * Returns the activity after presenter injection; inject ignores that return value.
         */
        private TermsConditionsActivity injectActivity(TermsConditionsActivity instance) {


            PresenterInjector.injectPresenter(instance,termsConditionsPresenterProvider.get());

            return instance;
        }





        /**
         * Re-reads appComponent.d() on every get() and throws NullPointerException on a null
         * result.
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

        /**
         * Re-reads appComponent.a() on every get() with the same null check.
         */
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
