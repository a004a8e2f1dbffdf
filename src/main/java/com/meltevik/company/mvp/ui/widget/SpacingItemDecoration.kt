package com.meltevik.company.mvp.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Each item gets spacing above and below it, so neighbouring items sit 2 × spacing apart, e.g. 16
 * for spacing 8. The view's layout position decides which edges are trimmed.
 */
class SpacingItemDecoration(private val spacing: Int, private val size: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        when ((view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition) {
            // A result of 0 drops the top gap, so the first edge sits flush.
            0 -> {
                outRect.top = 0
                outRect.bottom = spacing
            }
            // A result equal to size drops the bottom gap instead.
            size -> {
                outRect.bottom = 0
                outRect.top = spacing
            }
            else -> {
                outRect.top = spacing
                outRect.bottom = spacing
            }
        }
    }
}
