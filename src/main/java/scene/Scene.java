/*
 * Base for every native screen: it holds the frame record, the touch and shake input and the frame
 * limiter, and drives one group of natives through them. create only starts the shake sensor, and
 * the natives are loaded in resize. Each render fills the record, draws, and paces the frame.
 * Pause, resume and dispose pass the same buffer on. With an Activity context, render also polls
 * the native side's requests every frame and carries them out.
 */
package scene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.util.Log;

import app.scene.AlarmScheduler;
import app.scene.AppActions;
import app.scene.FrameData;
import app.scene.FrameLimiter;
import app.scene.ImagePickFlow;
import app.scene.InterstitialAdManager;
import app.scene.ScreenHelper;
import app.scene.ShakeDetector;

import com.badlogic.gdx.ApplicationListener;
import com.obvatra.Aquarium3D.Wallpapers.Aquario.SettingsWallpaper.AquarioActivitySetting;
import com.obvatra.Aquarium3D.Wallpapers.Classic.SettingsWallpaper.ClassicActivitySetting;
import com.obvatra.Aquarium3D.Wallpapers.Koipond.SettingsWallpaper.KoipondActivitySetting;
import com.obvatra.Native.Action;
import com.obvatra.Native.Activitys;
import com.obvatra.Native.Advertising;
import com.obvatra.Native.Device;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import activity.ScreenKeeper;

/**
 * One native group on screen. The host calls create, resize, render, pause, resume and dispose on
 * its GL thread; each frame hands the native side the 88-byte frame record. When the context is an
 * Activity, the scene also acts on what the native side asks through com.obvatra.Native.
 */
public abstract class Scene implements ApplicationListener {

    public final Context context;
    public final Activity activity;
    public final FrameData frame = new FrameData();
    /**
     * Direct and in the platform's byte order; the same buffer goes to every native call and is
     * refilled each frame.
     */
    public final ByteBuffer buffer = ByteBuffer.allocateDirect(88).order(ByteOrder.nativeOrder());
    /**
     * Seeded with the creation time; render passes the current time each frame.
     */
    public final FrameLimiter limiter = new FrameLimiter(System.currentTimeMillis());
    public final ShakeDetector shake;
    public final ImagePickFlow pickFlow;
    public final InterstitialAdManager ads;

