/*
 * Fetches the BluetoothManager system service from the given context and casts it to that type.
 */
package com.brirara.android;

import android.bluetooth.BluetoothManager;
import android.content.Context;

final class BluetoothManagerProvider {

    static BluetoothManager getBluetoothManager(final Context context) {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

}
