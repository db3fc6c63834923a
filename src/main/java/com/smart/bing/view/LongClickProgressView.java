/*
 * Touch events become a timed hold: a down starts a fresh 0-to-1 animator, and an up or cancel
 * stops it. Each animation frame stores the progress, reports it and redraws. The end callback
 * picks finish only when progress has reached 1 and finished is still false. The finished flag
 * stops a finger lifted after completion from also causing onCancel. stop always drops the
 * animator, so the next press builds a new one.
 */
package com.smart.bing.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenravan.ring.R;

/**
 * Round button that must be held: while pressed a ring fills in 1.5 s, then onFinish is called.
 * Letting go earlier empties the ring and calls onCancel. The centre shows centerDrawable.
 */
public class LongClickProgressView extends View {
    /**
     * Hold time in milliseconds.
     */
    private static final long DURATION = 1500;
    private Drawable centerDrawable;
    /**
     * Fraction of the ring drawn, 0 to 1; at 0 no ring is drawn.
     */
    private float progress;
    private boolean finished;
    private ValueAnimator animator;
    private OnLongClickStateListener listener;
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();

    public interface OnLongClickStateListener {
        void onProgress(float progress);

        void onFinish();

        void onCancel();
    }

    public LongClickProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LongClickProgressView);
        centerDrawable = a.getDrawable(R.styleable.LongClickProgressView_centerDrawable);
        a.recycle();
        circlePaint.setColor(Color.parseColor("#F2F2F2"));
        ringPaint.setColor(Color.parseColor("#00A789"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCenterImage(int resId) {
        centerDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setOnLongClickStateListener(OnLongClickStateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start();
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                stop();
                break;
            case MotionEvent.ACTION_CANCEL:
                stop();
                break;
        }
        // Returning true for every event keeps the move, up and cancel events that follow a down
        // coming to this view.
        return true;
    }

    private void start() {
        finished = false;
        // Each press gets its own animator with its own listeners.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            if (listener != null) {
                listener.onProgress(progress);
            }
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // An end after cancel() leaves progress short of 1.
                if (progress >= 1f && !finished) {
                    finished = true;
                    // Progress is reset so the ring vanishes right after completion instead of
                    // staying full.
                    progress = 0;
                    invalidate();
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            }
        });
        animator.start();
    }

    private void stop() {
        // After a completed hold finished is true, so lifting the finger then skips cancelling and
        // onCancel is not called.
        if (animator != null && !finished) {
            animator.cancel();
            progress = 0;
            invalidate();
            if (listener != null) {
                listener.onCancel();
            }
        }
        // Cleared in both cases, so a second stop without a new press does nothing.
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a sixteenth of the shorter side. The grey disc ends one stroke inside the
        // edge and the ring's centre line half a stroke inside, so 160 px gives a 10 px ring
        // around a disc of radius 70.
        float stroke = size / 16f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, size / 2 - stroke, circlePaint);
        if (centerDrawable != null) {
            // The drawable fills a centred square half the view's shorter side, for example 80 px
            // for 160.
            int half = (int) (size / 4);
            centerDrawable.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            centerDrawable.draw(canvas);
        }
        if (progress > 0) {
            ringPaint.setStrokeWidth(stroke);
            rectF.set(cx - size / 2 + stroke / 2, cy - size / 2 + stroke / 2, cx + size / 2 - stroke / 2, cy + size / 2 - stroke / 2);
            // Starts at 12 o'clock and sweeps clockwise 360 * progress degrees, so 0.25 draws a
            // quarter ring.
            canvas.drawArc(rectF, -90, 360 * progress, false, ringPaint);
        }
    }
}
