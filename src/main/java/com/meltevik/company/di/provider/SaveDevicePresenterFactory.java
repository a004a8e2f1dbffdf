/*
 * get hands off to providePresenter and then proxyProvidePresenter, which fetches a
 * SaveDeviceModel from the provider. providePresenterFromModule then passes it to the module's
 * castModel and checks for null. No DeviceTokenModel is stored, so both steps repeat on each get.
 * The static create and proxy methods expose the same path to code without a factory instance.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.DeviceTokenContract;
import com.meltevik.company.mvp.model.SaveDeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that turns the SaveDeviceModule plus a SaveDeviceModel into the
 * DeviceTokenModel binding.
 */
public final class SaveDevicePresenterFactory implements Factory {
    private final SaveDeviceModule module;
    private final Provider<SaveDeviceModel> modelProvider;

    public SaveDevicePresenterFactory(SaveDeviceModule module, Provider<SaveDeviceModel> model) {
        this.module = module;
        this.modelProvider = model;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public DeviceTokenContract.DeviceTokenModel providePresenter() {
        return proxyProvidePresenter(module, modelProvider);
    }

    public static SaveDevicePresenterFactory create(SaveDeviceModule module, Provider<SaveDeviceModel> model) {
        return new SaveDevicePresenterFactory(module, model);
    }

    public static DeviceTokenContract.DeviceTokenModel proxyProvidePresenter(SaveDeviceModule instance, Provider<SaveDeviceModel> model) {
        // The provider is queried here, so each call gets whatever instance its binding supplies.
        return providePresenterFromModule(instance, model.get());
    }

    public static DeviceTokenContract.DeviceTokenModel providePresenterFromModule(SaveDeviceModule instance, SaveDeviceModel saveDeviceModel) {
        // A null result from castModel fails with NullPointerException and this message.
        return Preconditions.checkNotNull(instance.castModel(saveDeviceModel), "Cannot return null from a non-@Nullable @Provides method");
    }
}
