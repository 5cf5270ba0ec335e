/*
 * Sets up and tears down an Activity that also implements ActivityHost. onCreate registers the
 * activity with the default EventBus when the host asks for it, then passes a_2.c of the activity
 * to setupActivityComponent. onDestroy undoes the registration and drops both references; the
 * other hooks are empty.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import org.simple.eventbus.EventBus;

public class ActivityDelegateImpl implements ActivityDelegate {
    private Activity activity;
    private ActivityHost host;

    public ActivityDelegateImpl(Activity activity) {
        this.activity = activity;
        // Throws ClassCastException at construction if the activity does not implement
        // ActivityHost.
        this.host = (ActivityHost) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(host.useEventBus()){
            EventBus.getDefault().register(activity);
        }

        host.setupActivityComponent(com.jess.arms.utils.a_2.c(activity));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        // host is null after a first onDestroy, so a repeated call skips the unregister.
        if(host != null && host.useEventBus()){
            EventBus.getDefault().unregister(activity);
        }
        this.host = null;
        this.activity = null;
    }
}
