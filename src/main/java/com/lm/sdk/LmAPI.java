/*
 * Acts as the static entry point between an app and a Bluetooth device. Command methods build a
 * packet of a zero byte, a random byte and a command code followed by payload, log it, and hand it
 * to BLEService once BLEUtils reports a token. Replies arrive as local broadcasts, which the
 * receivers from addWLSCmdListener turn into IResponseListener calls. setIBLEResponseListener
 * routes each reply by the code at index 2, sending measurement replies to handlers that report to
 * the listener stored by the latest matching request, so the request must come first. init must
 * run before anything else, and history replies are also stored and merged into a per-day summary
 * row.
 */
package com.lm.sdk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lm.sdk.db.DatabaseModel;
import com.lm.sdk.greenDao.DayLastBeanDao;
import com.lm.sdk.inter.IBloodPressureAPPListener;
import com.lm.sdk.inter.IHeartListener;
import com.lm.sdk.inter.IHistoryListener;
import com.lm.sdk.inter.IQ2Listener;
import com.lm.sdk.inter.IResponseListener;
import com.lm.sdk.inter.ITempListener;
import com.lm.sdk.model.DayLastBean;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.utils.BLEUtils;
import com.lm.library.utils.ByteKit;
import com.lm.sdk.utils.CMDUtils;
import com.lm.sdk.utils.ConvertUtils;
import com.lm.sdk.utils.ImageSaverUtil;
import com.lm.sdk.utils.Logger;
import com.lm.sdk.utils.TimeUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public
class LmAPI {
    /**
     * Public flag written by setDebug; this class never reads it itself.
     */
    public static boolean isShowLog;
    private Handler handler = new Handler(Looper.getMainLooper());
    
    
    /**
     * Obtained in init; every register, unregister and send below goes through it, so calling them
     * before init throws a NullPointerException.
     */
    private static LocalBroadcastManager localBroadcastManager;
    
    /**
     * Keyed by the Context passed to addWLSCmdListener and holding its data/timeout receiver; a
     * second add with an equal Context overwrites the entry, so only the newest receiver is the
     * one removeWLSCmdListener unregisters.
     */
    private static Map<Context, BroadcastReceiver> broadcastReceiverMap_cmd = new HashMap<>();
    /**
     * Parallel map for the connection-state receiver; add, remove and clear always write both maps
     * together, so the two share one key set.
     */
    private static Map<Context, BroadcastReceiver> broadcastReceiverMap_bleStare = new HashMap<>();
    
    
    
    /**
     * Each listener field holds one instance, replaced by its request method (GET_HEART_Q2,
     * GET_HEART_ROTA, READ_TEMP, READ_HISTORY, BLOOD_PRESSURE_APP); a reply handled before any
     * request finds the field null, and the resulting exception is caught in
     * setIBLEResponseListener.
     */
    private static IQ2Listener iq2Listener;
    private static IHeartListener iHeartListener;
    private static ITempListener iTempListener;
    private static IHistoryListener iHistoryListener;
    private static IBloodPressureAPPListener iBloodPressureAPPListener;
    
    /**
     * Stored by init; SEND_CMD uses it for file logging and for the unknown-command broadcast, and
     * setIBLEResponseListener uses it for file logging.
     */
    public static Application application;
    
    
    
    
    /**
     * Creates the DatabaseModel only on the first call, but reassigns the application and
     * broadcast manager and re-initialises OtaApi and DataApi on every call; url is passed only to
     * OtaApi.
     */
    public static void init(Application context, String url) {
        if (databaseModel == null) {
            databaseModel=new DatabaseModel<>(context);
        }
        application=context;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        OtaApi.init(context, url);
        DataApi.instance.init(context);
    }
    
