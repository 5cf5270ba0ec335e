package me.yokeyword.fragmentation;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.queue.ActionQueue;
import me.yokeyword.fragmentation.queue.a_2;

/** Stand-in for Fragmentation's TransactionDelegate (not served by any registry): loads, shows, hides and pops support fragments through the action queue, and passes back presses down to them. */
public class g_2 {

    final ActionQueue d;

    public g_2(b_2 support) {
        this.d = new ActionQueue(new android.os.Handler(Looper.getMainLooper()));
    }

    /** Offers a back press to the fragment, then to its parents; true once one takes it. */
    public boolean h(c_2 fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.a()) {
            return true;
        }
        Fragment parent = ((Fragment) fragment).getParentFragment();
        return parent instanceof c_2 && h((c_2) parent);
    }

    /** Adds all fragments to the container, showing only the one at showPosition. */
    public void n(final FragmentManager fm, final int containerId, final int showPosition, final c_2... fragments) {
        d.d(new a_2(a_2.ACTION_LOAD) {
            @Override
            public void a() {
                FragmentTransaction ft = fm.beginTransaction();
                for (int i = 0; i < fragments.length; i++) {
                    Fragment fragment = (Fragment) fragments[i];
                    ft.add(containerId, fragment, fragment.getClass().getName());
                    if (i != showPosition) {
                        ft.hide(fragment);
                    }
                }
                commit(fm, ft);
            }
        });
    }

    /** Pops the top of the back stack. */
    public void o(final FragmentManager fm) {
        d.d(new a_2(a_2.ACTION_POP) {
            @Override
            public void a() {
                if (fm.isStateSaved()) {
                    report(new IllegalStateException("pop after onSaveInstanceState"));
                    return;
                }
                fm.popBackStackImmediate();
            }
        });
    }

    /** Shows one fragment and hides another (or, with no other given, every other support fragment). */
    public void q(final FragmentManager fm, final c_2 show, final c_2 hide) {
        d.d(new a_2(a_2.ACTION_NORMAL) {
            @Override
            public void a() {
                if (show == hide) {
                    return;
                }
                FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
                if (hide == null) {
                    for (Fragment fragment : fm.getFragments()) {
                        if (fragment != show && fragment instanceof c_2) {
                            ft.hide(fragment);
                        }
                    }
                } else {
                    ft.hide((Fragment) hide);
                }
                commit(fm, ft);
            }
        });
    }

    private void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            report(new IllegalStateException("transaction after onSaveInstanceState"));
        }
        ft.commitAllowingStateLoss();
    }

    /** Tells the app-wide exception handler, if one is set. */
    private static void report(Exception e) {
        handler.Handler exceptionHandler = me.yokeyword.fragmentation.a_2.a().b();
        if (exceptionHandler != null) {
            exceptionHandler.onException(e);
        }
    }
}
