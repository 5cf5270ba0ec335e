package com.jess.arms.mvp;

/**
 * Stand-in for MVPArms (not served by any registry). The screen calls onDestroy when it goes.
 */
public interface IPresenter {
    void onDestroy();
}
