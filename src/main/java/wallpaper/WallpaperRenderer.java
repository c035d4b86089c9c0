/*
 * Each instance owns one render thread and the EGL context on it. The engine's threads change
 * width, height, visible and running only under this object's lock, then notify. The thread in run
 * reads them under the same lock and sleeps while there is nothing to draw. It turns the changes
 * into pause, resume, resize and render calls, then disposes the scene and releases EGL.
 */
package wallpaper;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import scene.Scene;

/**
 * A live wallpaper's scene. With a Surface it is its own GL host: start() runs a thread that makes
 * a GLES 2 context on the surface and calls create, resize, render, pause, resume and dispose as
 * the engine asks. With no Surface another host (libGDX) calls them.
 */
public abstract class WallpaperRenderer extends Scene implements Runnable {

    /**
     * EGL attribute values that EGL10 does not name: the client-version key and the ES 2
     * renderable bit.
     */
    public static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    public static final int EGL_OPENGL_ES2_BIT = 4;

    public final Surface surface;
    /**
     * Set by start; stop joins it, so start must be called first.
     */
    public Thread thread = null;

    // Set by the engine, read by the render thread under this object's lock
    public int width = 0;
    public int height = 0;
    public boolean visible = true;
    /**
     * Cleared only by stop, which ends the loop.
     */
    public boolean running = true;

    public WallpaperRenderer(Context context, Surface surface) {
        super(context);
        this.surface = surface;
    }

    public void start() {
        thread = new Thread(this, "WallpaperRenderer");
        thread.start();
    }

    public synchronized void setSize(int w, int h) {
        width = w;
        height = h;
        // Wakes the loop in run, which waits until width is nonzero.
        notifyAll();
    }

    public synchronized void setVisible(boolean value) {
        visible = value;
        notifyAll();
    }

    /**
     * Stops the render thread, which disposes the scene, and waits for it.
     */
    public void stop() {
        synchronized (this) {
            running = false;
            notifyAll();
        }
        try {
            thread.join();
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void run() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);

        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for one config with 8-bit RGB, a 16-bit depth buffer and ES 2 support.
        egl.eglChooseConfig(display, new int[] {
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE
        }, configs, 1, count);

        // With no config the thread ends before create, so the scene is never created or disposed.
        if (count[0] == 0) {
            Log.d("logo", "WallpaperRenderer: no EGL config");
            return;
        }

        EGLContext eglContext = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT,
                new int[] {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        EGLSurface eglSurface = egl.eglCreateWindowSurface(display, configs[0], surface, null);
        // The context is current only on this thread, so every scene call below must stay on it.
        egl.eglMakeCurrent(display, eglSurface, eglSurface, eglContext);

        create();

        // The last size given to resize; starting at 0 forces a resize on the first frame.
        int w = 0;
        int h = 0;
        boolean paused = false;

        while (true) {
            int newWidth;
            int newHeight;
            boolean show;

            synchronized (this) {
                // Waits for a size, and while hidden once the scene is paused
                while (running && (width == 0 || (!visible && paused))) {
                    try {
                        wait();
                    } catch (InterruptedException ignored) {
                    }
                }
                // Leaving the loop goes straight to dispose, even while paused.
                if (!running) break;

                // Copied under the lock, so the frame below uses one consistent size and
                // visibility.
                newWidth = width;
                newHeight = height;
                show = visible;
            }

            if (!show) {
                pause();
                paused = true;
                continue;
            }
            // Resume only follows a pause made by this loop.
            if (paused) {
                resume();
                paused = false;
            }
            // Resize, and so a native reload, happens only when the size changed.
            if (newWidth != w || newHeight != h) {
                w = newWidth;
                h = newHeight;
                resize(w, h);
            }

            render();
            egl.eglSwapBuffers(display, eglSurface);
        }

        // Disposes while the context is still current, then unbinds and releases EGL in reverse
        // order of creation.
        dispose();

        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, eglSurface);
        egl.eglDestroyContext(display, eglContext);
        egl.eglTerminate(display);
    }
}
