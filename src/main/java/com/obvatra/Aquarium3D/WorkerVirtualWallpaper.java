/*
 * WorkManager task that wakes the screen: it logs the call, takes a bright wake lock with a
 * ten-second timeout, releases it at once and reports success.
 */
package com.obvatra.Aquarium3D;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class WorkerVirtualWallpaper extends Worker
{
    public Context context;

    public WorkerVirtualWallpaper(Context context, WorkerParameters workerParams)
    {
        super(context, workerParams);
        // Kept so doWork can look up the PowerManager.
        this.context = context;
    }

    @Override
    public Result doWork()
    {
        Log.d("logo", "WorkerVirtualWallpaper.doWork  ");

        // Briefly wake the screen
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ACQUIRE_CAUSES_WAKEUP|PowerManager.ON_AFTER_RELEASE, "MyApp::AlarmWakeLock");
        wl.acquire(10000);
        if(wl.isHeld())
            wl.release();

        // Success is returned on every run, so WorkManager never retries this work.
        return Result.success();
    }
}
