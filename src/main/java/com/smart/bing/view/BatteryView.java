/*
 * Colour, orientation and starting level come from XML. The whole symbol is recomputed from the
 * view size on every draw: an outlined body, a solid cap and an inner fill. setPower and
 * isCharging only store state and request a redraw, and no sizes are cached, so the symbol follows
 * any resize.
 */
package com.smart.bing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenravan.ring.R;

/**
 * Battery symbol filled to power percent: batteryColor normally, green while charging, red below
 * 20 %. batteryOrientation 0 draws it lying (cap on the right), 1 standing (cap on top).
 */
public class BatteryView extends View {
    private int color;
    private boolean vertical;
    private int power;
    private boolean charging;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Battery);
        color = a.getColor(R.styleable.Battery_batteryColor, Color.GRAY);
        vertical = a.getInt(R.styleable.Battery_batteryOrientation, 0) == 1;
        power = a.getInt(R.styleable.Battery_batteryPower, 100);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The stroke is a twelfth of the shorter side but at least 2 px, and the cap takes a tenth
        // of the long axis. For example, a 100x50 lying battery gets a stroke of about 4.2 px and
        // a 10 px cap.
        float stroke = Math.max(2f, Math.min(w, h) / 12f);
        float cap = (vertical ? h : w) / 10f;
        // The body is inset by half a stroke so the outline stays inside the view, and it leaves
        // room for the cap on the top or the right.
        RectF body = vertical ? new RectF(stroke / 2, cap + stroke / 2, w - stroke / 2, h - stroke / 2)
                : new RectF(stroke / 2, stroke / 2, w - cap - stroke / 2, h - stroke / 2);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRoundRect(body, stroke, stroke, paint);
        paint.setStyle(Paint.Style.FILL);
        if (vertical) {
            canvas.drawRect(w / 3, 0, w * 2 / 3, cap, paint);
        } else {
            canvas.drawRect(w - cap, h / 3, w, h * 2 / 3, paint);
        }
        // Charging wins over the low colour, so at 15 % while charging the fill is green.
        paint.setColor(charging ? Color.GREEN : power < 20 ? Color.RED : color);
        // Power is clamped to 0-100, and the fill sits 1.5 strokes inside the body on each side.
        // For example, power 50 in an 80 px wide body with a 4 px stroke fills (80 - 12) * 0.5 =
        // 34 px.
        float level = Math.max(0, Math.min(power, 100)) / 100f;
        float gap = stroke * 1.5f;
        if (vertical) {
            // Standing, the fill grows upward from the bottom of the body.
            float top = body.bottom - gap - (body.height() - 2 * gap) * level;
            canvas.drawRect(body.left + gap, top, body.right - gap, body.bottom - gap, paint);
        } else {
            canvas.drawRect(body.left + gap, body.top + gap, body.left + gap + (body.width() - 2 * gap) * level, body.bottom - gap, paint);
        }
    }

    public void setPower(int power) {
        this.power = power;
        invalidate();
    }

    public void isCharging(boolean charging) {
        this.charging = charging;
        invalidate();
    }
}