    public Scene(Context context) {
        this.context = context;
        this.shake = new ShakeDetector(context);

        // Only an Activity gets the image-pick flow and the ad manager; both stay null otherwise,
        // which is why render skips processRequests without an Activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
            pickFlow = new ImagePickFlow(activity);
            ads = new InterstitialAdManager(activity);
        } else {
            activity = null;
            pickFlow = null;
            ads = null;
        }
    }

    // The group's five natives
    public abstract void nativeDraw(ByteBuffer buffer);
    public abstract void nativePause(ByteBuffer buffer);
    public abstract void nativeResume(ByteBuffer buffer);
    public abstract void nativeDestroy(ByteBuffer buffer);
    public abstract void nativeReload(ByteBuffer buffer, AssetManager assets, int screenwidth, boolean tablet, String localPath, String version);

    /**
     * The app's files directory with a trailing slash, used both for the reload path and for the
     * picked image.
     */
    public String localPath() {
        return context.getFilesDir() + "/";
    }

    @Override
    public void create() {
        shake.resume();
    }

    @Override
    public void resize(int width, int height) {
        // The size is stored first, so the frame record and the gallery request both use the new
        // surface size.
        frame.setSize(width, height);

        // The screen size class from the configuration: LARGE and XLARGE count as tablet, so for
        // example a NORMAL layout passes false.
        int layout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Stays empty if the package lookup throws.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ex) {
            Log.d("logo", "Scene.resize  " + ex);
        }
        // Every size change reloads the natives, with the surface width rather than the physical
        // screen width.
        nativeReload(buffer, context.getAssets(), width, layout >= Configuration.SCREENLAYOUT_SIZE_LARGE, localPath(), version);
    }

    @Override
    public void render() {
        // The UI thread writes this touch state from onTouchEvent, so the copy is made under the
        // same lock.
        synchronized (FrameData.touch) {
            frame.updateTouch(FrameData.touch);
        }
        // A detected shake marks the frame record before it is filled.
        if (shake.consumeShake()) frame.markFlag();

        // The record must be filled before nativeDraw reads it.
        frame.fillBuffer(buffer);
        nativeDraw(buffer);

        if (activity != null) processRequests();

        // Called last in each frame, with a target of 60 frames per second.
        limiter.limitFps(60, System.currentTimeMillis());
    }

    @Override
    public void pause() {
        nativePause(buffer);
        shake.pause();
    }

    @Override
    public void resume() {
        nativeResume(buffer);
        shake.resume();
    }

    @Override
    public void dispose() {
        nativeDestroy(buffer);
        shake.stop();
    }

    /**
     * Acts on the requests the native side raised during this frame.
     */
    public void processRequests() {
        // Returns the native side's pending request code; a code that matches no case does
        // nothing.
        int type = Activitys.IvStartActivity();
        switch (type) {
            case Activitys.ACTIVITY_RATE_APP:
                AppActions.openStorePage(activity);
                break;
            case Activitys.ACTIVITY_SHARE_APP:
                AppActions.shareApp(activity);
                break;
            case Activitys.ACTIVITY_DRAGON_APP:
            case Activitys.ACTIVITY_FUTBOLA_GAME:
                AppActions.openDeveloperPage(activity);
                break;
            case Activitys.ACTIVITY_GALLERY:
                // Passes the longer side of the surface, for example 1920 for a 1080 by 1920
                // surface.
                pickFlow.start(localPath(), Math.max(frame.width, frame.height), 196);
                break;
            case Activitys.ACTIVITY_CLASSIC_INSTALL:
            case Activitys.ACTIVITY_AQUARIO_INSTALL:
            case Activitys.ACTIVITY_KOIPOND_INSTALL:
                AppActions.changeLiveWallpaper(activity, type);
                break;
            case Activitys.ACTIVITY_CLASSIC_VIRTUAL:
            case Activitys.ACTIVITY_AQUARIO_VIRTUAL:
            case Activitys.ACTIVITY_KOIPOND_VIRTUAL:
                AppActions.startWallpaperActivity(activity, type);
                break;
            case Activitys.ACTIVITY_CLASSIC_SETTING:
                startSettings(ClassicActivitySetting.class);
                break;
            case Activitys.ACTIVITY_AQUARIO_SETTING:
                startSettings(AquarioActivitySetting.class);
                break;
            case Activitys.ACTIVITY_KOIPOND_SETTING:
                startSettings(KoipondActivitySetting.class);
                break;
        }

        // These run every frame whatever the request was, and hand the pick flow and ad results
        // back to the natives.
        Activitys.SetActivityAction(pickFlow.process());
        Advertising.SetAdsStatus(ads.processEvent(Advertising.GiveRequest()));

        // Asks for exact-alarm permission, or checks it again, only when the native side changed
        // its request; the status is reported back every frame.
        if (Action.IsChangeRequestPermissionAlarm()) {
            if (Action.GetRequestPermissionAlarm() == Action.REQUEST_PERMISSION_ALARM_ENABLE) {
                AlarmScheduler.requestExactAlarmPermission(activity);
            } else {
                AlarmScheduler.checkExactAlarmPermission(activity);
            }
        }
        Action.SetResultPermissionAlarm(AlarmScheduler.getPermissionStatus());

        // WakeupTime is in seconds
        if (Action.IsChangeWakeupTimer()) {
            // Converted to milliseconds, so for example 90 becomes 90000.
            AlarmScheduler.scheduleWakeup(activity, Action.WakeupTime * 1000);
        }

        if (Device.IsChangeScreenOrientation()) {
            // Any other value leaves the orientation to the system.
            int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            if (Device.ScreenOrientation == Device.SCREEN_ORIENTATION_GAME_LANDSCAPE) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else if (Device.ScreenOrientation == Device.SCREEN_ORIENTATION_GAME_PORTRAIT) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }
            ScreenHelper.setOrientation(activity, orientation);
        }

        // Only the virtual screens keep the screen on
        if (activity instanceof ScreenKeeper && Device.ChangeScreenVirtual) {
            // Cleared here so the change is applied once; for other activities the flag is left
            // set.
            Device.ChangeScreenVirtual = false;
            ScreenHelper.setKeepScreenOn(activity, Device.StateScreenVirtual);
        }
    }

    /**
     * Posts startActivity to the UI thread, because processRequests runs on the GL thread.
     */
    public void startSettings(Class<?> settingsActivity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, settingsActivity));
            }
        });
    }
}
