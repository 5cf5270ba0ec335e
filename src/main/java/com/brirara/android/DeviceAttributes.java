/*
 * Supplies one value per device information parameter or security warning, each from a static
 * method taking the app Context. The AttrGatheringMethod annotation on each method gives its index
 * and name, and for some a minimum OS level or a permission. String methods return the parameter's
 * text, or null when the value is unknown; boolean methods say whether the warning applies. The
 * private constructor keeps the class from being instantiated.
 */
package com.brirara.android;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The device information parameters the SDK gathers (EMV 3-D Secure SDK device information,
 * common parameters C001-C018) and the security warnings SW01-SW05, one static method each.
 * DeviceAttributeManager finds them by their AttrGatheringMethod annotation.
 */
final class DeviceAttributes {

    private DeviceAttributes() {
    }

    @AttrGatheringMethod(threeDsIndex = "C001", attrName = "Platform")
    static String platform(Context context) {
        return "Android";
    }

    @AttrGatheringMethod(threeDsIndex = "C002", attrName = "Device Model")
    static String deviceModel(Context context) {
        return Build.MODEL;
    }

    @AttrGatheringMethod(threeDsIndex = "C003", attrName = "OS Name")
    static String osName(Context context) {
        // Same fixed text as the platform; the release itself is reported separately under C004.
        return "Android";
    }

    @AttrGatheringMethod(threeDsIndex = "C004", attrName = "OS Version")
    static String osVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    @AttrGatheringMethod(threeDsIndex = "C005", attrName = "Locale")
    static String locale(Context context) {
        // toLanguageTag gives the hyphenated BCP 47 form, for example "en-US" rather than "en_US".
        return Locale.getDefault().toLanguageTag();
    }

    @AttrGatheringMethod(threeDsIndex = "C006", attrName = "Time zone")
    static String timeZone(Context context) {
        // A zone ID such as "Europe/Paris", not an offset like "+01:00".
        return TimeZone.getDefault().getID();
    }

    @AttrGatheringMethod(threeDsIndex = "C008", attrName = "Screen Resolution")
    static String screenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width first, in pixels of the current display metrics; for example 1080 by 2400 gives
        // "1080x2400".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    @AttrGatheringMethod(threeDsIndex = "C009", attrName = "Device Name", minOSVersion = 25)
    static String deviceName(Context context) {
        // Settings.Global.DEVICE_NAME exists from API level 25, which is why minOSVersion is 25;
        // getString returns null when the setting has no value.
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }

    /**
     * The first IPv4 address that is not a loopback address; null without one.
     */
    @AttrGatheringMethod(threeDsIndex = "C010", attrName = "IP Address")
    static String ipAddress(Context context) throws SocketException {
        // Interfaces and their addresses are walked in the order the platform lists them, so with
        // several candidates the result depends on that order; IPv6 addresses are skipped and a
        // SocketException reaches the caller.
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        return null;
    }

    @AttrGatheringMethod(threeDsIndex = "C011", attrName = "Latitude", permission = Manifest.permission.ACCESS_FINE_LOCATION)
    static String latitude(Context context) {
        // Latitude and longitude both read the shared LocationProvider's last location; null is
        // returned when none is known.
        Location location = LocationProvider.getInstance().getLastLocation();
        return location == null ? null : String.valueOf(location.getLatitude());
    }

    @AttrGatheringMethod(threeDsIndex = "C012", attrName = "Longitude", permission = Manifest.permission.ACCESS_FINE_LOCATION)
    static String longitude(Context context) {
        Location location = LocationProvider.getInstance().getLastLocation();
        return location == null ? null : String.valueOf(location.getLongitude());
    }

    @AttrGatheringMethod(threeDsIndex = "C013", attrName = "Application Package Name")
    static String applicationPackageName(Context context) {
        return UsdkUtils.getAppPackageName(context);
    }

    @AttrGatheringMethod(threeDsIndex = "C014", attrName = "SDK App ID")
    static String sdkAppId(Context context) {
        return new AppIdProvider(context).getAppId();
    }

    @AttrGatheringMethod(threeDsIndex = "C015", attrName = "SDK Version")
    static String sdkVersion(Context context) {
        // The version and reference number are fixed text in the SDK, not read from the device.
        return "6.6.71";
    }

    @AttrGatheringMethod(threeDsIndex = "C016", attrName = "SDK Reference Number")
    static String sdkReferenceNumber(Context context) {
        return "3DS_LOA_SDK_MSIG_020200_00790";
    }

    /**
     * UTC, as yyyyMMddHHmmss.
     */
    @AttrGatheringMethod(threeDsIndex = "C017", attrName = "Date and time")
    static String dateAndTime(Context context) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe;
        // Locale.US keeps the 14 digits ASCII whatever the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /**
     * Known only per transaction; TransactionImpl sets it.
     */
    @AttrGatheringMethod(threeDsIndex = "C018", attrName = "SDK Transaction ID")
    static String sdkTransactionId(Context context) {
        return null;
    }

    @AttrGatheringMethod(threeDsIndex = "SW01", attrName = "Jailbroken device")
    static boolean rooted(Context context) {
        // A new detector is created and its checks run on each call; this method keeps no result.
        return new RootDetector().isRooted();
    }

    @AttrGatheringMethod(threeDsIndex = "SW02", attrName = "SDK integrity tampered")
    static boolean tampered(Context context) {
        return new TamperingDetector().isTampered(context);
    }

    @AttrGatheringMethod(threeDsIndex = "SW03", attrName = "Emulator used")
    static boolean emulator(Context context) {
        // Read from a static field of EmulatorDetector rather than computed on each call.
        return EmulatorDetector.IS_EMULATOR;
    }

    @AttrGatheringMethod(threeDsIndex = "SW04", attrName = "Debugger attached")
    static boolean debuggerAttached(Context context) {
        // Reflects the moment of the call only; a debugger attached afterwards is not seen.
        return Debug.isDebuggerConnected();
    }

    @AttrGatheringMethod(threeDsIndex = "SW05", attrName = "OS not supported")
    static boolean osNotSupported(Context context) {
        // True only below API 21 (LOLLIPOP), so SDK_INT 20 or lower gives true and 21 gives false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
