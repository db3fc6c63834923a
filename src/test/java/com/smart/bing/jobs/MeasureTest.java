/*
 * Runs the Home screen's spot measurements end to end against a ring object and the backend
 * `server`. setUp signs a user in, binds and powers a ring at a per-instance MAC, then walks from
 * the first screen into MainActivity. It waits until the app holds a token and the ring has
 * received a frame with command 0x36. Each test sets the ring's readings or error code and taps a
 * card's button through measure, which collects every text the progress dialog shows until it
 * closes. It then checks the card texts, the visible band views, the local rows for this MAC and
 * the backend history. tearDown destroys the main activity before powering the ring off.
 */
package com.smart.bing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lm.library.utils.PreferencesUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.JobTest;
import com.smart.bing.activity.MainActivity;
import com.zenravan.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stubs.ring.RingStandIn;

/** Jobs 20-25: spot measurements from the Home cards of a signed-in user with a connected ring. */
public class MeasureTest extends JobTest {
    /**
     * The MAC is drawn per instance and stored filters rows by it, so only this ring's records are
     * counted; the last byte stays in 00–C7 because nextInt(200) is below 200.
     */
    private final String mac = String.format("AA:BB:CC:DD:%02X:%02X", new Random().nextInt(256), new Random().nextInt(200));
    private RingStandIn ring;
    private int userId;
    /**
     * Kept so tearDown can destroy the same activity; main is the instance whose views every
     * assertion reads.
     */
    private ActivityController<MainActivity> home;
    private MainActivity main;

    /** Signs in, binds the ring as the bind job leaves it, starts the app and lets it connect and sync. */
    @Before
    public void setUp() throws Exception {
        // Bluetooth must be on and permitted before the app starts, because the until below waits
        // for the start's own connection and sync.
        bluetoothOnAndAllowed();
        ring = new RingStandIn(mac).powerOn();
        userId = server.addUser("measure@test.example", "Passw0rd1", "Measure user");
        server.bindRing(userId, mac);
        signIn("measure@test.example", "Passw0rd1");
        PreferencesUtils.putString("address", mac);
        PreferencesUtils.putString("LAST_MAC", mac);
        ActivityController<?> welcome = launch();
        // MainActivity is built from the intent the welcome screen started, so it gets whatever
        // extras that screen put on it.
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        welcome.pause().stop().destroy(); // it has finished
        home = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = home.get();
        // Connected means BLEUtils reports a token and at least one frame sent to the ring carries
        // 0x36 in its command byte.
        until("connected and synced", () -> BLEUtils.isGetToken() && sent(0x36));
        idle(15000); // the start's connect timers run out (a 10 s time-out closes any progress dialog, a rescan 5 s later)
    }

    @After
    public void tearDown() {
        home.pause().stop().destroy(); // its ring listeners are static
        ring.powerOff();
    }

    /**
     * Scans every frame the ring received and compares byte index 2, masked to unsigned, with cmd.
     * Without the mask a byte above 0x7F, such as 0xCA, would read as -54 and never match.
     */
    private boolean sent(int cmd) {
        for (byte[] f : ring.received) {
            if ((f[2] & 0xFF) == cmd) {
                return true;
            }
        }
        return false;
    }

