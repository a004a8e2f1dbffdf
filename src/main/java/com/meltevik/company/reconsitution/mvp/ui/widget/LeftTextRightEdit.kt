/*
 * Builds a form row with a label on the left and, on the right, one of three views: a read-only
 * text, an edit field, or a tappable choose area. Which one shows is first set from styled
 * attributes at inflation and can be switched later by showRightText and showChooseText. The
 * properties read and write the child views directly. A text watcher re-aligns the edit field
 * whenever its content goes between empty and non-empty.
 */
package com.meltevik.company.reconsitution.mvp.ui.widget

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meltevik.company.R
import com.dortefen.wmda.autobury.WmdaAgent

class LeftTextRightEdit : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.widget_left_textview_right_edittext, this, true)
        // Attributes are read by their index within this styleable, so each number below is a
        // position in R.styleable.LeftTextRightEdit and shifts if that declaration changes.
        val s_attrs = context.obtainStyledAttributes(attrs, R.styleable.LeftTextRightEdit)
        (findViewById<TextView>(R.id.tvEditLeftText)).text = s_attrs.getString(1)
        (findViewById<EditText>(R.id.etEditRightText)).setText(s_attrs.getString(5))
        val rRightTextDefault = s_attrs.getBoolean(6, false)
        val showChooseDefault = s_attrs.getBoolean(2, false)
        val rightEditDefault = s_attrs.getBoolean(3, false)
        val rLineRightDefault = s_attrs.getBoolean(0, false)
        val lineView = findViewById<View>(R.id.vEditBottomWillGone)
        // A true flag at index 0 hides the bottom line; the default false leaves it visible.
        lineView.visibility = if (rLineRightDefault) View.GONE else View.VISIBLE

        // The three flags are applied in order and each one sets all three views, so the last true
        // one wins. With both showChooseDefault and rightEditDefault true, the edit field shows.
        // With none true, the layout's own visibilities stand.
        if (rRightTextDefault) {
            (findViewById<TextView>(R.id.tvEditRightText)).visibility = View.VISIBLE
            (findViewById<EditText>(R.id.etEditRightText)).visibility = View.GONE
            (findViewById<LinearLayout>(R.id.llEditShowChoose)).visibility = View.GONE
        }

        if (showChooseDefault) {
            (findViewById<TextView>(R.id.tvEditRightText)).visibility = View.GONE
            (findViewById<EditText>(R.id.etEditRightText)).visibility = View.GONE
            (findViewById<LinearLayout>(R.id.llEditShowChoose)).visibility = View.VISIBLE
        }

        if (rightEditDefault) {
            (findViewById<TextView>(R.id.tvEditRightText)).visibility = View.GONE
            (findViewById<EditText>(R.id.etEditRightText)).visibility = View.VISIBLE
            (findViewById<LinearLayout>(R.id.llEditShowChoose)).visibility = View.GONE
        }
        // While empty, start-aligned right-to-left keeps the hint on the right; typed text is end-aligned left-to-right
        findViewById<EditText>(R.id.etEditRightText).gravity = Gravity.START or Gravity.CENTER_VERTICAL
        findViewById<EditText>(R.id.etEditRightText).textDirection = View.TEXT_DIRECTION_RTL
        // The watcher is added after the default text was set, so text from the attributes keeps
        // the start-aligned right-to-left setting until its first change.
        findViewById<EditText>(R.id.etEditRightText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // This is checked on every change, so clearing the field returns it to the
                // empty-state alignment.
                if (TextUtils.isEmpty(editable.toString())) {
                    findViewById<EditText>(R.id.etEditRightText).gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    findViewById<EditText>(R.id.etEditRightText).textDirection = View.TEXT_DIRECTION_RTL
                } else {
                    findViewById<EditText>(R.id.etEditRightText).gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    findViewById<EditText>(R.id.etEditRightText).textDirection = View.TEXT_DIRECTION_LTR
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // An empty or missing hint attribute leaves the layout's hint in place.
        if (!TextUtils.isEmpty(s_attrs.getString(4)))
            (findViewById<EditText>(R.id.etEditRightText)).hint = s_attrs.getString(4)
    }

    /**
     * Has the same effect as the index-6 flag at inflation.
     */
    fun showRightText() {
        findViewById<TextView>(R.id.tvEditRightText).visibility = View.VISIBLE
        findViewById<EditText>(R.id.etEditRightText).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llEditShowChoose).visibility = View.GONE
    }

    /**
     * Has the same effect as the index-2 flag at inflation.
     */
    fun showChooseText() {
        findViewById<TextView>(R.id.tvEditRightText).visibility = View.GONE
        findViewById<EditText>(R.id.etEditRightText).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llEditShowChoose).visibility = View.VISIBLE
    }

    var leftText: String
        set(leftText) {
            (findViewById<TextView>(R.id.tvEditLeftText)).text = leftText
        }
        get() = (findViewById<TextView>(R.id.tvEditLeftText)).text.toString()

    /**
     * Setting this goes through setText, so the watcher re-aligns the field for the new content.
     */
    var rightText: String
        set(rightText) {
            (findViewById<EditText>(R.id.etEditRightText)).setText(rightText)
        }
        get() = (findViewById<EditText>(R.id.etEditRightText)).text.toString()

    /**
     * Backs the read-only right text, not the edit field, so it is separate from rightText.
     */
    var rightTextShow: String
        set(rightTextShow) {
            (findViewById<TextView>(R.id.tvEditRightText)).text = rightTextShow
        }
        get() = (findViewById<TextView>(R.id.tvEditRightText)).text.toString()

    val editText: EditText
        get() = findViewById(R.id.etEditRightText)

    /**
     * Takes a Spanned so that colour spans in the text are kept on the read-only right text.
     */
    fun setRightTextColorSpanned(text: Spanned) {
        findViewById<TextView>(R.id.tvEditRightText).text = text
    }

    var rightChooseText: String
        set(text) {
            (findViewById<TextView>(R.id.tvEditChooseItem)).text = text
        }
        get() = (findViewById<TextView>(R.id.tvEditChooseItem)).text.toString()

    /**
     * Each call replaces the choose area's previous listener with a wrapper that reports the click
     * to WmdaAgent and then forwards it.
     */
    fun setRightChooseListener(listener: View.OnClickListener) {
        findViewById<LinearLayout>(R.id.llEditShowChoose).setOnClickListener(ChooseClickListener(listener))
    }

    private class ChooseClickListener(private val clickListener: View.OnClickListener) : View.OnClickListener {

        override fun onClick(view: View?) {
            WmdaAgent.onViewClick(view)
            clickListener.onClick(view)
        }
    }
}
