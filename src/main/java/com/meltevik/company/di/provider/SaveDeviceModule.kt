/*
 * Unlike the other modules here, its two methods carry no scope, so Dagger calls them on every
 * request; each still returns the same view, and the same model object it is given.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.DeviceTokenContract
import com.meltevik.company.mvp.model.SaveDeviceModel
import dagger.Module
import dagger.Provides

/**
 * Module of the device-token graph (DaggerAppComponent): the view it was made with, and
 * SaveDeviceModel as the contract's model.
 */
@Module
class SaveDeviceModule(private val view: DeviceTokenContract.DeviceTokenView) {

    @Provides
    fun getView(): DeviceTokenContract.DeviceTokenView = view

    @Provides
    fun castModel(model: SaveDeviceModel): DeviceTokenContract.DeviceTokenModel = model
}