    public static void setDebug(boolean showLog) {
        isShowLog = showLog;
    }
    
    
    /**
     * Registers two receivers with the local broadcast manager for one Context, one for data and
     * timeout actions and one for connection-state changes, both forwarding to the same
     * IResponseListener. The Context is used only as the map key and in the log line; the
     * receivers are not tied to its lifecycle, so removeWLSCmdListener or clearWLSCmdListener must
     * be called to stop delivery.
     */
    public static void addWLSCmdListener(Context context, IResponseListener ibleResponse) {
        Logger.show("#############", "addWLSCmdListener" + context.getClass().getSimpleName());
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                String action = intent.getAction();
                Logger.show("#############", "action=" + action);
                // The timeout action is matched case-insensitively; any other action the filter
                // admits, here only the data action, is treated as carrying a byte payload.
                if ("com.nokelock.y.ble_data_time_out".equalsIgnoreCase(action)) {
                    ibleResponse.timeOut();
                } else {
                    // A missing extra yields null, which makes setIBLEResponseListener throw
                    // inside its try block, where the exception is printed and dropped.
                    byte[] byteArrayExtra = intent.getByteArrayExtra("com.nokelock.y.ble_data_byte");
                    setIBLEResponseListener(byteArrayExtra, ibleResponse);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.nokelock.y.ble_data");
        intentFilter.addAction("com.nokelock.y.ble_data_time_out");
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        broadcastReceiverMap_cmd.put(context, broadcastReceiver);
        
        BroadcastReceiver bleStare = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                // A missing extra defaults to 0, which matches no case; states 1 to 6 report
                // connecting, 7 success, 8 to 11 failure, and any other value is ignored.
                int state = intent.getIntExtra("com.nokelock.y.ble_connect_state", 0);
                Logger.show("TAG", "BroadcastReceiver   state=" + state);
                switch (state) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        ibleResponse.lmBleConnecting(state);
                        break;
                    case 7:
                        ibleResponse.lmBleConnectionSucceeded(state);
                        break;
                    case 8:
                        ibleResponse.lmBleConnectionFailed(state);
                        break;
                    case 9:
                    case 10:
                    case 11:
                        ibleResponse.lmBleConnectionFailed(state);
                        break;
                }
            }
        };
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            localBroadcastManager.registerReceiver(bleStare, new  IntentFilter("com.nokelock.y.ble_connect_state_change"));
        } else {
            localBroadcastManager.registerReceiver(bleStare, new IntentFilter("com.nokelock.y.ble_connect_state_change"));
        }
        broadcastReceiverMap_bleStare.put(context, bleStare);
    }
    
    /**
     * Unregisters and forgets both receivers stored for this Context; lookup goes through HashMap
     * equality, so pass a Context equal to the one given to addWLSCmdListener.
     */
    public static void removeWLSCmdListener(Context context) {
        Logger.show("#############", "removeWLSCmdListener" + context.getClass().getSimpleName());
        localBroadcastManager.unregisterReceiver(broadcastReceiverMap_cmd.get(context));
        localBroadcastManager.unregisterReceiver(broadcastReceiverMap_bleStare.get(context));
        broadcastReceiverMap_cmd.remove(context);
        broadcastReceiverMap_bleStare.remove(context);
    }
    
    /**
     * Iterates the data-receiver key set, relying on both maps sharing keys, unregisters both
     * receivers for each Context, and empties the maps only after the loop so the key set is not
     * changed while being iterated.
     */
    public static void clearWLSCmdListener() {
        Set<Context> contexts = broadcastReceiverMap_cmd.keySet();
        for (Context context : contexts) {
            localBroadcastManager.unregisterReceiver(broadcastReceiverMap_cmd.get(context));
            localBroadcastManager.unregisterReceiver(broadcastReceiverMap_bleStare.get(context));
        }
        broadcastReceiverMap_cmd.clear();
        broadcastReceiverMap_bleStare.clear();
    }
    
    
    
    /**
     * 发送本地广播
     */
    public static void sendBroadcast(Intent intent) {
        // Goes through the local manager, so only receivers registered in this process, such as
        // those from addWLSCmdListener, see the intent.
        localBroadcastManager.sendBroadcast(intent);
    }
    
    /**
     * 把ble返回的数据通知结果反馈给外部监听者
     */
    private static void setIBLEResponseListener(byte[] result, IResponseListener ibleResponse) {
        // Reply layout read here: index 2 holds the command code that picks the case, index 3
        // usually a sub-type or status, and payload starts at index 4. Each reply is hex-logged
        // and appended to LMcommand.txt before dispatch, and any Exception from parsing or from a
        // listener is caught at the end, so a short or malformed packet produces a stack trace and
        // no callback.
        try {
            String a = CMDUtils.toHexString(result);
            Logger.show("BLEService", a + "   TYPE:" + result[2]);
            
            if(TextUtils.isEmpty(a))return;
            ImageSaverUtil.saveImageToInternalStorage(application,a + "", "LM", "LMcommand.txt", true);

            // Cases compare against the byte constants declared further down; a code with no case,
            // or with an empty case such as the RGB, setting, update, light and voice codes, is
            // logged and written to file but gets no callback.
            switch (result[2]) {
                /**测量结果*/
                case CMD_ONE_KEY_TEST:
                    // The two bytes at indices 4 and 5 are passed raw; decoding them is up to the
                    // listener.
                    byte[] bytes = new byte[2];
                    System.arraycopy(result, 4, bytes, 0, 2);
                    ibleResponse.onKeyTest(bytes);
                    break;
                case CMD_RGB_RESULT:
                    
                    break;
                
                case CMD_TEMP_RESULT:
                    handlerTemp(result);
                    break;
                
                case CMD_GET_HEART_ROTA:
                    handlerHeart(result);
                    break;
                case CMD_GET_HEART_Q2:
                    handlerQ2(result);
                    break;
                
                /**历史记录*/
                case CMD_GET_UN_HISTORY:
                    // Sub-type 0x03 at index 3 is reported as a cleared history on the response
                    // listener; any other history reply goes to handlerHistory and the history
                    // listener.
                    if (result[3] == 0x03) {
                        ibleResponse.CLEAR_HISTORY();
                    } else {
                        handlerHistory(result);
                    }
                    
                    /**计步*/
                    break;
                case CMD_STEP_COUNTING:
                    byte[] step = new byte[2];
                    System.arraycopy(result, 4, step, 0, 2);
                    ibleResponse.stepCount(step);
                    break;
                case CMD_GET_BATTERY:
                    // The bytes at indices 3 and 4 are passed unchanged as two separate arguments.
                    ibleResponse.battery(result[3], result[4]);
                    break;
                case CMD_SETTING_NUMBER:
                    
                    break;
                case CMD_SYNC_TIME:
                    byte b = result[3];
                    ibleResponse.syncTime(b);
                    break;
                case CMD_SOFT_VERSION:
                    byte key = result[3];
                    // Ten bytes from index 4 become the version text; new String decodes them with
                    // the platform default charset.
                    byte[] bytes2 = new byte[10];
                    System.arraycopy(result, 4, bytes2, 0, 10);
                    // When the byte at version offset 7 equals 82, the last two of the ten bytes
                    // are replaced with 32 before the string is built.
                    if(bytes2[7]==(byte)82){
                        bytes2[8] = (byte) 32;
                        bytes2[9] = (byte) 32;
                    }
                    ibleResponse.VERSION(key, new String(bytes2));
                    break;
                case CMD_UPDATE_START:
                    
                    break;
                case CMD_UPDATE_NEXT:
                    
                    break;
                case CMD_BLOOD_PRESSURE_APP:
                    if (result[3] == (byte) 0x06) { // 手动停止血压测试
                        iBloodPressureAPPListener.stop();
                    } else { // 测试血压数据
                        handlerBloodPressure(result);
                    }
                    
                    break;
                case CMD_RESET_COLLECTION:
                    byte byte4 = result[3];
                    // Sub-type at index 3 picks the callback: 0x02 reset and 0x00 collection with
                    // the whole packet, 0x03 rename with the single byte at index 4; any other
                    // value gives no callback.
                    if (byte4 == (byte) 0x02) {
                        ibleResponse.reset(result);
                    } else if (byte4 == (byte) 0x00) {
                        ibleResponse.collection(result);
                    } else if (byte4 == (byte) 0x03) {// 蓝牙重命名
                        ibleResponse.reName(result[4]);
                    }
                    break;
                case CMD_SPORT_TYPE:
                    // Index 3 is widened to a signed int; values 1 and 2 pass the whole packet, 3
                    // and 4 pass null, and any other value is ignored.
                    int text = result[3];
                    if (text == 1 || text == 2) {
                        ibleResponse.onSport(text, result);
                    } else if (text == 3) {
                        ibleResponse.onSport(text, null);
                    } else if (text == 4) {
                        ibleResponse.onSport(text, null);
                    }
                    
                    break;
                
                case CMD_LIGHT_STATUS_NEW:
                    break;
                case CMD_LIGHT_ERROR_ALERT:
                    break;
                case CMD_VOICE_ERROR:
                    break;
                default:
                    break;
                
            }
            
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
        
    }
    
    /**
     * 血压
     *
     * @param result
     */
    private static void handlerBloodPressure(byte[] result) {
        // Index 3 selects the packet kind and index 4 carries a status for kind 0x00 or a second
        // value for the other kinds. For status 0x03 the bytes at 5, 6 and 7 go to resultData as
        // signed bytes; statuses 0, 2, 4 and 5 become error codes, and any other status produces
        // nothing.
        byte type = result[3];//类型
        byte error = result[4];//错误码或进度
        
        switch (type) {
            case (byte) 0x00:
                switch (error) {
                    case 0x00:
                        iBloodPressureAPPListener.error(0);
                        break;
                    case 0x02:
                        iBloodPressureAPPListener.error(2);
                        break;
                    case 0x03:
                        byte systolicPressure = result[5];
                        byte diastolicPressure = result[6];
                        byte heartRate = result[7];
                        iBloodPressureAPPListener.resultData(systolicPressure, diastolicPressure, heartRate);
                        break;
                    case 0x04:
                        iBloodPressureAPPListener.error(4);
                        break;
                    case 0x05:
                        iBloodPressureAPPListener.error(5);
                        break;
                    
                }
                break;
            case 0x01: //波形数据
                // Waveform packets hold dataNum records of 14 bytes starting at index 7, leaving
                // index 6 unread; for example dataNum 2 copies 28 bytes from indices 7 to 34,
                // which spo2hr then formats as text.
                byte dataNum = result[5];// 数据个数
                byte[] dataArray = new byte[dataNum * 14];
                System.arraycopy(result, 7, dataArray, 0, dataNum * 14);
                String spo2hr = spo2hr(dataArray);
                iBloodPressureAPPListener.waveformData(error, dataNum, spo2hr);
                break;
            // The 0xFF label needs the byte cast because the switch value is a signed byte; the
            // progress byte is also signed, so any value from 100 to 127 triggers success right
            // after the progress callback.
            case (byte) 0xFF: //进度
                iBloodPressureAPPListener.progress(error);
                if (error >= 100) {
                    iBloodPressureAPPListener.success();
                }
                break;
        }
        
        
    }
    
    /**
     * 血氧波形数据转换
     *
     * @return
     */
    private static String spo2hr(byte[] data) {
        // Each 14-byte record is read little-endian as int, int, short, short, short (4+4+2+2+2 =
        // 14) and the numbers are appended directly after a red: prefix, one line per record
        // ending in CRLF; trailing bytes that do not fill a whole record are skipped by the
        // integer division.
        String str = "";
        for (int i = 0; i < (data.length / 14); i++) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data, i * 14, 14);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            str = str + "red:" + byteBuffer.getInt() +
                    "" + byteBuffer.getInt() +
                    "" + byteBuffer.getShort() +
                    "" + byteBuffer.getShort() +
                    "" + byteBuffer.getShort() + "\r\n";
        }
        return str;
    }
    
    
    /**
     * Decodes one history record, inserts it through the DAO session, reports progress, and merges
     * its heart rate, blood oxygen and steps into the summary row for today and the current device
     * address. Fields come from fixed offsets read by ByteKit, ending with the byte at index 28
     * that gives how many two-byte RR entries follow from index 29.
     */
    private static void handlerHistory(byte[] result) {
        if (result[3] == 0x03) {
            iHistoryListener.error(3);
            return;
        }
        // The 0xFF status reports the byte at index 4 to the history listener as its error code.
        if (result[3] == (byte) 0xFF) {
            iHistoryListener.error(result[4]);
            return;
        }
        // A total count of zero means the device has no records, so success is reported without
        // storing anything.
        if (ByteKit.getInstance().parseLongFromBytes(result, 4, 4) == 0) {
            iHistoryListener.success();
            return;
        }
        HistoryDataBean b = new HistoryDataBean();
        b.setMac(BLEUtils.mac);
        /**审核 历史 --  总个数(4)***/
        b.setTotalNumber(ByteKit.getInstance().parseLongFromBytes(result, 4, 4));
        /**审核 历史 --  索引号(4)***/
        b.setIndexNumber(ByteKit.getInstance().parseLongFromBytes(result, 8, 4));
        /**审核 历史 --  时间戳(4)***/
        b.setTime(ByteKit.getInstance().parseLongFromBytes(result, 12, 4));
        /**审核 历史 --  步数(2)***/
        b.setStepCount(ByteKit.getInstance().parseIntFromBytes(result, 16, 2));
        /**审核 历史 --  心率(1)***/
        b.setHeartRate(ByteKit.getInstance().parseIntFromBytes(result, 18, 1));
        /**审核 历史 --  血氧(1)***/
        b.setBloodOxygen(ByteKit.getInstance().parseIntFromBytes(result, 19, 1));
        /**审核 历史 --  心率变异性(1)***/
        b.setHeartRateVariability(ByteKit.getInstance().parseIntFromBytes(result, 20, 1));
        /**审核 历史 --  压力指数(1)***/
        b.setStressIndex(ByteKit.getInstance().parseIntFromBytes(result, 21, 1));
        /**审核 历史 --  体温(2)***/
        b.setTemperature(ByteKit.getInstance().parseIntFromBytes(result, 22, 2));
        /**审核 历史 --  运动强度(1)***/
        b.setExerciseIntensity(ByteKit.getInstance().parseIntFromBytes(result, 24, 1));
        /**审核 历史 --  睡眠数据类型(1)***/
        b.setSleepType(ByteKit.getInstance().parseIntFromBytes(result, 25, 1));
        /**审核 历史 --  保留字节(2)***/
        b.setReserve(ByteKit.getInstance().parseIntFromBytes(result, 26, 2));
        /**审核 历史 --  rr静息心率个数(1)***/
        b.setRrCount(ByteKit.getInstance().parseIntFromBytes(result, 28, 1));
        
        /**rr静息心率明细数据**/
        byte[] rrData = new byte[b.getRrCount() * 2];
        // The RR block is twice the count at index 28; for example a count of 3 copies six bytes
        // from indices 29 to 34, and a packet shorter than 29 plus twice the count makes arraycopy
        // throw before anything is stored.
        System.arraycopy(result, 29, rrData, 0, rrData.length);
        b.setRrBytes(rrData);
        
        // 保存设备历史数据
        DataApi.instance.getDaoSession().getHistoryDataBeanDao().insert(b);
        // Progress is index over total as a percentage; for example record 5 of 20 gives 25.0.
        // Success fires once the index reaches the total, so the last record triggers both
        // callbacks.
        double pg = (double) b.getIndexNumber() / (double) b.getTotalNumber() * 100;
        iHistoryListener.progress(pg, b);
        DayLastBean dayLastBean = null;
        if (b.getIndexNumber() >= b.getTotalNumber()) {
            iHistoryListener.success();
        }
        
        // 在数据库保存当天的汇总数据
        try {
            // The summary key is the phone's current date combined with BLEUtils.mac, not the
            // record's own timestamp, so every record synced on one day folds into that day's row.
            String today = TimeUtils.date2String(new Date(), TimeUtils.YYYY_MM_DD_2);
            List<DayLastBean> list = DataApi.instance.getDaoSession().getDayLastBeanDao().queryBuilder()
                    .where(DayLastBeanDao.Properties.Date.eq(today), DayLastBeanDao.Properties.Mac.eq(BLEUtils.mac)).list();
            int bloodOxygen = b.getBloodOxygen();
            int heartRate = b.getHeartRate();
            // The first record of the day seeds both high and low with its own values; later
            // records only widen the range, and steps are replaced, not summed, by any positive
            // count.
            if(list.size()==0){
                dayLastBean = new DayLastBean();
                dayLastBean.setDate(today);
                dayLastBean.setMac(BLEUtils.mac);
                dayLastBean.setHighBloodOxygen(b.getBloodOxygen());
                dayLastBean.setLowBloodOxygen(b.getBloodOxygen());
                dayLastBean.setLowHeartRate(b.getHeartRate());
                dayLastBean.setHighHeartRate(b.getHeartRate());
                dayLastBean.setStepCount(b.getStepCount());
                DataApi.instance.getDaoSession().getDayLastBeanDao().insert(dayLastBean);
            }else {
                dayLastBean = list.get(0);
                
                if (dayLastBean.getLowHeartRate() > heartRate) {
                    dayLastBean.setLowHeartRate(heartRate);
                }
                if (dayLastBean.getHighHeartRate() < heartRate) {
                    dayLastBean.setHighHeartRate(heartRate);
                }
                if (dayLastBean.getLowBloodOxygen() > bloodOxygen) {
                    dayLastBean.setLowBloodOxygen(bloodOxygen);
                }
                if (dayLastBean.getHighBloodOxygen() < bloodOxygen) {
                    dayLastBean.setHighBloodOxygen(bloodOxygen);
                }
                if (b.getStepCount() > 0) {
                    dayLastBean.setStepCount(b.getStepCount());
                }
                
                
                DataApi.instance.getDaoSession().getDayLastBeanDao().update(dayLastBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
        
    }
    
    /**
     * Index 4 is the status: 0x00 passes the two-byte value at indices 5 and 6 as an interim
     * result, 0x01 passes it and then signals success, 0x02 to 0x05 pass the status as an error,
     * and any other value is ignored.
     */
    private static void handlerTemp(byte[] result) {
        switch (result[4]) {
            case 0x00:
                iTempListener.resultData(ByteKit.getInstance().parseIntFromBytes(result, 5, 2));
                break;
            case 0x01:
                int temp = ByteKit.getInstance().parseIntFromBytes(result, 5, 2);
                iTempListener.resultData(temp);
                iTempListener.success();
                break;
            case 0x02:
            case 0x03:
            case 0x04:
            case 0x05:
                iTempListener.error(result[4]);
                break;
        }
    }
    
    /**
     * Uses the same kind/status layout as handlerBloodPressure, but a finished reading carries the
     * bpm and spo2 bytes at 5 and 6 plus a two-byte value at 7 and 8, only statuses 0, 2, 3 and 4
     * are handled, and waveform records start at index 6 and are passed raw instead of formatted.
     */
    private static void handlerQ2(byte[] result) {
        byte result1 = result[3];//结果 0x00
        byte error = result[4];//错误 0x00
        switch (result1) {
            case 0x00:
                switch (error) {
                    case 0x00:
                        iq2Listener.error(0);
                        break;
                    case 0x02:
                        iq2Listener.error(2);
                        break;
                    case 0x03:
                        
                        byte bpm = result[5];
                        byte spo2 = result[6];
                        int temp = ByteKit.getInstance().parseIntFromBytes(result, 7, 2);
                        iq2Listener.resultData(bpm, spo2, temp);
                        
                        break;
                    case 0x04:
                        iq2Listener.error(4);
                        break;
                    
                }
                break;
            case 0x01: //波形数据
                byte dataNum = result[5];// 数据个数
                // For example dataNum 3 copies 42 bytes from indices 6 to 47.
                byte[] dataArray = new byte[dataNum * 14];
                System.arraycopy(result, 6, dataArray, 0, dataNum * 14);
                iq2Listener.waveformData(error, dataNum, dataArray);
                break;
            case (byte) 0xFF: //进度
                iq2Listener.progress(error);
                if (error >= 100) {
                    iq2Listener.success();
                }
                break;
        }
        
    }
    
    /**
     * Uses the same kind/status layout with 10-byte waveform records from index 6; a finished
     * reading passes the single bytes at indices 5, 6 and 7 and the two-byte value at 8 and 9 to
     * resultData in that order.
     */
    private static void handlerHeart(byte[] result) {
        byte result1 = result[3];//结果 0x00
        byte error = result[4];//错误 0x00
        switch (result1) {
            case 0x00:
                switch (error) {
                    case 0x00:
                        iHeartListener.error(0);
                        break;
                    case 0x02:
                        iHeartListener.error(2);
                        break;
                    case 0x03:
                        
                        byte bpm = result[5];
                        byte bloodOxygen = result[6];
                        byte systolicPressure = result[7];
                        int diastolicPressure = ByteKit.getInstance().parseIntFromBytes(result, 8, 2);
                        iHeartListener.resultData(bpm, bloodOxygen, systolicPressure, diastolicPressure);
                        break;
                    case 0x04:
                        iHeartListener.error(4);
                        break;
                    
                }
                break;
            case 0x01: //波形数据
                byte dataNum = result[5];// 数据个数
                // For example dataNum 4 copies 40 bytes from indices 6 to 45.
                byte[] dataArray = new byte[dataNum * 10];
                System.arraycopy(result, 6, dataArray, 0, dataNum * 10);
                iHeartListener.waveformData(error, dataNum, dataArray);
                break;
            case (byte) 0xFF: //进度
                iHeartListener.progress(error);
                if (error >= 100) {
                    iHeartListener.success();
                }
                break;
        }
    }
    
    
    /**
     * Each outgoing packet is hex-logged and appended to LMcommand.txt before the token check, so
     * refused commands are logged too. Without a token the packet is not sent; an UNKNOWN_COMMAND
     * broadcast goes out through the application context, a global broadcast rather than the local
     * manager used for replies, and the caller gets no other signal.
     */
    public static  void SEND_CMD(byte[] cmd){
        String a = CMDUtils.toHexString(cmd);
        ImageSaverUtil.saveImageToInternalStorage(application,a + "", "LM", "LMcommand.txt", true);
        Logger.show("BLEService", "" + a);
        if (!BLEUtils.isGetToken()) {
            application.sendBroadcast(new Intent(UNKNOWN_COMMAND));
            return;
        }
        BLEService.sendCmd(cmd);
        
        
    }
    
    /**
     * Action of the broadcast SEND_CMD sends when it refuses a command for lack of a token.
     */
    public static final String UNKNOWN_COMMAND = "lm.UNKNOWN_COMMAND";
    private static final byte CMD_RGB_RESULT = 0x27;

    
    /* ========================User Cmd======================== */
    /** 查询接口 **/
    public static void HELLO() {
        // Sends a zero-length packet with no header or command byte, unlike every other command
        // method here.
        SEND_CMD(new byte[]{});
    }
    
    /** 校时 **/
    public static void SYNC_TIME() {
        // The payload is 10 bytes: a leading 0x00, the eight bytes ConvertUtils produces for the
        // current epoch milliseconds at positions 1 to 8, and a trailing 0x08; the order of those
        // eight bytes is whatever ConvertUtils gives.
        byte[] cmd = ConvertUtils.longTo8Bytes(System.currentTimeMillis());
        byte[] dat = new byte[10];
        dat[0] = (byte) 0x00;
        System.arraycopy(cmd, 0, dat, 1, cmd.length);
        dat[9] = (byte) 0x08;
        SEND_CMD(convertToBytes(CMD_SYNC_TIME, dat));
    }
    
    /** 读取时间 **/
    public static void READ_TIME() {
        // Same command code with an empty payload; the reply goes to the same syncTime callback,
        // which receives only the byte at index 3.
        SEND_CMD(convertToBytes(CMD_SYNC_TIME, new byte[]{}));
    }
    
    /** 系统信息项 **/
    public static void GET_BATTERY(byte item) {
        // The item byte is the whole payload; the reply's bytes at indices 3 and 4 reach
        // battery().
        SEND_CMD(convertToBytes(CMD_GET_BATTERY, new byte[]{item}));
    }
    
    /** 系统信息项 **/
    public static void GET_VERSION(byte item) {
        // The reply is handled by the version case, which hands the byte at index 3 and a ten-byte
        // string to VERSION.
        SEND_CMD(convertToBytes(CMD_SOFT_VERSION, new byte[]{item}));
    }
    
    /** 当前步数 **/
    public static void STEP_COUNTING() {
        SEND_CMD(convertToBytes(CMD_STEP_COUNTING, new byte[]{}));
    }
    
    /**
     * Command codes written to index 2 of outgoing packets and matched against index 2 of replies.
     */
    private static final byte CMD_ONE_KEY_TEST = (byte) 0xF2;
    private static final byte CMD_SYNC_TIME = 0x10;
    private static final byte CMD_GET_BATTERY = 0x12;
    private static final byte CMD_SETTING_NUMBER = 0x19;
    private static final byte CMD_SOFT_VERSION = 0x11;
    private static final byte CMD_UPDATE_START = 0x14;
    private static final byte CMD_UPDATE_NEXT = 0x16;
    private static final byte CMD_STEP_COUNTING = 0x35;
    
    
    /** 测量 Q2血氧仪 **/
    public static void GET_HEART_Q2(byte isWave, IQ2Listener iQ2Listener) {
        // Replaces any earlier Q2 listener before sending, so only the latest caller receives Q2
        // replies.
        LmAPI.iq2Listener = iQ2Listener;
        SEND_CMD(convertToBytes(CMD_GET_HEART_Q2, new byte[]{}));
        
    }
    
    /** 罗塔GI协议 **/
    public static void GET_HEART_ROTA(byte isWave, IHeartListener iHeartListener) {
        // Replaces any earlier heart listener before sending, so only the latest caller receives
        // replies for this code.
        LmAPI.iHeartListener = iHeartListener;
        SEND_CMD(convertToBytes(CMD_GET_HEART_ROTA, new byte[]{}));
        
    }
    
    private static final byte CMD_GET_HEART_Q2 = 0x32;
    private static final byte CMD_GET_HEART_ROTA = 0x31;
    
    /** 一键自检项 **/
    public static void ONE_KEY_TEST() {
        Logger.show("BLEService", "===一键自检===ONE_KEY_TEST");
        SEND_CMD(convertToBytes(CMD_ONE_KEY_TEST, new byte[]{}));
        
    }
    
    /** 测量体温 **/
    public static void READ_TEMP(ITempListener interTemp) {
        // Stores the listener before sending so handlerTemp already has it when the reply is
        // processed.
        LmAPI.iTempListener = interTemp;
        SEND_CMD(convertToBytes(CMD_TEMP_RESULT, new byte[]{}));
    }
    
    private static final byte CMD_TEMP_RESULT = 0x34;
    
    /** 测量血压 **/
    public static void GET_BLOOD_PRESSURE(IBloodPressureAPPListener listener) {
        // Defaults: timeout byte 0x3C (60), and waveform and progress configuration both 0x01.
        BLOOD_PRESSURE_APP((byte) 0x3C, (byte) 0x01, (byte) 0x01, listener);
    }
    
    /**
     * 血压控制
     *
     * @param timeout        采集时间
     * @param waveFormConfig 波形数据包配置
     * @param progressFormat 进度数据包配置
     */
    public static void BLOOD_PRESSURE_APP(byte timeout, byte waveFormConfig, byte progressFormat, IBloodPressureAPPListener listener) {
        // The payload is four bytes: 0x00, then timeout, waveform config and progress config, in
        // that order; the listener is replaced before sending.
        iBloodPressureAPPListener = listener;
        SEND_CMD(convertToBytes(CMD_BLOOD_PRESSURE_APP, new byte[]{(byte) 0x00, timeout, waveFormConfig, progressFormat}));
    }
    
    /*手动结束血压测试*/
    public static void STOP_BLOOD_PRESSURE_APP() {
        // Sends the same command code with no payload; a reply with sub-type 0x06 calls stop() on
        // the listener from the last BLOOD_PRESSURE_APP call.
        SEND_CMD(convertToBytes(CMD_BLOOD_PRESSURE_APP, new byte[]{}));
    }
    
    
    private static final byte CMD_BLOOD_PRESSURE_APP = (byte) 0x3E;
    
    
    /** 读历史记录 **/
    public static void READ_HISTORY(byte historyType, IHistoryListener iHistoryListener) {
        // The payload is the history type followed by four zero bytes; the history listener is
        // replaced first.
        LmAPI.iHistoryListener = iHistoryListener;
        SEND_CMD(convertToBytes(CMD_GET_UN_HISTORY, new byte[]{historyType, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00}));
    }
    
    /*清除本地历史*/
    public static void CLEAN_HISTORY() {
        // Empty payload under the history code; a reply with sub-type 0x03 is reported through
        // CLEAR_HISTORY on the response listener.
        SEND_CMD(convertToBytes(CMD_GET_UN_HISTORY, new byte[]{}));
    }
    
    private static final byte CMD_GET_UN_HISTORY = 0x36;
    
    
    /** 恢复出厂设置 **/
    public static void RESET() {
        // Empty payload; a reply with sub-type 0x02 reaches reset() with the whole packet.
        SEND_CMD(convertToBytes(CMD_RESET_COLLECTION, new byte[]{}));
    }
    
    /** 修改蓝牙名字 **/
    public static void RE_NAME(String blName) {
        // getBytes uses the platform default charset, so the length byte holds the encoded byte
        // count, not the character count, and the byte cast keeps only its low eight bits; for
        // example a two-byte name gives 0x03, 0x02, then those two bytes.
        byte[] nameByte = blName.getBytes();
        Log.e("", "name:" + blName + "    nameByte:" + nameByte.length);
        byte[] dat = new byte[nameByte.length + 2];
        for (int i = 0; i < dat.length; i++) {
            if (i == 0) {
                dat[0] = (byte) 0x03;            // 命令类型：重命名设备
            } else if (i == 1) {
                dat[1] = (byte) nameByte.length; // 设备名称数据包长度
            } else {
                dat[i] = nameByte[i - 2];        // 设备名称
            }
        }
        Log.e("", "name:" + dat.length + "    nameByte:" + dat.toString());
        SEND_CMD(convertToBytes(CMD_RESET_COLLECTION, dat));
    }
    
    public static void SET_COLLECTION(int isOpen) {
        // The four bytes from ConvertUtils.integerTo4Bytes are sent after a 0x00 sub-type in the
        // reverse of the order that helper returns.
        byte[] cmd = ConvertUtils.integerTo4Bytes(isOpen);
        SEND_CMD(convertToBytes(CMD_RESET_COLLECTION, new byte[]{(byte) 0x00, cmd[3], cmd[2], cmd[1], cmd[0]}));
    }
    
    private static final byte CMD_RESET_COLLECTION = 0x37;
    
    
    /** 组包 **/
    private static byte[] convertToBytes(int cmd, byte[] dataArray) {
        // The header is three bytes: 0x00, a random byte from nextInt(254), so 0 to 253, and the
        // command code cut to a byte; for example code 0x34 with an empty payload gives {0x00, r,
        // 0x34}. A new Random is created for each packet.
        byte[] bytes = new byte[3 + dataArray.length];
        bytes[0] = (byte) 0x00;
        int kY = new Random().nextInt(254);
        bytes[1] = (byte) kY;
        bytes[2] = (byte) cmd;
        System.arraycopy(dataArray, 0, bytes, 3, dataArray.length);
        return bytes;
    }
    
    /**
     * ********************运动****************************************************
     */
    public static void START_SPORT() {
        SEND_CMD(convertToBytes(CMD_SPORT_TYPE, new byte[]{}));
    }
    
    
    public static void HIS_SPORT() {
        SEND_CMD(convertToBytes(CMD_SPORT_TYPE, new byte[]{}));
    }
    
    public static void STOP_SPORT() {
        SEND_CMD(convertToBytes(CMD_SPORT_TYPE, new byte[]{}));
    }
    
    /**
     * Replies with this code are dispatched by the sub-type at index 3 to onSport.
     */
    private static final byte CMD_SPORT_TYPE = 0x38;
    
    /**
     * Matched in setIBLEResponseListener by cases that produce no callback; the 0xFF value needs
     * the byte cast to be a valid case label.
     */
    private static final byte CMD_LIGHT_STATUS_NEW = 0x1F;
    private static final byte CMD_LIGHT_ERROR_ALERT = 0x2E;
    private static final byte CMD_VOICE_ERROR = (byte) 0xFF;
    
    /**
     * Created by init on its first call and null until then; shared by all users of this class.
     */
    public static DatabaseModel databaseModel;
    
    
}
