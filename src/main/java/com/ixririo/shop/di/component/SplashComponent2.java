/*
 * Declares a single inject method that accepts a SplashActivity instance.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.login.SplashActivity;

public interface SplashComponent2 {
    void inject(SplashActivity activity);

}
