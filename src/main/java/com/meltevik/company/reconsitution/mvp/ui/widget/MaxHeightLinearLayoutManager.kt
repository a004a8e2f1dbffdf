package com.meltevik.company.reconsitution.mvp.ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class MaxHeightLinearLayoutManager(context: Context,  private val maxHeight: Int) : LinearLayoutManager(context) {

    // Measures the list at most maxHeight tall, whatever height the parent offers
    override fun setMeasuredDimension(childrenBounds: Rect?, wSpec: Int, hSpec: Int) {
        // Example: with maxHeight 380 px and a parent height of 1000 px, the list measures at most
        // 380 px. A shorter list keeps its content height.
        super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    }
}
