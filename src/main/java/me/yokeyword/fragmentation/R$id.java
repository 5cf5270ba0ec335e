/*
 * Two view id resource constants in a class that cannot be instantiated.
 */
package me.yokeyword.fragmentation;

public final class R$id {
    public static final int hierarchy = 2131296656;
    public static final int isexpand = 2131296714;

    private R$id() {
    }
}
