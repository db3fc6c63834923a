/*
 * Checks the behaviour the jobs depend on: how LmAPI turns reply frames into listener calls, how
 * DataApi and LmAPI.databaseModel store and query rows, and how RegularUtils judges account
 * fields. frame() and history() build little-endian byte frames, and reply() delivers them as
 * broadcasts to a recording response listener. Every listener comes from recorder(), a dynamic
 * proxy that appends each call as text to the shared calls list, and the assertions compare that
 * list. tearDown empties the history table after each test, so rows do not carry over between
 * tests.
 */
package com.smart.bing.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.lm.library.utils.RegularUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.LmAPI;
import com.lm.sdk.db.HisSportData;
import com.lm.sdk.db.RoomCallback;
import com.lm.sdk.inter.IHeartListener;
import com.lm.sdk.inter.IHistoryListener;
import com.lm.sdk.inter.IResponseListener;
import com.lm.sdk.mode.HistoryDataErrorBean;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.JobTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the jobs rest on: reply frames as LmAPI parses them, the history and sport tables, account fields. */
public class SdkRulesTest extends JobTest {
    /**
     * Set as BLEUtils.mac before parsing and stored on inserted rows; every query filters by it.
     */
    private static final String MAC = "C0:11:22:33:44:55";
    /**
     * Shared by all recorders in a test, so calls from different listeners interleave in arrival
     * order; JUnit 4 creates a new instance per test, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /** A listener that logs each call as name(args), objects by their class name. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Handles every method of the interface by logging it and returning null, so recorded
        // interfaces need void or reference-returning methods; a null for a primitive result would
        // throw on unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            List<String> shown = new ArrayList<>();
            // A method with no arguments gets null args, which logs as an empty list, e.g.
            // "success()".
            for (Object a : args == null ? new Object[0] : args) {
                // Byte arrays print their contents, numbers print as-is (72, or 50.0 for a float),
                // and anything else prints its simple class name such as HistoryDataBean; a null
                // argument would throw at getClass.
                shown.add(a instanceof byte[] ? Arrays.toString((byte[]) a)
                        : a instanceof Number ? a.toString() : a.getClass().getSimpleName());
            }
            calls.add(m.getName() + "(" + String.join(",", shown) + ")");
            return null;
        });
    }

    /** Delivers each reply frame as BLEService does, to one screen registered with LmAPI. */
    private void reply(byte[]... frames) {
        Context context = RuntimeEnvironment.getApplication();
        // Registered before the broadcasts are sent so that the receiver sees every frame.
        LmAPI.addWLSCmdListener(context, recorder(IResponseListener.class));
        for (byte[] frame : frames) {
            LmAPI.sendBroadcast(new Intent("com.nokelock.y.ble_data").putExtra("com.nokelock.y.ble_data_byte", frame));
        }
        // Draining the looper lets the queued deliveries run while the listener is still
        // registered; it is removed only afterwards.
        ShadowLooper.idleMainLooper();
        LmAPI.removeWLSCmdListener(context);
    }

