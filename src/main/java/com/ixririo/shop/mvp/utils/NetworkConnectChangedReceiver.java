package com.ixririo.shop.mvp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixririo.shop.app.base.BaseApp;

/**
 * Keeps the app cache's "ConnectedWifi" and "ConnectedMobile" flags (Boolean) in step with the
 * device's connection. The screens register it for connectivity and Wi-Fi state broadcasts and
 * read the flags before going online. The flags are also written when the receiver is created, as
 * a device does by handing a new receiver the last sticky connectivity broadcast.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    public NetworkConnectChangedReceiver() {
        Context context = BaseApp.getContext();
        if (context != null) {
            update(context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update(context);
    }

    private static void update(Context context) {
        boolean wifi = false;
        boolean mobile = false;
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                wifi = info.getType() == ConnectivityManager.TYPE_WIFI;
                mobile = info.getType() == ConnectivityManager.TYPE_MOBILE;
            }
        }
        BaseApp.getInstance().putCache("ConnectedWifi", Boolean.valueOf(wifi));
        BaseApp.getInstance().putCache("ConnectedMobile", Boolean.valueOf(mobile));
    }
}
