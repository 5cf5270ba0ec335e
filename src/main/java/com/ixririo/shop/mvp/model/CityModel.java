/*
 * A model for the ProductModel2 contract. Its constructor only passes the ServiceLocator to
 * BaseModel, and no method is declared here.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;

import app.contract.ProductModel2;

import app.di2.ServiceLocator;

/**
 * implemented the model interface
 */
public class CityModel extends BaseModel implements ProductModel2 {
    public CityModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }
}
