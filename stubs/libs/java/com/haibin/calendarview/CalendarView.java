// Stand-in for haibin CalendarView's CalendarView: a month grid that marks scheme days, swipes month to month and reports the day picked.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    private final Map<String, Calendar> schemes = new HashMap<>();
    private final WeekView weekView;
    private final int itemHeight;
    private int year;
    private int month;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private float downX;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (46 * getResources().getDisplayMetrics().density);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        weekView = new SimpleDayRow(context);
        weekView.mSelected = day(year, month, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    /** Marks the days of the map, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            schemes.putAll(map);
        }
        invalidate();
    }

    private Calendar day(int y, int m, int d) {
        Calendar calendar = new Calendar();
        calendar.setYear(y);
        calendar.setMonth(m);
        calendar.setDay(d);
        Calendar mark = schemes.get(calendar.toString());
        if (mark != null) {
            calendar.setScheme(mark.getScheme() == null ? "" : mark.getScheme());
            calendar.setSchemeColor(mark.getSchemeColor());
        }
        return calendar;
    }

    /** Six rows of seven cells, Sunday first; cells outside the month are null. */
    private Calendar[][] monthRows() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        Calendar[][] rows = new Calendar[6][7];
        for (int d = 1; d <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            // Only the shown month fills the grid; by default the library also draws the
            // neighbouring months' days in the spare cells.
            int index = offset + d - 1;
            rows[index / 7][index % 7] = day(year, month, d);
        }
        return rows;
    }

    private void showMonth(int delta) {
        int oldYear = year;
        month += delta;
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        select(day(year, month, 1), false);
        if (year != oldYear && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        weekView.mSelected = calendar;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * 6, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar[][] rows = monthRows();
        for (int r = 0; r < rows.length; r++) {
            canvas.save();
            canvas.translate(0, r * itemHeight);
            weekView.drawWeek(canvas, rows[r], getWidth() / 7, itemHeight);
            canvas.restore();
        }
    }

    /** A tap picks the day under it; a horizontal swipe shows the next or previous month. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // Month changes are read from the raw down and up positions, with one cell height of
            // horizontal travel as the threshold, instead of the library's paged month views.
            if (Math.abs(dx) > itemHeight) {
                showMonth(dx < 0 ? 1 : -1);
            } else {
                int col = (int) (event.getX() / Math.max(1, getWidth() / 7));
                int row = (int) (event.getY() / itemHeight);
                if (col >= 0 && col < 7 && row >= 0 && row < 6 && monthRows()[row][col] != null) {
                    select(monthRows()[row][col], true);
                }
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Default day cell: a filled circle when selected, a dot in the scheme colour, the day number. */
    private static class SimpleDayRow extends WeekView {

        private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SimpleDayRow(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            schemePaint.setColor(isSelected(calendar) ? 0xFFFFFFFF : calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.8f, mItemHeight * 0.05f, schemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                    : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, paint);
        }
    }

    /**
     * This stub keeps no minimum or maximum date, so it never calls onCalendarOutOfRange; the
     * library calls it when a day outside the set range is picked.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
