package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.login.LoginActivity;
import com.ixririo.shop.mvp.ui.activity.login.PasswordActivity;
import com.ixririo.shop.mvp.ui.activity.login.RegisterActivity;

/**
 * Component contract with three inject overloads, for the register, login and password activities;
 * the argument's static type decides which one is called.
 */
public interface RegisterLoginComponent {
    void inject(RegisterActivity activity);

    void inject(LoginActivity activity);

    void inject(PasswordActivity activity);
}
