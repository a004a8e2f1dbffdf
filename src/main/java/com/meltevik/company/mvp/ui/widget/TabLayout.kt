/*
 * Builds one TextView tab per ViewPager page in a horizontal LinearLayout and draws the selection
 * line itself in onDraw. Tab clicks, page swipes through TabPageChangeListener and
 * setupWithViewPager all end in selectTab. selectTab recolours the tabs, requests a redraw and
 * notifies listeners.
 */
package com.meltevik.company.mvp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.meltevik.company.R

/**
 * 与 ViewPager 联动的标签栏：每页一个标签，选中标签下画一条固定宽度的指示线
 */
class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    class Tab internal constructor(val position: Int, internal val view: TextView) {
        var text: CharSequence?
            get() = view.text
            set(value) {
                view.text = value
            }
    }

    interface OnTabSelectedListener<T> {
        fun onTabSelected(tab: T?)

        fun onTabUnselected(tab: T?)

        fun onTabReselected(tab: T?)
    }

    /** 滑动 ViewPager 时同步选中的标签 */
    class TabPageChangeListener(private val tabLayout: TabLayout) : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            tabLayout.selectTab(position)
        }
    }

    private val tabs = ArrayList<Tab>()
    private val listeners = ArrayList<OnTabSelectedListener<Tab?>>()
    private val indicatorPaint = Paint()
    private var indicatorWidth = 0
    /**
     * -1 means no tab is selected yet.
     */
    private var selectedPosition = -1
    private var viewPager: ViewPager? = null

    init {
        orientation = HORIZONTAL
        // Without this, LinearLayout skips onDraw and the indicator is never painted.
        setWillNotDraw(false)
        indicatorPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
    }

    /** 按 ViewPager 的页标题建立标签，点击标签切换到对应页 */
    fun setupWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        removeAllViews()
        tabs.clear()
        // Reset so the selectTab below fires even when the pager's current item equals the old
        // selection. Since the old position is gone, no onTabUnselected call is made.
        selectedPosition = -1
        // With no pager adapter the bar stays empty. Swipes reach the tabs only if the caller also
        // adds a TabPageChangeListener to the pager.
        val adapter = viewPager.adapter ?: return
        for (i in 0 until adapter.count) {
            val view = TextView(context)
            view.gravity = Gravity.CENTER
            view.text = adapter.getPageTitle(i)
            view.setOnClickListener { onTabClicked(i) }
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabs.add(Tab(i, view))
        }
        selectTab(viewPager.currentItem)
    }

    /** 指示线宽度，单位 dp */
    fun setIndictorWidth(width: Int) {
        // For example, 20 dp at density 3 gives 60 px. A width of 0 or less makes onDraw use the
        // tab's own width.
        indicatorWidth = (width * resources.displayMetrics.density).toInt()
        invalidate()
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener<Tab?>) {
        listeners.add(listener)
    }

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    private fun onTabClicked(position: Int) {
        if (position == selectedPosition) {
            listeners.forEach { it.onTabReselected(tabs[position]) }
            return
        }
        // selectTab ignores a position that is already selected. So when a TabPageChangeListener
        // has already selected the tab from the pager change, listeners still hear of it only
        // once.
        viewPager?.currentItem = position
        selectTab(position)
    }

    internal fun selectTab(position: Int) {
        // Repeated or out-of-range positions return without notifying anyone.
        if (position == selectedPosition || position !in tabs.indices) {
            return
        }
        val previous = tabs.getOrNull(selectedPosition)
        selectedPosition = position
        for (tab in tabs) {
            tab.view.setTextColor(ContextCompat.getColor(context, if (tab.position == position) R.color.colorPrimary else R.color.orgadmin_gray_66))
        }
        invalidate()
        if (previous != null) {
            listeners.forEach { it.onTabUnselected(previous) }
        }
        listeners.forEach { it.onTabSelected(tabs[position]) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val view = tabs.getOrNull(selectedPosition)?.view ?: return
        val width = if (indicatorWidth > 0) indicatorWidth else view.width
        // The line is centred under the tab and drawn 2 dp thick at the bottom edge. For example,
        // a 300 px tab at left 300 with a 60 px line spans 420 to 480.
        val left = view.left + (view.width - width) / 2f
        val thickness = 2 * resources.displayMetrics.density
        canvas.drawRect(left, height - thickness, left + width, height.toFloat(), indicatorPaint)
    }
}
