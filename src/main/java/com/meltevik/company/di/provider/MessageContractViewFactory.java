package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the message contract view held by {@link MessageModule}.
 */
public final class MessageContractViewFactory implements Factory<MessageContract.MessageView> {
    private final MessageModule module;

    public MessageContractViewFactory(MessageModule module) {
        this.module = module;
    }

    /**
     * A static factory that can be used to create instances of MessageContractViewFactory and
     * preserve type params.
     */
    public static MessageContractViewFactory create(MessageModule module) {
        return new MessageContractViewFactory(module);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static MessageContract.MessageView proxyProvideContractView(
            MessageModule instance) {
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
    public static MessageContract.MessageView provideContractView(MessageModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
