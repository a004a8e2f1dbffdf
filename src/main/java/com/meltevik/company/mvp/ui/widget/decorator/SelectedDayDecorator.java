/*
 * Sets one selection drawable, loaded from resources once at construction, on calendar days so
 * that the selected day is drawn with it.
 */
package com.meltevik.company.mvp.ui.widget.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.meltevik.company.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Highlight selected day.
 */
public class SelectedDayDecorator implements DayViewDecorator {

    private final Drawable drawable;

    public SelectedDayDecorator(Context context) {
        drawable = context.getResources().getDrawable(R.drawable.orgadmin_bg_calendar_select);
    }


    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Returning true applies the selection drawable to every day, and the calendar decides
        // which day shows it as selected.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }


}
