package org.telbenor.digitalclockdelay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives both settings screens in Robolectric and checks that each control writes the shared
 * default preferences, that a fresh instance of the screen shows the stored value again, and that
 * the buttons open the second screen or finish.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Reads the same default preferences file that the activities write to.
     */
    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void mainScreenStoresKeepAwakeTimeAndOpensSecondScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Spinner spinner = activity.findViewById(R.id.keepAwakeTimeSpinner);
        // Position 2 is the third entry of keep_awake_times, which the assertions below expect to
        // be "10".
        spinner.setSelection(2);
        // The spinner delivers onItemSelected through a posted message, so the main looper must
        // run before the preference is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, preferences.getInt("keepAwakeTimeInSeconds", 0));

        // A second instance shows the stored value was read back, not just held by the first
        // spinner.
        Spinner reopened = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.keepAwakeTimeSpinner);
        assertEquals("10", reopened.getSelectedItem().toString());

        activity.findViewById(R.id.nextButton).performClick();
        assertEquals(MainActivity2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondScreenStoresSwitchesAndCloses() {
        // Toggling calls the switch listeners synchronously, so no looper idling is needed here,
        // unlike with the spinner.
        MainActivity2 activity = Robolectric.setupActivity(MainActivity2.class);
        ((Switch) activity.findViewById(R.id.stayAwakeForGPaySwitch)).toggle();
        assertTrue(preferences.getBoolean("stayAwakeForGPay", false));
        assertFalse(preferences.getBoolean("wakeAfterClock", false));
        ((Switch) activity.findViewById(R.id.wakeAfterClockSwitch)).toggle();
        assertTrue(preferences.getBoolean("wakeAfterClock", false));

        MainActivity2 reopened = Robolectric.setupActivity(MainActivity2.class);
        assertTrue(((Switch) reopened.findViewById(R.id.stayAwakeForGPaySwitch)).isChecked());
        assertTrue(((Switch) reopened.findViewById(R.id.wakeAfterClockSwitch)).isChecked());

        activity.findViewById(R.id.doneButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
