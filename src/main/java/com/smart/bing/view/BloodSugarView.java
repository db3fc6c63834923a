/*
 * A circular gauge view that draws a 320-degree background arc, a progress arc over it for a 0–100
 * progress value, and seven tick marks labelled 0 to 300 in steps of 50 just outside the arc. The
 * constructor reads colours, stroke widths and the starting progress from the ArcSeekBar styleable
 * and precomputes the tick angles. onMeasure must run before onDraw, because it creates the square
 * bounds rectangle that both the arcs and the ticks use, and it rebuilds the gradient shaders at
 * the measured size. setProgress stores a new value and requests a redraw.
 */
package com.smart.bing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zenravan.ring.R;

public class BloodSugarView extends View {
    private static final int TOTAL_TICKS = 7; // 7个刻度
    /**
     * The arc starts at 110 degrees, measured clockwise from three o'clock. It ends at 430
     * degrees, which is 70 degrees, so a 40-degree gap is left at the bottom.
     */
    private static final float SWEEP_ANGLE = 320f; // 总角度

    private Paint mBackPaint;
    private Paint mProgPaint;
    private Paint mTickPaint;
    private Paint mTextPaint;
    private RectF mRectF;
    /**
     * Holds the two gradient colours only when both attributes were set to something other than
     * white; otherwise it is null and the paints keep their plain colours.
     */
    private int[] mColorArray;
    private int mProgress;
    private float[] tickAngles;

    public BloodSugarView(Context context) {
        this(context, null);
    }

    public BloodSugarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodSugarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by their index within the styleable, not by name, so the numbers
        // below must match the order of the ArcSeekBar declaration.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcSeekBar);

        // 背景画笔
        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        mBackPaint.setStrokeWidth(mTypedArray.getDimension(1, 5f));
        mBackPaint.setColor(mTypedArray.getColor(0, Color.LTGRAY));

        // 进度画笔
        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(mTypedArray.getDimension(5, 10f));
        mProgPaint.setColor(mTypedArray.getColor(2, Color.BLUE));

        // 刻度和文本画笔
        mTickPaint = new Paint();
        mTickPaint.setStyle(Paint.Style.STROKE);
        mTickPaint.setAntiAlias(true);
        mTickPaint.setDither(true);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);

        // 渐变色处理
        int firstColor = mTypedArray.getColor(4, Color.WHITE);
        int secondColor = mTypedArray.getColor(3, Color.WHITE);
        // White counts as "unset" here, so a gradient whose first or second colour really is white
        // never gets built.
        if (firstColor != Color.WHITE && secondColor != Color.WHITE) {
            mColorArray = new int[]{firstColor, secondColor};
            Shader shader = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(),
                    firstColor, secondColor, Shader.TileMode.CLAMP);
            mTickPaint.setShader(shader);
            mTextPaint.setShader(shader);
        } else {
            mColorArray = null;
        }

        // 计算每个刻度的角度
        tickAngles = new float[TOTAL_TICKS];
        float startAngle = 110f;
        for (int i = 0; i < TOTAL_TICKS; i++) {
            // The step is 320 / 6 ≈ 53.33 degrees, so the ticks sit at 110, 163.33 and so on up to
            // 430, with the first and last ticks on the two ends of the arc.
            tickAngles[i] = startAngle + i * (SWEEP_ANGLE / (TOTAL_TICKS - 1));
        }

        // 进度
        mProgress = mTypedArray.getInteger(6, 0);

        mTypedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // This is the side of the square arc bounds: the shorter content dimension minus the wider
        // stroke, so a round-capped stroke stays inside the view. For example, 300x200 content
        // with strokes of 5 and 10 gives 190.
        int r = (int) ((width > height ? height : width) - (mBackPaint.getStrokeWidth() > mProgPaint.getStrokeWidth() ? mBackPaint.getStrokeWidth() : mProgPaint.getStrokeWidth()));

        // This centres the square in the content area. With the numbers above, it is offset 55
        // from the left padding and 5 from the top padding.
        int left = getPaddingLeft() + (width - r) / 2;
        int top = getPaddingTop() + (height - r) / 2;
        mRectF = new RectF(left, top, left + r, top + r);

        // The shaders span the whole measured view, so they replace the ones built in the
        // constructor.
        if (mColorArray != null && mColorArray.length > 1) {
            mProgPaint.setShader(new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(),
                    mColorArray, null, Shader.TileMode.MIRROR));
            Shader tickShader = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(),
                    mColorArray[0], mColorArray[1], Shader.TileMode.CLAMP);
            mTickPaint.setShader(tickShader);
            mTextPaint.setShader(tickShader);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background arc is drawn first so that the progress arc paints over it.
        super.onDraw(canvas);
        // 绘制背景
        canvas.drawArc(mRectF, 110, SWEEP_ANGLE, false, mBackPaint);
        // 绘制进度
        canvas.drawArc(mRectF, 110, (float) mProgress * SWEEP_ANGLE / 100, false, mProgPaint);
        // 绘制刻度和数字
        drawTicksAndLabels(canvas);
    }

    private void drawTicksAndLabels(Canvas canvas) {
        // The ticks run from the arc's radius out to 20 pixels beyond it, and each label is drawn
        // 40 pixels out, with its text baseline starting at that point.
        float radius = mRectF.width() / 2 + 20; // 调整刻度位置
        for (int i = 0; i < TOTAL_TICKS; i++) {
            float angle = tickAngles[i];
            double radian = Math.toRadians(angle);
            float startX = (float) (mRectF.centerX() + Math.cos(radian) * (radius - 20));
            float startY = (float) (mRectF.centerY() + Math.sin(radian) * (radius - 20));
            float endX = (float) (mRectF.centerX() + Math.cos(radian) * (radius));
            float endY = (float) (mRectF.centerY() + Math.sin(radian) * (radius));
            canvas.drawLine(startX, startY, endX, endY, mTickPaint);

            // 绘制刻度数字
            String label = Integer.toString(i * 50); // 0, 50, 100, ..., 300
            // Each label equals three times the progress value at its tick, so 300 lines up with
            // progress 100.
            float labelX = (float) (mRectF.centerX() + Math.cos(radian) * (radius + 20));
            float labelY = (float) (mRectF.centerY() + Math.sin(radian) * (radius + 20));
            canvas.drawText(label, labelX, labelY, mTextPaint);
        }
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * The value is stored without clamping, and invalidate() schedules onDraw to redraw the
     * progress arc.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }
}
