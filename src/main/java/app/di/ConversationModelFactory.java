/*
 * Supplies a Conversation by asking a MessageModelModule to build one from the ServiceLocator its
 * provider yields, and rejects a null result.
 */
package app.di;

import app.contract.Conversation;
import app.di2.ServiceLocator;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationModelFactory implements Factory<Conversation> {
    private final MessageModelModule module;
    private final Provider<ServiceLocator> provider;

    public ConversationModelFactory(MessageModelModule module, Provider<ServiceLocator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ConversationModelFactory create(MessageModelModule module, Provider<ServiceLocator> provider) {
        return new ConversationModelFactory(module, provider);
    }

    /**
     * Static path usable without a factory instance; checkNotNullFromProvides throws a
     * NullPointerException if newConversationModel returns null.
     */
    public static Conversation provide(MessageModelModule module, ServiceLocator sl) {
        return Preconditions.checkNotNullFromProvides(module.newConversationModel(sl));
    }

    @Override
    public Conversation get() {
        // The provider is asked afresh on each call, so each get() constructs a new model.
        return provide(module, provider.get());
    }
}
