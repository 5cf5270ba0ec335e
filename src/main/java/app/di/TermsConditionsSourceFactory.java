/*
 * Hands out the TermsConditionsModel2 stored in TermsConditionsModule through Dagger's Factory
 * interface. The module sets its private field only in its constructor, so get returns that same
 * object each time. The static proxy throws NullPointerException if it is null.
 */
package app.di;

import app.contract.TermsConditionsModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsConditionsSourceFactory implements Factory<TermsConditionsModel2> {
    private final TermsConditionsModule module;

    public TermsConditionsSourceFactory(TermsConditionsModule module) {
        this.module = module;
    }

    public static TermsConditionsSourceFactory create(TermsConditionsModule module) {
        return new TermsConditionsSourceFactory(module);
    }

    public static TermsConditionsModel2 proxyProvideTermsConditionsSource(TermsConditionsModule module) {
        return Preconditions.checkNotNullFromProvides(module.getSource());
    }

    @Override
    public TermsConditionsModel2 get() {
        return proxyProvideTermsConditionsSource(this.module);
    }
}
