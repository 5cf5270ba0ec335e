package com.ixririo.shop.app.base;

import com.jess.arms.di.component.AppComponent;

/**
 * Gives the app-wide component; the Application and AppDelegate provide it.
 */
public interface AppComponentProvider {
    AppComponent getAppComponent();
}
