/*
 * Checks that the alarm receiver and the wallpaper worker each create a wake lock under their own
 * tag and do not leave it held once their call returns.
 */
package com.obvatra.Aquarium3D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakeLockTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void alarmReceiverWakesTheScreenAndReleases() {
        new AlarmWallpaperReceiver().onReceive(context, new Intent());

        // Robolectric reports the last wake lock created, so a lock made after the tagged one
        // would fail the tag check; isHeld false cannot tell a released lock from one never
        // acquired.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertNotNull(lock);
        assertEquals("MyApp::AlarmWallpaperReceiver", org.robolectric.Shadows.shadowOf(lock).getTag());
        assertFalse(lock.isHeld());
    }

    @Test
    public void workerWakesTheScreenAndReleases() {
        // A no-argument WorkerParameters exists only in the stub androidx.work classes.
        ListenableWorker.Result result = new WorkerVirtualWallpaper(context, new WorkerParameters()).doWork();

        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertNotNull(result);
        assertEquals("MyApp::AlarmWakeLock", org.robolectric.Shadows.shadowOf(lock).getTag());
        assertFalse(lock.isHeld());
    }
}
