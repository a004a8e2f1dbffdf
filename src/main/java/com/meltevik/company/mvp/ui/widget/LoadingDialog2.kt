/*
 * Uses an indeterminate spinning ProgressBar as the whole dialog content, styled by the given
 * theme.
 */
package com.meltevik.company.mvp.ui.widget

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * 加载中弹窗：一个转圈的进度条
 */
class LoadingDialog2(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    init {
        setContentView(ProgressBar(context))
    }
}
