/*
 * Insets every child of the RecyclerView equally, whatever its position.
 */
package com.meltevik.company.mvp.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid of tiles: every tile keeps the same space on each side, so neighbouring tiles sit two
 * spaces apart.
 */
class GridSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // For example, space 8 leaves 8 at the grid's edges and 16 between neighbours. super's
        // zero offsets are overwritten.
        outRect.set(space, space, space, space)
    }
}
