/*
 * Activity base whose keep-screen-on window flag can be switched; Scene only asks to keep the
 * screen on for activities of this type.
 */
package activity;

import android.view.WindowManager;

/**
 * A virtual wallpaper screen: the app's host, which the native side may keep on.
 */
public abstract class ScreenKeeper extends ApplicationBaseActivity {

    public void setKeepScreenOn(boolean value) {
        if (value) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
