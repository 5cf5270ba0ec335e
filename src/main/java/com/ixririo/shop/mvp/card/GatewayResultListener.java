package com.ixririo.shop.mvp.card;

/**
 * Receives the outcome of the 3-D Secure page started by Gateway.start3DSecureActivity, as handed
 * on by Gateway.handle3DSecureResult.
 */
public interface GatewayResultListener {

    /**
     * The page's result, e.g. "3DSecure.summaryStatus" or "response.gatewayRecommendation".
     */
    void onResult(GatewayMap result);

    void onCancel();
}
