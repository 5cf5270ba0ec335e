/*
 * Holds SDK_MAX_TIMEOUT, which AuthFlow sends as sdkMaxTimeout and passes to launchChallenge.
 */
package com.brirara.android;

public final class ProtocolConstants {
  public final static int SDK_MAX_TIMEOUT = 10;
}
