/*
 * Adapts MessageListModule.castModel to a Dagger Factory of SignReadContract.SignReadModel: get
 * pulls a MessageListModel from the provider, hands it to the module and returns the result,
 * throwing NullPointerException if it is null.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.SignReadContract;
import com.meltevik.company.mvp.model.MessageListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the sign-read contract model through {@link MessageListModule}.
 */
public final class ProvideMessageListPresenterFactory implements Factory<SignReadContract.SignReadModel> {
    private final MessageListModule module;
    private final Provider<MessageListModel> modelProvider;

    public ProvideMessageListPresenterFactory(MessageListModule module, Provider<MessageListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ProvideMessageListPresenterFactory create(MessageListModule module, Provider<MessageListModel> modelProvider) {
        return new ProvideMessageListPresenterFactory(module, modelProvider);
    }

    @Override
    public SignReadContract.SignReadModel get() {
        // The provider is asked on each call. With a DoubleCheck provider passed to create, every
        // get returns the same model; with a plain one, a fresh model may be built each time.
        return provideContractFromModule(module, modelProvider.get());
    }

    /**
     * A null model fails inside castModel, since its Kotlin parameter is non-null, before the
     * check here is reached.
     */
    public static SignReadContract.SignReadModel provideContractFromModule(MessageListModule module, MessageListModel model) {
        return Preconditions.checkNotNull(
                module.castModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
