package com.jess.arms.utils;

/**
 * Stand-in for MVPArms (not served by any registry): the null check under its short name.
 */
public final class e_2 {
    private e_2() {
    }

    public static <T> T b(T reference, String message, Object... args) {
        return Preconditions.checkNotNull(reference, message, args);
    }
}
