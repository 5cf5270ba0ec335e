package me.yokeyword.fragmentation.queue;

/** Stand-in for Fragmentation's Action (not served by any registry): one queued fragment operation. */
public abstract class a_2 {

    public static final int ACTION_NORMAL = 0;
    public static final int ACTION_POP = 1;
    public static final int ACTION_BACK = 3;
    public static final int ACTION_LOAD = 4;

    final int action;
    long duration = 0;

    public a_2(int action) {
        this.action = action;
    }

    /** Runs the operation. */
    public abstract void a();
}
