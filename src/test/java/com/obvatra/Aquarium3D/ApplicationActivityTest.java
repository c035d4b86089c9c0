/*
 * Drives the app menu and the wallpaper screens through the static request calls the native side
 * makes, then checks what Android sees: started intents, alarms, orientation, window flags and the
 * frame record. Most tests open an activity with open(), queue a request and call onDrawFrame
 * themselves on the test thread. A few use Host.launch so frames run on their own, and those pause
 * the activity themselves, since close() only tears down what open() built.
 */
package com.obvatra.Aquarium3D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import app.scene.AppActions;
import app.scene.BackgroundImageLoaderTest;
import app.scene.FrameRulesTest;
import app.scene.InterstitialAdManagerTest;

import com.obvatra.Aquarium3D.Wallpapers.Aquario.LiveWallpaper.AquarioGLWallpaperService;
import com.obvatra.Aquarium3D.Wallpapers.Aquario.SettingsWallpaper.AquarioActivitySetting;
import com.obvatra.Aquarium3D.Wallpapers.Aquario.VirtualWallpaper.AquarioActivityVirtual;
import com.obvatra.Aquarium3D.Wallpapers.Classic.LiveWallpaper.ClassicGLWallpaperService;
import com.obvatra.Aquarium3D.Wallpapers.Classic.SettingsWallpaper.ClassicActivitySetting;
import com.obvatra.Aquarium3D.Wallpapers.Classic.VirtualWallpaper.ClassicActivityVirtual;
import com.obvatra.Aquarium3D.Wallpapers.Koipond.LiveWallpaper.KoipondGLWallpaperService;
import com.obvatra.Aquarium3D.Wallpapers.Koipond.SettingsWallpaper.KoipondActivitySetting;
import com.obvatra.Aquarium3D.Wallpapers.Koipond.VirtualWallpaper.KoipondActivityVirtual;
import com.obvatra.Native.Action;
import com.obvatra.Native.Activitys;
import com.obvatra.Native.Advertising;
import com.obvatra.Native.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.nio.file.Files;

import activity.ApplicationBaseActivity;
import start.Host;

