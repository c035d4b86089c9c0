/*
 * Static helpers that hand intents to the system from any thread by posting the work to the
 * activity's UI thread. They cover store and developer listings, the website link, a share
 * chooser, the live-wallpaper picker, the virtual wallpaper activities, finishing the activity and
 * picking an image. Image picking reports back through two static fields: pickImage resets
 * pickState to -1 and launches a chooser, a launch failure sets 4, and setPickedImage stores the
 * URI then sets 3, which ImagePickFlow polls for. Most launchers catch ActivityNotFoundException,
 * so a missing handler leaves the screen unchanged.
 */
package app.scene;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.res.Strings;

import com.obvatra.Aquarium3D.Wallpapers.Aquario.LiveWallpaper.AquarioGLWallpaperService;
import com.obvatra.Aquarium3D.Wallpapers.Aquario.VirtualWallpaper.AquarioActivityVirtual;
import com.obvatra.Aquarium3D.Wallpapers.Classic.LiveWallpaper.ClassicGLWallpaperService;
import com.obvatra.Aquarium3D.Wallpapers.Classic.VirtualWallpaper.ClassicActivityVirtual;
import com.obvatra.Aquarium3D.Wallpapers.Koipond.LiveWallpaper.KoipondGLWallpaperService;
import com.obvatra.Aquarium3D.Wallpapers.Koipond.VirtualWallpaper.KoipondActivityVirtual;

public abstract class AppActions {
    /**
     * Volatile so a poll on another thread sees a value set on the UI thread; -1 means no result
     * yet, 3 picked, 4 launch failed.
     */
    public static volatile int pickState = -1;
    /**
     * Not volatile; a reader sees the URI because setPickedImage writes it before the volatile
     * pickState write, and the reader checks pickState first.
     */
    public static Uri pickedImageUri;

    public static void openDeveloperPage(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fixed developer-listing URL opened with ACTION_VIEW; whichever app handles
                    // the URL resolves it.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }

    public static void finishActivity(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    public static void openStorePage(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.racinggame"));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }

    public static int getPickState() {
        return pickState;
    }

    public static Uri getPickedImageUri() {
        return pickedImageUri;
    }

    /**
     * runOnUiThread runs the action inline only when called on the UI thread. Otherwise the action
     * is posted, so the ActivityNotFoundException from startActivity is caught inside it.
     */
    public static void changeLiveWallpaper(Activity activity, int appType) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Intent i = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);

                    // Classic is the default, so any appType other than 41 or 51 selects it and
                    // case 31 only restates that. Example: appType 99 opens the picker on the
                    // Classic service.
                    ComponentName targetWallpaper =
                            new ComponentName(activity, ClassicGLWallpaperService.class);

                    switch (appType) {
                        case 41:
                            targetWallpaper = new ComponentName(activity, AquarioGLWallpaperService.class);
                            break;
                        case 51:
                            targetWallpaper = new ComponentName(activity, KoipondGLWallpaperService.class);
                            break;
                        case 31:
                            targetWallpaper = new ComponentName(activity, ClassicGLWallpaperService.class);
                            break;
                    }

                    // The component extra makes the system picker open with this service
                    // preselected instead of listing every live wallpaper.
                    i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, targetWallpaper);

                    try {
                        activity.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        // ignored
                    }
                }
            });
    }

    public static void openWebsite(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The link comes from a string resource, the same one shareApp puts in its
                    // message body.
                    String url = activity.getResources().getString(Strings.links_app_title_label);

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }

    public static void clearPickState() {
        // -1 is the no-result value that ImagePickFlow treats as still waiting.
        pickState = -1;
    }

    public static void setPickState(int value) {
        pickState = value;
    }

    /**
     * The state is set to 3 here, after the URI. ImagePickFlow reads the URI once it sees that state.
     */
    public static void setPickedImage(Uri uri) {
        setPickedImageUri(uri);
        pickState = 3;
    }

    public static void setPickedImageUri(Uri uri) {
        pickedImageUri = uri;
    }

    public static void shareApp(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // Plain text with the app name as subject and the link resource as body.
                sendIntent.setType("text/plain");

                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        activity.getResources().getString(Strings.application_name));

                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        activity.getResources().getString(Strings.links_app_title_label));

                try {
                    String title = activity.getResources().getString(Strings.share_app_title_label);
                    // createChooser makes the system always ask which app to share with, titled
                    // from a string resource.
                    activity.startActivity(Intent.createChooser(sendIntent, title));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }

    public static void pickImage(Activity activity) {
        // Cleared on the calling thread before the chooser is posted, so a 3 or 4 left from an
        // earlier pick is not seen by a poller in the meantime.
        clearPickState();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                try {
                    // The outcome goes to the activity's onActivityResult with this request code;
                    // nothing in this method records it.
                    activity.startActivityForResult(
                            Intent.createChooser(intent, "Select Image"),
                            1200775814
                    );
                } catch (ActivityNotFoundException ignored) {
                    // 4 lets ImagePickFlow cancel on its next poll instead of waiting for its
                    // 8-second timeout.
                    setPickState(4);
                }
            }
        });
    }

    public static void startWallpaperActivity(Activity activity, int appType) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Intent intent = null;

                    // Only 33, 43 and 53 map to an activity; any other code leaves intent null and
                    // nothing starts.
                    switch (appType) {
                        case 33:
                            intent = new Intent(activity.getApplicationContext(), ClassicActivityVirtual.class);
                            break;
                        case 43:
                            intent = new Intent(activity.getApplicationContext(), AquarioActivityVirtual.class);
                            break;
                        case 53:
                            intent = new Intent(activity.getApplicationContext(), KoipondActivityVirtual.class);
                            break;
                    }

                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                }
            });
        } catch (ActivityNotFoundException exception) {
            Log.d("logo", "AppActivity.StartActivityApp() :  " + exception);
        }
    }
}
