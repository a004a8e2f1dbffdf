/*
 * A Baidu map touch listener whose onTouch ignores every event.
 */
package com.meltevik.company.mvp.ui.orgadmin.project

import android.view.MotionEvent
import com.baidu.mapapi.map.BaiduMap

internal object NoOpMapTouchListener : BaiduMap.OnMapTouchListener {
    override fun onTouch(event: MotionEvent?) {

    }
}
