package me.yokeyword.fragmentation;

/** Stand-in for Fragmentation's SupportFragmentDelegate (not served by any registry): the helper a support fragment hands out through c_2.u(). */
public class e_2 {

    final c_2 support;

    public e_2(c_2 support) {
        this.support = support;
    }
}
