/*
 * Feeds accessibility events straight into MyAccessibilityService under Robolectric, then inspects
 * its wake lock wl, the scheduled alarms and the WakeupService started by an alarm. Advancing the
 * main looper's clock with idle times the wake lock release and the minimum gap between wakes.
 */
package org.telbenor.digitalclockdelay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.accessibility.AccessibilityEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;

// Instrumented so that System.currentTimeMillis in the service follows Robolectric's clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.telbenor.digitalclockdelay")
public class WakeServicesTest {

    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private MyAccessibilityService service;

    @Before
    public void connect() {
        service = Robolectric.setupService(MyAccessibilityService.class);
        service.onServiceConnected();
        // The clock starts near 0, inside the first interval.
        idle(60);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Builds a bare event; the tests pass a Notification as data for a posted notification and a
     * Bundle for the Google Pay event.
     */
    private void send(String packageName, String className, android.os.Parcelable data) {
        AccessibilityEvent event = new AccessibilityEvent();
        event.setPackageName(packageName);
        event.setClassName(className);
        event.setParcelableData(data);
        service.onAccessibilityEvent(event);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void notificationWakesOncePerInterval() {
        // Checks that the manifest declares the service under the accessibility action with the
        // bind permission, which the system requires before it will bind.
        Intent bind = new Intent("android.accessibilityservice.AccessibilityService").setPackage(service.getPackageName());
        assertEquals("android.permission.BIND_ACCESSIBILITY_SERVICE",
                service.getPackageManager().resolveService(bind, 0).serviceInfo.permission);

        send("any", null, new Notification());
        assertFalse("0 seconds turns waking off", service.wl.isHeld());

        preferences.edit().putInt("keepAwakeTimeInSeconds", 10).apply();
        send("any", null, new Notification());
        assertTrue(service.wl.isHeld());
        assertNull("no alarm without wakeAfterClock", alarms().getNextScheduledAlarm());
        idle(10);
        assertFalse(service.wl.isHeld());

        // the interval is 10 s + 25 s of clock delay + 1 s
        send("any", null, new Notification());
        // Ten seconds after the wake above is inside the 36 second interval, so this notification
        // is ignored.
        assertFalse(service.wl.isHeld());
        // 10 + 27 = 37 seconds after the wake above, past the 36 second interval, so waking is
        // allowed again.
        idle(27);
        send("any", null, new Notification());
        assertTrue(service.wl.isHeld());

        idle(37);
        // 37 seconds after the last wake the interval has passed once more; an event from the
        // WNotiDetailActivity class with no Notification data also wakes.
        send("any", "WNotiDetailActivity", null);
        assertTrue(service.wl.isHeld());
    }

    @Test
    public void googlePayEventWakesForThirtySecondsOnlyWhenSwitchedOn() {
        send("com.google.android.apps.walletnfcrel", null, new Bundle());
        // The switch is off by default, so the Google Pay event is ignored.
        assertFalse(service.wl.isHeld());

        preferences.edit().putBoolean("stayAwakeForGPay", true).apply();
        send("com.google.android.apps.walletnfcrel", null, new Bundle());
        assertTrue(service.wl.isHeld());
        // Held at 29 seconds and released at 30 shows a 30 second lock, independent of
        // keepAwakeTimeInSeconds, which is unset here.
        idle(29);
        assertTrue(service.wl.isHeld());
        idle(1);
        assertFalse(service.wl.isHeld());
    }

    @Test
    public void wakeAfterClockStartsWakeupServiceAfterTheClockDelay() {
        preferences.edit().putInt("keepAwakeTimeInSeconds", 10).putBoolean("wakeAfterClock", true).apply();
        // The alarm time is measured from the clock just before the event: 10 seconds awake plus
        // the 25 second clock delay gives now + 35000 ms.
        long now = ShadowSystem.currentTimeMillis();
        send("any", null, new Notification());

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(now + 35000, alarm.getAlarmClockInfo().getTriggerTime());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        assertNotNull(service.getPackageManager().resolveService(intent, 0));

        // Delivering the alarm's intent to WakeupService is expected to take wake lock wl2 and
        // stop the service by itself once started.
        WakeupService wakeup = Robolectric.buildService(WakeupService.class, intent).create().startCommand(0, 1).get();
        assertTrue(wakeup.wl2.isHeld());
        assertTrue(shadowOf(wakeup).isStoppedBySelf());
    }
}
