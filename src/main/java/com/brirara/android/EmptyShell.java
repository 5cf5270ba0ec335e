/*
 * A public final class with no declared members or behavior.
 */
package com.brirara.android;

public final class EmptyShell {
}
