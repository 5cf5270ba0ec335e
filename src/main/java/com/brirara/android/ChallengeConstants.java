/*
 * Public final class in this package with no declared members.
 */
package com.brirara.android;

public final class ChallengeConstants {
}
