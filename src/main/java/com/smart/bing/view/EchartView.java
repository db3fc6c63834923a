/*
 * Loads chart pages bundled in the app's assets into a WebView and pushes series data into them as
 * JavaScript calls. A chart type, from the layout attribute or from setViewType, picks which asset
 * page is loaded. Each refresh method turns beans into arrays or maps, serializes them with
 * GsonUtils, builds a javascript:refreshData(...) URL and passes it to loadUrl, so the argument
 * shape must match what that page's refreshData expects. Most refresh methods do this inside
 * post(), so the JavaScript runs later on the view's UI thread. In the other direction, the page
 * calls toolTips through the bridge object named Android, and the values are forwarded to a
 * TouchDataListener set by the host.
 */
package com.smart.bing.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.abel533.echarts.json.GsonOption;
import com.lm.library.utils.DateUtils;
import com.lm.sdk.db.HisSportData;
import com.smart.bing.bean.ChartDataBean;
import com.smart.bing.bean.SleepBean;
import com.smart.bing.bean.SleepChartBean;
import com.smart.bing.bean.WeekBloodPressureChartBean;
import com.smart.bing.bean.WeekHeartChartBean;
import com.smart.bing.utils.GsonUtils;
import com.zenravan.ring.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One view instance serves one chart page at a time; refresh calls only make sense for the page
 * type that was last loaded, because each page's refreshData takes a different argument list.
 */
public class EchartView extends WebView {

    private static final String TAG = EchartView.class.getSimpleName();

    /**
     * Both shorter constructors chain down to the three-argument one, so every instance reads its
     * type attribute and runs init exactly once.
     */
    public EchartView(Context context) {
        this(context, null);
    }

