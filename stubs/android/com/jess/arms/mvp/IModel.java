package com.jess.arms.mvp;

/**
 * Stand-in for MVPArms (not served by any registry): the data side of a presenter.
 */
public interface IModel {
    default void onDestroy() {
    }
}
