/*
 * Dagger factory for a VoucherModel. get() takes a ServiceLocator from the Provider and passes it,
 * with the VoucherModule2, to provideVoucherModel. That method calls createVoucherModel and throws
 * NullPointerException via Preconditions if the result is null.
 */
package app.di;

import com.ixririo.shop.mvp.model.VoucherModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceLocator;
import javax.inject.Provider;

public final class VoucherModelFactory3 implements Factory<VoucherModel> {
   private final VoucherModule2 module;
   private final Provider<ServiceLocator> provider;

   public VoucherModelFactory3(VoucherModule2 module, Provider<ServiceLocator> provider) {
      this.module = module;
      this.provider = provider;
   }

   public static VoucherModelFactory3 create(VoucherModule2 module, Provider<ServiceLocator> provider) {
      return new VoucherModelFactory3(module, provider);
   }

   public static VoucherModel provideVoucherModel(VoucherModule2 module, ServiceLocator serviceLocator) {
      return Preconditions.checkNotNullFromProvides(module.createVoucherModel(serviceLocator));
   }

   @Override
   public VoucherModel get() {
      // createVoucherModel constructs a new VoucherModel on every call, so each get() returns a
      // distinct instance built on the ServiceLocator the provider returns at that time.
      return provideVoucherModel(this.module, this.provider.get());
   }
}
