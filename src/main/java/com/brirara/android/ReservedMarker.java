/*
 * Empty public final class that declares no members or behaviour.
 */
package com.brirara.android;

public final class ReservedMarker {}
