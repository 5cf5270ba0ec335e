package com.ixririo.shop.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.a_2;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.lifecycle.FragmentLifecycleProvider;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import lifecycle.FragmentHost;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.c_2;
import me.yokeyword.fragmentation.e_2;

/**
 * The base of every tab. Its component is set up (and the presenter injected) by the fragment
 * callbacks when it is created; then its view hook makes the view and its data hook fills it. It is
 * Fragmentation's support fragment (c_2), which the main screen loads, shows and hides.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment
        implements FragmentHost, FragmentLifecycleProvider, c_2 {
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private final e_2 supportDelegate = new e_2(this);
    private a_2<String, Object> cache;
    protected Context mContext;
    public FragmentActivity mActivity;
    protected P mPresenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @Override
    public Subject<FragmentEvent> lifecycleSubject() {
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

    public void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public e_2 u() {
        return supportDelegate;
    }

    /** A back press offered to the tab: it does not take it. */
    @Override
    public boolean a() {
        return false;
    }

    /** Whether the tab is the one shown. */
    @Override
    public boolean p() {
        return isResumed() && !isHidden();
    }

    @Override
    public FragmentAnimator q() {
        return new DefaultVerticalAnimator();
    }

    @Override
    public void T() {
    }

    @Override
    public void h0() {
    }

    @Override
    public void S(Bundle savedInstanceState) {
    }

    @Override
    public void b0(Bundle args) {
    }

    @Override
    public void D0(int requestCode, int resultCode, Bundle data) {
    }
}
