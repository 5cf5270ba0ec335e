package me.yokeyword.fragmentation.anim;

/** Stand-in for Fragmentation's FragmentAnimator (not served by any registry): the enter, exit, pop-enter and pop-exit animations of fragment transactions. */
public class FragmentAnimator {

    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    /** A copy of this animator. */
    public FragmentAnimator d() {
        return new FragmentAnimator(enter, exit, popEnter, popExit);
    }
}
