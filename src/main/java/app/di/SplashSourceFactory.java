/*
 * Exposes SplashModule's SplashView as a Dagger Factory. The module's field is private and set
 * once, so every get returns the same view. If that view is null, the static proxy throws
 * NullPointerException.
 */
package app.di;

import app.contract.SplashView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashSourceFactory implements Factory<SplashView> {
    private final SplashModule module;

    public SplashSourceFactory(SplashModule module) {
        this.module = module;
    }

    public static SplashSourceFactory create(SplashModule module) {
        return new SplashSourceFactory(module);
    }

    public static SplashView proxyProvideSplashSource(SplashModule module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public SplashView get() {
        return proxyProvideSplashSource(this.module);
    }
}
