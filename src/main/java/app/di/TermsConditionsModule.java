/*
 * Keeps the TermsConditionsModel2 given at construction and returns it from getSource.
 * provideTermsConditionsModel is separate from that stored value: on each call it builds a new
 * TermsConditionsModel from the ServiceLocator, typed as TermsConditionsContract.
 */
package app.di;

import com.ixririo.shop.mvp.model.TermsConditionsModel;
import app.contract.TermsConditionsContract;
import app.contract.TermsConditionsModel2;
import app.di2.ServiceLocator;

public class TermsConditionsModule {
    private TermsConditionsModel2 source;

    public TermsConditionsModule(TermsConditionsModel2 termsConditionsModelA) {
        this.source = termsConditionsModelA;
    }

    public TermsConditionsContract provideTermsConditionsModel(ServiceLocator serviceLocator) {
        return new TermsConditionsModel(serviceLocator);
    }

    public TermsConditionsModel2 getSource() {
        return this.source;
    }
}
