/*
 * Shows two switches that read and write the boolean preferences stayAwakeForGPay and
 * wakeAfterClock, both off until first set, and closes when the done button is pressed.
 */
package org.telbenor.digitalclockdelay;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.telbenor.digitalclockdelay.databinding.ActivityMain2Binding;

/**
 * The second screen: turns the GPay wake and the wake after the clock delay on or off.
 */
public class MainActivity2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMain2Binding binding = ActivityMain2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Each switch is set from its stored value before its listener is attached, so restoring
        // the state does not write it back.
        binding.stayAwakeForGPaySwitch.setChecked(preferences.getBoolean("stayAwakeForGPay", false));
        binding.stayAwakeForGPaySwitch.setOnCheckedChangeListener((button, isChecked) ->
                preferences.edit().putBoolean("stayAwakeForGPay", isChecked).apply());
        binding.wakeAfterClockSwitch.setChecked(preferences.getBoolean("wakeAfterClock", false));
        binding.wakeAfterClockSwitch.setOnCheckedChangeListener((button, isChecked) ->
                preferences.edit().putBoolean("wakeAfterClock", isChecked).apply());

        // Finishing only closes this screen; the listeners have already stored both values.
        binding.doneButton.setOnClickListener(v -> finish());
    }
}
