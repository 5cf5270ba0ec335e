/*
 * Holds four drawable resource ids as constants in a class that cannot be instantiated.
 */
package me.yokeyword.fragmentation;

public final class R$drawable {
    public static final int fragmentation_help = 2131230974;
    public static final int fragmentation_ic_expandable = 2131230975;
    public static final int fragmentation_ic_right = 2131230976;
    public static final int fragmentation_ic_stack = 2131230977;

    private R$drawable() {
    }
}
