/*
 * VHTableView calls this only from the scroll view set as currentTouchView.
 */
package com.meltevik.company.mvp.ui.widget.vhtableview

/**
 * 表格横向滚动监听：l/t 为当前滚动位置，oldl/oldt 为滚动前的位置。
 */
interface OnScrollChangedListener {
    fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
}
