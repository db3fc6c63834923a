package com.smart.bing.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Closed ring variant of ArcSeekBar: progress starts at the top and runs clockwise.
 */
public class ArcSeekBar2 extends ArcSeekBar {

    public ArcSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAngle = -90f;
        sweepAngle = 360f;
    }
}
