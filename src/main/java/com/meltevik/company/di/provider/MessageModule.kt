/*
 * Fragment-scoped bindings of the message page: the MessageView from the constructor and
 * MessageModel exposed as MessageContract.MessageModel2.
 */
package com.meltevik.company.di.provider

import com.meltevik.company.mvp.contract.MessageContract
import com.meltevik.company.mvp.model.MessageModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the message page: it holds the view and binds the model to its contract.
 */
@Module
class MessageModule(private val view: MessageContract.MessageView) {
    @FragmentScope
    @Provides
    fun getView(): MessageContract.MessageView {
        return view
    }

    /**
     * The injected MessageModel is returned as is, once per fragment-scoped component.
     */
    @FragmentScope
    @Provides
    fun castModel(model: MessageModel): MessageContract.MessageModel2 {
        return model
    }
}
