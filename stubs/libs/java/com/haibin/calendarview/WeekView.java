// Stand-in for haibin CalendarView's WeekView: draws one week row of days through its drawing hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public abstract class WeekView extends View {

    protected Paint mCurMonthTextPaint;
    protected Paint mOtherMonthTextPaint;
    protected Paint mCurMonthLunarTextPaint;
    protected Paint mOtherMonthLunarTextPaint;
    protected Paint mSchemeTextPaint;
    protected Paint mSchemeLunarTextPaint;
    protected Paint mSelectTextPaint;
    protected Paint mSelectedLunarTextPaint;
    protected Paint mCurDayTextPaint;
    protected Paint mCurDayLunarTextPaint;
    protected Paint mSelectedPaint;
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    Calendar mSelected;

    public WeekView(Context context) {
        super(context);
        // Colours and text sizes are fixed here, whereas the library's WeekView takes these paints
        // from the colours and sizes set on its CalendarView.
        mCurMonthTextPaint = textPaint(0xFF333333, 15);
        mOtherMonthTextPaint = textPaint(0xFFE1E1E1, 15);
        mCurMonthLunarTextPaint = textPaint(0xFFCFCFCF, 10);
        mOtherMonthLunarTextPaint = textPaint(0xFFE1E1E1, 10);
        mSchemeTextPaint = textPaint(0xFF333333, 15);
        mSchemeLunarTextPaint = textPaint(0xFFCFCFCF, 10);
        mSelectTextPaint = textPaint(0xFFFFFFFF, 15);
        mSelectedLunarTextPaint = textPaint(0xFFFFFFFF, 10);
        mCurDayTextPaint = textPaint(0xFF489DFF, 15);
        mCurDayLunarTextPaint = textPaint(0xFF489DFF, 10);
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF489DFF);
    }

    private Paint textPaint(int color, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    protected void onPreviewHook() {
    }

    /** Draws the selected mark; returning true lets the scheme mark be drawn on top. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    protected boolean isSelected(Calendar calendar) {
        return mSelected != null && mSelected.toString().equals(calendar.toString());
    }

    /** Draws a row of seven cells (null cells stay empty) from the canvas origin. */
    void drawWeek(Canvas canvas, Calendar[] week, int itemWidth, int itemHeight) {
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = itemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < week.length; i++) {
            Calendar calendar = week[i];
            if (calendar == null) {
                continue;
            }
            int x = i * itemWidth;
            boolean hasScheme = calendar.getScheme() != null;
            boolean selected = isSelected(calendar);
            boolean drawScheme = !selected || onDrawSelected(canvas, calendar, x, hasScheme);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, selected);
        }
    }
}