    /** Taps the button and lets the measurement run until its progress dialog closes; returns the texts it showed. */
    private List<String> measure(int button) throws Exception {
        // Clearing toasts first lets showedToast and shownToastCount see only this measurement's
        // messages.
        ShadowToast.reset();
        main.findViewById(button).performClick();
        // The progress dialog is taken as the latest dialog, so it must be the one the click just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView msg = dialog.findViewById(R.id.tv_loading_dialog_text);
        List<String> shown = new ArrayList<>();
        // The first text is recorded by hand because a TextWatcher only reports later changes.
        shown.add(msg.getText().toString());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Appends each new text in order, so repeated or intermediate progress values all
                // end up in the returned list.
                shown.add(s.toString());
            }
        };
        msg.addTextChangedListener(watcher);
        until("the measurement to end", () -> !dialog.isShowing());
        // Detached so a later measure call that reuses this view does not append to this call's
        // list.
        msg.removeTextChangedListener(watcher);
        // The extra second lets the cards redraw and gives the next stored record a time one
        // second later.
        idle(1000); // cards redrawn; the next record gets another second
        return shown;
    }

    private String progress(int percent) {
        // For example, progress(25) is the Measuring_heart_rate string followed by "25%".
        return main.getString(R.string.Measuring_heart_rate) + percent + "%";
    }

    /** The visible band views of the card holding the given view. */
    private List<String> bands(int inCard, int... ids) {
        // Climbs from the given view to the child of the RecyclerView, that is, the card. Band ids
        // repeat across cards (ll_high_type_2 appears under both pressure and sugar), so the
        // search must stay inside one card.
        View card = main.findViewById(inCard);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            if (card.findViewById(id).getVisibility() == View.VISIBLE) {
                // Entry names turn ids into readable strings, so a result compares as
                // "[main_temp_high]".
                out.add(main.getResources().getResourceEntryName(id));
            }
        }
        return out;
    }

    private List<HistoryDataBean> stored() {
        List<HistoryDataBean> out = new ArrayList<>();
        // Times are epoch seconds from 0 to ten seconds past now. Rows for other MACs are dropped,
        // with case ignored.
        for (HistoryDataBean r : DataApi.instance.queryHistoryData(0, System.currentTimeMillis() / 1000 + 10, mac)) {
            if (mac.equalsIgnoreCase(r.getMac())) {
                out.add(r);
            }
        }
        return out;
    }

    /** The last record stored for the ring, once the backend holds it with the given JSON fields. */
    private HistoryDataBean uploaded(int count, String... fields) throws Exception {
        List<HistoryDataBean> rows = stored();
        // The count is asserted first, so last is the count-th row; uploaded(2, …) picks the
        // second measurement's record.
        assertEquals(count, rows.size());
        HistoryDataBean last = rows.get(count - 1);
        until("the record uploaded", () -> {
            // Spaces are stripped so fields match whatever JSON spacing the backend uses.
            // Requiring the last record's time too keeps an earlier upload with the same fields
            // from passing.
            String backend = server.history(userId).replace(" ", "");
            for (String f : fields) {
                if (!backend.contains(f)) {
                    return false;
                }
            }
            return backend.contains("\"time\":" + last.getTime());
        });
        return last;
    }

    @Test
    public void heartRateHrvAndStress() throws Exception {
        ring.heartRate = 66;
        ring.hrv = 52;
        ring.stress = 64;
        // Temperature is in hundredths of a degree: 3680 shows as 36.8 on the card but is stored
        // as 3680.
        ring.temperature = 3680;
        List<String> shown = measure(R.id.tv_get_heart);
        assertTrue(shown.toString(), shown.contains(progress(25)) && shown.contains(progress(75)));
        assertTrue(ShadowToast.showedToast(main.getString(R.string.test_complete)));
        assertEquals("66", text(main, R.id.tv_heart_value));
        assertEquals("52", text(main, R.id.tv_heartRateVariability));
        assertEquals("64", text(main, R.id.tv_stress_index));
        // A stress index of 64 is shown with the zhong_deng label.
        assertEquals(main.getString(R.string.zhong_deng), text(main, R.id.view_state));
        assertEquals("36.8", text(main, R.id.tv_temp));
        // A single measurement must store exactly one row, carrying heart rate, HRV, stress and
        // the temperature set above.
        HistoryDataBean r = uploaded(1, "\"heartRate\":66", "\"heartRateVariability\":52", "\"stressIndex\":64");
        assertEquals(66, r.getHeartRate());
        assertEquals(52, r.getHeartRateVariability());
        assertEquals(64, r.getStressIndex());
        assertEquals(3680, r.getTemperature());
    }

    @Test
    public void bloodOxygenLowUnder90() throws Exception {
        ring.heartRate = 81;
        ring.spo2 = 88;
        // The blood oxygen card also reports heart rate, so 81 shows on the heart card and is
        // stored with SpO2 88.
        List<String> shown = measure(R.id.iv_q2);
        assertTrue(shown.toString(), shown.contains(progress(50)));
        assertEquals("88", text(main, R.id.tv_bloodOxygen));
        assertEquals(main.getString(R.string.oxygen_low), text(main, R.id.tv_bloodOxygen_state));
        assertEquals("81", text(main, R.id.tv_heart_value));
        HistoryDataBean r = uploaded(1, "\"bloodOxygen\":88");
        assertEquals(88, r.getBloodOxygen());
        assertEquals(81, r.getHeartRate());
        // A second reading of 96 flips the label to normal and adds a second row, hence
        // uploaded(2, …).
        ring.spo2 = 96;
        measure(R.id.iv_q2);
        assertEquals("96", text(main, R.id.tv_bloodOxygen));
        assertEquals(main.getString(R.string.normal), text(main, R.id.tv_bloodOxygen_state));
        uploaded(2, "\"bloodOxygen\":96");
    }

    @Test
    public void temperatureWithItsBands() throws Exception {
        // The three readings each fall into exactly one band; rows accumulate, so iteration i
        // expects i + 1 stored records.
        int[] readings = {3450, 3650, 3780};
        String[] shownAs = {"34.5", "36.5", "37.8"};
        String[] band = {"main_temp_low", "main_temp_normal", "main_temp_high"};
        for (int i = 0; i < readings.length; i++) {
            ring.temperature = readings[i];
            List<String> shown = measure(R.id.iv_temp);
            // The temperature progress text is "1" placed before the Measuring_temp string.
            assertTrue(shown.toString(), shown.contains("1" + main.getString(R.string.Measuring_temp)));
            assertTrue(ShadowToast.showedToast(main.getString(R.string.test_complete)));
            assertEquals(shownAs[i], text(main, R.id.tv_temp));
            assertEquals("[" + band[i] + "]", bands(R.id.line_temp, R.id.main_temp_low, R.id.main_temp_normal, R.id.main_temp_high).toString());
            assertEquals(readings[i], uploaded(i + 1, "\"temperature\":" + readings[i]).getTemperature());
        }
    }

    /** The backend stand-in's formula on this ring's waveform (10 samples) gives 115/85 mmHg and 5.5 mmol/L. */
    @Test
    public void bloodPressureFromTheWaveform() throws Exception {
        List<String> shown = measure(R.id.btn_measure);
        assertTrue(shown.toString(), shown.contains(progress(30)) && shown.contains(progress(100)));
        String posted = server.lastBody("app/insertMeasureRecordRequest");
        // The request must name the measurement type with the Chinese marker in the body and carry
        // this ring's MAC.
        assertTrue(posted, posted.contains("血压") && posted.contains(mac));
        assertEquals("115/85", text(main, R.id.tv_blood_pressure));
        int[] high = {R.id.ll_high_type_1, R.id.ll_high_type_2, R.id.ll_high_type_3, R.id.ll_high_type_4, R.id.ll_high_type_5};
        int[] low = {R.id.ll_low_type_1, R.id.ll_low_type_2, R.id.ll_low_type_3, R.id.ll_low_type_4, R.id.ll_low_type_5};
        // For 115/85 only the second systolic band and the third diastolic band are visible.
        assertEquals("[ll_high_type_2]", bands(R.id.line_blood_pressure, high).toString());
        assertEquals("[ll_low_type_3]", bands(R.id.line_blood_pressure, low).toString());
        HistoryDataBean r = uploaded(1, "\"systolicPressure\":115", "\"diastolicPressure\":85");
        assertEquals(115, r.getSystolicPressure());
        assertEquals(85, r.getDiastolicPressure());
    }

    @Test
    public void bloodSugarFromTheWaveform() throws Exception {
        measure(R.id.btn_measure_sugar);
        assertTrue(server.lastBody("app/insertMeasureRecordRequest").contains("血糖"));
        assertEquals("5.5", text(main, R.id.tv_blood_sugar));
        assertEquals("[ll_high_type_2]", bands(R.id.line_sugar, R.id.ll_high_type_1, R.id.ll_high_type_2,
                R.id.ll_high_type_3, R.id.ll_high_type_4).toString());
        // The getter keeps the bean's own spelling bloodSuger; the delta allows for floating-point
        // storage.
        assertEquals(5.5, uploaded(1, "\"bloodSuger\":5.5").getBloodSuger(), 0.001);
    }

    @Test
    public void aWaveformWithoutSamplesIsACalculationErrorAndStoresNothing() throws Exception {
        // With no samples the request still goes out with the MAC, the card reads 0/0 and no row
        // is stored.
        ring.waveSamples = 0;
        measure(R.id.btn_measure);
        assertTrue(server.lastBody("app/insertMeasureRecordRequest").contains(mac));
        assertEquals("0/0", text(main, R.id.tv_blood_pressure));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void todaysStepsOnHomeAndSport() throws Exception {
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.menu_item2); // the Sport tab loads its day once, on its first showing
        idle(500);
        tabs.setSelectedItemId(R.id.menu_item1);
        // The step count is set only after the Sport tab's single first load, so that tab must
        // pick up 4321 from this measurement.
        ring.steps = 4321;
        measure(R.id.iv_step);
        assertEquals("4321", text(main, R.id.view_all_step));
        tabs.setSelectedItemId(R.id.menu_item2);
        idle(500);
        assertEquals("4321", text(main, R.id.tv_step_count));
    }

    /** Each error code the ring can answer a measurement with: its message alone, the dialog closed, nothing stored. */
    @Test
    public void ringErrorCodes() throws Exception {
        // Rows are {button, error code the ring answers, expected toast string}; 0 in the third
        // column skips the toast check for pressure and sugar. One code means different things per
        // card: code 2 gives test_check_err_2 on heart and oxygen but test_check_err_1 on
        // temperature.
        int[][] cases = {
                {R.id.tv_get_heart, 0, R.string.test_check_err_1}, {R.id.iv_heart_rota, 2, R.string.test_check_err_2},
                {R.id.tv_get_heart, 4, R.string.test_check_err_3},
                {R.id.iv_temp, 2, R.string.test_check_err_1}, {R.id.iv_temp, 3, R.string.test_check_err_3},
                {R.id.iv_temp, 4, R.string.test_check_err_2}, {R.id.iv_temp, 5, R.string.temp_failed},
                {R.id.iv_q2, 0, R.string.test_check_err_1}, {R.id.iv_q2, 2, R.string.test_check_err_2},
                {R.id.iv_q2, 4, R.string.test_check_err_3},
                {R.id.btn_measure, 2, 0}, {R.id.btn_measure_sugar, 5, 0}};
        for (int[] c : cases) {
            ring.measureError = c[1];
            measure(c[0]);
            if (c[2] != 0) {
                assertTrue(main.getString(c[2]) + " for code " + c[1], ShadowToast.showedToast(main.getString(c[2])));
                assertEquals("toasts for code " + c[1], 1, ShadowToast.shownToastCount()); // no other screen's listener answered
            }
        }
        // None of the twelve failed measurements may leave a row for this ring.
        assertTrue(stored().isEmpty());
    }
}
