/*
 * Loads one background drawable from resources once and applies it to each calendar day found in a
 * set given at construction. The calendar checks each day with shouldDecorate and calls decorate
 * for the matches, so all matching days share the same drawable instance.
 */
package com.meltevik.company.mvp.ui.widget.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.meltevik.company.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Begin and end day decorator.
 */
public class RangeDayDecorator implements DayViewDecorator {

    private final Drawable drawable;
    private HashSet<CalendarDay> dates;

    public RangeDayDecorator(Context context, Collection<CalendarDay> dates) {
        drawable = context.getResources().getDrawable(R.drawable.orgadmin_bg_calendar_start_end);
        // The dates are copied into a set for fast membership checks, and duplicates collapse into
        // one entry.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
    }
}
