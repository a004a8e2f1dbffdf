package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.SignReadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the sign-read contract view held by {@link MessageListModule}.
 */
public final class ProvideContractViewFactory implements Factory<SignReadContract.SignReadView> {
    private final MessageListModule module;

    public ProvideContractViewFactory(MessageListModule module) {
        this.module = module;
    }

    /**
     * A static factory that can be used to create instances of ProvideContractViewFactory and
     * preserve type params.
     */
    public static ProvideContractViewFactory create(MessageListModule module) {
        return new ProvideContractViewFactory(module);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static SignReadContract.SignReadView proxyProvideContractView(MessageListModule instance) {
        return provideContractView(instance);
    }

    /**
     * Nothing is cached. Each call returns whatever the module holds at that moment.
     */
    @Override
    public SignReadContract.SignReadView get() {
        return provideContractView(module);
    }

    /**
     * Shared by get and the proxy method. A null from module.getView throws NullPointerException
     * here, so the module must hold a view before the first get.
     */
    public static SignReadContract.SignReadView provideContractView(MessageListModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
