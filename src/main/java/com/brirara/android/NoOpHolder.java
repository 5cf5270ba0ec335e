/*
 * Declares an empty public final class with no members or behaviour.
 */
package com.brirara.android;

public final class NoOpHolder {}
