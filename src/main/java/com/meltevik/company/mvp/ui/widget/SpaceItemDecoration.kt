/*
 * Sets per-card offsets in the RecyclerView so the gap between two cards is never doubled.
 */
package com.meltevik.company.mvp.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list of cards: each card keeps space to its sides and below it, the first one above it
 * too, so neighbouring cards sit one space apart.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
        // Only adapter position 0 gets a top inset; NO_POSITION (-1) gets 0. For example, space 10
        // gives 10 above the first card and 10 between cards.
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) space else 0
    }
}
