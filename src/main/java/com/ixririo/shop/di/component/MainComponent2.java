/*
 * Component contract declaring one inject method for MainActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.MainActivity;

public interface MainComponent2 {
    void inject(MainActivity activity);
}
