/*
 * Holds a MainView and builds two models, a Conversation and a UserModel, each newly constructed
 * from the ServiceLocator passed in.
 */
package app.di;

import app.contract.Conversation;
import app.contract.MainView;
import app.di2.ServiceLocator;
import com.ixririo.shop.mvp.model.ConversationModel;
import com.ixririo.shop.mvp.model.UserModel;

public class MessageModelModule {
    private MainView module;

    public MessageModelModule(MainView module) {
        this.module = module;
    }

    public Conversation newConversationModel(ServiceLocator sl) {
        return new ConversationModel(sl);
    }

    /**
     * Read by UserModelModuleFactory, just as newConversationModel is read by
     * ConversationModelFactory.
     */
    public UserModel newUserModel(ServiceLocator sl) {
        return new UserModel(sl);
    }

    public MainView getModule() {
        return module;
    }
}
