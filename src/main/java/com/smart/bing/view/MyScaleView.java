/*
 * Everything is drawn in onDraw, with the ticks spread evenly over the width between the left and
 * right padding.
 */
package com.smart.bing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ruler under the sleep chart: a base line with 25 ticks, every sixth one long.
 */
public class MyScaleView extends View {
    private static final int TICKS = 24;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#999999"));
        paint.setStrokeWidth(2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight();
        canvas.drawLine(left, 1, left + width, 1, paint);
        // i runs from 0 to TICKS inclusive, so there is a tick at both ends. The ticks at 0, 6,
        // 12, 18 and 24 reach the full height; the rest reach half.
        for (int i = 0; i <= TICKS; i++) {
            float x = left + width * i / TICKS;
            canvas.drawLine(x, 0, x, i % 6 == 0 ? h : h / 2, paint);
        }
    }
}
