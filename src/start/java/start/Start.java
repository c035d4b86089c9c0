/*
 * Runs one app screen under Robolectric and prints what it sees instead of asserting. The test
 * method loads the named class and sends wallpaper services to wallpaper() and everything else to
 * activity(). Both print the scene's class and call frames(), which checks whether frame time
 * moves. activity() then replays request codes and prints each intent they started, using
 * describe().
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

import com.obvatra.Native.Activitys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import scene.Scene;

/**
 * The program's start under Robolectric (see README): -Dstart names the activity or live wallpaper
 * service to run (the app menu by default), -Dcodes the request codes the native menu would send.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Class.forName throws if the name doesn't resolve, and asSubclass below throws when the
        // class is neither a wallpaper service nor an activity, so the run stops there.
        Class<?> type = Class.forName(System.getProperty("start", "com.obvatra.Aquarium3D.ApplicationActivity"));

        if (WallpaperService.class.isAssignableFrom(type)) {
            wallpaper(type.asSubclass(WallpaperService.class));
        } else {
            activity(type.asSubclass(Activity.class));
        }
    }

    public void activity(Class<? extends Activity> type) {
        Activity activity = Host.launch(type);
        Scene scene = Host.scene(activity);
        System.out.println("started " + type.getName() + ", scene " + scene.getClass().getName());
        frames(scene);

        String codes = System.getProperty("codes", "");
        // With no codes the property is empty, so split yields one empty string, which the check
        // below skips. A value that isn't an integer makes parseInt throw.
        for (String code : codes.split(",")) {
            if (code.trim().isEmpty()) continue;

            Activitys.StartActivity(Integer.parseInt(code.trim()));
            // The 300 ms run gives the request time to be acted on before its intents are read.
            Host.run(300);
            System.out.println("request " + code.trim() + ":");

            Intent intent;
            // Each getNextStartedActivity call removes the intent it returns, so this drains every
            // intent started for this code.
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                System.out.println("  started " + describe(intent));
            }
            System.out.println("  activity action " + Activitys.GetActivityAction());
        }
    }

    public void wallpaper(Class<? extends WallpaperService> type) {
        WallpaperService service = Robolectric.buildService(type).create().get();
        WallpaperService.Engine engine = Host.engine(service);
        Scene scene = Host.scene(service, engine);
        System.out.println("started " + type.getName() + ", scene " + scene.getClass().getName());
        frames(scene);

        Host.setVisible(engine, false);
        // The 200 ms before the snapshot lets a frame already under way finish. The comparison
        // after another 300 ms then sees only frames drawn while hidden.
        Host.run(200);
        long hidden = Host.frameTime(scene);
        Host.run(300);
        System.out.println("hidden: frames " + (hidden == Host.frameTime(scene) ? "stopped" : "still running"));

        Host.setVisible(engine, true);
        frames(scene);

        // Tears down surface, then engine, then service, the order the platform uses.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onDestroy();
        service.onDestroy();
        System.out.println("surface destroyed, service destroyed");
    }

    public void frames(Scene scene) {
        long before = Host.frameTime(scene);
        Host.run(500);
        // Offsets 20 and 24 of the frame record hold its width and height. Running is judged only
        // by whether frame time moved during the 500 ms.
        System.out.println("frames: record " + scene.buffer.getInt(20) + "x" + scene.buffer.getInt(24)
                + ", " + (before == Host.frameTime(scene) ? "not running" : "running"));
    }

    public static String describe(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            // A chooser is unwrapped to the intent it offers, recursively, so nested choosers
            // print as repeated prefixes.
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return "chooser for " + describe(intent);
        }
        // String.valueOf prints null for an intent without an action. Component, data, type and
        // each extra are added only when present.
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getComponent() != null) s.append(" ").append(intent.getComponent().getClassName());
        if (intent.getData() != null) s.append(" ").append(intent.getData());
        if (intent.getType() != null) s.append(" ").append(intent.getType());
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                s.append(" ").append(key).append("=").append(intent.getExtras().get(key));
            }
        }
        return s.toString();
    }
}
