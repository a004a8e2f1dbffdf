/*
 * Reserves a fixed gap under every RecyclerView item and paints a bar into it for the visible
 * children, in headerColor inset by padding, optionally over a full-width white strip.
 * getItemOffsets sizes the gaps, onDraw picks a start index and how many trailing children to
 * skip, and drawHeaders paints each bar. The Paint is shared, so its color is reset before each
 * rectangle.
 */
package com.meltevik.company.reconsitution.mvp.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner

/**
 *  描述：item 分割线
 */
class DividerItemDecoration(context: Context, height: Float, private var headerColor: Int) : RecyclerView.ItemDecoration() {

    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mContext: Context = context
    private var headerCount: Int = 0 // 头部数量
    private var stickyIndex: Int = 0
    private var drawBackground: Boolean = false    //刷底色
    private var padding = 0
    /**
     * The value returned by ApiSigner.dip2px is used as the pixel height of both the reserved gap
     * and each painted bar.
     */
    private val height: Int = ApiSigner.dip2px(mContext, height)
    private var headerTag: String = ""

    init {
        mPaint.color = context.resources.getColor(R.color.white)
    }

    /**
     * Only the colored bar is inset by padding on each side; the white background strip still
     * spans the full inner width.
     */
    constructor(context: Context, height: Float, horPadding: Float, headerColor: Int) : this(context, height, headerColor) {
        padding = ApiSigner.dip2px(mContext, horPadding)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount // item数量
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // The last offset visible children get no bar: offset is stickyIndex + 1 when stickyIndex
        // is positive, else 1; e.g. stickyIndex 2 with 8 children paints children 0 to 4.
        if (stickyIndex > 0) {
            if (headerCount > 0) {
                drawHeaders(headerCount, childCount, parent, canvas, left, right, stickyIndex + 1)
            } else {
                drawHeaders(0, childCount, parent, canvas, left, right, stickyIndex + 1)
            }
        } else {
            if (headerCount > 0) {
                drawHeaders(headerCount, childCount, parent, canvas, left, right, 1)
            } else {
                drawHeaders(0, childCount, parent, canvas, left, right, 1)
            }
        }
    }

    private fun drawHeaders(startIndex: Int, childCount: Int, parent: RecyclerView, canvas: Canvas, left: Int, right: Int, offset: Int) {
        var index = startIndex
        val childAt = parent.getChildAt(0) // 获取可视范围内的第一个view
        // 第一个可见view不是带标记的表头时，从第一个开始画
        if (null == childAt || headerTag.isEmpty() || childAt.tag != headerTag) {
            index = 0
        }
        for (j in index until childCount - offset) {
            val child = parent.getChildAt(j)
            val top = child.bottom.toFloat()
            val bottom = (child.bottom + height).toFloat()
            if (drawBackground) {
                mPaint.color = mContext.resources.getColor(R.color.white)
                canvas.drawRect(left.toFloat(), top, right.toFloat(), bottom, mPaint)
            }
            mPaint.color = mContext.resources.getColor(headerColor)
            canvas.drawRect(left.toFloat() + padding, top, right.toFloat() - padding, bottom, mPaint)
        }
    }
}
