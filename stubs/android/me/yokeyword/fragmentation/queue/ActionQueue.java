package me.yokeyword.fragmentation.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

/** Stand-in for Fragmentation's ActionQueue (not served by any registry): runs fragment operations one after another on the main thread. */
public class ActionQueue {

    private final Queue<a_2> queue = new LinkedList<>();
    private final Handler main;

    public ActionQueue(Handler main) {
        this.main = main;
    }

    /** Queues an action; a back press with nothing queued runs at once when already on the main thread. */
    public void d(final a_2 action) {
        if (action.action == a_2.ACTION_BACK && queue.isEmpty() && Looper.myLooper() == Looper.getMainLooper()) {
            action.a();
            return;
        }
        main.post(() -> {
            queue.add(action);
            if (queue.size() == 1) {
                runHead();
            }
        });
    }

    private void runHead() {
        a_2 action = queue.peek();
        if (action == null) {
            return;
        }
        action.a();
        main.postDelayed(() -> {
            queue.poll();
            runHead();
        }, action.duration);
    }
}
