/*
 * Declares one inject method taking a CreateProductActivity, which DaggerCreateProductComponent
 * implements.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.product.CreateProductActivity;

public interface CreateProductActivityComponent {
    void inject(CreateProductActivity activity);
}
