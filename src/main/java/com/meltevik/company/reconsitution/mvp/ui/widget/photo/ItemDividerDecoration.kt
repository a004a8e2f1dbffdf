/*
 * Gives the first two items of a RecyclerView distinct gaps and paints them: a thin inset line
 * below position 0 and a wider full-width spacer below position 1. getItemOffsets picks the gap by
 * layout position, while drawDividers paints by index among the currently attached children, so
 * the two line up while the first two items are the first two visible.
 */
package com.meltevik.company.reconsitution.mvp.ui.widget.photo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner

/**
 *  描述：RecyclerView 的分割线
 */
class ItemDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mContext: Context = context
    private val height: Int = ApiSigner.dip2px(mContext, 0.5f) // 分割线高度
    private val groupSpacing: Int = ApiSigner.dip2px(mContext, 10f) // 组间隔高度
    private val padding = ApiSigner.dip2px(mContext, 15f) // 左右 padding 值

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition
        // Positions other than 0 and 1 get no bottom gap, so the rest of the list sits flush.
        if (position == 0) {
            outRect.bottom = height
        } else if (position == 1) {
            outRect.bottom = groupSpacing
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount // 可视范围内的item数量
        val left = parent.paddingLeft // 获取item与左边的距离
        val right = parent.width - parent.paddingRight // 获取item与右边的距离
        drawDividers(childCount, parent, canvas, left, right)
    }

    private fun drawDividers(childCount: Int, parent: RecyclerView, canvas: Canvas, left: Int, right: Int) {
        // Children past index 1 are looped over but nothing is drawn for them.
        for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            val top = childAt.bottom.toFloat()
            // 画分割线
            if (i == 0) {
                mPaint.color = mContext.resources.getColor(R.color.line_color)
                val bottom = (childAt.bottom + height).toFloat()
                // The line is inset by padding on both sides and is height tall, matching the gap
                // reserved for position 0.
                canvas.drawRect(left.toFloat() + padding, top, right.toFloat() - padding, bottom, mPaint)
            }
            // 画组间隔
            else if (i == 1) {
                mPaint.color = mContext.resources.getColor(R.color.banColor_F7F7F7)
                val bottom = (childAt.bottom + groupSpacing).toFloat()
                // The spacer spans the full inner width, unlike the inset line, and fills the
                // groupSpacing gap of position 1.
                canvas.drawRect(left.toFloat(), top, right.toFloat(), bottom, mPaint)
            }
        }
    }

}
