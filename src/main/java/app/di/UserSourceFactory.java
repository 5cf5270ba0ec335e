/*
 * Exposes UserModule2's ResultView as a Dagger Factory. Because the module's private field is set
 * only in its constructor, get returns the same object every time. A null view causes a
 * NullPointerException.
 */
package app.di;

import app.contract.ResultView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSourceFactory implements Factory<ResultView> {
    private final UserModule2 module;

    public UserSourceFactory(UserModule2 module) {
        this.module = module;
    }

    public static UserSourceFactory create(UserModule2 module) {
        return new UserSourceFactory(module);
    }

    public static ResultView proxyProvideUserSource(UserModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public ResultView get() {
        return proxyProvideUserSource(this.module);
    }
}
