/*
 * Produces SplashModel2 values through Dagger's Factory interface. get pulls a ServiceLocator from
 * the provider, and the static proxy hands it to SplashModule.provideSplashModel, which constructs
 * a new SplashModel; a null result is raised as NullPointerException.
 */
package app.di;

import app.contract.SplashModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class SplashModelFactory implements Factory<SplashModel2> {
    private final SplashModule module;
    private final Provider<ServiceLocator> provider;

    public SplashModelFactory(SplashModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SplashModelFactory create(SplashModule module, Provider<ServiceLocator> provider) {
        return new SplashModelFactory(module, provider);
    }

    public static SplashModel2 proxyProvideSplash(SplashModule module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideSplashModel(serviceLocator));
    }

    @Override
    public SplashModel2 get() {
        // Nothing is cached, so each call returns a separately constructed SplashModel.
        return proxyProvideSplash(this.module, this.provider.get());
    }
}
