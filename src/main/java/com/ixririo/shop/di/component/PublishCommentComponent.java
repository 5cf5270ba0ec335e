/*
 * Builds the presenter for PublishCommentActivity from a ProductModule2 and an AppComponent, and
 * build() returns it as a PublishCommentActivityComponent. The presenter needs four inputs: a
 * TagListView from ProductRepositoryFactory, an RxErrorHandler from the AppComponent, and two
 * models, a ProductModel and a MomentModel. Both models are created from the same module and share
 * one ServiceLocator provider. inject() passes the finished presenter to the activity via
 * PresenterInjector. The view, both models and the presenter are cached for the life of the
 * component.
 */
package com.ixririo.shop.di.component;

import app.contract.TagListView;
import app.di.MomentModelFactory;
import app.di.ProductModelFactory3;
import app.di.ProductModule2;
import app.di.ProductRepositoryFactory;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.MomentModel;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.presenter.PublishCommentPresenter;
import com.ixririo.shop.mvp.presenter.PublishCommentPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.comment.PublishCommentActivity;
import com.ixririo.shop.app.base.PresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishCommentComponent {
    private PublishCommentComponent() {
    }

    /**
     * Each call yields a new builder; neither field is shared.
     */
    public static PublishCommentComponentBuilder builder() {
        return new PublishCommentComponentBuilder();
    }

    public static final class PublishCommentComponentBuilder {
        private ProductModule2 module;

        private AppComponent appComponent;

        private PublishCommentComponentBuilder() {
        }

        /**
         * A null module throws NullPointerException at once; a second call overwrites the first.
         */
        public PublishCommentComponentBuilder module(ProductModule2 module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public PublishCommentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the type if module or appComponent was never set.
         * Every successful call returns a separate component, so presenters and models are not
         * shared across builds.
         */
        public PublishCommentActivityComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, ProductModule2.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PublishCommentComponentImpl(module, appComponent);
        }
    }

    private static final class PublishCommentComponentImpl implements PublishCommentActivityComponent {
        private final PublishCommentComponentImpl component = this;

        private dagger.internal.Provider<TagListView> tagListViewProvider;

        private dagger.internal.Provider<RxErrorHandler> rxErrorHandlerProvider;

        private dagger.internal.Provider<ServiceLocator> serviceLocatorProvider;

        private dagger.internal.Provider<ProductModel> productModelProvider;

        /**
         * Cached separately from productModelProvider, although both are built from the same
         * module and locator provider.
         */
        private dagger.internal.Provider<MomentModel> momentModelProvider;

        private dagger.internal.Provider<PublishCommentPresenter> publishCommentPresenterProvider;

        private PublishCommentComponentImpl(ProductModule2 module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        /**
         * The locator provider is assigned before either model provider, since both model
         * factories take it. All four inputs must exist before the presenter provider is created;
         * the presenter factory's argument order is view, handler, product model, moment model.
         */
        private void initialize(final ProductModule2 module, final AppComponent appComponent) {
            this.tagListViewProvider = dagger.internal.DoubleCheck.provider(ProductRepositoryFactory.create(module));
            // Not cached: each get() queries the AppComponent again.
            this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
            this.serviceLocatorProvider = new AppServiceProvider(appComponent);
            this.productModelProvider = dagger.internal.DoubleCheck.provider(ProductModelFactory3.create(module, serviceLocatorProvider));
            // Receives the same serviceLocatorProvider instance as the product model; because that
            // provider is uncached, each model asks d() separately.
            this.momentModelProvider = dagger.internal.DoubleCheck.provider(MomentModelFactory.create(module, serviceLocatorProvider));
            this.publishCommentPresenterProvider = dagger.internal.DoubleCheck.provider(PublishCommentPresenterFactory.create(tagListViewProvider, rxErrorHandlerProvider, productModelProvider, momentModelProvider));
        }

        @Override
        public void inject(PublishCommentActivity activity) {
            injectPublishCommentActivity(activity);
        }

        private PublishCommentActivity injectPublishCommentActivity(PublishCommentActivity instance) {
            // The first call creates the presenter and, through it, the view and both models;
            // later injects reuse all of them.
            PresenterInjector.injectPresenter(instance, publishCommentPresenterProvider.get());
            return instance;
        }

        private static final class RxErrorHandlerProvider implements dagger.internal.Provider<RxErrorHandler> {
            private final AppComponent appComponent;

            RxErrorHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RxErrorHandler get() {
                // Throws NullPointerException if a() on the AppComponent returns null, at the
                // first presenter creation.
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
                // Null-checks d() in the same way; it is called once for each of the two models.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.d());
            }
        }
    }
}
