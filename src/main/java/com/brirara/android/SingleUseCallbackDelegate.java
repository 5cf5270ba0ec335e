package com.brirara.android;

import org.emvco.threeds.core.TransStatus;

/**
 * transaction callback that could be used single time
 */
class SingleUseCallbackDelegate implements TransactionFlow.Callback {

    /**
     * Must be set before use. Every callback clears it, so a second callback on this instance
     * finds it null.
     */
    TransactionFlow.Callback delegate;

    @Override
    public void onCompleted(String threeDSServerTransID, TransStatus transStatus) {
        // The delegate is called before clearing, so if it throws, the reference stays set.
        delegate.onCompleted(threeDSServerTransID, transStatus);
        delegate = null;
    }

    @Override
    public void onCancelled(String threeDSServerTransID, TransStatus transStatus) {
        delegate.onCancelled(threeDSServerTransID, transStatus);
        delegate = null;
    }

    @Override
    public void onTimedOut(String threeDSServerTransID, TransStatus transStatus) {
        delegate.onTimedOut(threeDSServerTransID, transStatus);
        delegate = null;
    }

    @Override
    public void onProtocolError(String threeDSServerTransID) {
        delegate.onProtocolError(threeDSServerTransID);
        delegate = null;
    }

    @Override
    public void onRuntimeError(String threeDSServerTransID, Exception exception) {
        delegate.onRuntimeError(threeDSServerTransID, exception);
        delegate = null;
    }
}
