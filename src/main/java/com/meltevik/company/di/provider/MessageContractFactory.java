package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.MessageContract;
import com.meltevik.company.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the message contract model through {@link MessageModule}.
 */
public final class MessageContractFactory implements Factory<MessageContract.MessageModel2> {
    private final MessageModule module;
    private final Provider<MessageModel> modelProvider;

    public MessageContractFactory(MessageModule module, Provider<MessageModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * A static factory that can be used to create instances of MessageContractFactory and preserve
     * type params.
     */
    public static MessageContractFactory create(
            MessageModule module, Provider<MessageModel> modelProvider) {
        return new MessageContractFactory(module, modelProvider);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static MessageContract.MessageModel2 proxyProvideContract(
            MessageModule instance, Provider<MessageModel> modelProvider) {
        return provideContractFromModule(instance, modelProvider.get());
    }

    /**
     * Asks modelProvider on every call. Whether that yields a fresh model depends on the provider
     * passed in, for example a DoubleCheck wrapper in a component.
     */
    @Override
    public MessageContract.MessageModel2 get() {
        return provideContractFromModule(module, modelProvider.get());
    }

    /**
     * Shared by get and the proxy method. If castModel returns null, this throws
     * NullPointerException with the message below instead of passing null on to the presenter.
     */
    public static MessageContract.MessageModel2 provideContractFromModule(
            MessageModule module, MessageModel model) {
        return Preconditions.checkNotNull(
                module.castModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
