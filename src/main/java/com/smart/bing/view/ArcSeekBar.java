/*
 * Colours, stroke widths and the starting progress are read from XML once, in the constructor. A
 * square arc box is laid out whenever the size changes, and both arcs are drawn on every draw
 * pass. rectF only holds real bounds after onSizeChanged has run. setProgress stores the value and
 * asks for a redraw. Subclasses change startAngle and sweepAngle in their constructor, before any
 * layout.
 */
package com.smart.bing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.zenravan.ring.R;

/**
 * Arc gauge open at the bottom: a background arc and a progress arc of progress percent (0-100).
 * The progress arc runs from progStartColor to progFirstColor when both are set, else progColor.
 */
public class ArcSeekBar extends View {
    /**
     * Angles are in degrees, clockwise from 3 o'clock: 135 starts at lower left, and 270 sweeps
     * over the top to lower right, leaving a 90 degree gap at the bottom.
     */
    protected float startAngle = 135f;
    protected float sweepAngle = 270f;
    private Paint backPaint;
    private Paint progPaint;
    private int startColor;
    private int endColor;
    private RectF rectF = new RectF();
    private int progress;

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcSeekBar);
        backPaint = newPaint(a.getColor(R.styleable.ArcSeekBar_backColor, Color.LTGRAY),
                a.getDimension(R.styleable.ArcSeekBar_backWidth, 10f));
        progPaint = newPaint(a.getColor(R.styleable.ArcSeekBar_progColor, Color.BLUE),
                a.getDimension(R.styleable.ArcSeekBar_progWidth, 10f));
        // A colour of 0 counts as unset here, and the gradient needs both colours nonzero.
        startColor = a.getColor(R.styleable.ArcSeekBar_progStartColor, 0);
        endColor = a.getColor(R.styleable.ArcSeekBar_progFirstColor, 0);
        progress = a.getInteger(R.styleable.ArcSeekBar_progressSeek, 0);
        a.recycle();
    }

    private static Paint newPaint(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float stroke = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth());
        // The box is shrunk by the wider stroke so half a stroke fits on each side. For example, a
        // 200x150 content area with 10 px strokes gives a 140 px square, offset 30 px from the
        // left padding and 5 px from the top padding.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom()) - stroke;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        rectF.set(left, top, left + size, top + size);
        // SweepGradient starts at 3 o'clock, so the stops 0 and sweepAngle/360 are rotated by
        // startAngle to begin the gradient where the arc begins. With a 270 degree sweep, the end
        // colour is reached three quarters of the way round.
        if (startColor != 0 && endColor != 0) {
            SweepGradient shader = new SweepGradient(rectF.centerX(), rectF.centerY(), new int[]{startColor, endColor},
                    new float[]{0f, sweepAngle / 360f});
            Matrix matrix = new Matrix();
            matrix.setRotate(startAngle, rectF.centerX(), rectF.centerY());
            shader.setLocalMatrix(matrix);
            progPaint.setShader(shader);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, backPaint);
        if (progress > 0) {
            // For example, progress 50 on a 270 degree sweep draws 135 degrees. Zero or a negative
            // value skips the progress arc entirely.
            canvas.drawArc(rectF, startAngle, sweepAngle * Math.min(progress, 100) / 100f, false, progPaint);
        }
    }

    /**
     * Percent of the arc to fill; values above 100 fill it.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
