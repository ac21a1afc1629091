/*
 * Keeps the screen on for a while after accessibility events that carry a notification, show a
 * screen whose class name contains WNotiDetailActivity, or carry non-notification data from the
 * wallet package. onServiceConnected must run first, because it builds the preferences and the
 * single wake lock that the other methods share. Each accepted event acquires that lock with a
 * timeout, may schedule an alarm that starts WakeupService, and starts a timer that releases the
 * lock.
 */
package org.telbenor.digitalclockdelay;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.accessibility.AccessibilityEvent;

public class MyAccessibilityService extends AccessibilityService {

    PowerManager pm;
    PowerManager.WakeLock wl;
    /**
     * Start time of the last accepted wake; starting at 0 lets the first event pass the interval
     * check in startKeepAwake.
     */
    long previousSystemTimeInMillis = 0;
    SharedPreferences preferences;


    public MyAccessibilityService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onServiceConnected() {
        AccessibilityServiceInfo config = new AccessibilityServiceInfo();
        // Subscribes to every event type with no batching delay, so each notification and window
        // change reaches onAccessibilityEvent.
        config.eventTypes = AccessibilityEvent.TYPES_ALL_MASK;
        config.notificationTimeout = 0;
        config.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
        setServiceInfo(config);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        pm = (PowerManager) getSystemService(POWER_SERVICE);
        // One lock is created here and reused for every wake; ACQUIRE_CAUSES_WAKEUP turns the
        // screen on when the lock is acquired, not only keeps it on.
        wl = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "org.telbenor.digitalclockdelay:awake");

    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // wake if notification Event received
        if (event.getParcelableData() != null && event.getParcelableData() instanceof Notification) {
            // While the lock is held, a second matching check for the same event, or any event
            // during an active wake, starts no new pulse.
            if (!wl.isHeld()) {
                startKeepAwake(false);
            }
        }
        // wake if WNotiDetailActivity event received
        if (event.getClassName() != null && event.getClassName().toString().contains("WNotiDetailActivity")) {
            if (!wl.isHeld()) {
                startKeepAwake(false);
            }
        }
        // wake if gpay Event received
        if (event.getPackageName() != null && event.getParcelableData() != null
                && !(event.getParcelableData() instanceof Notification)
                && event.getPackageName().equals("com.google.android.apps.walletnfcrel")) {
            if (!wl.isHeld()) {
                startKeepAwake(true);
            }

        }
    }

    /**
     * gPay picks a fixed 30 s pulse gated by stayAwakeForGPay; otherwise the spinner-chosen
     * time is used and a 0 setting disables waking.
     */
    void startKeepAwake(boolean gPay) {
        int keepAwakeTimeInSeconds;
        if (gPay) {
            boolean stayAwakeForGPay = preferences.getBoolean("stayAwakeForGPay",false);
            if (stayAwakeForGPay) {
                keepAwakeTimeInSeconds = 30;
                wl.acquire(keepAwakeTimeInSeconds * 1000);
            }
            else return;

        }
        else {
            // A stored 0, which is also the default when the setting is absent, turns this path
            // off.
            keepAwakeTimeInSeconds = preferences.getInt("keepAwakeTimeInSeconds", 0);
            boolean wakeAfterClock = preferences.getBoolean("wakeAfterClock", false);
            if (keepAwakeTimeInSeconds == 0) return;

            long currentSystemTimeInMillis = System.currentTimeMillis();
            long timeDiff = currentSystemTimeInMillis - previousSystemTimeInMillis;
            // Window between accepted wakes is the keep-awake time plus 25 s; for example, 10 s
            // gives 35000 ms, and with the 1 s margin below only an event more than 36000 ms after
            // the previous wake is accepted.
            long alarmIntervallMillis = keepAwakeTimeInSeconds*1000L+25*1000L;
            // ignore events arriving within the previous keep-awake interval, with 1 second as grey area
            if (timeDiff > alarmIntervallMillis+1000 ) {
                wl.acquire(keepAwakeTimeInSeconds * 1000);
                // setup next alarm, add clock delay time of 25seconds
                if (wakeAfterClock) {
                    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("org.telbenor.digitalclockdelay", "org.telbenor.digitalclockdelay.WakeupService"));
                    intent.setAction("org.telbenor.digitalclockdelay.WakeupService");
                    // Request code 0 and the same intent give a matching PendingIntent each time,
                    // so a new alarm replaces any one still pending.
                    PendingIntent alarmIntent = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(System.currentTimeMillis() + alarmIntervallMillis, null), alarmIntent);
                }
            }
            else {
                // discard event
                return;
            }

        }

        // Ends the wake after the chosen time on either path; the isHeld check skips the release
        // when the acquire timeout has already freed the lock.
        new CountDownTimer(keepAwakeTimeInSeconds * 1000, 1000) {

            @Override
            public void onFinish() {
                if (wl.isHeld()) wl.release();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
        // Also set on the gPay path, so a wallet wake holds back notification wakes for the
        // following window.
        previousSystemTimeInMillis = System.currentTimeMillis();
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        if (wl.isHeld()) wl.release();
        super.onDestroy();
    }

}
