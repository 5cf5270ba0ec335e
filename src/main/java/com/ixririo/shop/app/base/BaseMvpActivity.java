package com.ixririo.shop.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.a_2;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.lifecycle.ActivityLifecycleProvider;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import lifecycle.ActivityHost;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.b_2;
import me.yokeyword.fragmentation.c_2;
import me.yokeyword.fragmentation.d_2;

/**
 * The base of every screen. Its component is set up (and the presenter injected) by the activity
 * callbacks while super.onCreate runs; then the screen's layout hook sets its content view and its
 * data hook fills it. It is Fragmentation's support activity (b_2): the tabs are support fragments
 * that it loads, shows and hides, and a back press goes to the tab in front first, then to
 * handleBackPress.
 */
public abstract class BaseMvpActivity<P extends IPresenter> extends AppCompatActivity
        implements ActivityHost, ActivityLifecycleProvider, b_2 {
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private final d_2 supportDelegate = new d_2(this);
    private a_2<String, Object> cache;
    public Context context;
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        supportDelegate.l(savedInstanceState);
        initLayout(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        supportDelegate.n();
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return supportDelegate.d(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        supportDelegate.j();
    }

    /** What a back press does when no tab takes it: pop a tab off the back stack, else close. */
    public void handleBackPress() {
        supportDelegate.k();
    }

    @Override
    public void p() {
        handleBackPress();
    }

    @Override
    public d_2 u() {
        return supportDelegate;
    }

    @Override
    public FragmentAnimator e1() {
        return supportDelegate.f();
    }

    @Override
    public FragmentAnimator q() {
        return supportDelegate.m();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, c_2... fragments) {
        supportDelegate.i(containerId, showPosition, fragments);
    }

    public void showHideFragment(c_2 show, c_2 hide) {
        supportDelegate.q(show, hide);
    }

    /** A tab loaded by loadMultipleRootFragment, found by its class (its tag), or null. */
    public <T extends c_2> T findFragment(Class<T> type) {
        return type.cast(getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    @Override
    public Subject<ActivityEvent> lifecycleSubject() {
        return lifecycleSubject;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized a_2<String, Object> getCache() {
        if (cache == null) {
            cache = (a_2<String, Object>) a_2.factory().build(CacheType.c);
        }
        return cache;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public boolean useCache() {
        return true;
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
