/*
 * Declares an empty public final class without any fields or methods.
 */
package com.brirara.android;

public final class ReservedV {
}
