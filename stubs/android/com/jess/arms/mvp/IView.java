package com.jess.arms.mvp;

/**
 * Stand-in for MVPArms (not served by any registry): the view side of a presenter. The screens
 * override what they show; a view that does not keeps the plain default.
 */
public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    default void killMyself() {
    }
}
