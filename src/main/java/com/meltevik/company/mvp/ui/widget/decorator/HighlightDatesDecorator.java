/*
 * Marks calendar days that belong to a fixed set with a small dot in a given color. The calendar
 * calls shouldDecorate for each day, and decorate adds the dot only to the days that matched.
 */
package com.meltevik.company.mvp.ui.widget.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * 日历日期高亮装饰器
 */
public class HighlightDatesDecorator implements DayViewDecorator {

    private int color;
    private HashSet<CalendarDay> dates;

    public HighlightDatesDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // The dates are copied into a set so lookups are fast and later edits to the caller's
        // collection do not change which days are marked.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5.0F, color));
    }


}
