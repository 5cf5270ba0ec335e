package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Interface of four methods: two return a FragmentAnimator, one returns a d_2.
 */
public interface b_2 {
    FragmentAnimator e1();
    d_2 u();
    void p();
    FragmentAnimator q();
}
