/*
 * Started by the alarm that MyAccessibilityService schedules, it briefly turns the screen on and
 * then stops itself; onBind returns null, so it cannot be bound.
 */
package org.telbenor.digitalclockdelay;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

public class WakeupService extends Service {

    PowerManager.WakeLock wl2;

    public WakeupService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("DigitalClockDelay", "WakeupService started");
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        wl2 = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP,
                "org.telbenor.digitalclockdelay:awake2");
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, the 100 ms timeout lets the lock
        // lapse by itself, and onDestroy releases it early if it is still held.
        wl2.acquire(100);
        stopSelf();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wl2.isHeld()) wl2.release();
    }


    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }
}
