package com.jess.arms.utils;

/**
 * Stand-in for MVPArms (not served by any registry): argument checks that fail fast.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String message, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(message, args));
        }
        return reference;
    }

    /** A state check: throws IllegalStateException with the formatted message when false. */
    public static void d(boolean expression, String message, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
