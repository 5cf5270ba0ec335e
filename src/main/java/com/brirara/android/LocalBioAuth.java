package com.brirara.android;

/**
 * Local biometric authentication information sent with the SCA device information.
 */
public class LocalBioAuth {
}
