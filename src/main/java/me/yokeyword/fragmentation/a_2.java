/*
 * Lazily created singleton built with double-checked locking from a default a_3, whose debug flag
 * is false. Because the constructor zeroes b whenever debug is off, c() returns 0 for that
 * instance, and b() returns null.
 */
package me.yokeyword.fragmentation;

import handler.Handler;

public class a_2 {
    /**
     * Volatile, so a thread passing the unlocked null check in a() sees a fully constructed
     * instance.
     */
    static volatile a_2 c;
    private boolean a;
    private int b;

    public static class a_3 {
        private boolean a;
        private int b;
    }

    public static a_2 a() {
        if (c == null) {
            synchronized (a_2.class) {
                if (c == null) {
                    c = new a_2(new a_3());
                }
            }
        }
        return c;
    }

    a_2(a_3 builder) {
        this.b = 2;
        boolean debug = builder.a;
        this.a = debug;
        // outside debug mode the stack view is switched off
        this.b = debug ? builder.b : 0;

    }

    public int c() {
        return this.b;
    }

    public Handler b() {
        return null;
    }
}
