/*
 * Decides once whether the app runs on an emulator by comparing the Build product, manufacturer,
 * brand, device, model and hardware fields with exact values and scanning the fingerprint for
 * substrings; any single match makes IS_EMULATOR true.
 */
package com.brirara.android;

import android.os.Build;

final class EmulatorDetector {
	/**
	 * Computed once during class initialization, so later reads never check again.
	 */
	static final boolean IS_EMULATOR = detectEmulator();

	private static boolean detectEmulator() {
		if (Build.PRODUCT.equals("sdk") ||
				Build.PRODUCT.equals("google_sdk") ||
				Build.PRODUCT.equals("sdk_x86") ||
				Build.PRODUCT.equals("vbox86p") ||
				Build.MANUFACTURER.equals("unknown") ||
				Build.MANUFACTURER.equals("Genymotion") ||
				Build.BRAND.equals("generic") ||
				Build.BRAND.equals("generic_x86") ||
				Build.DEVICE.equals("generic") ||
				Build.DEVICE.equals("generic_x86") ||
				Build.DEVICE.equals("vbox86p") ||
				Build.MODEL.equals("sdk") ||
				Build.MODEL.equals("google_sdk") ||
				Build.MODEL.equals("Android SDK built for x86") ||
				Build.HARDWARE.equals("goldfish") ||
				Build.HARDWARE.equals("vbox86") ||
				Build.FINGERPRINT.contains("generic/sdk/generic") ||
				Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86") ||
				Build.FINGERPRINT.contains("generic/google_sdk/generic") ||
				Build.FINGERPRINT.contains("generic/vbox86p/vbox86p") ||
				Build.FINGERPRINT.contains("vsemu")) {
			return true;
		}
		return false;
	}
}
