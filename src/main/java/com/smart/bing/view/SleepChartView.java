/*
 * Draws a horizontal sleep chart on a fixed background. Each entry of the data list becomes a
 * rounded bar whose width is its share of mTotalTime times the drawable width and whose row is
 * picked by its element level. Bars are laid end to end from the left padding. onSizeChanged
 * derives the drawable area and row sizes that onDraw uses, so drawing before a size is known
 * leaves those at zero or their defaults. setData swaps the list and requests a redraw.
 * setTotalTime only stores the denominator for the next draw.
 */
package com.smart.bing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lm.library.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:柱状图
 */
public class SleepChartView extends View {

    /**
     * Stays null until setData is called; onDraw treats null and empty alike.
     */
    private List<SleepChartValueBean> mDataList;
    private float mWidthPixels = 0;
    private float mHeightPixels = 0;
    /**
     * Denominator for bar widths, in the same unit as each bean's time length.
     */
    private float mTotalTime = 100;

    private int width = 0, height = 0;
    private int mViewWidth = 0;
    private int mViewHeight = 0;

    /**
     * Paddings are raw pixels, not dp.
     */
    private int leftPadding = 5;
    private int rightPadding = 10;
    private int topPadding = 15;
    private int bottomPadding = 15;

    /**
     * These defaults are replaced by values derived from the view height in onSizeChanged.
     */
    private int elementHeight = 20;
    private int elementLineHeight = 30;

    private Paint mMainPaint = new Paint();
    private Paint mLinePaint = new Paint();
    private Paint mVerticalLinePaint = new Paint();
    private Paint mDashPathEffectLinePaint = new Paint();

    public SleepChartView(Context context) {
        this(context, null);
    }

    public SleepChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Screen size, used by onMeasure as the fallback size when the parent gives no exact
        // dimension.
        mWidthPixels = getResources().getDisplayMetrics().widthPixels;
        mHeightPixels = getResources().getDisplayMetrics().heightPixels;

        mMainPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mMainPaint.setStrokeWidth(5f);
        mMainPaint.setAntiAlias(true);

        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(5f);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.parseColor("#A374F7"));

        mVerticalLinePaint.setStyle(Paint.Style.STROKE);
        mVerticalLinePaint.setStrokeWidth(ConvertUtils.dp2px(getContext(), 2));
        mVerticalLinePaint.setAntiAlias(true);
        mVerticalLinePaint.setColor(Color.parseColor("#CDE4E4"));

        mDashPathEffectLinePaint.setStyle(Paint.Style.STROKE);
        mDashPathEffectLinePaint.setStrokeWidth(ConvertUtils.dp2px(getContext(), 2));
        mDashPathEffectLinePaint.setAntiAlias(true);
        mDashPathEffectLinePaint.setColor(Color.parseColor("#806AA544"));
        // Dashes of 12px on and 10px off, starting with no phase shift.
        mDashPathEffectLinePaint.setPathEffect(new DashPathEffect(new float[]{12, 10}, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With a non-EXACTLY spec the view takes the full screen width and a third of the screen
        // height plus 40. On a 1080×2340 screen that is 1080×820.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : (int) mWidthPixels;
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : (int) (mHeightPixels / 3f) + 40;

        setMeasuredDimension(width, height);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // The drawable area excludes the paddings. For h=375: mViewHeight=345,
        // elementHeight=345/6=57, and the row gap=345/6/2=28, all integer division.
        mViewWidth = this.width - leftPadding - rightPadding;
        mViewHeight = this.height - topPadding - bottomPadding;
        elementHeight = mViewHeight / 6;
        elementLineHeight = mViewHeight / 6 / 2;
    }

    /**
     * Running x of the next bar's left edge. It is a field, so onDraw resets it before each pass.
     */
    private float currDrawLeftPoint = leftPadding;
    /**
     * Field initialisers run after the View super constructor, so getContext() already returns the
     * context here.
     */
    int roundRectR = ConvertUtils.dp2px(getContext(), 2);


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The background is filled on every draw, so an empty list still shows it.
        canvas.drawColor(Color.parseColor("#363D69"));

        // Without this reset, each redraw would start where the previous pass ended and push the
        // bars further right.
        currDrawLeftPoint = leftPadding;
        // Bars are drawn only when there is at least one entry; an empty list shows just the
        // background.
        if (mDataList != null && mDataList.size() > 0) {
            for (int index = 0; index < mDataList.size(); index++) {
                SleepChartValueBean bean = mDataList.get(index);
                // For mTotalTime 480 and timeLong 120 the proportion is 0.25. With mViewWidth 1065
                // (1080-5-10) the bar is 266.25px wide.
                double proportion = bean.getTimeLong() * 1.0 / mTotalTime;
                float elementWidth = (float) (mViewWidth * proportion);
                int elementLevel = bean.getElementLevel();
                // Clears the previous bar's gradient so a status with no shader branch does not
                // inherit it.
                mMainPaint.setShader(null);
                mLinePaint.setShader(null);
                int sleepStatus = bean.getStatus();

                if (index == 0) {
                    Path path = new Path();
                    float ploygonLeft = currDrawLeftPoint;
                    float ploygonRight = currDrawLeftPoint + elementWidth;
                    // Each level moves down one bar height plus one gap. With elementHeight 57 and
                    // gap 28, level 2 spans 185 to 242. The bottom of level L is topPadding +
                    // (1.5L+1)/6 of mViewHeight, so only levels 0 to 3 end inside the drawable
                    // area.
                    float ploygonTop = topPadding + elementHeight * elementLevel + elementLineHeight * (elementLevel);
                    float ploygonBottom = ploygonTop + elementHeight;
                    RectF rectF = new RectF(ploygonLeft, ploygonTop, ploygonRight, ploygonBottom);
                    // The same corner radius is used for x and y, so the corners are circular.
                    path.addRoundRect(rectF, roundRectR, roundRectR, Path.Direction.CCW);
                    // Status 0 is the only true three-colour gradient. It changes colour from top
                    // to bottom, with the middle colour at 70% of the bar height.
                    if (sleepStatus == 0) {
                        int[] colors = new int[3];
                        colors[0] = Color.parseColor("#FD886C");
                        colors[1] = Color.parseColor("#C49879");
                        colors[2] = Color.parseColor("#A1A281");
                        float[] offsets = new float[3];
                        offsets[0] = 0f;
                        offsets[1] = 0.7f;
                        offsets[2] = 1f;
                        LinearGradient linearGradient = new LinearGradient(ploygonLeft, ploygonTop, ploygonLeft, ploygonBottom, colors, offsets, Shader.TileMode.CLAMP);
                        mMainPaint.setShader(linearGradient);
                    }
                    // Statuses 1 to 4 repeat one colour in all three stops, so they fill flat
                    // whatever their offsets or direction.
                    if (1 == sleepStatus) {
                        int[] colors = new int[3];
                        colors[0] = Color.parseColor("#F5C853");
                        colors[1] = Color.parseColor("#F5C853");
                        colors[2] = Color.parseColor("#F5C853");
                        float[] offsets = new float[3];
                        offsets[0] = 0f;
                        offsets[1] = 0.7f;
                        offsets[2] = 1f;
                        LinearGradient linearGradient = new LinearGradient(ploygonLeft, ploygonTop, ploygonLeft, ploygonBottom, colors, offsets, Shader.TileMode.CLAMP);
                        mMainPaint.setShader(linearGradient);
                    }
                    if (2 == sleepStatus) {
                        int[] colors = new int[3];
                        colors[0] = Color.parseColor("#BB5AE7");
                        colors[1] = Color.parseColor("#BB5AE7");
                        colors[2] = Color.parseColor("#BB5AE7");
                        float[] offsets = new float[3];
                        offsets[0] = 0f;
                        offsets[1] = 0.5f;
                        offsets[2] = 1f;
                        LinearGradient linearGradient = new LinearGradient(ploygonLeft, ploygonTop, ploygonLeft, ploygonBottom, colors, offsets, Shader.TileMode.CLAMP);
                        mMainPaint.setShader(linearGradient);
                    }
                    if (3 == sleepStatus) {
                        int[] colors = new int[3];
                        colors[0] = Color.parseColor("#4623F3");
                        colors[1] = Color.parseColor("#4623F3");
                        colors[2] = Color.parseColor("#4623F3");
                        float[] offsets = new float[3];
                        offsets[0] = 0f;
                        offsets[1] = 0.7f;
                        offsets[2] = 1f;
                        // Here the gradient runs from bottom to top, unlike statuses 0 to 2.
                        LinearGradient linearGradient = new LinearGradient(ploygonLeft, ploygonBottom, ploygonLeft, ploygonTop, colors, offsets, Shader.TileMode.CLAMP);
                        mMainPaint.setShader(linearGradient);
                    }
                    if (4 == sleepStatus) {
                        int[] colors = new int[3];
                        colors[0] = Color.parseColor("#EB8B73");
                        colors[1] = Color.parseColor("#EB8B73");
                        colors[2] = Color.parseColor("#EB8B73");
                        float[] offsets = new float[3];
                        offsets[0] = 0f;
                        offsets[1] = 0.7f;
                        offsets[2] = 1f;
                        LinearGradient linearGradient = new LinearGradient(ploygonLeft, ploygonBottom, ploygonLeft, ploygonTop, colors, offsets, Shader.TileMode.CLAMP);
                        mMainPaint.setShader(linearGradient);
                    }
                    // For a status outside 0 to 4 no shader is set, and the bar uses mMainPaint's
                    // colour. That colour is never set, so it is Paint's default black.
                    canvas.drawPath(path, mMainPaint);
                } else {
                    // Geometry and colour selection match the first entry's branch exactly.
                    Path path = new Path();
                    float ploygonLeft = currDrawLeftPoint;
                    float ploygonRight = currDrawLeftPoint + elementWidth;
                    float ploygonTop = topPadding + elementHeight * elementLevel + elementLineHeight * (elementLevel);
                    float ploygonBottom = ploygonTop + elementHeight;
                    RectF rectF = new RectF(ploygonLeft, ploygonTop, ploygonRight, ploygonBottom);
                    path.addRoundRect(rectF, roundRectR, roundRectR, Path.Direction.CCW);
                    if (sleepStatus == 0) {
                        int[] colors = new int[3];
                        colors[0] = Color.parseColor("#FD886C");
                        colors[1] = Color.parseColor("#C49879");
                        colors[2] = Color.parseColor("#A1A281");
                        float[] offsets = new float[3];
                        offsets[0] = 0f;
                        offsets[1] = 0.7f;
                        offsets[2] = 1f;
                        LinearGradient linearGradient = new LinearGradient(ploygonLeft, ploygonTop, ploygonLeft, ploygonBottom, colors, offsets, Shader.TileMode.CLAMP);
                        mMainPaint.setShader(linearGradient);
                    }
                    if (1 == sleepStatus) {
                        int[] colors = new int[3];
                        colors[0] = Color.parseColor("#F5C853");
                        colors[1] = Color.parseColor("#F5C853");
                        colors[2] = Color.parseColor("#F5C853");
                        float[] offsets = new float[3];
                        offsets[0] = 0f;
                        offsets[1] = 0.7f;
                        offsets[2] = 1f;
                        LinearGradient linearGradient = new LinearGradient(ploygonLeft, ploygonTop, ploygonLeft, ploygonBottom, colors, offsets, Shader.TileMode.CLAMP);
                        mMainPaint.setShader(linearGradient);
                    }
                    if (2 == sleepStatus) {
                        int[] colors = new int[3];
                        colors[0] = Color.parseColor("#BB5AE7");
                        colors[1] = Color.parseColor("#BB5AE7");
                        colors[2] = Color.parseColor("#BB5AE7");
                        float[] offsets = new float[3];
                        offsets[0] = 0f;
                        offsets[1] = 0.5f;
                        offsets[2] = 1f;
                        LinearGradient linearGradient = new LinearGradient(ploygonLeft, ploygonTop, ploygonLeft, ploygonBottom, colors, offsets, Shader.TileMode.CLAMP);
                        mMainPaint.setShader(linearGradient);
                    }
                    if (3 == sleepStatus) {
                        int[] colors = new int[3];
                        colors[0] = Color.parseColor("#4623F3");
                        colors[1] = Color.parseColor("#4623F3");
                        colors[2] = Color.parseColor("#4623F3");
                        float[] offsets = new float[3];
                        offsets[0] = 0f;
                        offsets[1] = 0.7f;
                        offsets[2] = 1f;
                        LinearGradient linearGradient = new LinearGradient(ploygonLeft, ploygonBottom, ploygonLeft, ploygonTop, colors, offsets, Shader.TileMode.CLAMP);
                        mMainPaint.setShader(linearGradient);
                    }
                    if (4 == sleepStatus) {
                        int[] colors = new int[3];
                        colors[0] = Color.parseColor("#EB8B73");
                        colors[1] = Color.parseColor("#EB8B73");
                        colors[2] = Color.parseColor("#EB8B73");
                        float[] offsets = new float[3];
                        offsets[0] = 0f;
                        offsets[1] = 0.7f;
                        offsets[2] = 1f;
                        LinearGradient linearGradient = new LinearGradient(ploygonLeft, ploygonBottom, ploygonLeft, ploygonTop, colors, offsets, Shader.TileMode.CLAMP);
                        mMainPaint.setShader(linearGradient);
                    }
                    canvas.drawPath(path, mMainPaint);
                }

                // Bars are laid edge to edge. Their total width equals mViewWidth only when the
                // time lengths sum to mTotalTime.
                currDrawLeftPoint += elementWidth;
            }
            canvas.restore();
        }
    }

    public void setData(List<SleepChartValueBean> dataList) {
        // Null or empty input is replaced by a new empty list, so onDraw draws only the
        // background.
        if (dataList != null && !dataList.isEmpty()) {
            this.mDataList = dataList;
        } else {
            this.mDataList = new ArrayList<>();
        }
        // postInvalidate can be called from a non-UI thread, unlike invalidate.
        postInvalidate();
    }

    /**
     * Does not request a redraw. Call it before setData so the new total is used in that redraw.
     */
    public void setTotalTime(float mTotalTime) {
        this.mTotalTime = mTotalTime;
    }
}
