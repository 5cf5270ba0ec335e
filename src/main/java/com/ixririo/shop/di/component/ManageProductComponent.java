/*
 * Component contract with a single inject for ManageProductActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.product.ManageProductActivity;

public interface ManageProductComponent {
    void inject(ManageProductActivity activity);
}
