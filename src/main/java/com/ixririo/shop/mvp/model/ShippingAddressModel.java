/*
 * A model with no methods, whose constructor passes the ServiceLocator to BaseModel.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;

import app.di2.ServiceLocator;

public class ShippingAddressModel extends BaseModel {

    public ShippingAddressModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

}
