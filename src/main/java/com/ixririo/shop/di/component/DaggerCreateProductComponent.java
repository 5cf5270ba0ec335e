/*
 * Supplies a CreateProductActivity with a CreateProductPresenter. A Builder collects a
 * ProductSourceModule and an AppComponent, and build checks both before creating the component.
 * Its initialize step links providers: the module yields the tag view, and with a locator read
 * from the AppComponent it yields the product model. These, plus an error handler read from the
 * AppComponent, go to the presenter factory. The view, model and presenter sit behind DoubleCheck,
 * so within one component each is made once and reused on later inject calls.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.presenter.CreateProductPresenter;
import com.ixririo.shop.mvp.presenter.CreateProductPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.product.CreateProductActivity;

import app.contract.TagView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.ProductModelFromSourceFactory;
import app.di.ProductSourceModule;
import app.di.TagViewFactory;
import app.di2.ServiceLocator;

public final class DaggerCreateProductComponent {
  private DaggerCreateProductComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private ProductSourceModule productSourceModule;

    private Builder() {}

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both checks throw IllegalStateException for a missing piece; the module is checked first, so
     * a builder with nothing set reports ProductSourceModule.
     */
    public CreateProductActivityComponent build() {
      Preconditions.checkBuilderRequirement(productSourceModule, ProductSourceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CreateProductComponentImpl(productSourceModule, appComponent);
    }

    /**
     * Rejects null immediately with NullPointerException instead of deferring the failure to
     * build.
     */
    public Builder productSourceModule(ProductSourceModule productSourceModule) {
      this.productSourceModule = Preconditions.checkNotNull(productSourceModule);
      return this;
    }
  }

  private static final class CreateProductComponentImpl implements CreateProductActivityComponent {
    private final CreateProductComponentImpl componentImpl = this;

    private Provider<ServiceLocator> appService;

    /**
     * DoubleCheck-wrapped: the first get creates the presenter, and later calls on this component
     * return the same object.
     */
    private Provider<CreateProductPresenter> createProductPresenter;

    /**
     * Plain provider with no caching, so each get fetches from the AppComponent anew.
     */
    private Provider<RxErrorHandler> rxErrorHandler;

    private Provider<ProductModel> productModel;

    private Provider<TagView> tagView;

    private CreateProductComponentImpl(
        ProductSourceModule productSourceModule, AppComponent appComponentParam) {

      initialize(productSourceModule, appComponentParam);
    }

    /**
     * Each field is read when it is passed on, so its assignment has to come first: appService
     * before productModel, and tagView, productModel and rxErrorHandler before the presenter.
     * Otherwise a factory would hold a null provider.
     */
    private void initialize(
        final ProductSourceModule productSourceModule, final AppComponent appComponentParam) {

      this.tagView = DoubleCheck.provider(TagViewFactory.create(productSourceModule));
      this.appService = new AppServiceProvider(appComponentParam);
      this.productModel =
          DoubleCheck.provider(ProductModelFromSourceFactory.create(productSourceModule, appService));
      this.rxErrorHandler =
          new RxErrorHandlerProvider(appComponentParam);
      this.createProductPresenter =
          DoubleCheck.provider(
              CreateProductPresenterFactory.create(
                  tagView, productModel, rxErrorHandler));
    }

    @Override
    public void inject(CreateProductActivity activity) {

      injectCreateProductActivity(activity);
    }

    /**
     * Resolves the presenter through its cached provider and passes it to PresenterInjector, so
     * repeat injections on this component reuse one presenter.
     */
    private CreateProductActivity injectCreateProductActivity(CreateProductActivity instance) {
      PresenterInjector.injectPresenter(instance, createProductPresenter.get());
      return instance;
    }

    private static final class AppServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        // Uncached: each call asks the AppComponent again and throws NullPointerException if
        // appComponent.d() returns null.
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
        // Same pattern as the locator provider, with a null result from appComponent.a() raising
        // NullPointerException on every call.
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }
  }
}
