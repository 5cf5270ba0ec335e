package com.brirara;

import java.security.Provider;
import java.security.Security;

/**
 * The SDK's JCA provider, named "SC": the algorithms of the providers installed when it is made,
 * each type and algorithm taken from the first provider that has it. Installing it first keeps
 * the SDK's JOSE steps on one named provider.
 */
public final class CryptoProvider extends Provider {

    public CryptoProvider() {
        super("SC", "1.0", "3-D Secure SDK crypto provider");
        for (Provider provider : Security.getProviders()) {
            for (Service service : provider.getServices()) {
                if (getService(service.getType(), service.getAlgorithm()) == null) {
                    putService(new DelegatedService(this, service));
                }
            }
        }
    }

    /**
     * A service of another provider offered under this one; instances come from the original.
     */
    private static final class DelegatedService extends Service {
        private final Service original;

        DelegatedService(Provider provider, Service original) {
            super(provider, original.getType(), original.getAlgorithm(), original.getClassName(), null, null);
            this.original = original;
        }

        @Override
        public Object newInstance(Object constructorParameter) throws java.security.NoSuchAlgorithmException {
            return original.newInstance(constructorParameter);
        }

        @Override
        public boolean supportsParameter(Object parameter) {
            return original.supportsParameter(parameter);
        }
    }
}
