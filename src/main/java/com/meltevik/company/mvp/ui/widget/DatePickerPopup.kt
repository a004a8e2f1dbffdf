/*
 * Hosts a MaterialCalendarView in range mode inside a focusable PopupWindow. Both calendar
 * listeners go through markRange, which shares rangeDayDecorator. The start mark from the first
 * tap is therefore replaced by the start and end marks of the second. The range listener then
 * reports the formatted bounds and closes the popup.
 */
package com.meltevik.company.mvp.ui.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.widget.decorator.HighlightDatesDecorator
import com.meltevik.company.mvp.ui.widget.decorator.RangeDayDecorator
import com.meltevik.company.mvp.ui.widget.decorator.SelectedDayDecorator
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 日期区间选择弹窗：日历上先点开始日期、再点结束日期，选好后以 yyyy-MM-dd 回调并关闭。
 * 今天标一个圆点，开始和结束日期带背景，选中的日期用选中背景。
 */
class DatePickerPopup(activity: Activity) : PopupWindow(activity) {

    interface OnDateSelectedListener {
        fun onDateSelected(start: String, end: String)
    }

    private var onDateSelectedListener: OnDateSelectedListener? = null
    private var rangeDayDecorator: RangeDayDecorator? = null
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    init {
        val calendarView = MaterialCalendarView(activity)
        // In range mode the first tap fires the date-changed listener with a single day, which is
        // marked as the start. The second tap fires the range listener.
        calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_RANGE
        calendarView.addDecorators(SelectedDayDecorator(activity),
                HighlightDatesDecorator(ContextCompat.getColor(activity, R.color.colorPrimary), listOf(CalendarDay.today())))
        //开始日期
        calendarView.setOnDateChangedListener { widget, date, selected ->
            if (selected) markRange(activity, widget, listOf(date))
        }
        // The first and last entries of the list the calendar passes are taken as start and end
        // and formatted as yyyy-MM-dd. The listener is called before the popup is dismissed.
        calendarView.setOnRangeSelectedListener { widget, dates ->
            markRange(activity, widget, listOf(dates.first(), dates.last()))
            onDateSelectedListener?.onDateSelected(dateFormat.format(dates.first().date), dateFormat.format(dates.last().date))
            dismiss()
        }
        contentView = calendarView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.white)))
        // With focus and outside touch enabled, a tap outside the popup dismisses it.
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        onDateSelectedListener = listener
    }

    private fun markRange(activity: Activity, widget: MaterialCalendarView, days: List<CalendarDay>) {
        // Removing the previous decorator first keeps earlier marks from piling up, so at most one
        // range decorator is attached.
        rangeDayDecorator?.let { widget.removeDecorator(it) }
        rangeDayDecorator = RangeDayDecorator(activity, days)
        widget.addDecorator(rangeDayDecorator)
    }
}
