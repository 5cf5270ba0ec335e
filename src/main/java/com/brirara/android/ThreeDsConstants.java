/*
 * Declares a public final class that has no fields or methods.
 */
package com.brirara.android;

public final class ThreeDsConstants {
}
