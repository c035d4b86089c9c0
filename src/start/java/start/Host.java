/*
 * Test host helpers. They launch an activity or build a wallpaper engine and find the scene behind
 * it. run then lets real time pass while draining the main looper, so GL threads render and
 * UI-thread work such as startSettings runs. A test reads frameTime before and after run to see
 * whether frames were drawn.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidApplication;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import activity.ApplicationBaseActivity;
import scene.Scene;
import wallpaper.BaseGLWallpaperService;

/**
 * Runs the program's screens and wallpapers under Robolectric, doing the window system's part:
 * an activity's GL view and a wallpaper engine get a surface, and the main looper runs what the
 * program posts to the UI thread.
 */
public class Host {

    /**
     * Portrait surface size given to every activity view and wallpaper engine.
     */
    public static final int WIDTH = 1080;
    public static final int HEIGHT = 1920;

    /**
     * Launches the activity and gives its GL view a surface, so its GL thread starts rendering.
     */
    public static <T extends Activity> T launch(Class<T> type) {
        // setup takes the activity through create, start and resume before its surface exists.
        T activity = Robolectric.buildActivity(type).setup().get();
        GLSurfaceView view = glView(activity.getWindow().getDecorView());
        view.surfaceCreated(view.getHolder());
        view.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, WIDTH, HEIGHT);
        return activity;
    }

    /**
     * Depth-first search for the first GLSurfaceView under the view; returns null if there is
     * none.
     */
    public static GLSurfaceView glView(View view) {
        if (view instanceof GLSurfaceView) return (GLSurfaceView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GLSurfaceView found = glView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static Scene scene(Activity activity) {
        if (activity instanceof ApplicationBaseActivity) return ((ApplicationBaseActivity) activity).scene;
        // Any other activity must be a libGDX AndroidApplication whose listener is a Scene.
        return (Scene) ((AndroidApplication) activity).getApplicationListener();
    }

    /**
     * Creates the service and one engine, and gives the engine a visible surface.
     */
    public static WallpaperService.Engine engine(WallpaperService service) {
        // The calls come in the system's order: create, surface created, surface changed, then
        // visible.
        WallpaperService.Engine engine = service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
        setVisible(engine, true);
        return engine;
    }

    /**
     * Shows or hides the wallpaper as the system does: the engine's reported visibility first, which
     * libGDX's engine reads, then the call.
     */
    public static void setVisible(WallpaperService.Engine engine, boolean visible) {
        ReflectionHelpers.setField(engine, "mReportedVisible", visible);
        engine.onVisibilityChanged(visible);
    }

    public static Scene scene(WallpaperService service, WallpaperService.Engine engine) {
        if (engine instanceof BaseGLWallpaperService.GLEngine) return ((BaseGLWallpaperService.GLEngine) engine).renderer;
        // Other engines are read through the service's field named app, whose listener must be a
        // Scene.
        Object app = ReflectionHelpers.getField(service, "app");
        return (Scene) ((com.badlogic.gdx.Application) app).getApplicationListener();
    }

    /**
     * Lets the GL threads run for ms milliseconds while the main looper runs the UI thread's work.
     */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        // A do-while, so the looper is drained at least once even when ms is 0; run(100) makes
        // roughly ten passes.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early.
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The last frame's nanosecond time in the frame record: it changes with every frame drawn.
     */
    public static long frameTime(Scene scene) {
        // An absolute read in the buffer's byte order, so the buffer's position does not matter.
        return scene.buffer.getLong(8);
    }
}