    public EchartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation from XML lands here with the attribute set, so the chart page can be chosen in the
     * layout without any code.
     */
    public EchartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the Chart_type styleable is read; when attrs is null, as from the one-argument
        // constructor, the returned array holds no values and the default below applies.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Chart_type);
        // Index 0 is the first attribute of the styleable; a missing attribute yields 0, which
        // selects the main heart page in setViewType.
        int type = typedArray.getInt(0, 0);
        // The TypedArray is recycled before init runs, since only the int is needed afterwards.
        typedArray.recycle();
        init(type);
    }

    /**
     * Maps a chart type code to an asset HTML page and loads it. Calling it again replaces the
     * current page, so any data pushed earlier is lost and a refresh call must follow once the new
     * page is ready.
     */
    public void setViewType(int type) {
        String url = null;
        // Codes 0 to 33 each pick one page; every case only sets the URL except type 9, which also
        // installs a touch listener.
        switch (type) {
            case 0:
                // 心率
                url = "file:///android_asset/jsWeb/main_heart.html";
                break;
            case 1:
                url = "file:///android_asset/jsWeb/heart_day.html";
                break;
            case 2:
                url = "file:///android_asset/jsWeb/heart_week.html";
                break;
            case 3:
                url = "file:///android_asset/jsWeb/heart_month.html";
                break;
            case 4:
                url = "file:///android_asset/jsWeb/main_stress.html";
                break;
            case 5:
                url = "file:///android_asset/jsWeb/main_step.html";
                break;
            case 6:
                url = "file:///android_asset/jsWeb/blood_day.html";
                break;
            case 7:
                url = "file:///android_asset/jsWeb/blood_week.html";
                break;
            case 8:
                url = "file:///android_asset/jsWeb/blood_month.html";
                break;
            case 9:
                url = "file:///android_asset/jsWeb/sleep_day.html";
                // For the sleep day page, parents such as scroll containers are told not to
                // intercept touches while a gesture is in progress, so dragging across the chart
                // is not taken over by the parent.
                setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        // Interception is handed back to the parent on ACTION_UP; every other
                        // action, including DOWN and MOVE, keeps it blocked. For example a DOWN,
                        // three MOVEs and an UP keep the parent out until the final UP.
                        if (action == MotionEvent.ACTION_UP) {
                            requestDisallowInterceptTouchEvent(false);
                        } else {
                            requestDisallowInterceptTouchEvent(true);
                        }
                        // Returning false leaves the event unconsumed, so the WebView still
                        // handles it and the page sees the gesture.
                        return false;
                    }
                });
                break;
            case 10:
                url = "file:///android_asset/jsWeb/sleep_week.html";
                break;
            case 11:
                url = "file:///android_asset/jsWeb/sleep_month.html";
                break;
            case 12:
                url = "file:///android_asset/jsWeb/temp_day.html";
                break;
            case 13:
                url = "file:///android_asset/jsWeb/temp_week.html";
                break;
            case 14:
                url = "file:///android_asset/jsWeb/temp_month.html";
                break;
            case 15:
                url = "file:///android_asset/jsWeb/stress_day.html";
                break;
            case 16:
                url = "file:///android_asset/jsWeb/stress_week.html";
                break;
            case 17:
                url = "file:///android_asset/jsWeb/stress_month.html";
                break;
            case 18:
                url = "file:///android_asset/jsWeb/main_sleep.html";
                break;
            case 19:
                url = "file:///android_asset/jsWeb/sport_day.html";
                break;
            case 20:
                url = "file:///android_asset/jsWeb/sport_week.html";
                break;
            case 21:
                url = "file:///android_asset/jsWeb/sport_month.html";
                break;
            case 22:
                url = "file:///android_asset/jsWeb/pie.html";
                break;
            case 23:
                url = "file:///android_asset/jsWeb/sport_his_info.html";
                break;
            case 24:
                url = "file:///android_asset/jsWeb/main_heart_altered.html";
                break;
            case 25:
                url = "file:///android_asset/jsWeb/heart_altered_day.html";
                break;
            case 26:
                url = "file:///android_asset/jsWeb/heart_altered_week.html";
                break;
            case 27:
                url = "file:///android_asset/jsWeb/heart_altered_month.html";
                break;
            case 28:
                url = "file:///android_asset/jsWeb/blood_pressure_day.html";
                break;
            case 29:
                url = "file:///android_asset/jsWeb/blood_pressure_week.html";
                break;
            case 30:
                url = "file:///android_asset/jsWeb/blood_pressure_month.html";
                break;
            case 31:
                url = "file:///android_asset/jsWeb/blood_sugar_day.html";
                break;
            case 32:
                url = "file:///android_asset/jsWeb/blood_sugar_week.html";
                break;
            case 33:
                url = "file:///android_asset/jsWeb/blood_sugar_month.html";
                break;
            // Any code outside 0 to 33, including negative values, falls back to the generic line
            // page instead of failing.
            default:
                url = "file:///android_asset/jsWeb/line.html";
                break;
        }
        // The asset URL is loaded on the calling thread, unlike the refresh methods, so this must
        // be called on the UI thread like any other WebView load.
        loadUrl(url);
    }

    /**
     * Configures the WebView for the chart pages, registers the JavaScript bridge and then loads
     * the page for the given type. The bridge must be added before setViewType loads a page,
     * because a WebView only exposes an injected Java object to pages loaded after it was added.
     */
    private void init(int type) {
        WebSettings webSettings = getSettings();
        // 支持 javascript
        webSettings.setJavaScriptEnabled(true);
        // Lets page script open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setDisplayZoomControls(true);
        // 打开开发者工具
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // 取消滚动条
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        // With both bars disabled the style only affects padding; INSIDE_INSET keeps scroll bar
        // space inside the padded area.
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);

        // The page reaches the bridge methods through a global named Android; an empty anonymous
        // subclass of WepAppInterface is what gets registered.
        addJavascriptInterface(new WepAppInterface(getContext()) {
        }, "Android");
        // Starts the initial page load; the settings above are already applied, so script runs on
        // the first load.
        setViewType(type);

        // A fully transparent background lets the host layout show through behind the chart page.
        setBackgroundColor(Color.parseColor("#00000000"));
        Drawable drawable = getBackground();
        if (drawable != null) {
            // The background drawable's alpha is also cleared, covering the case where the
            // drawable is not fully hidden by the color alone.
            drawable.setAlpha(0);
        }
        // The client only defers to the default page-finished handling; no readiness flag is kept,
        // so refresh calls made before the page finishes loading are not queued by this class.
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Script alerts are logged at error level and then handled by the default chrome client
        // behaviour.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                android.util.Log.e("wangguoyi", "onJsAlert:" + message);
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    /**
     * Bridge whose annotated methods are callable from page script. WebView invokes these methods
     * on its own background thread, not the UI thread, so the listener receives its callbacks
     * there. Both toolTips methods do nothing when no listener is set.
     */
    class WepAppInterface {
        private Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public WepAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Two-value tooltip: passes the index and hour unchanged and replaces a minute value of
         * the text undefined with a double dash. The page chooses this overload by calling
         * toolTips with three arguments.
         */
        @JavascriptInterface
        public void toolTips(int pos, String hour, String min) {
            if (touchDataListener != null) {
                // JavaScript's undefined reaches Java as the literal string undefined, so that
                // text is compared rather than a null check.
                if (min.equals("undefined")) {
                    touchDataListener.onTouchData(pos, hour, "--");
                } else {
                    touchDataListener.onTouchData(pos, hour, min);
                }
            }

        }

        /**
         * Five-value tooltip from the sleep pages: the three stage durations are parsed as integer
         * minutes, summed and split into hours and minutes before being passed to the listener.
         */
        @JavascriptInterface
        public void toolTips(int pos, String shen, String qian, String qing, String kuai) {
            if (touchDataListener != null) {
                // Each stage starts at 0 so a stage reported as undefined adds nothing to the
                // total.
                int deep = 0, low = 0, heigh = 0;
                int sum = 0;

                // Any value other than undefined must be a whole number in text form; parseInt
                // throws NumberFormatException on anything else, such as a decimal.
                if (!shen.equals("undefined")) {
                    deep = Integer.parseInt(shen);
                }
                if (!qian.equals("undefined")) {
                    low = Integer.parseInt(qian);
                }
                if (!qing.equals("undefined")) {
                    heigh = Integer.parseInt(qing);
                }
                // Both branches compute the same sum: the fourth value (awake) is not sleep time.
                if (!kuai.equals("undefined")) {
                    sum = deep + low + heigh;
                } else {
                    sum = deep + low + heigh;
                }
                // Splits the total minutes. For example deep 90, light 120 and the third stage 45
                // give 255, which becomes hour 4 and minute 15.
                int hour = sum / 60;
                int min = sum % 60;
                // A total of 0, either from all stages undefined or all zero, is shown as double
                // dashes in both fields rather than as 0 and 0.
                if (hour == 0 && min == 0) {
                    touchDataListener.onTouchData(pos, "--", "--");
                } else {
                    touchDataListener.onTouchData(pos, String.valueOf(hour), String.valueOf(min));
                }
            }

        }
    }

    /**
     * Receiver for tooltip values coming from the page; null until setTouchDataListener is called,
     * and the bridge reads it from its background thread.
     */
    TouchDataListener touchDataListener;

    /**
     * Replaces any previous listener; passing null stops tooltip callbacks.
     */
    public void setTouchDataListener(TouchDataListener touchDataListener) {
        this.touchDataListener = touchDataListener;
    }

    /**
     * Callback for tooltip values chosen in the chart; hour and min arrive as display text and may
     * be double dashes.
     */
    public interface TouchDataListener {

        /**
         * pos is the index the page passes through unchanged; hour and min are strings so the
         * double-dash form can be carried.
         */
        void onTouchData(int pos, String hour, String min);

    }

    /**
     * 刷新饼状图
     */
    public void refreshPie(List<Long> pieEntryList) {
        // The list is serialized inside the posted runnable, so changes the caller makes before it
        // runs are included.
        post(new Runnable() {
            @Override
            public void run() {
                String beanToJson = GsonUtils.beanToJson(pieEntryList);
                // Gson writes JSON with double quotes, which lets it sit inside the single-quoted
                // JavaScript string argument.
                String call = "javascript:refreshData('" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * 刷新echarts 睡眠日
     */
    public void refreshSleepDayEcharts(List<SleepChartBean> listData) {
        // A null list returns before posting, so nothing is sent and the page keeps what it shows.
        if (listData == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // The four legend labels come from string resources and are resolved on the UI
                // thread when the runnable runs.
                String[] stringArray = new String[]{getResources().getString(R.string.sleep_type1),
                        getResources().getString(R.string.sleep_type2), getResources().getString(R.string.sleep_type3),
                        getResources().getString(R.string.sleep_type4)};
                // An empty list sends an empty label array, so the page receives no legend entries
                // together with no data.
                if (listData.isEmpty()) {
                    stringArray = new String[]{};
                }
                String call;
                if (listData == null || listData.isEmpty()) {
                    List<SleepChartBean> list = new ArrayList<>();
                    // The empty case sends 0 as the start time and an empty JSON list as the data.
                    call = "javascript:refreshData('" + 0 + "','" + GsonUtils.beanToJson(stringArray) + "','" + GsonUtils.beanToJson(list) + "')";

                } else {
                    String beanToJson = GsonUtils.beanToJson(listData);
                    String beanToString = GsonUtils.beanToJson(stringArray);
                    // The start time of the first bean is used as the chart's reference point, so
                    // the list is expected in time order with the earliest entry first.
                    call = "javascript:refreshData('" + listData.get(0).getStartTime() + "','" + beanToString + "','" + beanToJson + "')";
                }

                loadUrl(call);
            }
        });
    }


    /**
     * 刷新echarts 历史运动心率
     */
    public void refreshSportHis(List<HisSportData> sportData) {
        // Builds an hour-and-minute axis and a heart value series from the samples, and picks a
        // label interval from the sample count.
        post(new Runnable() {
            @Override
            public void run() {
                // Null or empty input sends a fixed literal date with a two-timestamp array
                // instead of samples and returns.
                if (sportData == null || sportData.size() == 0) {
                    String call = "javascript:refreshData('2024-04-01','[[\"2024-04-01 00:00:01\"], [\"2024-04-01 23:59:59\"]]')";
                    loadUrl(call);
                    return;
                }
                int size = sportData.size();
                Object[] xData = new Object[sportData.size()];
                Object[] yData = new Object[sportData.size()];
                int interval2 = 60;
                for (int i = 0; i < sportData.size(); i++) {
                    // getTimeLong is multiplied by 1000, so it is expected in seconds and
                    // formatted as milliseconds.
                    String longToString = DateUtils.longToString(sportData.get(i).getTimeLong() * 1000, "yyyy/MM/dd HH:mm:ss");
                    yData[i] = sportData.get(i).getHeart();
                    // In the pattern yyyy/MM/dd HH:mm:ss, characters 11 to 15 are the hour, the
                    // colon and the minutes, so each axis label reads HH:mm.
                    xData[i] = longToString.substring(11, 16);
                }
                // Interval is 12 under 60 samples, 24 under 180, 36 under 360, stays 60 from 360
                // to 730, and returns to 12 above 730. For example 200 samples give 36 and 500
                // give 60.
                if (size < 60) {
                    interval2 = 12;
                } else if (size < 180) {
                    interval2 = 24;
                } else if (size < 360) {
                    interval2 = 36;
                } else if (size < 360) {
                    interval2 = 48;
                } else if (size > 730) {
                    interval2 = 12;
                }

                // The interval is appended unquoted, so the page receives it as a number while the
                // two arrays are JSON strings.
                String beanToString = GsonUtils.beanToJson(xData);
                String beanToJson = GsonUtils.beanToJson(yData);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "'," + interval2 + ")";
                loadUrl(call);
            }
        });
    }


    /**
     * 刷新echarts 睡眠周
     */
    public void refreshSleepWeekEcharts(List<SleepBean> sleepBeanList) {
        // Sends a Sunday-first weekday axis and four per-day stage series, each count divided by
        // 60, along with the hour unit label.
        post(new Runnable() {
            @Override
            public void run() {
                // 浅睡
                Object[] qs;
                Object[] dy;
                // 清醒
                Object[] qx;
                Object[] ss;
                // The axis always has seven labels starting with Sunday; the bean at index i is
                // drawn against the label at that index.
                String[] dataX = new String[7];
                dataX[0] = getContext().getString(R.string.Sunday);
                dataX[1] = getContext().getString(R.string.Monday);
                dataX[2] = getContext().getString(R.string.Tuesday);
                dataX[3] = getContext().getString(R.string.Wednesday);
                dataX[4] = getContext().getString(R.string.Thursday);
                dataX[5] = getContext().getString(R.string.Friday);
                dataX[6] = getContext().getString(R.string.Saturday);
                // The four series are sized from the list, so a list shorter than seven leaves the
                // remaining days without values.
                qx = new Object[sleepBeanList.size()];
                ss = new Object[sleepBeanList.size()];
                dy = new Object[sleepBeanList.size()];
                qs = new Object[sleepBeanList.size()];

                // With no beans, the four series are empty arrays and the page gets only the axis
                // and the unit.
                if (sleepBeanList == null || sleepBeanList.size() == 0) {
                    String call = "javascript:refreshData('" + getResources().getString(R.string.hour) + "','" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(dy) + "','" + GsonUtils.beanToJson(qs) + "','" + GsonUtils.beanToJson(ss) + "','" + GsonUtils.beanToJson(qx) + "')";
                    loadUrl(call);
                    return;
                }

                for (int i = 0; i < sleepBeanList.size(); i++) {
                    // Each count is divided by 60. For example a count of 5430 gives 90 if the
                    // count is an integer type.
                    dy[i] = sleepBeanList.get(i).getKsCount() / (60);
                    qs[i] = sleepBeanList.get(i).getLowCount() / (60);
                    ss[i] = sleepBeanList.get(i).getHighCount() / (60);
                    qx[i] = sleepBeanList.get(i).getQxCount() / (60);
                }

                Log.e("refreshData", "qx：" + GsonUtils.beanToJson(qx));
                Log.e("refreshData", "ss：" + GsonUtils.beanToJson(ss));
                Log.e("refreshData", "dy：" + GsonUtils.beanToJson(dy));
                Log.e("refreshData", "qs：" + GsonUtils.beanToJson(qs));

                // Argument order is unit, axis, then the series in the order dy, qs, ss, qx; the
                // page relies on this order.
                String call = "javascript:refreshData('" + getResources().getString(R.string.hour) + "','" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(dy) + "','" + GsonUtils.beanToJson(qs) + "','" + GsonUtils.beanToJson(ss) + "','" + GsonUtils.beanToJson(qx) + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * 刷新echarts 睡眠月
     *
     * @param sleepBeanList
     */
    public void refreshSleepMonthEcharts(List<SleepBean> sleepBeanList, int month, int dayNum) {
        // Same output shape as the weekly sleep chart, but the axis is one label per day of the
        // month and each count goes through an hour and minute split.
        post(new Runnable() {
            @Override
            public void run() {
                // 浅睡
                Object[] qs;
                Object[] dy;
                // 清醒
                Object[] qx;
                Object[] ss;
                // dayNum sets the axis length; with month 2 and dayNum 28 the labels run from 2/1
                // to 2/28. A negative dayNum makes the array allocation throw.
                String[] dataX = new String[dayNum];
                for (int i = 0; i < dayNum; i++) {
                    dataX[i] = String.valueOf(month + "/" + (i + 1));
                }
                qx = new Object[sleepBeanList.size()];
                ss = new Object[sleepBeanList.size()];
                dy = new Object[sleepBeanList.size()];
                qs = new Object[sleepBeanList.size()];

                // With no beans, empty series are sent against the full month axis.
                if (sleepBeanList == null || sleepBeanList.size() == 0) {
                    String call = "javascript:refreshData('" + getResources().getString(R.string.hour) + "','" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(dy) + "','" + GsonUtils.beanToJson(qs) + "','" + GsonUtils.beanToJson(ss) + "','" + GsonUtils.beanToJson(qx) + "')";
                    loadUrl(call);
                    return;
                }

                for (int i = 0; i < sleepBeanList.size(); i++) {
                    // Splits seconds into whole hours and leftover minutes, then recombines to
                    // minutes. For example 5430 gives 1 hour and 35 minutes, which is 95; seconds
                    // under a full minute are dropped.
                    int df = (int) (sleepBeanList.get(i).getKsCount() / (3600));
                    int fen = (int) (sleepBeanList.get(i).getKsCount() % (3600) / (60));
                    dy[i] = df * 60 + fen;
                    df = (int) (sleepBeanList.get(i).getLowCount() / (3600));
                    fen = (int) (sleepBeanList.get(i).getLowCount() % (3600) / (60));
                    qs[i] = df * 60 + fen;
                    df = (int) (sleepBeanList.get(i).getHighCount() / (3600));
                    fen = (int) (sleepBeanList.get(i).getHighCount() % (3600) / (60));
                    ss[i] = df * 60 + fen;
                    df = (int) (sleepBeanList.get(i).getQxCount() / (3600));
                    fen = (int) (sleepBeanList.get(i).getQxCount() % (3600) / (60));
                    qx[i] = df * 60 + fen;


                    Log.e("refreshData", "--------------------");
                    Log.e("refreshData", "qx：" + GsonUtils.beanToJson(qx));
                    Log.e("refreshData", "ss：" + GsonUtils.beanToJson(ss));
                    Log.e("refreshData", "dy：" + GsonUtils.beanToJson(dy));
                    Log.e("refreshData", "qs：" + GsonUtils.beanToJson(qs));
                }


                // Same argument order as the weekly call: unit, axis, then dy, qs, ss, qx.
                String call = "javascript:refreshData('" + getResources().getString(R.string.hour) + "','" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(dy) + "','" + GsonUtils.beanToJson(qs) + "','" + GsonUtils.beanToJson(ss) + "','" + GsonUtils.beanToJson(qx) + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * 刷新echarts
     */
    public void refreshEchart(List<ChartDataBean> listData) {
        // Sends a time-and-value pair for each entry plus the date of the first entry, for the
        // generic day chart page.
        post(new Runnable() {
            @Override
            public void run() {
                // Null or empty input sends a fixed literal date with a two-timestamp array that
                // carries no values.
                if (listData == null || listData.size() == 0) {
                    String call = "javascript:refreshData('2024-04-01','[[\"2024-04-01 00:00:01\"], [\"2024-04-01 23:59:59\"]]')";
                    loadUrl(call);
                    return;
                }
                Object[] dataY = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    // getTime is treated as seconds and scaled to milliseconds for formatting.
                    String dateStr = DateUtils.longToString(listData.get(i).getTime() * 1000, "yyyy/MM/dd HH:mm:ss");
                    // Each point is a two-element array of the formatted time text and the value.
                    dataY[i] = new Object[]{dateStr, listData.get(i).getValue()};
                }
                // Only the first entry's date is sent as the chart day, so all entries are
                // expected to belong to that day.
                String beanToString = DateUtils.longToString((long) listData.get(0).getTime() * 1000, "yyyy/MM/dd");
                String beanToJson = GsonUtils.beanToJson(dataY);
                // The page receives the day string first and the point array second.
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * 刷新echarts sugar
     */
    public void refreshSugarEchart(List<ChartDataBean> listData) {
        // Same as refreshEchart except the plotted value is getValue3 for each entry.
        post(new Runnable() {
            @Override
            public void run() {
                if (listData == null || listData.size() == 0) {
                    String call = "javascript:refreshData('2024-04-01','[[\"2024-04-01 00:00:01\"], [\"2024-04-01 23:59:59\"]]')";
                    loadUrl(call);
                    return;
                }
                Object[] dataY = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    String dateStr = DateUtils.longToString(listData.get(i).getTime() * 1000, "yyyy/MM/dd HH:mm:ss");
                    // Reads getValue3 rather than getValue; everything else matches the generic
                    // day chart.
                    dataY[i] = new Object[]{dateStr, listData.get(i).getValue3()};
                }
                String beanToString = DateUtils.longToString((long) listData.get(0).getTime() * 1000, "yyyy/MM/dd");
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * 刷新Sugar周
     *
     * @param sugarChartBeans
     */
    public void refreshSugarWeekEcharts(List<WeekBloodPressureChartBean> sugarChartBeans) {
        // Sends a Sunday-first weekday axis, the minimum per day and the gap from minimum to
        // maximum, rather than the maximum itself.
        post(new Runnable() {
            @Override
            public void run() {
                // 最高与最低血糖之差
                Object[] maxSugar;
                // 最低血糖
                Object[] minSugar;

                String[] dataX = new String[7];
                dataX[0] = getContext().getString(R.string.Sunday);
                dataX[1] = getContext().getString(R.string.Monday);
                dataX[2] = getContext().getString(R.string.Tuesday);
                dataX[3] = getContext().getString(R.string.Wednesday);
                dataX[4] = getContext().getString(R.string.Thursday);
                dataX[5] = getContext().getString(R.string.Friday);
                dataX[6] = getContext().getString(R.string.Saturday);
                // Both arrays follow the list length; days without a positive maximum stay null.
                maxSugar = new Object[sugarChartBeans.size()];
                minSugar = new Object[sugarChartBeans.size()];


                for (int i = 0; i < sugarChartBeans.size(); i++) {
                    // Only entries whose maximum is above 0 are filled; for example min 5 and max
                    // 8 give minSugar 5 and maxSugar 3.
                    if (sugarChartBeans.get(i).getMaxSugar() > 0) {
                        minSugar[i] = sugarChartBeans.get(i).getMinSugar();
                        maxSugar[i] = sugarChartBeans.get(i).getMaxSugar() - sugarChartBeans.get(i).getMinSugar();
                    }
                }


                // Argument order is axis, minima, then gaps.
                String call = "javascript:refreshData('" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(minSugar) + "','" + GsonUtils.beanToJson(maxSugar) + "')";
                loadUrl(call);
                Log.d(TAG, "run: call:" + call);
            }
        });
    }

    /**
     * 刷新血糖月
     *
     * @param sugarChartBeans
     * @param month
     * @param dayNum
     */
    public void refreshSugarMonthEcharts(List<WeekBloodPressureChartBean> sugarChartBeans, int month, int dayNum) {
        // Null or empty input returns before posting, so the page keeps its previous data.
        if (sugarChartBeans == null || sugarChartBeans.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // 最高与最低血糖之差
                Object[] maxSugar;
                // 最低血糖
                Object[] minSugar;

                // One label per day of the month in month/day form, produced the same way as in
                // the other monthly charts.
                String[] dataX = new String[dayNum];
                for (int i = 0; i < dayNum; i++) {
                    dataX[i] = String.valueOf(month + "/" + (i + 1));
                }
                maxSugar = new Object[sugarChartBeans.size()];
                minSugar = new Object[sugarChartBeans.size()];

                for (int i = 0; i < sugarChartBeans.size(); i++) {
                    if (sugarChartBeans.get(i).getMaxSugar() > 0) {
                        minSugar[i] = sugarChartBeans.get(i).getMinSugar();
                        maxSugar[i] = sugarChartBeans.get(i).getMaxSugar() - sugarChartBeans.get(i).getMinSugar();
                    }
                }


                String call = "javascript:refreshData('" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(minSugar) + "','" + GsonUtils.beanToJson(maxSugar) + "')";
                loadUrl(call);
                Log.d(TAG, "run: call:" + call);
            }
        });
    }

    /**
     * Same as refreshEchart: a time-and-value pair per entry plus the date of the first entry, for
     * the altered heart pages.
     */
    public void refreshAlteredEchart(List<ChartDataBean> listData) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listData == null || listData.size() == 0) {
                    String call = "javascript:refreshData('2024-04-01','[[\"2024-04-01 00:00:01\"], [\"2024-04-01 23:59:59\"]]')";
                    loadUrl(call);
                    return;
                }
                Object[] dataY = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    String dateStr = DateUtils.longToString(listData.get(i).getTime() * 1000, "yyyy/MM/dd HH:mm:ss");
                    dataY[i] = new Object[]{dateStr, listData.get(i).getValue()};
                }
                String beanToString = DateUtils.longToString((long) listData.get(0).getTime() * 1000, "yyyy/MM/dd");
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Weekly range bars: the base series holds each day's minimum and the second series holds the
     * gap to the maximum with a per-bar color. heartType switches between two color rules. Null or
     * empty input returns without posting.
     */
    public void refreshHeartWeekEcharts(List<WeekHeartChartBean> weekHeartChartBeans, boolean heartType) {
        if (weekHeartChartBeans == null || weekHeartChartBeans.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Object[] beanMax;
                String[] dataX = new String[7];
                dataX[0] = getContext().getString(R.string.Sunday);
                dataX[1] = getContext().getString(R.string.Monday);
                dataX[2] = getContext().getString(R.string.Tuesday);
                dataX[3] = getContext().getString(R.string.Wednesday);
                dataX[4] = getContext().getString(R.string.Thursday);
                dataX[5] = getContext().getString(R.string.Friday);
                dataX[6] = getContext().getString(R.string.Saturday);
                // The base and gap arrays follow the list length, while the axis always has seven
                // labels.
                Object[] dataY = new Object[weekHeartChartBeans.size()];
                beanMax = new Object[weekHeartChartBeans.size()];


                for (int i = 0; i < weekHeartChartBeans.size(); i++) {
                    Map<String, Object> itemStyle = new HashMap<>();
                    Map<String, Object> beanMax2 = new HashMap<>();
                    // A day with either maximum or minimum equal to 0 is sent as 0 for both base
                    // and gap. For example min 62 and max 98 give a base of 62 and a gap of 36.
                    if (weekHeartChartBeans.get(i).getMax() != 0 && weekHeartChartBeans.get(i).getMin() != 0) {
                        dataY[i] = weekHeartChartBeans.get(i).getMin();
                        beanMax2.put("value", weekHeartChartBeans.get(i).getMax() - weekHeartChartBeans.get(i).getMin());
                    } else {
                        dataY[i] = 0;
                        beanMax2.put("value", 0);
                    }
                    // With heartType set, only two colors are used: one for a minimum of 20 or
                    // less and another above it.
                    if (heartType) {
                        if (weekHeartChartBeans.get(i).getMin() <= 20) {
                            itemStyle.put("color", "#334597");
                        } else {
                            itemStyle.put("color", "#00A789");
                        }
                    } else {
                        // Without heartType the minimum falls into one of four bands: under 45, 45
                        // to 100, 101 to 135, and anything else. A day with no data has minimum 0
                        // and takes the first band's color.
                        if (weekHeartChartBeans.get(i).getMin() < 45) {
                            itemStyle.put("color", "#808CC4");
                        } else if (weekHeartChartBeans.get(i).getMin() >= 45 && weekHeartChartBeans.get(i).getMin() <= 100) {
                            itemStyle.put("color", "#00A789");
                        } else if (weekHeartChartBeans.get(i).getMin() >= 101 && weekHeartChartBeans.get(i).getMin() <= 135) {
                            itemStyle.put("color", "#4B63AA");
                        } else {
                            itemStyle.put("color", "#334597");
                        }
                    }
                    beanMax2.put("itemStyle", itemStyle);
                    beanMax[i] = beanMax2;
                }

                // The gap entries are maps with value and itemStyle keys, so each bar carries its
                // own color to the page.
                String call = "javascript:refreshData('" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(dataY) + "','" + GsonUtils.beanToJson(beanMax) + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Weekly range bars with the same base-and-gap layout as the heart weekly chart but one fixed
     * color for every bar.
     */
    public void refreshBloodWeekEcharts(List<WeekHeartChartBean> weekHeartChartBeans) {
        if (weekHeartChartBeans == null || weekHeartChartBeans.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Object[] beanMax;
                String[] dataX = new String[7];
                dataX[0] = getContext().getString(R.string.Sunday);
                dataX[1] = getContext().getString(R.string.Monday);
                dataX[2] = getContext().getString(R.string.Tuesday);
                dataX[3] = getContext().getString(R.string.Wednesday);
                dataX[4] = getContext().getString(R.string.Thursday);
                dataX[5] = getContext().getString(R.string.Friday);
                dataX[6] = getContext().getString(R.string.Saturday);
                Object[] dataY = new Object[weekHeartChartBeans.size()];
                beanMax = new Object[weekHeartChartBeans.size()];


                for (int i = 0; i < weekHeartChartBeans.size(); i++) {
                    Map<String, Object> itemStyle = new HashMap<>();
                    Map<String, Object> beanMax2 = new HashMap<>();
                    if (weekHeartChartBeans.get(i).getMax() != 0 && weekHeartChartBeans.get(i).getMin() != 0) {
                        dataY[i] = weekHeartChartBeans.get(i).getMin();
                        beanMax2.put("value", weekHeartChartBeans.get(i).getMax() - weekHeartChartBeans.get(i).getMin());
                    } else {
                        dataY[i] = 0;
                        beanMax2.put("value", 0);
                    }
                    // Every bar gets the same color, whatever its value.
                    itemStyle.put("color", "#2F41A6");
                    beanMax2.put("itemStyle", itemStyle);
                    beanMax[i] = beanMax2;
                }

                String call = "javascript:refreshData('" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(dataY) + "','" + GsonUtils.beanToJson(beanMax) + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Monthly form of the blood range chart: a month/day axis with the same base, gap and
     * fixed-color layout as the weekly version.
     */
    public void refreshBloodMonthEcharts(List<WeekHeartChartBean> weekHeartChartBeans, int month, int dayNum) {
        if (weekHeartChartBeans == null || weekHeartChartBeans.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Object[] beanMax;
                // Labels are built from month and dayNum only; the data arrays follow the list
                // size and are independent of dayNum.
                String[] dataX = new String[dayNum];
                for (int i = 0; i < dayNum; i++) {
                    dataX[i] = String.valueOf(month + "/" + (i + 1));
                }
                Object[] dataY = new Object[weekHeartChartBeans.size()];
                beanMax = new Object[weekHeartChartBeans.size()];


                for (int i = 0; i < weekHeartChartBeans.size(); i++) {
                    Map<String, Object> itemStyle = new HashMap<>();
                    Map<String, Object> beanMax2 = new HashMap<>();
                    if (weekHeartChartBeans.get(i).getMax() != 0 && weekHeartChartBeans.get(i).getMin() != 0) {
                        dataY[i] = weekHeartChartBeans.get(i).getMin();
                        beanMax2.put("value", weekHeartChartBeans.get(i).getMax() - weekHeartChartBeans.get(i).getMin());
                    } else {
                        dataY[i] = 0;
                        beanMax2.put("value", 0);
                    }
                    itemStyle.put("color", "#2F41A6");
                    beanMax2.put("itemStyle", itemStyle);
                    beanMax[i] = beanMax2;
                }

                String call = "javascript:refreshData('" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(dataY) + "','" + GsonUtils.beanToJson(beanMax) + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * 刷新心率月
     *
     * @param weekHeartChartBeans
     * @param month
     * @param dayNum
     * @param heartType
     */
    public void refreshHeartMonthEcharts(List<WeekHeartChartBean> weekHeartChartBeans, int month, int dayNum, boolean heartType) {
        // Monthly form of the heart range chart, with the same zero handling and heartType color
        // rules as the weekly version.
        if (weekHeartChartBeans == null || weekHeartChartBeans.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Object[] beanMax;
                String[] dataX = new String[dayNum];
                for (int i = 0; i < dayNum; i++) {
                    dataX[i] = String.valueOf(month + "/" + (i + 1));
                }
                Object[] dataY = new Object[weekHeartChartBeans.size()];
                beanMax = new Object[weekHeartChartBeans.size()];


                for (int i = 0; i < weekHeartChartBeans.size(); i++) {
                    Map<String, Object> itemStyle = new HashMap<>();
                    Map<String, Object> beanMax2 = new HashMap<>();
                    if (weekHeartChartBeans.get(i).getMax() != 0 && weekHeartChartBeans.get(i).getMin() != 0) {
                        dataY[i] = weekHeartChartBeans.get(i).getMin();
                        beanMax2.put("value", weekHeartChartBeans.get(i).getMax() - weekHeartChartBeans.get(i).getMin());
                    } else {
                        dataY[i] = 0;
                        beanMax2.put("value", 0);
                    }
                    if (heartType) {
                        if (weekHeartChartBeans.get(i).getMin() <= 20) {
                            itemStyle.put("color", "#334597");
                        } else {
                            itemStyle.put("color", "#00A789");
                        }
                    } else {
                        if (weekHeartChartBeans.get(i).getMin() < 45) {
                            itemStyle.put("color", "#808CC4");
                        } else if (weekHeartChartBeans.get(i).getMin() >= 45 && weekHeartChartBeans.get(i).getMin() <= 100) {
                            itemStyle.put("color", "#00A789");
                        } else if (weekHeartChartBeans.get(i).getMin() >= 101 && weekHeartChartBeans.get(i).getMin() <= 135) {
                            itemStyle.put("color", "#4B63AA");
                        } else {
                            itemStyle.put("color", "#334597");
                        }
                    }
                    beanMax2.put("itemStyle", itemStyle);
                    beanMax[i] = beanMax2;
                }

                String call = "javascript:refreshData('" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(dataY) + "','" + GsonUtils.beanToJson(beanMax) + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Sends a time-and-value point per entry after thinning entries closer than an hour apart. The
     * passed list itself is modified, so the caller sees the removed entries gone afterwards.
     */
    public void refreshStepEcharts(List<ChartDataBean> listData) {
        if (listData == null || listData.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // 去掉与上一条相隔不足一小时的数据
                long startTime = 0;
                // Each entry is compared with the time of the last kept entry; anything less than
                // 3600 seconds later is removed. For example times t, t+1800 and t+4000 keep t and
                // t+4000.
                for (int i = 0; i < listData.size(); i++) {
                    if ((listData.get(i).getTime() - startTime) < 3600) {
                        // After a removal the index steps back so the next element, now shifted
                        // into this slot, is checked.
                        listData.remove(i);
                        i--;
                    }
                    // After a removal this reads the previous kept entry, so the comparison base
                    // stays the last kept time.
                    startTime = listData.get(i).getTime();
                }

                Object[] dataY = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    String dateStr = DateUtils.longToString(listData.get(i).getTime() * 1000, "yyyy/MM/dd HH:mm:ss");
                    dataY[i] = new Object[]{dateStr, listData.get(i).getValue()};
                }
                // If thinning left nothing, no call is sent.
                if (listData.size() == 0) {
                    return;
                }
                String beanToString = DateUtils.longToString((long) listData.get(0).getTime() * 1000, "yyyy/MM/dd");
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Sends index positions as the x data and the values as the y data, with the last point given
     * its own marker. Null or empty input returns before posting.
     */
    public void refreshStressEcharts(List<ChartDataBean> listData) {
        if (listData == null || listData.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Object[] dataY = new Object[listData.size()];
                Object[] xData = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    String dateStr = DateUtils.longToString(listData.get(i).getTime() * 1000, "yyyy/MM/dd HH:mm:ss");
                    dataY[i] = new Object[]{dateStr, listData.get(i).getValue()};
                    // 最后一个点单独标记
                    if (i == (listData.size() - 1)) {
                        // The last point becomes a map with value, a circle symbol and symbol size
                        // 10, so the page can draw that one point differently from the rest.
                        Map<String, Object> map = new HashMap<>();
                        map.put("value", listData.get(i).getValue());
                        map.put("symbol", "circle");
                        map.put("symbolSize", "10");
                        // The x data are the plain indices 0, 1, 2 and so on, not timestamps.
                        xData[i] = i;
                        dataY[i] = map;
                    } else {
                        xData[i] = i;
                        dataY[i] = listData.get(i).getValue();
                    }
                }
                // The first entry's date is still sent as the first argument, before the index
                // array and the values.
                String beanToString = DateUtils.longToString((long) listData.get(0).getTime() * 1000, "yyyy/MM/dd");
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + GsonUtils.beanToJson(xData) + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Time-and-value pairs for the stress day page; on empty input a literal two-point text is
     * sent instead of data.
     */
    public void refreshStressDayEcharts(List<ChartDataBean> listData) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listData == null || listData.size() == 0) {
                    // The empty case passes the literal text through GsonUtils.beanToJson, unlike
                    // the other empty cases, which embed their array text directly.
                    String call = "javascript:refreshData('2024-04-01','" + GsonUtils.beanToJson("[['2024-04-01 00:32:02',10], ['2024-04-01 22:59:59']]") + "')";
                    loadUrl(call);
                    return;
                }
                Object[] dataY = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    String dateStr = DateUtils.longToString(listData.get(i).getTime() * 1000, "yyyy/MM/dd HH:mm:ss");
                    dataY[i] = new Object[]{dateStr, listData.get(i).getValue()};
                }
                String beanToString = DateUtils.longToString((long) listData.get(0).getTime() * 1000, "yyyy/MM/dd");
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Pairs each value with a weekday label by position, Sunday first. Null or empty input returns
     * before posting.
     */
    public void refreshStressWeekEcharts(List<ChartDataBean> listData) {
        if (listData == null || listData.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                String[] stringArray = new String[7];
                stringArray[0] = getContext().getString(R.string.Sunday);
                stringArray[1] = getContext().getString(R.string.Monday);
                stringArray[2] = getContext().getString(R.string.Tuesday);
                stringArray[3] = getContext().getString(R.string.Wednesday);
                stringArray[4] = getContext().getString(R.string.Thursday);
                stringArray[5] = getContext().getString(R.string.Friday);
                stringArray[6] = getContext().getString(R.string.Saturday);
                Object[] xData = new Object[listData.size()];
                Object[] dataY = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    // Position i takes label i, so the list may hold at most seven entries; an
                    // eighth would index past the label array.
                    xData[i] = stringArray[i];
                    dataY[i] = listData.get(i).getValue();
                }
                String beanToString = GsonUtils.beanToJson(xData);
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Sends a month/day axis and one value per entry, with zero values sent as empty strings.
     */
    public void refreshStressMonthEcharts(List<ChartDataBean> listData, int month, int dayNum) {
        post(new Runnable() {
            @Override
            public void run() {
                String[] stringArray = new String[dayNum];
                for (int i = 0; i < dayNum; i++) {
                    stringArray[i] = String.valueOf((month + "/" + (i + 1)));
                }
                Object[] dataY = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    // A value of 0 is sent as an empty string rather than 0, so the page gets a
                    // non-numeric entry for that day.
                    if (listData.get(i).getValue() != 0) {
                        dataY[i] = listData.get(i).getValue();
                    } else {
                        dataY[i] = "";
                    }
                }
                String beanToString = GsonUtils.beanToJson(stringArray);
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Time-and-value pairs after the same hour thinning as the step chart, which removes entries
     * from the passed list itself.
     */
    public void refreshBloodDayEcharts(List<ChartDataBean> listData) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listData == null || listData.size() == 0) {
                    String call = "javascript:refreshData('2024-04-01','[[\"2024-04-01 00:00:01\"], [\"2024-04-01 23:59:59\"]]')";
                    loadUrl(call);
                    return;
                }


                // 去掉与上一条相隔不足一小时的数据
                long startTime = 0;
                // Entries less than 3600 seconds after the last kept entry are removed; the index
                // steps back after each removal so no element is skipped.
                for (int i = 0; i < listData.size(); i++) {
                    if ((listData.get(i).getTime() - startTime) < 3600) {
                        listData.remove(i);
                        i--;
                    }
                    startTime = listData.get(i).getTime();
                }

                Object[] dataY = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    String dateStr = DateUtils.longToString(listData.get(i).getTime() * 1000, "yyyy/MM/dd HH:mm:ss");
                    dataY[i] = new Object[]{dateStr, listData.get(i).getValue()};
                }
                String beanToString = DateUtils.longToString(listData.get(0).getTime() * 1000, "yyyy/MM/dd");
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Time-and-value pairs using the float value; null or empty input sends a fixed literal date
     * with a two-timestamp array.
     */
    public void refreshTempDayEcharts(List<ChartDataBean> listData) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listData == null || listData.size() == 0) {
                    String call = "javascript:refreshData('2024-04-01','[[\"2024-04-01 00:00:01\"], [\"2024-04-01 23:59:59\"]]')";
                    loadUrl(call);
                    return;
                }
                Object[] dataY = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    String dateStr = DateUtils.longToString(listData.get(i).getTime() * 1000, "yyyy/MM/dd HH:mm:ss");
                    // The float is read once per entry and then compared with 0f and used as the
                    // point value.
                    Float aFloat = listData.get(i).getValuef();
                    // 0 表示无数据
                    dataY[i] = new Object[]{dateStr, aFloat == 0f ? null : aFloat};
                }
                String beanToString = DateUtils.longToString(listData.get(0).getTime() * 1000, "yyyy/MM/dd");
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Sends a Sunday-first weekday axis, one value per entry, and the extra int argument as a
     * quoted third parameter.
     */
    public void refreshSportWeekEcharts(List<ChartDataBean> listData, int value) {
        post(new Runnable() {
            @Override
            public void run() {
                String[] stringArray = new String[7];
                stringArray[0] = getContext().getString(R.string.Sunday);
                stringArray[1] = getContext().getString(R.string.Monday);
                stringArray[2] = getContext().getString(R.string.Tuesday);
                stringArray[3] = getContext().getString(R.string.Wednesday);
                stringArray[4] = getContext().getString(R.string.Thursday);
                stringArray[5] = getContext().getString(R.string.Friday);
                stringArray[6] = getContext().getString(R.string.Saturday);
                Object[] dataY = new Object[listData.size()];

                for (int i = 0; i < listData.size(); i++) {

                    // Values of 0 or below are left null, so those days carry no value.
                    if (listData.get(i).getValue() > 0) {
                        dataY[i] = listData.get(i).getValue();
                    }
                }
                String beanToString = GsonUtils.beanToJson(stringArray);
                String beanToJson = GsonUtils.beanToJson(dataY);

                // value is wrapped in quotes, so the page receives it as a string rather than a
                // number.
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "','" + value + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Monthly form of the sport chart: a month/day axis, positive values only, and value passed as
     * a quoted string.
     */
    public void refreshSportMonthEcharts(List<ChartDataBean> listData, int value, int month, int dayNum) {
        post(new Runnable() {
            @Override
            public void run() {
                String[] stringArray = new String[dayNum];
                for (int i = 0; i < dayNum; i++) {
                    stringArray[i] = String.valueOf((month + "/" + (i + 1)));
                }

                Object[] dataY = new Object[listData.size()];

                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getValue() > 0) {
                        dataY[i] = listData.get(i).getValue();
                    }
                }
                String beanToString = GsonUtils.beanToJson(stringArray);
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "','" + value + "')";
                loadUrl(call);
            }
        });
    }

    /**
     * Sends a Sunday-first weekday axis and the float value per entry, leaving values of 0 or
     * below null.
     */
    public void refreshTempWeekEcharts(List<ChartDataBean> listData) {
        post(new Runnable() {
            @Override
            public void run() {
                String[] stringArray = new String[7];
                stringArray[0] = getContext().getString(R.string.Sunday);
                stringArray[1] = getContext().getString(R.string.Monday);
                stringArray[2] = getContext().getString(R.string.Tuesday);
                stringArray[3] = getContext().getString(R.string.Wednesday);
                stringArray[4] = getContext().getString(R.string.Thursday);
                stringArray[5] = getContext().getString(R.string.Friday);
                stringArray[6] = getContext().getString(R.string.Saturday);
                Object[] dataY = new Object[listData.size()];

                for (int i = 0; i < listData.size(); i++) {
                    // Only positive floats are sent; zero and negatives stay null in the array.
                    if (listData.get(i).getValuef() > 0) {
                        dataY[i] = listData.get(i).getValuef();
                    }
                }
                String beanToString = GsonUtils.beanToJson(stringArray);
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }


    /**
     * Monthly temperature chart; null or empty input returns before posting, otherwise positive
     * floats are sent against a month/day axis.
     */
    public void refreshTempMonthEcharts(List<ChartDataBean> listData, int month, int dayNum) {
        if (listData == null || listData.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                String[] stringArray = new String[dayNum];
                for (int i = 0; i < dayNum; i++) {
                    stringArray[i] = String.valueOf((month + "/" + (i + 1)));
                }
                Object[] dataY = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getValuef() > 0) {
                        dataY[i] = listData.get(i).getValuef();
                    }
                }
                String beanToString = GsonUtils.beanToJson(stringArray);
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }


    /**
     * Time-and-value pairs for the heart day page; null or empty input sends a fixed literal date
     * with a two-timestamp array.
     */
    public void refreshHeartDayEcharts(List<ChartDataBean> listData) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listData == null || listData.size() == 0) {
                    String call = "javascript:refreshData('2024-04-01','[[\"2024-04-01 00:00:01\"], [\"2024-04-01 23:59:59\"]]')";
                    loadUrl(call);
                    return;
                }
                Object[] dataY = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    String dateStr = DateUtils.longToString(listData.get(i).getTime() * 1000, "yyyy/MM/dd HH:mm:ss");
                    dataY[i] = new Object[]{dateStr, listData.get(i).getValue()};
                }
                String beanToString = DateUtils.longToString(listData.get(0).getTime() * 1000, "yyyy/MM/dd");
                String beanToJson = GsonUtils.beanToJson(dataY);
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "')";
                loadUrl(call);
            }
        });
    }


    /**
     * Sends two time-aligned series, getValue and getValue2, sharing each entry's timestamp, plus
     * the date of the first entry.
     */
    public void refreshBloodPressureDayEcharts(List<ChartDataBean> listData) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listData == null || listData.size() == 0) {
                    // The empty case sends two literal single-point arrays whose value is the text
                    // 0.
                    String call = "javascript:refreshData('2024-04-01','[\"2024-04-01 00:00:01\",\"0\"]','[\"2024-04-01 00:00:01\",\"0\"]')";
                    loadUrl(call);
                    return;
                }
                Object[] dataY = new Object[listData.size()];
                Object[] dataY2 = new Object[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    String dateStr = DateUtils.longToString(listData.get(i).getTime() * 1000, "yyyy/MM/dd HH:mm:ss");
                    dataY[i] = new Object[]{dateStr, listData.get(i).getValue()};
                    // Both series use the same formatted time, so each entry gives a pair of
                    // points at one x position.
                    dataY2[i] = new Object[]{dateStr, listData.get(i).getValue2()};
                }
                String beanToString = DateUtils.longToString(listData.get(0).getTime() * 1000, "yyyy/MM/dd");
                String beanToJson = GsonUtils.beanToJson(dataY);
                String beanToJson2 = GsonUtils.beanToJson(dataY2);
                // Argument order is day, the getValue series, then the getValue2 series; the full
                // call text is logged afterwards.
                String call = "javascript:refreshData('" + beanToString + "','" + beanToJson + "','" + beanToJson2 + "')";
                loadUrl(call);
                Log.d(TAG, "run: call:" + call);
            }
        });

    }

    /**
     * Sends weekly ranges for both pressure readings, each as a minimum plus the gap to its
     * maximum, against a Sunday-first axis.
     */
    public void refreshBloodPressureWeekEcharts(List<WeekBloodPressureChartBean> weekBloodPressureChartBeans) {
        post(new Runnable() {
            @Override
            public void run() {
                Object[] maxHigh;
                Object[] minHigh;
                Object[] maxLow;
                Object[] minLow;

                String[] dataX = new String[7];
                dataX[0] = getContext().getString(R.string.Sunday);
                dataX[1] = getContext().getString(R.string.Monday);
                dataX[2] = getContext().getString(R.string.Tuesday);
                dataX[3] = getContext().getString(R.string.Wednesday);
                dataX[4] = getContext().getString(R.string.Thursday);
                dataX[5] = getContext().getString(R.string.Friday);
                dataX[6] = getContext().getString(R.string.Saturday);
                maxHigh = new Object[weekBloodPressureChartBeans.size()];
                minHigh = new Object[weekBloodPressureChartBeans.size()];
                maxLow = new Object[weekBloodPressureChartBeans.size()];
                minLow = new Object[weekBloodPressureChartBeans.size()];


                for (int i = 0; i < weekBloodPressureChartBeans.size(); i++) {
                    // Only entries whose maxHigh is above 0 are filled, and all four arrays stay
                    // null for the others. For example a high range of 110 to 130 and a low range
                    // of 70 to 85 give 110, 20, 70 and 15.
                    if (weekBloodPressureChartBeans.get(i).getMaxHigh() > 0) {
                        minHigh[i] = weekBloodPressureChartBeans.get(i).getMinHigh();
                        maxHigh[i] = weekBloodPressureChartBeans.get(i).getMaxHigh() - weekBloodPressureChartBeans.get(i).getMinHigh();
                        minLow[i] = weekBloodPressureChartBeans.get(i).getMinLow();
                        maxLow[i] = weekBloodPressureChartBeans.get(i).getMaxLow() - weekBloodPressureChartBeans.get(i).getMinLow();
                    }
                }


                // Argument order is axis, minHigh, maxHigh gap, minLow, maxLow gap.
                String call = "javascript:refreshData('" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(minHigh) + "','" + GsonUtils.beanToJson(maxHigh) + "','" + GsonUtils.beanToJson(minLow) + "','" + GsonUtils.beanToJson(maxLow) + "')";
                loadUrl(call);
                Log.d(TAG, "run: call:" + call);
            }
        });
    }

    /**
     * Monthly form of the pressure ranges; null or empty input returns before posting.
     */
    public void refreshBloodPressureMonthEcharts(List<WeekBloodPressureChartBean> weekBloodPressureChartBeans, int month, int dayNum) {
        if (weekBloodPressureChartBeans == null || weekBloodPressureChartBeans.size() == 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                Object[] maxHigh;
                Object[] minHigh;
                Object[] maxLow;
                Object[] minLow;

                String[] dataX = new String[dayNum];
                for (int i = 0; i < dayNum; i++) {
                    dataX[i] = String.valueOf(month + "/" + (i + 1));
                }
                maxHigh = new Object[weekBloodPressureChartBeans.size()];
                minHigh = new Object[weekBloodPressureChartBeans.size()];
                maxLow = new Object[weekBloodPressureChartBeans.size()];
                minLow = new Object[weekBloodPressureChartBeans.size()];


                for (int i = 0; i < weekBloodPressureChartBeans.size(); i++) {
                    if (weekBloodPressureChartBeans.get(i).getMaxHigh() > 0) {
                        minHigh[i] = weekBloodPressureChartBeans.get(i).getMinHigh();
                        maxHigh[i] = weekBloodPressureChartBeans.get(i).getMaxHigh() - weekBloodPressureChartBeans.get(i).getMinHigh();
                        minLow[i] = weekBloodPressureChartBeans.get(i).getMinLow();
                        maxLow[i] = weekBloodPressureChartBeans.get(i).getMaxLow() - weekBloodPressureChartBeans.get(i).getMinLow();
                    }
                }


                String call = "javascript:refreshData('" + GsonUtils.beanToJson(dataX) + "','" + GsonUtils.beanToJson(minHigh) + "','" + GsonUtils.beanToJson(maxHigh) + "','" + GsonUtils.beanToJson(minLow) + "','" + GsonUtils.beanToJson(maxLow) + "')";
                loadUrl(call);
                Log.d(TAG, "run: call:" + call);
            }
        });

    }

    /**
     * 刷新表格数据（固定数据类型）
     */
    public void refreshEchartsWithOption(GsonOption option) {
        // A null option sends nothing.
        if (option == null) {
            return;
        }
        // Not posted: the option's JSON text goes straight to loadUrl on the calling thread and
        // calls loadEcharts rather than refreshData.
        String call = "javascript:loadEcharts('" + option.toString() + "')";
        loadUrl(call);
    }

    /**
     * Calls setValueSpan on the page directly on the calling thread, passing the int unquoted as a
     * number.
     */
    public void setValueSpan(int spance) {
        String call = "javascript:setValueSpan(" + spance + ")";
        loadUrl(call);
    }

    /**
     * Returns a fixed label for sleep state codes 1 to 4 and a separate fallback label for any
     * other code, including 0 and negatives.
     */
    String getName(int state) {
        String realState = "";
        switch (state) {
            case 1:
                realState = "清醒";
                break;
            case 2:
                realState = "浅睡";
                break;
            case 3:
                realState = "深睡";
                break;
            case 4:
                realState = "眼动期";
                break;
            default:
                realState = "无效数据";
                break;
        }
        return realState;
    }
}
