/*
 * Forwards FragmentManager lifecycle callbacks as FragmentEvent values onto each fragment's own
 * subject, for fragments that implement FragmentLifecycleProvider only. It holds no state, so one
 * instance can serve every FragmentManager it is registered on, and ActivityLifecycleDispatcher
 * registers it recursively so nested fragments report too. Events arrive in the order the
 * FragmentManager calls them: ATTACH, CREATE, CREATE_VIEW, START, RESUME, then PAUSE, STOP,
 * DESTROY_VIEW, DESTROY and DETACH.
 */
package app.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

/**
 * Description: Fragment生命周期分发器
 */
public class FragmentLifecycleDispatcher extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * The cast relies on each caller's instanceof FragmentLifecycleProvider check. Any other
     * fragment passed here would throw ClassCastException.
     */
    private Subject<FragmentEvent> subjectFor(Fragment fragment) {
        return ((FragmentLifecycleProvider) fragment).lifecycleSubject();
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        if (f instanceof FragmentLifecycleProvider)
            subjectFor(f).onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof FragmentLifecycleProvider)
            subjectFor(f).onNext(FragmentEvent.CREATE);
    }

    /**
     * The FragmentManager calls this only when the fragment actually created a view. A fragment
     * without a view therefore emits neither CREATE_VIEW nor DESTROY_VIEW.
     */
    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        if (f instanceof FragmentLifecycleProvider)
            subjectFor(f).onNext(FragmentEvent.CREATE_VIEW);

    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider)
            subjectFor(f).onNext(FragmentEvent.START);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider)
            subjectFor(f).onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider)
            subjectFor(f).onNext(FragmentEvent.PAUSE);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider)
            subjectFor(f).onNext(FragmentEvent.STOP);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider)
            subjectFor(f).onNext(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider)
            subjectFor(f).onNext(FragmentEvent.DESTROY);
    }

    /**
     * DETACH is the final event for a fragment, and the subject is left open afterwards.
     */
    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider)
            subjectFor(f).onNext(FragmentEvent.DETACH);
    }

}
