/*
 * A model for the ShopModel contract. Its constructor only passes the ServiceLocator to BaseModel,
 * and no method is declared here.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;

import app.di2.ServiceLocator;

import app.contract.ShopModel;

/**
 * implemented the model interface
 */
public class AddressModel extends BaseModel implements ShopModel {
    public AddressModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }
}
