package com.jess.arms.mvp;

import app.di2.ServiceLocator;

/**
 * Stand-in for MVPArms (not served by any registry): a model reaches the Retrofit services through
 * the app's ServiceLocator.
 */
public class BaseModel implements IModel {
    protected ServiceLocator mRepositoryManager;

    public BaseModel(ServiceLocator repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        this.mRepositoryManager = null;
    }
}
