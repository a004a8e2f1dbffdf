/*
 * Provides SignReadContract to an activity-scoped graph: the SignReadView it was built with, and
 * MessageListModel as SignReadModel, which ProvideMessageListPresenterFactory obtains through
 * castModel.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.SignReadContract
import com.meltevik.company.mvp.model.MessageListModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the message screen: it holds the view and binds the model to its contract.
 */
@Module
class MessageListModule(private val view: SignReadContract.SignReadView) {
    @ActivityScope
    @Provides
    fun getView(): SignReadContract.SignReadView {
        return view
    }

    /**
     * Identity cast; scoping keeps one result per component.
     */
    @ActivityScope
    @Provides
    fun castModel(model: MessageListModel): SignReadContract.SignReadModel {
        return model
    }
}
