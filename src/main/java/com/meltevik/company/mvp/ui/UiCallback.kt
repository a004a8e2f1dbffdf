/*
 * Declares a single no-argument callback, onUiReady, for implementers to supply.
 */
package com.meltevik.company.mvp.ui

interface UiCallback {
    fun onUiReady()
}
