/*
 * Supplies ToppingListModel values from ProductModifyModule. get fetches a ServiceLocator from the
 * provider on each call and passes it through the static proxy to createProductModifyModel, whose
 * result is returned only if it is non-null.
 */
package app.di;

import app.contract.ToppingListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class RepositoryModelFactoryA implements Factory<ToppingListModel> {
    private final ProductModifyModule module;
    private final Provider<ServiceLocator> provider;

    public RepositoryModelFactoryA(ProductModifyModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RepositoryModelFactoryA create(ProductModifyModule module, Provider<ServiceLocator> provider) {
        return new RepositoryModelFactoryA(module, provider);
    }

    public static ToppingListModel proxyProvideRepositoryA(ProductModifyModule module, ServiceLocator serviceLocator) {
        // checkNotNullFromProvides throws NullPointerException when createProductModifyModel
        // returns null, so callers of get or of this proxy can rely on a non-null model.
        return Preconditions.checkNotNullFromProvides(module.createProductModifyModel(serviceLocator));
    }

    @Override
    public ToppingListModel get() {
        return proxyProvideRepositoryA(module, provider.get());
    }
}