/**
 * The app menu's jobs. Frames are drawn here as the GL thread would draw them, so each request
 * the native side raises is acted on in the next frame.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationActivityTest {

    private ActivityController<?> controller;

    /**
     * setup() takes the activity through create, start and resume. The surface calls then give it
     * Host's size with null GL objects, so onDrawFrame can be called directly.
     */
    private <T extends ApplicationBaseActivity> T open(Class<T> type) {
        controller = Robolectric.buildActivity(type).setup();
        T activity = type.cast(controller.get());
        activity.onSurfaceCreated(null, null);
        activity.onSurfaceChanged(null, Host.WIDTH, Host.HEIGHT);
        return activity;
    }

    @After
    public void close() {
        // Only open() sets controller, so tests that use Host.launch pause their activity
        // themselves.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Queues the code and draws one frame so the request is acted on. Then it pops the intent that
     * was started, or returns null if there was none.
     */
    private static Intent request(ApplicationBaseActivity activity, int code) {
        Activitys.StartActivity(code);
        activity.onDrawFrame(null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuStartsFramesRunAndPauseStopsThem() {
        ApplicationActivity activity = Host.launch(ApplicationActivity.class);
        long before = Host.frameTime(activity.scene);
        Host.run(200);

        // Frame time moving during 200 ms shows the loop is running. The record's width at offset
        // 20 matches Host.WIDTH.
        assertNotEquals(before, Host.frameTime(activity.scene));
        assertEquals(Host.WIDTH, activity.scene.buffer.getInt(20));

        activity.onPause();
        long paused = Host.frameTime(activity.scene);
        Host.run(200);
        // While paused the frame time holds still, and resume starts it moving again.
        assertEquals(paused, Host.frameTime(activity.scene));
        activity.onResume();
        Host.run(200);
        assertNotEquals(paused, Host.frameTime(activity.scene));
        // Pauses again so frames stop before the test ends, since close() has nothing to tear down
        // here.
        activity.onPause();
    }

    @Test
    public void rateShareAndOtherAppsStartTheirIntents() {
        ApplicationActivity activity = open(ApplicationActivity.class);

        // Rate opens a store page whose link carries the app id. Share arrives wrapped in a
        // chooser, and the inner SEND intent carries the app-title label as its text.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.racinggame",
                request(activity, Activitys.ACTIVITY_RATE_APP).getDataString());
        Intent share = request(activity, Activitys.ACTIVITY_SHARE_APP).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.links_app_title_label), share.getStringExtra(Intent.EXTRA_TEXT));
        // For the two other-app codes the asserts only check that the link contains "developer".
        assertTrue(request(activity, Activitys.ACTIVITY_DRAGON_APP).getDataString().contains("developer"));
        assertTrue(request(activity, Activitys.ACTIVITY_FUTBOLA_GAME).getDataString().contains("developer"));
    }

    @Test
    public void pickedBackgroundIsSavedThroughEachStep() throws Exception {
        ApplicationActivity activity = open(ApplicationActivity.class);
        Activitys.StartActivity(Activitys.ACTIVITY_GALLERY);
        // The gallery request moves one step per frame. The action reads START after the first
        // frame and ACTION after the second, when the picker is launched for a result.
        activity.onDrawFrame(null);
        assertEquals(Activitys.ACTIVITY_ACTION_START, Activitys.GetActivityAction());
        activity.onDrawFrame(null);
        assertEquals(Activitys.ACTIVITY_ACTION_ACTION, Activitys.GetActivityAction());

        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is a chooser around a GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(BackgroundImageLoaderTest.image(activity, 4000, 3000)));
        // Two frames after the result arrives, the action reads WAITING.
        activity.onDrawFrame(null);
        activity.onDrawFrame(null);
        assertEquals(Activitys.ACTIVITY_ACTION_WAITING, Activitys.GetActivityAction());

        // Polls at most 200 times, 10 ms apart, so the loop ends within about 2 s even if OKEY
        // never comes. The assert after it reports that case.
        for (int i = 0; i < 200 && Activitys.GetActivityAction() != Activitys.ACTIVITY_ACTION_OKEY; i++) {
            Host.run(10);
            activity.onDrawFrame(null);
        }
        assertEquals(Activitys.ACTIVITY_ACTION_OKEY, Activitys.GetActivityAction());
        File dir = new File(activity.getFilesDir(), "com_samplestudio_Aquarium3D");
        // Both the background file and the icon file are written in the app's data folder.
        assertTrue(new File(dir, "background_bgus.dat").exists());
        assertTrue(new File(dir, "background_icus.dat").exists());
    }

    @Test
    public void cancelledOrUndecodablePickEndsIn4() throws Exception {
        ApplicationActivity activity = open(ApplicationActivity.class);
        File dir = new File(activity.getFilesDir(), "com_samplestudio_Aquarium3D");
        dir.mkdirs();
        // An earlier background that a cancelled pick must leave untouched.
        Files.write(new File(dir, "background_bgus.dat").toPath(), "old".getBytes());

        Activitys.StartActivity(Activitys.ACTIVITY_GALLERY);
        activity.onDrawFrame(null);
        // A cancelled result with no data ends in CANCEL after one frame.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        activity.onDrawFrame(null);
        assertEquals(Activitys.ACTIVITY_ACTION_CANCEL, Activitys.GetActivityAction());
        assertEquals("old", new String(Files.readAllBytes(new File(dir, "background_bgus.dat").toPath())));

        // As on a device, data that isn't an image decodes to nothing
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File text = new File(activity.getCacheDir(), "not-an-image.png");
        Files.write(text.toPath(), "text".getBytes());
        Activitys.StartActivity(Activitys.ACTIVITY_GALLERY);
        activity.onDrawFrame(null);
        // The result goes straight to onActivityResult instead of being matched through the
        // shadow's record of started activities.
        activity.onActivityResult(1200775814, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(text)));
        // The same bounded poll as above, this time waiting for the undecodable file to end in
        // CANCEL.
        for (int i = 0; i < 200 && Activitys.GetActivityAction() != Activitys.ACTIVITY_ACTION_CANCEL; i++) {
            Host.run(10);
            activity.onDrawFrame(null);
        }
        assertEquals(Activitys.ACTIVITY_ACTION_CANCEL, Activitys.GetActivityAction());
    }

    @Test
    public void wallpaperCodesOpenTheirScreens() {
        ApplicationActivity activity = open(ApplicationActivity.class);
        // Each row pairs a request code with the class it must open. For each of the three
        // wallpapers there is a live wallpaper service, a settings screen and a virtual screen.
        Object[][] codes = {
                {31, ClassicGLWallpaperService.class}, {41, AquarioGLWallpaperService.class}, {51, KoipondGLWallpaperService.class},
                {32, ClassicActivitySetting.class}, {42, AquarioActivitySetting.class}, {52, KoipondActivitySetting.class},
                {33, ClassicActivityVirtual.class}, {43, AquarioActivityVirtual.class}, {53, KoipondActivityVirtual.class},
        };
        for (Object[] code : codes) {
            // request pops one intent per code, so each row checks only the intent its own code
            // started.
            Intent intent = request(activity, (Integer) code[0]);
            ComponentName target = intent.getComponent();
            // A live wallpaper request goes through the platform's change-wallpaper screen, which
            // names its target in an extra rather than in the component.
            if (WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(intent.getAction())) {
                target = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
            }
            assertEquals(((Class<?>) code[1]).getName(), target.getClassName());
        }
    }

    @Test
    public void installWithNoWallpaperChooserDoesNotCrash() {
        // With activity checking on, the shadow throws ActivityNotFoundException for an intent
        // nothing resolves, as a device would. The test passes only if the menu copes with that
        // and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ApplicationActivity activity = Host.launch(ApplicationActivity.class);

        Activitys.StartActivity(Activitys.ACTIVITY_CLASSIC_INSTALL);
        // Host runs frames on its own here, so the request is handled within the 300 ms.
        Host.run(300);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onPause();
    }

    @Test
    public void adLoadsThenShows() {
        ApplicationActivity activity = open(ApplicationActivity.class);
        InterstitialAdManagerTest.setWifi(activity, true);

        Advertising.LoadAdvertising();
        // The frame hands the queued ad request over. Status 1 follows the load and 4 follows the
        // show, matching the manager's own test.
        activity.onDrawFrame(null);
        assertEquals(1, Advertising.GetAdsStatus());
        Advertising.ShowAdvertising();
        activity.onDrawFrame(null);
        assertEquals(4, Advertising.GetAdsStatus());
    }

    @Test
    public void alarmPermissionResultReachesTheNativeSide() {
        ApplicationActivity activity = open(ApplicationActivity.class);

        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Action.SendRequestPermissionAlarm(Action.REQUEST_PERMISSION_ALARM_CHECK);
        // With exact alarms allowed, a check reports PROVIDED. On the next frame, with no new
        // request, the result reads DEACTIV.
        activity.onDrawFrame(null);
        assertEquals(Action.RESULT_PERMISSION_ALARM_PROVIDED, Action.GetResultPermissionAlarm());
        activity.onDrawFrame(null);
        assertEquals(Action.RESULT_PERMISSION_ALARM_DEACTIV, Action.GetResultPermissionAlarm());

        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        Action.SendRequestPermissionAlarm(Action.REQUEST_PERMISSION_ALARM_ENABLE);
        // When exact alarms are refused, an enable request reports DENIED and opens the platform's
        // exact-alarm permission screen.
        activity.onDrawFrame(null);
        assertEquals(Action.RESULT_PERMISSION_ALARM_DENIED, Action.GetResultPermissionAlarm());
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void wakeupTimeSchedulesTheExactAlarm() {
        ApplicationActivity activity = open(ApplicationActivity.class);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);

        long now = System.currentTimeMillis();
        // 60 is taken as seconds. The alarm lands 60000 to 65000 ms after now, and the margin
        // covers time spent inside the test.
        Action.SetWakeupTimer(60);
        activity.onDrawFrame(null);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() - now >= 60000 && alarm.getTriggerAtMs() - now < 65000);
        // The alarm's pending intent targets AlarmWallpaperReceiver.
        assertEquals(AlarmWallpaperReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void orientationRequestsSetTheActivitysOrientation() {
        ApplicationActivity activity = open(ApplicationActivity.class);

        Device.SetScreenOrientation(Device.SCREEN_ORIENTATION_GAME_LANDSCAPE);
        activity.onDrawFrame(null);
        // The game landscape request maps to sensor landscape, and the activity request maps back
        // to unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        Device.SetScreenOrientation(Device.SCREEN_ORIENTATION_ACTIVITY);
        activity.onDrawFrame(null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void virtualScreenKeepsTheScreenOnWhenAsked() {
        KoipondActivityVirtual activity = open(KoipondActivityVirtual.class);

        // 1 turns keep-screen-on on. 0 clears it and also clears ChangeScreenVirtual, which shows
        // the request was consumed.
        Device.SetScreenVirtual(1);
        activity.onDrawFrame(null);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Device.SetScreenVirtual(0);
        activity.onDrawFrame(null);
        assertFalse(Device.ChangeScreenVirtual);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void settingsScreenTakesThePickResult() {
        AquarioActivitySetting activity = open(AquarioActivitySetting.class);
        android.net.Uri uri = android.net.Uri.parse("content://media/1");

        // onActivityResult records the pick at once, with no frame needed. Data gives state 3 and
        // stores the uri, and null data gives state 4.
        activity.onActivityResult(1200775814, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(3, AppActions.getPickState());
        assertEquals(uri, AppActions.getPickedImageUri());
        activity.onActivityResult(1200775814, Activity.RESULT_OK, null);
        assertEquals(4, AppActions.getPickState());
    }

    @Test
    public void touchBackAndShakeReachTheFrameRecord() {
        ApplicationActivity activity = open(ApplicationActivity.class);

        activity.onTouchEvent(FrameRulesTest.event(android.view.MotionEvent.ACTION_DOWN, 10, 20));
        activity.onBackPressed();
        // Touch, back and shake are all queued before a single frame, which writes them into the
        // record.
        activity.scene.shake.shakeDetected.set(true);
        activity.onDrawFrame(null);
        // Offsets as in the frame record test: 28 is the press and 36 the x, and the back and
        // shake marks sit at 64 and 84.
        assertEquals(1, activity.scene.buffer.getInt(28));
        assertEquals(10f, activity.scene.buffer.getFloat(36), 0f);
        assertEquals(1, activity.scene.buffer.getInt(64));
        assertEquals(1, activity.scene.buffer.getInt(84));

        activity.onTouchEvent(FrameRulesTest.event(android.view.MotionEvent.ACTION_UP, 10, 20));
        // After the lift, the next frame clears the held touch at 32 and both marks.
        activity.onDrawFrame(null);
        assertEquals(0, activity.scene.buffer.getInt(32));
        assertEquals(0, activity.scene.buffer.getInt(64));
        assertEquals(0, activity.scene.buffer.getInt(84));
        // Pressing back on the menu starts no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
