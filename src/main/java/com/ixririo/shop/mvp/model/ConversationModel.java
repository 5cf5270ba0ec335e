/*
 * A model for the Conversation contract. Its constructor only passes the ServiceLocator to
 * BaseModel, and no method is declared here.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;

import app.di2.ServiceLocator;

import app.contract.Conversation;

/**
 * implemented the model interface
 */
public class ConversationModel extends BaseModel implements Conversation {
    public ConversationModel(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }
}
