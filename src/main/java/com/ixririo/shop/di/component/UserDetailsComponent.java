/*
 * Declares a single inject method that accepts a UserDetailsActivity instance.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.UserDetailsActivity;

public interface UserDetailsComponent {
    void inject(UserDetailsActivity activity);
}
