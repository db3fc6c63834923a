/*
 * Up to MAX_POINTS values are kept in a queue; addData appends, drops the oldest beyond the limit
 * and redraws. onDraw draws a square grid, then rescales every stored point to the current minimum
 * and maximum and joins them into one path.
 */
package com.smart.bing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Scrolling waveform (electrocardiogram): each added point enters on the right, the oldest leaves
 * on the left once MAX_POINTS are shown. The curve is scaled to the shown points' range.
 */
public class MyData extends View {
    private static final int MAX_POINTS = 250;
    private LinkedList<Float> points = new LinkedList<>();
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint gridPaint = new Paint();
    private Path path = new Path();

    public MyData(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        linePaint.setColor(Color.parseColor("#FF4B4B"));
        gridPaint.setColor(Color.parseColor("#FADCDC"));
    }

    public void addData(Float value) {
        points.add(value);
        // For example, the 251st value pushes out the first one.
        if (points.size() > MAX_POINTS) {
            points.removeFirst();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Cells are square, an eighth of the height. The cell > 0 check keeps the loops from never
        // ending when the height is still 0.
        float cell = h / 8f;
        for (float x = 0; x <= w && cell > 0; x += cell) {
            canvas.drawLine(x, 0, x, h, gridPaint);
        }
        for (float y = 0; y <= h && cell > 0; y += cell) {
            canvas.drawLine(0, y, w, y, gridPaint);
        }
        // A line needs at least two points.
        if (points.size() < 2) {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Float p : points) {
            min = Math.min(min, p);
            max = Math.max(max, p);
        }
        // Flat data would divide by zero, so the range becomes 1 and every point lands on the
        // lower margin at 0.9 of the height.
        float range = max - min == 0 ? 1 : max - min;
        // The step is fixed by MAX_POINTS, not the current count, so a short series covers only
        // the left part and grows rightward until full.
        float step = (float) w / (MAX_POINTS - 1);
        path.reset();
        int i = 0;
        for (Float p : points) {
            // Values map into the middle 80 % of the height: the minimum at 0.9h and the maximum
            // at 0.1h, since screen y grows downward.
            float y = h - (p - min) / range * h * 0.8f - h * 0.1f;
            if (i == 0) {
                path.moveTo(0, y);
            } else {
                path.lineTo(i * step, y);
            }
            i++;
        }
        canvas.drawPath(path, linePaint);
    }
}
