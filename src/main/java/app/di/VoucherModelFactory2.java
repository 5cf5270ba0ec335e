package app.di;

import com.ixririo.shop.mvp.model.VoucherModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import inject.Provider2;
import app.di2.ServiceLocator;

/**
 * Builds a VoucherModel through VoucherModule, taking the ServiceLocator from the provider on each
 * call instead of holding one.
 */
public final class VoucherModelFactory2 implements Factory<VoucherModel> {
    private final VoucherModule module;
    private final Provider2<ServiceLocator> provider;

    public VoucherModelFactory2(VoucherModule module, Provider2<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static VoucherModelFactory2 create(VoucherModule module, Provider2<ServiceLocator> provider) {
        return new VoucherModelFactory2(module, provider);
    }

    public static VoucherModel proxyProvideVoucherModel(VoucherModule module, ServiceLocator serviceLocator) {
        return Preconditions.e(module.createVoucherModel(serviceLocator));
    }

    @Override
    public VoucherModel get() {
        // The provider is read only here, so constructing or creating the factory never touches
        // the locator.
        return proxyProvideVoucherModel(module, provider.get());
    }
}
