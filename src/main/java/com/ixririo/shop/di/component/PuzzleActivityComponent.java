/*
 * Declares a single inject method whose only parameter is a PuzzleActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.puzzle.PuzzleActivity;

public interface PuzzleActivityComponent {
    void inject(PuzzleActivity activity);
}
