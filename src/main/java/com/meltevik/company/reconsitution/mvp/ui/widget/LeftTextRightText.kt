/*
 * Builds a row of two text views, a label on the left and a value on the right, styled from
 * attributes read by index at inflation. Later calls can change either text or its colour from a
 * colour resource. For the right side, callers can also set spanned text or reach the view itself.
 */
package com.meltevik.company.reconsitution.mvp.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meltevik.company.R

class LeftTextRightText : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    /**
     * Attributes are read by index within R.styleable.LeftTextRightText: two texts, colours
     * defaulting to black, paddings defaulting to 0, and a flag that hides the right text when
     * true. An absent text leaves its view empty.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.widget_left_textview_right_textview, this, true)
        // Each padding dimension is applied to both the left and right sides with no vertical
        // padding. It is truncated to whole pixels, so 10.7 becomes 10.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftTextRightText)
        (findViewById<TextView>(R.id.tvTextLeftText)).text = typedArray.getString(2)
        (findViewById<TextView>(R.id.tvTextRightText)).text = typedArray.getString(6)
        (findViewById<TextView>(R.id.tvTextLeftText)).setTextColor(typedArray.getColor(0, Color.BLACK))
        (findViewById<TextView>(R.id.tvTextRightText)).setTextColor(typedArray.getColor(4, Color.BLACK))
        (findViewById<TextView>(R.id.tvTextLeftText)).setPadding(typedArray.getDimension(1, 0f).toInt(),
                0, typedArray.getDimension(1, 0f).toInt(), 0)
        (findViewById<TextView>(R.id.tvTextRightText)).setPadding(typedArray.getDimension(5, 0f).toInt(),
                0, typedArray.getDimension(5, 0f).toInt(), 0)
        (findViewById<TextView>(R.id.tvTextRightText)).visibility = if (typedArray.getBoolean(3, false)) View.GONE else View.VISIBLE
    }

    var rightText: String
        set(rightText) {
            (findViewById<TextView>(R.id.tvTextRightText)).text = rightText
        }
        get() = (findViewById<TextView>(R.id.tvTextRightText)).text.toString()

    fun setRightTextColorSpanned(text: Spanned) {
        findViewById<TextView>(R.id.tvTextRightText).text = text
    }

    /**
     * The color argument is a colour resource id, resolved with the context, not applied directly
     * as a color value.
     */
    fun setLeftTextColor(color: Int) {
        findViewById<TextView>(R.id.tvTextLeftText).setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Like the left setter, this takes a colour resource id and resolves it with
     * ContextCompat.getColor against the view's context.
     */
    fun setRightTextColor(color: Int) {
        findViewById<TextView>(R.id.tvTextRightText).setTextColor(ContextCompat.getColor(context, color))
    }

    var leftText: String
        set(leftText) {
            (findViewById<TextView>(R.id.tvTextLeftText)).text = leftText
        }
        get() = (findViewById<TextView>(R.id.tvTextLeftText)).text.toString()

    /**
     * Exposes the right view itself, so callers can change what the setters here do not cover.
     */
    val rightTextView: TextView
        get() = findViewById(R.id.tvTextRightText)
}
