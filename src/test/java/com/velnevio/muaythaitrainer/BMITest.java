/*
 * Robolectric tests of the report screen's weight, height and waist figures in both unit systems,
 * and of the dialog that edits them. Each test seeds 81 kg, 180 cm and 80 cm into the default
 * preferences before building ReportActivity, and every expected string derives from those
 * numbers. Writes to the user table go through UserDatabase.executor and are drained before they
 * are checked.
 */
package com.velnevio.muaythaitrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.velnevio.muaythaitrainer.activity.ui.report.ReportActivity;
import com.velnevio.muaythaitrainer.custom.DialogWeight;
import com.velnevio.muaythaitrainer.utils.UserDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BMITest extends RoomTest {
    /**
     * Set by openReport; the tests read back what the screen stored in it.
     */
    private SharedPreferences prefs;

    private ReportActivity openReport() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the activity built next reads these values as it starts.
        prefs.edit().putFloat("CURRENT_WEIGHT", 81f).putFloat("CURRENT_HEIGHT", 180f).putFloat("CURRENT_WAIST", 80f).commit();
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Idling lets the work the screen posted at start finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(ReportActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unitChipsAreStoredAndApplied() {
        ReportActivity activity = openReport();
        // 81 / 1.8² = 25.0, which the screen labels overweight.
        assertEquals("BMI: 25.0 (Kg/m2)", text(activity, R.id.txt_bmi_cal));
        assertEquals(activity.getString(R.string.bmi_overweight), text(activity, R.id.txt_status_bmi));
        assertEquals("81.0 kg", text(activity, R.id.edt_weight));

        activity.findViewById(R.id.txt_lbs).performClick();
        // the chips take one click per frame (butterknife's debounce)
        shadowOf(Looper.getMainLooper()).idle();
        // the charts follow the chips
        assertEquals("Good: 163.6lb", activity.mGoodWeight.getText().toString());
        activity.findViewById(R.id.txt_inc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Good: 31.9 in", activity.mGoodWaist.getText().toString());
        // The 80 cm waist is 80 / 2.54 = 31.5 in.
        assertEquals("Recent 31.5 in", activity.mRecentWaist.getText().toString());
        activity.findViewById(R.id.txt_ft).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prefs.getBoolean("IS_KG", true));
        // The chips store the weight unit as IS_KG false and the height unit as 1 for feet.
        assertEquals(1, prefs.getInt("HEIGHT_UNIT", 0));
        // 81 kg × 2.2046 = 178.6 lb; 180 cm / 30.48 = 5.9 ft; 80 cm / 30.48 = 2.6 ft.
        assertEquals("178.6 lb", text(activity, R.id.edt_weight));
        assertEquals("5.9 ft", text(activity, R.id.edt_height));
        assertEquals("2.6 ft", text(activity, R.id.edt_waist));
    }

    @Test
    public void dialogInPoundsSplitsFeetAndInchesAndKeepsAnUntouchedWaist() {
        ReportActivity activity = openReport();
        // The stored figures change after the screen has opened, and the dialog reads them when it
        // opens.
        prefs.edit().putBoolean("IS_KG", false).putFloat("CURRENT_HEIGHT", 182.8f).putFloat("CURRENT_WAIST", 86.36f).commit();
        activity.findViewById(R.id.txt_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogWeight dialog = (DialogWeight) activity.getSupportFragmentManager().findFragmentByTag("enter_weight");

        // With IS_KG false, all three unit pairs open on the imperial side.
        assertTrue(dialog.rdLb.isChecked() && dialog.rdLb1.isChecked() && dialog.rdLb2.isChecked());
        assertFalse(dialog.rdKg.isChecked() || dialog.rdKg1.isChecked() || dialog.rdKg2.isChecked());
        // 71.97 in: 6 ft 0.0 in; 34 in: 2 ft 10.0 in
        assertEquals("6 0.0 2 10.0", dialog.edtHeight.getText() + " " + dialog.edtHeight2.getText() + " " + dialog.edtWaist.getText() + " " + dialog.edtWaist2.getText());

        // typed in cm, then shown again in feet and inches
        dialog.rdKg1.performClick();
        dialog.edtHeight.setText("175");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.rdLb1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 175 cm / 2.54 = 68.9 in, shown as 5 ft 8.9 in.
        assertEquals("5 8.9", dialog.edtHeight.getText() + " " + dialog.edtHeight2.getText());

        dialog.getView().findViewById(R.id.btn_enter_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The waist was never edited, so it is stored unchanged at 86.36 cm.
        assertEquals(86.36f, prefs.getFloat("CURRENT_WAIST", 0f), 0.01f);
        // The tolerance absorbs the round trip through feet and inches: 5 ft 8.9 in is 68.9 in,
        // about 175.01 cm.
        assertEquals(175f, prefs.getFloat("CURRENT_HEIGHT", 0f), 0.1f);
    }

    @Test
    public void dialogRefusesABadWeightAndStoresAGoodOne() throws Exception {
        ReportActivity activity = openReport();
        activity.findViewById(R.id.txt_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogWeight dialog = (DialogWeight) activity.getSupportFragmentManager().findFragmentByTag("enter_weight");

        dialog.edtWeight.setText("20");
        dialog.getView().findViewById(R.id.btn_enter_weight).performClick();
        // 20 kg is refused: the field shows weight_invalid and the stored weight stays at 81.
        assertEquals(activity.getString(R.string.weight_invalid), dialog.edtWeight.getError().toString());
        assertEquals(81f, prefs.getFloat("CURRENT_WEIGHT", 0f), 0f);
        // Idling between the two presses lets the second one through, as with the chips above.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.edtWeight.setText("70");
        dialog.getView().findViewById(R.id.btn_enter_weight).performClick();
        // drain runs the database writes queued on UserDatabase.executor before the row is read.
        drain(UserDatabase.executor);

        assertEquals(70f, prefs.getFloat("CURRENT_WEIGHT", 0f), 0f);
        try (Cursor row = UserDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT date, weight, height FROM UserObject")) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            // Today's date, the new weight and the unchanged 180 cm height are written as one row.
            assertEquals(TODAY, row.getLong(0));
            assertEquals(70f, row.getFloat(1), 0f);
            assertEquals(180f, row.getFloat(2), 0f);
        }
        // A valid entry closes the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("enter_weight"));
        assertEquals("70.0 kg", text(activity, R.id.edt_weight));
        // 70 / 1.8² = 21.6.
        assertEquals("BMI: 21.6 (Kg/m2)", text(activity, R.id.txt_bmi_cal));
        assertEquals(1, activity.mChartWeight.getData().getDataSetByIndex(0).getEntryCount());
        // The weight chart holds the single stored entry.
        assertEquals(70f, activity.mChartWeight.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }
}
