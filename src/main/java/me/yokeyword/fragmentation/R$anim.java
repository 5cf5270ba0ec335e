/*
 * Integer resource ids for fragment transition animations: horizontal and vertical enter, exit,
 * pop-enter and pop-exit, plus two no-animation entries. The private constructor prevents
 * instantiation.
 */
package me.yokeyword.fragmentation;

public final class R$anim {
    public static final int h_fragment_enter = 2130772001;
    public static final int h_fragment_exit = 2130772002;
    public static final int h_fragment_pop_enter = 2130772003;
    public static final int h_fragment_pop_exit = 2130772004;
    public static final int no_anim = 2130772020;
    public static final int pop_exit_no_anim = 2130772025;
    public static final int v_fragment_enter = 2130772032;
    public static final int v_fragment_exit = 2130772033;
    public static final int v_fragment_pop_enter = 2130772034;
    public static final int v_fragment_pop_exit = 2130772035;

    private R$anim() {
    }
}
