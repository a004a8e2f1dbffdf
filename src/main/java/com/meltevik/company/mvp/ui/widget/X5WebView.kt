package com.meltevik.company.mvp.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * 腾讯 X5 内核的 WebView，可在代码中创建，也可在布局中使用
 */
class X5WebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
