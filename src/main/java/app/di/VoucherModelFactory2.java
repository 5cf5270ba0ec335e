/*
 * Adapts ResponseModule.createVoucherModel to Dagger's Factory interface. The instance get and the
 * static proxy follow one path, so code with only a module and a locator can obtain a model
 * without building a factory.
 */
package app.di;

import com.ixririo.shop.mvp.model.VoucherModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

/**
 * Builds a VoucherModel through ResponseModule, taking the ServiceLocator from the provider on each
 * call instead of holding one.
 */
public final class VoucherModelFactory2 implements Factory<VoucherModel> {
    private final ResponseModule module;
    private final Provider<ServiceLocator> provider;

    public VoucherModelFactory2(ResponseModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static VoucherModelFactory2 create(ResponseModule module, Provider<ServiceLocator> provider) {
        return new VoucherModelFactory2(module, provider);
    }

    public static VoucherModel proxyProvideVoucherModel(ResponseModule module, ServiceLocator serviceLocator) {
        // A null returned by createVoucherModel is not passed on: checkNotNullFromProvides throws
        // NullPointerException instead, so get and this proxy always return a non-null
        // VoucherModel.
        return Preconditions.checkNotNullFromProvides(module.createVoucherModel(serviceLocator));
    }

    @Override
    public VoucherModel get() {
        return proxyProvideVoucherModel(module, provider.get());
    }
}
