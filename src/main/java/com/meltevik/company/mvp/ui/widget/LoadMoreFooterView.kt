/*
 * Supplies the layout and the loading, load-end and load-fail view ids that the adapter library's
 * load-more footer switches between as paging state changes.
 */
package com.meltevik.company.mvp.ui.widget

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.meltevik.company.R

/**
 * 脚视图
 */
class LoadMoreFooterView : LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.oa_load_more
    }

    override fun getLoadingViewId(): Int {
        // 加载更多时显示的内容
        return R.id.load_more_loading_view
    }

    override fun getLoadEndViewId(): Int {
        // 加载结束后显示的内容
        return R.id.load_more_load_end_view
    }

    /**
     * Shown when a load-more request fails; all three ids must resolve inside oa_load_more.
     */
    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

}
