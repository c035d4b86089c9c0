/*
 * Checks three screens on Robolectric. The Koipond settings activity takes a touch into its scene
 * buffer and, after frames, acts on a static Activitys request by starting the virtual Aquario
 * activity. The Koipond wallpaper service runs frames, holds its shake listener only while visible
 * and marks it unavailable when destroyed. The Classic settings activity records an image pick
 * result in AppActions.
 */
package com.obvatra.Aquarium3D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.MotionEvent;

import app.scene.AppActions;
import app.scene.FrameRulesTest;

import com.obvatra.Aquarium3D.Wallpapers.Aquario.VirtualWallpaper.AquarioActivityVirtual;
import com.obvatra.Aquarium3D.Wallpapers.Classic.SettingsWallpaper.ClassicSettingActivity;
import com.obvatra.Aquarium3D.Wallpapers.Koipond.LiveWallpaper.KoipondWallpaperService;
import com.obvatra.Aquarium3D.Wallpapers.Koipond.SettingsWallpaper.KoipondSettingActivity;
import com.obvatra.Native.Activitys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import android.service.wallpaper.WallpaperService;

import scene.Scene;
import start.Host;

@RunWith(RobolectricTestRunner.class)
public class LibGdxScreensTest {

    @Test
    public void settingsActivityActsOnARequestAfterAFrame() {
        KoipondSettingActivity activity = Host.launch(KoipondSettingActivity.class);
        Scene scene = Host.scene(activity);

        // The view argument is null, so the touch handling must not need it; the float at 36 is
        // then expected to equal the touch's first coordinate, 10.
        activity.onTouch(null, FrameRulesTest.event(MotionEvent.ACTION_DOWN, 10, 20));
        Host.run(200);
        assertEquals(1, scene.buffer.getInt(32));
        assertEquals(10f, scene.buffer.getFloat(36), 0f);

        // The request sits in Activitys until something takes it (see BridgeTest); within the 300
        // of run, the activity must take it and start the matching screen.
        Activitys.StartActivity(Activitys.ACTIVITY_AQUARIO_VIRTUAL);
        Host.run(300);
        assertEquals(AquarioActivityVirtual.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onPause();
    }

    @Test
    public void wallpaperServiceRunsPausesAndDisposes() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // Added before the service is built, so an accelerometer already exists when any of the
        // service's code looks one up; both listener checks below depend on it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        KoipondWallpaperService service = Robolectric.buildService(KoipondWallpaperService.class).create().get();
        WallpaperService.Engine engine = Host.engine(service);
        Scene scene = service.application;

        long start = Host.frameTime(scene);
        engine.onTouchEvent(FrameRulesTest.event(MotionEvent.ACTION_DOWN, 120, 450));
        Host.run(200);
        assertNotEquals(start, Host.frameTime(scene));
        assertEquals(120f, scene.buffer.getFloat(36), 0f);
        assertTrue(shadowOf(sensors).hasListener(scene.shake));

        Host.setVisible(engine, false);
        // Sampled straight after the hide with no run between, so frames must already be stopped
        // when setVisible returns.
        long paused = Host.frameTime(scene);
        Host.run(200);
        assertEquals(paused, Host.frameTime(scene));
        assertFalse(shadowOf(sensors).hasListener(scene.shake));

        service.onDestroy();
        assertFalse(scene.shake.available);
    }

    @Test
    public void classicSettingActivityTakesThePickResult() {
        ClassicSettingActivity activity = Robolectric.buildActivity(ClassicSettingActivity.class).setup().get();
        Uri uri = Uri.parse("content://media/2");

        // The same request code serves the OK and the cancel result; the cancel carries a null
        // Intent, which must be handled, and moves the pick state from 3 to 4.
        activity.onActivityResult(1200775814, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(3, AppActions.getPickState());
        assertEquals(uri, AppActions.getPickedImageUri());
        activity.onActivityResult(1200775814, Activity.RESULT_CANCELED, null);
        assertEquals(4, AppActions.getPickState());
    }
}
