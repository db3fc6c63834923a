/*
 * Measures to the full width it is offered and derives the height from the drawable's aspect
 * ratio. If there is no drawable, or the drawable has no positive intrinsic width, it measures
 * like a normal image view.
 */
package com.smart.bing.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that takes the width it is given and a height keeping the picture's proportions.
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // This guard keeps the division below from dividing by zero. Drawables without a natural
        // size report -1, so they take this path too.
        if (d == null || d.getIntrinsicWidth() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Multiplying before dividing keeps integer precision. For example, width 1080 and a
        // 400x300 drawable give 1080*300/400 = 810. The height spec is ignored, so the result can
        // exceed it.
        setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
    }
}
