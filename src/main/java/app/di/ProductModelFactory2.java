/*
 * Bridges SpicyPotModifyModule.createProductModel into Dagger's Factory contract. The instance get
 * and the static proxy share one path, so code holding only the module and a locator can call the
 * proxy directly without building a factory.
 */
package app.di;

import com.ixririo.shop.mvp.model.ProductModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

/**
 * Produces ProductModel values from SpicyPotModifyModule; the ServiceLocator comes from the provider on
 * every get and is not stored here.
 */
public final class ProductModelFactory2 implements Factory<ProductModel> {
    private final SpicyPotModifyModule module;
    private final Provider<ServiceLocator> provider;

    public ProductModelFactory2(SpicyPotModifyModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProductModelFactory2 create(SpicyPotModifyModule module, Provider<ServiceLocator> provider) {
        return new ProductModelFactory2(module, provider);
    }

    public static ProductModel proxyProvideProductModel(SpicyPotModifyModule module, ServiceLocator serviceLocator) {
        // A null from createProductModel is turned into a NullPointerException by
        // checkNotNullFromProvides rather than being returned to the caller.
        return Preconditions.checkNotNullFromProvides(module.createProductModel(serviceLocator));
    }

    @Override
    public ProductModel get() {
        return proxyProvideProductModel(module, provider.get());
    }
}
