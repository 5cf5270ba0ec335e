/*
 * Links the configuration step to the device-attribute step of SDK setup. When onComplete is
 * called, it fills the service's directory servers and device info. It then starts attribute
 * loading and passes the result to an SdkInitListener built around this listener.
 */
package com.brirara.android;

import android.content.Context;

import java.util.List;

import threeds.ConfigParameters;

class ConfigLoadedListener implements ActionRunner.Callback2 {

    final UsdkThreeDS2ServiceImpl service;
    final ConfigParameters configParameters;
    final Context context;
    final List excludeList;
    final UsdkThreeDS2ServiceImpl.InitializationCallback2 callback;

    ConfigLoadedListener(UsdkThreeDS2ServiceImpl service, ConfigParameters configParameters, Context context, List excludeList, UsdkThreeDS2ServiceImpl.InitializationCallback2 callback) {
        this.service = service;
        this.configParameters = configParameters;
        this.context = context;
        this.excludeList = excludeList;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        // Runs before anything else in this method, so if loading or validating a directory server
        // throws, device info is never set and attribute loading never starts.
        service.loadDirectoryServers(configParameters);

        service.deviceInfo = new AppIdProvider(context).getAppId();

        // load the device attributes; the result is reported to SdkInitListener
        AttributeLoader loader = service.initSdk(context, excludeList);
        loader.loadAttributes(new SdkInitListener(this));
    }

}