    /**
     * Allocates size bytes, little-endian, writes 0, 0x5A and the command byte, and returns the
     * buffer positioned after them for the caller to continue; unwritten bytes stay zero. E.g.
     * frame(0x31, 5).put(0xFF).put(50) fills all five bytes.
     */
    private static ByteBuffer frame(int cmd, int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0).put((byte) 0x5A).put((byte) cmd);
    }

    /**
     * Builds a 33-byte 0x36 record: header 3, status 1, total/index/time 4 each, steps 2, heart,
     * oxygen 98, hrv, stress 30, temperature 2, two bytes, sleep type 3, a zero short, one byte,
     * then shorts 800 and 1200. Each field is little-endian.
     */
    private static byte[] history(int total, int index, int time, int steps, int heart, int hrv, int temp) {
        return frame(0x36, 33).put((byte) 0).putInt(total).putInt(index).putInt(time).putShort((short) steps)
                .put((byte) heart).put((byte) 98).put((byte) hrv).put((byte) 30).putShort((short) temp)
                .put((byte) 2).put((byte) 3).putShort((short) 0).put((byte) 2).putShort((short) 800).putShort((short) 1200)
                .array();
    }

    @After
    public void tearDown() {
        // Runs after every test, so the history rows of one test never reach another.
        DataApi.instance.deleteHistoryData();
    }

    @Test
    public void historyRecordsAreParsedLowByteFirstAndStoredForTheDayWindow() {
        BLEUtils.mac = MAC;
        // Cleared first as well, so the day query below sees only the two records parsed here.
        DataApi.instance.deleteHistoryData();
        LmAPI.READ_HISTORY((byte) 0, recorder(IHistoryListener.class));
        // Two records with total 2 and index 1 then 2: progress is index over total as a
        // percentage, 1/2 giving 50.0 and 2/2 giving 100.0, then success() follows the last
        // record.
        reply(history(2, 1, 1700000000, 1234, 72, 150, 3650), history(2, 2, 1700000600, 2345, 80, 40, 3610));
        assertEquals(Arrays.asList("progress(50.0,HistoryDataBean)", "progress(100.0,HistoryDataBean)", "success()"), calls);

        // Clears the DAO session's cached entities so the query reads back what was stored rather
        // than the parsed objects.
        DataApi.instance.getDaoSession().clear();
        // The window ends exactly at the second row's time, 1700000600, and both rows are
        // returned, so the upper bound is inclusive.
        List<HistoryDataBean> day = DataApi.instance.queryHistoryData(1699990000, 1700000600, MAC);
        assertEquals(2, day.size());
        HistoryDataBean first = day.get(0);
        assertEquals(MAC, first.getMac());
        assertEquals(1700000000L, first.getTime());
        assertEquals(1234, first.getStepCount());
        assertEquals(72, first.getHeartRate());
        assertEquals(98, first.getBloodOxygen());
        assertEquals(150, first.getHeartRateVariability());
        assertEquals(30, first.getStressIndex());
        assertEquals(3650, first.getTemperature());
        assertEquals(3, first.getSleepType());
        // The two shorts are kept as raw bytes, low byte first: 800 = 0x0320 gives 20 03 and 1200
        // = 0x04B0 gives B0 04.
        assertArrayEquals(new byte[]{0x20, 0x03, (byte) 0xB0, 0x04}, first.getRrBytes());
        assertEquals(2345, day.get(1).getStepCount());
        // Starting one second after the first row (1700000001) leaves only the second row in the
        // window.
        assertEquals(1, DataApi.instance.queryHistoryData(1700000001, 1700086399, MAC).size());

        // A single measurement (MainActivity) adds a row; the sport screens rank by steps.
        HistoryDataBean measured = new HistoryDataBean();
        measured.setMac(MAC);
        measured.setTime(1700000300);
        measured.setStepCount(9000);
        DataApi.instance.insertBatch(measured);
        // The inserted row's time 1700000300 falls inside the window, so three rows come back,
        // ordered 9000, 2345, 1234 by step count.
        List<HistoryDataBean> bySteps = DataApi.instance.queryHistoryDataOrderByStepCountDesc(1699990000, 1700000600, MAC);
        assertEquals(Arrays.asList(9000, 2345, 1234), Arrays.asList(bySteps.get(0).getStepCount(),
                bySteps.get(1).getStepCount(), bySteps.get(2).getStepCount()));

        // Nothing (more) to send, and an error code.
        calls.clear();
        // An 8-byte frame with status 0 and a zero total logs success() with nothing to store; a
        // 5-byte frame with 0xFF and 7 logs error(7).
        reply(frame(0x36, 8).put((byte) 0).putInt(0).array(), frame(0x36, 5).put((byte) 0xFF).put((byte) 7).array());
        assertEquals(Arrays.asList("success()", "error(7)"), calls);
        DataApi.instance.deleteHistoryData();
        // Querying from 0 to Integer.MAX_VALUE covers every time, so empty means every row for
        // this MAC is gone.
        assertTrue(DataApi.instance.queryHistoryData(0, Integer.MAX_VALUE, MAC).isEmpty());
    }

    @Test
    public void failedUploadsAreKeptUntilRetried() {
        HistoryDataErrorBean failed = new HistoryDataErrorBean();
        failed.setMac(MAC);
        failed.setTime(1700000000);
        failed.setHeartRate(66);
        // Failed uploads live in their own error table, separate from the history rows.
        DataApi.instance.insertHistoryErrorBatch(Arrays.asList(failed));
        // The session cache is cleared so the heart rate of 66 is read back from storage.
        DataApi.instance.getDaoSession().clear();
        List<HistoryDataErrorBean> kept = DataApi.instance.queryHistoryErrorAllData();
        assertEquals(1, kept.size());
        assertEquals(66, kept.get(0).getHeartRate());
        DataApi.instance.deleteHistoryErrorBatch();
        assertTrue(DataApi.instance.queryHistoryErrorAllData().isEmpty());
    }

    @Test
    public void heartMeasurementAndBatteryReplies() {
        LmAPI.GET_HEART_ROTA((byte) 0, recorder(IHeartListener.class));
        // Five frames produce six logged calls in order. The 0x12 battery frame with 0 and 85
        // comes last as battery(0,85); both the heart and response recorders write to the same
        // list.
        reply(frame(0x31, 5).put((byte) 0xFF).put((byte) 50).array(),
                frame(0x31, 10).put((byte) 0).put((byte) 3).put((byte) 72).put((byte) 45).put((byte) 30).putShort((short) 3650).array(),
                frame(0x31, 5).put((byte) 0xFF).put((byte) 100).array(),
                frame(0x31, 5).put((byte) 0).put((byte) 2).array(),
                frame(0x12, 5).put((byte) 0).put((byte) 85).array());
        assertEquals(Arrays.asList("progress(50)", "resultData(72,45,30,3650)", "progress(100)", "success()", "error(2)",
                "battery(0,85)"), calls);
    }

    @Test
    public void eachFailedConnectStateIsReportedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        LmAPI.addWLSCmdListener(context, recorder(IResponseListener.class));
        // States 8 and 9 are each broadcast once and must each produce exactly one
        // lmBleConnectionFailed call carrying that state.
        for (int state : new int[]{8, 9}) {
            LmAPI.sendBroadcast(new Intent("com.nokelock.y.ble_connect_state_change").putExtra("com.nokelock.y.ble_connect_state", state));
        }
        ShadowLooper.idleMainLooper();
        LmAPI.removeWLSCmdListener(context);
        assertEquals(Arrays.asList("lmBleConnectionFailed(8)", "lmBleConnectionFailed(9)"), calls);
    }

    @Test
    public void sportSamplesComeBackForTheDayAndRingInTimeOrder() throws Exception {
        List<HisSportData> rows = new ArrayList<>();
        // Five samples, of which three match the day 2024/05/01 and MAC. One other-MAC sample and
        // one next-day sample must be left out, and the matching ones are inserted out of time
        // order (300, 100, 200).
        Object[][] samples = {{"2024/05/01", MAC, 300L, 2}, {"2024/05/01", MAC, 100L, 1}, {"2024/05/01", "OTHER", 200L, 1},
                {"2024/05/02", MAC, 400L, 1}, {"2024/05/01", MAC, 200L, 0}};
        for (Object[] s : samples) {
            HisSportData d = new HisSportData();
            d.setTime((String) s[0]);
            d.setMac((String) s[1]);
            d.setTimeLong((Long) s[2]);
            d.setSportState((Integer) s[3]);
            LmAPI.databaseModel.insertData(d);
        }
        // The result arrives only through the callback, so the test polls with until instead of
        // reading a return value.
        LmAPI.databaseModel.findAllSrcSport("2024/05/01", MAC, new RoomCallback<HisSportData>() {
            @Override
            public void OnResult(int total, HisSportData item, List<HisSportData> dataList) {
                rows.addAll(dataList);
            }
        });
        until("the day's samples", () -> !rows.isEmpty());
        assertEquals(3, rows.size());
        // The three rows come back sorted by timeLong, 100, 200, 300, and each keeps its own sport
        // state: 1, 0, 2.
        assertEquals(Arrays.asList(100L, 200L, 300L), Arrays.asList(rows.get(0).getTimeLong(), rows.get(1).getTimeLong(),
                rows.get(2).getTimeLong()));
        assertEquals(Arrays.asList(1, 0, 2), Arrays.asList(rows.get(0).getSportState(), rows.get(1).getSportState(),
                rows.get(2).getSportState()));
    }

    @Test
    public void accountFields() {
        assertTrue(RegularUtils.isMobileExact("13800138000"));
        // Rejected: a wrong leading digits pair, 10 and 12 digits, a letter in place of a digit,
        // and the empty string.
        for (String bad : new String[]{"12800138000", "1380013800", "138001380001", "1380013800a", ""}) {
            assertFalse(bad, RegularUtils.isMobileExact(bad));
        }
        assertTrue(RegularUtils.isEmail("ring.user+1@mail.example.com"));
        // Rejected: no @, nothing after @, nothing before @, a domain without a dot, and a space
        // in the local part.
        for (String bad : new String[]{"ring.user", "ring@", "@example.com", "ring@example", "ring user@example.com"}) {
            assertFalse(bad, RegularUtils.isEmail(bad));
        }
        assertTrue(RegularUtils.isContainAll("abc12345"));
        // Both a letter and a digit are needed, so letters only, digits only, a string with a
        // space, and the empty string all fail.
        for (String bad : new String[]{"abcdefgh", "12345678", "abc 12345", ""}) {
            assertFalse(bad, RegularUtils.isContainAll(bad));
        }
    }
}
