/*
 * Draws each day cell of a calendar week row for the calendar library's WeekView. The base class
 * calls these overridden hooks once per cell, passing the cell's left x. A selected day gets a
 * filled circle, a day with a scheme gets a small dot and a corner badge, and every cell shows the
 * day number above its lunar or solar-term text. The Paint objects are shared fields that are
 * recoloured per cell. mRadius only holds a usable value after onPreviewHook has run, because it
 * depends on the item size.
 */
package com.smart.bing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SimpleWeekView extends WeekView {

    /**
     * Paint for the scheme badge text. onDrawText replaces its colour on each cell with the
     * calendar's scheme colour.
     */
    private Paint mTextPaint = new Paint();
    /**
     * Used in place of the lunar paints when the day has a non-empty solar term. Its text size is
     * copied in onPreviewHook.
     */
    private Paint mSolarTermTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Radius of the selected-day and today circles. It stays 0 until onPreviewHook sets it.
     */
    private int mRadius;
    private float mCircleRadius;
    private int mPadding;
    /**
     * Vertical offset, below mPadding, of the badge text baseline inside the corner badge.
     */
    private float mSchemeBaseLine;
    private float mPointRadius;

    public SimpleWeekView(Context context) {
        super(context);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xFF489DFF);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xFFEAEAEA);

        // All three sizes go through dipToPx, so they scale with screen density and are rounded to
        // whole pixels.
        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // The baseline starts at the badge circle's centre, drops by half the line height, rises
        // by the descent, then adds 1dp. It uses mSchemeBasicPaint's font metrics as configured at
        // this point in the constructor.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);

    }

    @Override
    protected void onPreviewHook() {
        // Keeps solar-term text the same size as the current-month lunar text, so swapping between
        // the two paints does not change the line height.
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());

        // Integer maths that divides before multiplying. For a min side of 110: 110/11=10, times 5
        // gives 50. For 100: 100/11=9, times 5 gives 45, so the circle always stays inside the
        // cell.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Centred horizontally in the cell at x and vertically in the row.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The dot paint is shared across cells, so its colour must be set on every call. White is
        // used for the selected day, gray for others.
        if (isSelected(calendar)) {
            //当前选择日期圆点颜色
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(Color.GRAY);
        }
        // The dot sits 3 × mPadding above the cell bottom, below the lunar line.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - (mPadding * 3), mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The day number is lifted by a sixth of the item height and the lunar line is lowered by
        // a tenth. For mItemHeight 120 that gives mTextBaseLine-20 and mTextBaseLine+12.
        int top = -mItemHeight / 6;
        //装饰圆
        if (calendar.isCurrentDay() && !isSelected) {
            // Drawn before any text so the digits paint over it. It is skipped for the selected
            // day, which already has its circle from onDrawSelected.
            canvas.drawCircle(cx, mItemHeight / 2, mRadius, mCurrentDayPaint);
        }
        // The badge circle is placed in the cell's top-right corner, inset by mPadding, and the
        // scheme text is drawn at its position.
        if (hasScheme) {
            //标记的日期
            canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius / 2, mPadding + mCircleRadius, mCircleRadius, mSchemeBasicPaint);
            mTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mCircleRadius, mPadding + mSchemeBaseLine, mTextPaint);
        }

        // The base paints are shared by every cell, so both branches set all six colours. Without
        // that, a weekend colour would stay on for the following weekday cells.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xFF489DFF);
            mCurMonthLunarTextPaint.setColor(0xFF489DFF);
            mSchemeTextPaint.setColor(0xFF489DFF);
            mSchemeLunarTextPaint.setColor(0xFF489DFF);
            mOtherMonthLunarTextPaint.setColor(0xFF489DFF);
            mOtherMonthTextPaint.setColor(0xFF489DFF);
        } else {
            mCurMonthTextPaint.setColor(0xFF333333);
            mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
            mSchemeTextPaint.setColor(0xFF333333);
            mSchemeLunarTextPaint.setColor(0xFFCFCFCF);
            mOtherMonthTextPaint.setColor(0xFFE1E1E1);
            mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        }

        // Paint choice by precedence is selected, then scheme, then plain. Within each, today
        // beats current month, which beats other month. A non-empty solar term switches the lower
        // line to mSolarTermTextPaint.
        if (isSelected) {
            //选中日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            //标记的日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    TextUtils.isEmpty(calendar.getSolarTerm()) ? mSchemeLunarTextPaint : mSolarTermTextPaint);
        } else {
            //普通日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            //国历的农历文字显示或者24节气
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            TextUtils.isEmpty(calendar.getSolarTerm()) ? calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint : mSolarTermTextPaint);
        }
    }

    private static int dipToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. At density
        // 2.75, 7dp gives 19.25+0.5=19.75, so 19; 3dp gives 8.25+0.5=8.75, so 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
