/*
 * Supplies TermsConditionsContract values from TermsConditionsModule. get takes a ServiceLocator
 * from the provider and passes it through the static proxy to provideTermsConditionsModel, which
 * constructs a new TermsConditionsModel. A null there would be thrown as NullPointerException.
 */
package app.di;

import app.contract.TermsConditionsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.ServiceLocator;

public final class TermsConditionsFactory implements Factory<TermsConditionsContract> {
    private final TermsConditionsModule module;
    private final Provider<ServiceLocator> provider;

    public TermsConditionsFactory(TermsConditionsModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static TermsConditionsFactory create(TermsConditionsModule module, Provider<ServiceLocator> provider) {
        return new TermsConditionsFactory(module, provider);
    }

    public static TermsConditionsContract proxyProvideTermsConditions(TermsConditionsModule module, ServiceLocator serviceLocator) {
        return Preconditions.checkNotNullFromProvides(module.provideTermsConditionsModel(serviceLocator));
    }

    @Override
    public TermsConditionsContract get() {
        // The locator is fetched anew for each call and no model is stored, so two get calls
        // return distinct objects.
        return proxyProvideTermsConditions(this.module, this.provider.get());
    }
}
