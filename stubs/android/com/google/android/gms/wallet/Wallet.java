package com.google.android.gms.wallet;

import android.app.Activity;

/** Stand-in for Google Play services' Wallet (needs a device's Play services app): hands out the Google Pay client. */
public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        private WalletOptions() {
        }

        public static final class Builder {
            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
