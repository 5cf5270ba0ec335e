/*
 * Declares a contract with one inject method taking a MemberSetActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.set.MemberSetActivity;

public interface MemberSetComponent2 {

    void inject(MemberSetActivity activity);
}
