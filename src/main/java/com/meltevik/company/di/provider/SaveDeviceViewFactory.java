package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.DeviceTokenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that exposes the view held by the SaveDevicePresenter2 module as DeviceTokenView.
 */
public final class SaveDeviceViewFactory implements Factory {
    private final SaveDevicePresenter2 module;

    public SaveDeviceViewFactory(SaveDevicePresenter2 module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public DeviceTokenContract.DeviceTokenView provideView() {
        return provideInstance(module);
    }

    public static DeviceTokenContract.DeviceTokenView provideInstance(SaveDevicePresenter2 module) {
        return proxyProvideView(module);
    }

    public static SaveDeviceViewFactory create(SaveDevicePresenter2 module) {
        return new SaveDeviceViewFactory(module);
    }

    public static DeviceTokenContract.DeviceTokenView proxyProvideView(SaveDevicePresenter2 instance) {
        // getView() must be non-null once injection runs; otherwise this throws with the message
        // below.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
