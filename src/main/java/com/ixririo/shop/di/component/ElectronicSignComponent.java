/*
 * Declares a single inject method that accepts an ElectronicSignActivity instance.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.set.ElectronicSignActivity;

public interface ElectronicSignComponent {
    void inject(ElectronicSignActivity activity);
}
