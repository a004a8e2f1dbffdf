package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the message contract view held by {@link MessagePresenter2}.
 */
public final class MessageContractViewFactory implements Factory<MessageContract.MessageView> {
    private final MessagePresenter2 module;

    public MessageContractViewFactory(MessagePresenter2 module) {
        this.module = module;
    }

    /**
     * A static factory that can be used to create instances of MessageContractViewFactory and
     * preserve type params.
     */
    public static MessageContractViewFactory create(MessagePresenter2 module) {
        return new MessageContractViewFactory(module);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static MessageContract.MessageView proxyProvideContractView(
            MessagePresenter2 instance) {
        return provideContractView(instance);
    }

    /**
     * Nothing is cached. Each call returns whatever the module holds at that moment.
     */
    @Override
    public MessageContract.MessageView get() {
        return provideContractView(module);
    }

    /**
     * Shared by get and the proxy method. A null from module.getView throws NullPointerException
     * here, so the module must hold a view before the first get.
     */
    public static MessageContract.MessageView provideContractView(MessagePresenter2 module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
