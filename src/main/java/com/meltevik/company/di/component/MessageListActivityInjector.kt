/*
 * Declares the method that injects dependencies into a MessageListActivity.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.activity.MessageListActivity

interface MessageListActivityInjector {
    fun inject(activity: MessageListActivity)
}
