/*
 * get passes through provideView and provideInstance to proxyProvideView, which calls getView on
 * the held module each time and rejects null. create and the static methods offer the lookup
 * without a factory instance.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.DeviceTokenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that exposes the view held by the SaveDeviceModule as DeviceTokenView.
 */
public final class SaveDeviceViewFactory implements Factory {
    /**
     * Assigned once; all DeviceTokenView results come from this module.
     */
    private final SaveDeviceModule module;

    public SaveDeviceViewFactory(SaveDeviceModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideView();
    }

    public DeviceTokenContract.DeviceTokenView provideView() {
        return provideInstance(module);
    }

    public static DeviceTokenContract.DeviceTokenView provideInstance(SaveDeviceModule module) {
        return proxyProvideView(module);
    }

    public static SaveDeviceViewFactory create(SaveDeviceModule module) {
        return new SaveDeviceViewFactory(module);
    }

    public static DeviceTokenContract.DeviceTokenView proxyProvideView(SaveDeviceModule instance) {
        // getView returning null ends in a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
