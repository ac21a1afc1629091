/*
 * Has no assertions, so it passes as long as the launch works; it fails if the launcher activity
 * lacks a keepAwakeTimeSpinner or nextButton view, since the null view is then dereferenced.
 */
package org.telbenor.digitalclockdelay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does and prints the screen; run by the README's start
 * command only.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest by name, so a change of launcher activity is followed
        // without editing this code; setup runs the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Spinner spinner = activity.findViewById(R.id.keepAwakeTimeSpinner);
        Button next = activity.findViewById(R.id.nextButton);
        System.out.println(activity.getTitle() + ": " + spinner.getSelectedItem() + " [" + next.getText() + "]");
    }
}
