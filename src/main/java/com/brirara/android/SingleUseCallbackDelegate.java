/*
 * Forwards each authentication outcome to the listener in delegate and then drops it, so one
 * assigned listener receives a single outcome. delegate has to be set before each outcome. After
 * any callback it is null, and a further call throws NullPointerException until a new listener is
 * assigned.
 */
package com.brirara.android;

import org.emvco.threeds.core.TransStatus;

import threeds.AuthenticationListener;
import threeds.SessionHolder;

/**
 * transaction callback that could be used single time
 */
class SingleUseCallbackDelegate implements SessionHolder {

    AuthenticationListener delegate;

    @Override
    public void onAuthSucceeded(String threeDSServerTransID, TransStatus transStatus) {
        delegate.onAuthSucceeded(threeDSServerTransID, transStatus);
        // The field is cleared only after the forward returns, so a listener that throws stays
        // assigned.
        delegate = null;
    }

    @Override
    public void onAuthFailed(String threeDSServerTransID, TransStatus transStatus) {
        delegate.onAuthFailed(threeDSServerTransID, transStatus);
        delegate = null;
    }

    @Override
    public void onDecoupledAuth(String threeDSServerTransID, TransStatus transStatus) {
        delegate.onDecoupledAuth(threeDSServerTransID, transStatus);
        delegate = null;
    }

    @Override
    public void onAuthCancelled(String threeDSServerTransID) {
        delegate.onAuthCancelled(threeDSServerTransID);
        delegate = null;
    }

    @Override
    public void onAuthError(String threeDSServerTransID, Exception exception) {
        delegate.onAuthError(threeDSServerTransID, exception);
        delegate = null;
    }
}
