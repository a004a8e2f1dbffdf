/*
 * Records a page view as one automatically saved WMDA event named page_view, carrying the page id
 * as text and the current time.
 */
package com.meltevik.company.utils.analytics

import com.dortefen.wmda.api.WMDA
import com.dortefen.wmda.data.EventProto
import com.dortefen.wmda.store.EventStore

/**
 * 页面埋点：页面展示时记一条带页面编号的 WMDA 事件
 */
object AnalyticsTracker {

    fun track(pageId: Long) {
        WMDA.trackEvent(EventStore.SAVE_TYPE_AUTO, EventProto.Event("page_view", pageId.toString(), System.currentTimeMillis()))
    }
}
