/*
 * Uses a horizontal ProgressBar with a maximum of 100 as the whole dialog content.
 */
package com.meltevik.company.mvp.ui.widget

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * 下载进度弹窗：一条0-100的进度条
 */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        progressBar.max = 100
        setContentView(progressBar)
    }

    /** May be called from the download thread; the bar is updated on the main thread. */
    fun setProgress(progress: Int) {
        // post queues the assignment on the bar's UI thread. ProgressBar clamps values outside
        // 0..100.
        progressBar.post { progressBar.progress = progress }
    }
}
