/*
 * Wakes the screen when its broadcast arrives by taking a bright wake lock with a five-second
 * timeout and releasing it straight away.
 */
package com.obvatra.Aquarium3D;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class AlarmWallpaperReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context,Intent intent)
    {
        // Briefly wake the screen
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.ON_AFTER_RELEASE, "MyApp::AlarmWallpaperReceiver");
        wl.acquire(5000);
        // ON_AFTER_RELEASE lets the screen stay lit for a short while after this immediate
        // release.
        if(wl.isHeld())
            wl.release();
    }
}
