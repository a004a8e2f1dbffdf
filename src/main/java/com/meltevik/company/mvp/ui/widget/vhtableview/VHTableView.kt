/*
 * Splits a table into a fixed first column and a horizontally scrolling remainder, both in the
 * header and in every ListView row. Each horizontal scroller is a SyncScrollView that adds itself
 * to scrollViews. The one that is currentTouchView copies its position into offsetX and onto all
 * the others. Rows laid out later scroll themselves to offsetX. Column widths come from the
 * measured header cells and are applied to the content cells.
 */
package com.meltevik.company.mvp.ui.widget.vhtableview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListView
import com.meltevik.company.params.PositionListParams
import org.simple.eventbus.EventBus

/**
 * 可横向、纵向滚动的表格：第一列固定，其余列放在横向滚动视图里；表头与每一行的横向滚动同步。
 * 点击内容行时发出 PositionListParams(行号, listType)。
 */
class VHTableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var adapter: TableAdapter? = null
    private var listType = ""
    private var mOnUIScrollChanged: OnScrollChangedListener? = null
    /** 表头及各行的横向滚动视图 */
    private val scrollViews = ArrayList<SyncScrollView>()
    /** 各列宽度，取自表头单元格，内容单元格按它对齐 */
    private var columnWidths = IntArray(0)
    /** 当前横向滚动位置，新建的行布局后滚到这里 */
    private var offsetX = 0

    /** 正在被触摸的横向滚动视图：只有它的滚动带动表头和其他行 */
    var currentTouchView: View? = null

    private val firstTitleCell = FrameLayout(context)
    private val titleCells = LinearLayout(context)
    /**
     * Must stay below scrollViews: SyncScrollView adds itself to that list on construction, and
     * property initializers run in declaration order.
     */
    private val titleScrollView = SyncScrollView(context)

    /** 表头的横向滚动视图 */
    val firstHListViewScrollView: View = titleScrollView

    /** 表头 */
    val titleLayout: View? = LinearLayout(context)

    val listView: ListView? = ListView(context)

    init {
        orientation = VERTICAL
        titleScrollView.addView(titleCells)
        (titleLayout as LinearLayout).addView(firstTitleCell)
        titleLayout.addView(titleScrollView)
        addView(titleLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        listView?.dividerHeight = 0
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setAdapter(adapter: TableAdapter) {
        this.adapter = adapter
        firstTitleCell.removeAllViews()
        titleCells.removeAllViews()
        columnWidths = IntArray(adapter.getColumnCount())
        for (column in 0 until adapter.getColumnCount()) {
            val cell = adapter.createView(column, if (column == 0) firstTitleCell else titleCells)
            // Passing UNSPECIFIED as the spec lets the header cell take its natural width, which
            // becomes that column's width for content cells.
            cell.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            columnWidths[column] = cell.measuredWidth
            (if (column == 0) firstTitleCell else titleCells).addView(cell)
        }
        // Attached only after columnWidths is filled, because rows size their cells and slot
        // arrays from it.
        listView?.adapter = RowAdapter(adapter)
    }

    fun setListType(listType: String) {
        this.listType = listType
    }

    fun setMOnUIScrollChanged(listener: OnScrollChangedListener) {
        mOnUIScrollChanged = listener
    }

    /** 横向滚到 x，纵向滚到第 y 行 */
    fun scrollToRow(x: Int, y: Int) {
        // Marking the header as touched makes its scroll spread to every row and update offsetX.
        // For example, scrollToRow(200, 10) shifts all columns by 200 px and moves the list to row
        // 10.
        currentTouchView = firstHListViewScrollView
        titleScrollView.scrollTo(x, 0)
        listView?.setSelection(y)
    }

    /** 一行：固定的第一列和可横向滚动的其余列 */
    private class Row(val first: FrameLayout, val cells: LinearLayout, val cellViews: Array<View?>)

    private inner class RowAdapter(private val tableAdapter: TableAdapter) : BaseAdapter() {
        override fun getCount(): Int = tableAdapter.getRowCount()

        override fun getItem(position: Int): Any = tableAdapter.getItem(position)

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row keeps its Row tag, so its old cells are offered back to the
            // TableAdapter as convertView.
            val rowView = convertView ?: createRow()
            val row = rowView.tag as Row
            for (column in row.cellViews.indices) {
                val container = if (column == 0) row.first else row.cells
                val old = row.cellViews[column]
                val cell = tableAdapter.getView(position, column, old, container)
                // A different view replaces the old one in the same slot. Column 0 goes at index 0
                // of the fixed part and column c at index c - 1 of the scrolling part, so column 3
                // lands at index 2.
                if (cell !== old) {
                    if (old != null) container.removeView(old)
                    container.addView(cell, if (column == 0) 0 else column - 1,
                            LayoutParams(columnWidths[column], LayoutParams.MATCH_PARENT))
                    row.cellViews[column] = cell
                }
                // Reset on every bind so a recycled cell posts its current row, not the row it was
                // first made for.
                cell.setOnClickListener { EventBus.getDefault().post(PositionListParams(position, listType)) }
            }
            tableAdapter.bindView(position, rowView)
            return rowView
        }

        private fun createRow(): View {
            val rowView = LinearLayout(context)
            val first = FrameLayout(context)
            val cells = LinearLayout(context)
            val scrollView = SyncScrollView(context)
            scrollView.addView(cells)
            rowView.addView(first)
            rowView.addView(scrollView)
            // Slots start null, so the first bind adds every cell.
            rowView.tag = Row(first, cells, arrayOfNulls(columnWidths.size))
            return rowView
        }
    }

    /** 横向滚动视图：被触摸的那个滚动时，带动其余的滚到同一位置，并通知监听者 */
    private inner class SyncScrollView(context: Context) : HorizontalScrollView(context) {
        init {
            isHorizontalScrollBarEnabled = false
            scrollViews.add(this)
        }

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            if (ev.action == MotionEvent.ACTION_DOWN) currentTouchView = this
            return super.dispatchTouchEvent(ev)
        }

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            super.onScrollChanged(l, t, oldl, oldt)
            // Views moved by the leader also report here, but they are not currentTouchView, so
            // the sync does not loop. For example, dragging one row to 120 scrolls the header and
            // every other row to 120.
            if (currentTouchView === this) {
                offsetX = l
                scrollViews.filter { it !== this }.forEach { it.scrollTo(l, 0) }
                mOnUIScrollChanged?.onScrollChanged(l, t, oldl, oldt)
            }
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)
            // Rows laid out after a scroll, whether new or recycled, catch up to offsetX so they
            // line up with the header.
            if (scrollX != offsetX) scrollTo(offsetX, 0)
        }
    }
}
