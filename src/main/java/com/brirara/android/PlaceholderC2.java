/*
 * Declares an empty public final class with no members or behavior.
 */
package com.brirara.android;

public final class PlaceholderC2 {
}
