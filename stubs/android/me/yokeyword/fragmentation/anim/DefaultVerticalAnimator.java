package me.yokeyword.fragmentation.anim;

import me.yokeyword.fragmentation.R$anim;

/** Stand-in for Fragmentation's DefaultVerticalAnimator (not served by any registry): fragments slide in and out vertically. */
public class DefaultVerticalAnimator extends FragmentAnimator {

    public DefaultVerticalAnimator() {
        super(R$anim.v_fragment_enter, R$anim.v_fragment_exit, R$anim.v_fragment_pop_enter, R$anim.v_fragment_pop_exit);
    }
}
