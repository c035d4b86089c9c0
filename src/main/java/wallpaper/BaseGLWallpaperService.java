/*
 * Live wallpaper service in which each engine owns one WallpaperRenderer per surface. The renderer
 * is made and started when the surface appears, is fed size and visibility changes, and is stopped
 * before the surface goes away. Touches go to the shared FrameData.touch under its lock.
 */
package wallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.scene.FrameData;

/**
 * A live wallpaper whose engine makes a renderer for each surface it is given.
 */
public abstract class BaseGLWallpaperService extends WallpaperService {

    public abstract WallpaperRenderer createRenderer(Surface surface);

    @Override
    public Engine onCreateEngine() {
        return new GLEngine();
    }

    public class GLEngine extends Engine {

        public WallpaperRenderer renderer = null;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this, the engine's onTouchEvent is not called.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // Each surface gets a new renderer, started at once; its thread waits until setSize
            // gives it a size.
            renderer = createRenderer(holder.getSurface());
            renderer.start();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Relies on onSurfaceCreated having made the renderer first.
            renderer.setSize(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Visibility can change while there is no surface, and so no renderer.
            if (renderer != null) renderer.setVisible(visible);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // stop joins the render thread, so the scene is disposed and EGL is torn down before
            // super is called.
            if (renderer != null) {
                renderer.stop();
                renderer = null;
            }
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            synchronized (FrameData.touch) {
                FrameData.touch.handleEvent(event);
            }
        }
    }
}
