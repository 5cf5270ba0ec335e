package com.ixririo.shop.mvp.card;

/**
 * Receives the Gateway's answer to Gateway.updateSession, on the main thread.
 */
public interface SessionUpdateListener {

    void onSuccess(GatewayMap response);

    void onError(Throwable throwable);
}
