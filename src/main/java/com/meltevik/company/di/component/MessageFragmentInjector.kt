/*
 * Declares the method that injects dependencies into a MessageFragment.
 */
package com.meltevik.company.di.component

import com.meltevik.company.mvp.ui.message.MessageFragment

interface MessageFragmentInjector {
    fun inject(fragment: MessageFragment)
}
