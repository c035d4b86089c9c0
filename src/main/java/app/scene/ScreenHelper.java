/*
 * Posts orientation and keep-screen-on changes to the activity's UI thread; setKeepScreenOn
 * requires the activity to implement ScreenKeeper.
 */
package app.scene;

import android.app.Activity;
import android.util.Log;

import activity.ScreenKeeper;

public abstract class ScreenHelper {
    public static void setOrientation(Activity activity, int screenOrientation) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The value goes straight to setRequestedOrientation, so it must be one of the
                    // ActivityInfo.SCREEN_ORIENTATION_* constants.
                    activity.setRequestedOrientation(screenOrientation);
                }
            });
        } catch (SecurityException e) {
        }
    }

    public static void setKeepScreenOn(Activity activity, boolean value) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ScreenKeeper) activity).setKeepScreenOn(value);
                }
            });
        } catch (Exception ex) {
            Log.d("logo", "Exception.SetKeepScreenOn  " + ex);
        }
    }
}
