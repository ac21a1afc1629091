/*
 * Lets the user pick how many seconds to keep awake from a list of numbers in a string-array
 * resource, stores the pick under the shared preference key keepAwakeTimeInSeconds, and opens the
 * second screen from its button. The spinner starts on the entry whose text equals the stored
 * number, 0 when nothing is stored yet, and each later selection is written straight back.
 */
package org.telbenor.digitalclockdelay;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import org.telbenor.digitalclockdelay.databinding.ActivityMainBinding;

/**
 * The start screen: chooses the keep-awake time in seconds that MyAccessibilityService reads.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.keep_awake_times, R.layout.simple_dropdown_item_1line_16sp);
        binding.keepAwakeTimeSpinner.setAdapter(adapter);
        // The adapter holds the resource strings, so the stored int is turned back into text to
        // find its position; 10 matches the entry "10".
        binding.keepAwakeTimeSpinner.setSelection(
                adapter.getPosition(String.valueOf(preferences.getInt("keepAwakeTimeInSeconds", 0))));
        binding.keepAwakeTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each entry must be plain decimal digits, as parseInt throws otherwise.
                int seconds = Integer.parseInt(adapter.getItem(position).toString());
                preferences.edit().putInt("keepAwakeTimeInSeconds", seconds).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.nextButton.setOnClickListener(v -> startActivity(new Intent(this, MainActivity2.class)));
    }
}
