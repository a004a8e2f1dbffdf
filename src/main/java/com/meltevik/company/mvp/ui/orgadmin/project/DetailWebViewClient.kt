/*
 * Supplies a Tencent X5 WebViewClient subclass that overrides nothing, so base behaviour applies.
 */
package com.meltevik.company.mvp.ui.orgadmin.project

import com.tencent.smtt.sdk.WebViewClient

/**
 * The internal constructor limits creation to code in this module.
 */
class DetailWebViewClient internal constructor() : WebViewClient()
