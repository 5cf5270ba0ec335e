/*
 * Completes initialization once the device attributes are loaded. On success it stores an
 * AttributeRegistry on the service, marks the service INITIALIZED and passes the attributes on. On
 * error it logs the exception and passes it to the callback held by the ConfigLoadedListener.
 */
package com.brirara.android;

import android.util.Log;

import java.util.List;

class SdkInitListener implements AttributeLoader.AttributeCallback {

    final ConfigLoadedListener listener;

    SdkInitListener(ConfigLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Exception e) {
        Log.e(UsdkThreeDS2ServiceImpl.logTag, "3DS SDK initialization failed:", e);
        listener.callback.onFailure(e);
    }

    @Override
    public void onSuccess(List<Attribute> resultAttributes) {
        listener.service.sdk = new AttributeRegistry(listener.context, resultAttributes);
        // The state is set before callback.onSuccess runs, so code reached from that callback
        // already passes checkInitialized.
        listener.service.initializationState = UsdkThreeDS2ServiceImpl.InitializationState.INITIALIZED;
        Log.d(UsdkThreeDS2ServiceImpl.logTag, "3DS SDK initialized successfully");

        listener.callback.onSuccess(resultAttributes);
    }
}
