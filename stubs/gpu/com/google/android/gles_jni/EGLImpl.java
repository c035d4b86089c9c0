/*
 * Stand-in for the GPU, for Robolectric runs only (test class path): a pure-Java EGL 1.0 with one
 * display, a few fixed configs, and contexts and window surfaces that hold nothing. Android's own
 * EGLImpl needs a native EGL library that the JVM here does not have.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {

    public static final int EGL_OPENGL_ES2_BIT = 4;

    // red, green, blue, alpha, depth, stencil
    public static final int[][] CONFIGS = {
            {8, 8, 8, 8, 16, 0},
            {8, 8, 8, 0, 16, 0},
            {8, 8, 8, 8, 24, 8},
            {5, 6, 5, 0, 16, 0},
    };
    public static final int[] SIZE_ATTRIBUTES = {
            EGL_RED_SIZE, EGL_GREEN_SIZE, EGL_BLUE_SIZE, EGL_ALPHA_SIZE, EGL_DEPTH_SIZE, EGL_STENCIL_SIZE
    };

    public final EGLDisplay display = new EGLDisplayImpl(1);
    public final EGLConfig[] configs = new EGLConfig[CONFIGS.length];
    public final ThreadLocal<EGLContext> current = new ThreadLocal<>();
    public long nextSurface = 1;
    public long nextContext = 1;

    public EGLImpl() {
        for (int i = 0; i < configs.length; i++) {
            configs[i] = new EGLConfigImpl(i);
        }
    }

    /**
     * Attributes outside SIZE_ATTRIBUTES and EGL_RENDERABLE_TYPE read as 0 here, including
     * EGL_CONFIG_ID and EGL_SURFACE_TYPE, which real configs report.
     */
    public int attribute(EGLConfig config, int attribute) {
        int[] values = CONFIGS[(int) ((EGLConfigImpl) config).get()];
        for (int i = 0; i < SIZE_ATTRIBUTES.length; i++) {
            if (SIZE_ATTRIBUTES[i] == attribute) return values[i];
        }
        if (attribute == EGL_RENDERABLE_TYPE) return EGL_OPENGL_ES2_BIT;
        return 0;
    }

    /**
     * Sizes are minimums and the renderable type a mask, as EGL matches them. Other attributes
     * are not checked.
     */
    @Override
    public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
        int found = 0;
        for (EGLConfig config : this.configs) {
            boolean match = true;
            for (int i = 0; attribList != null && attribList[i] != EGL_NONE; i += 2) {
                int want = attribList[i + 1];
                int have = attribute(config, attribList[i]);
                if (attribList[i] == EGL_RENDERABLE_TYPE) {
                    match &= (have & want) == want;
                } else if (isSize(attribList[i])) {
                    match &= have >= want;
                }
            }
            if (!match) continue;
            if (configs != null && found < configSize) configs[found] = config;
            // Matches keep CONFIGS order, where EGL itself sorts them by its own rules.
            found++;
        }
        if (configs != null && found > configSize) found = configSize;
        if (numConfig != null) numConfig[0] = found;
        return true;
    }

    public boolean isSize(int attribute) {
        for (int a : SIZE_ATTRIBUTES) {
            if (a == attribute) return true;
        }
        return false;
    }

    @Override
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        value[0] = attribute(config, attribute);
        return true;
    }

    @Override
    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
        return eglChooseConfig(display, null, configs, configSize, numConfig);
    }

    @Override
    public synchronized EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) {
        // Config, share context and attribute list (such as EGL_CONTEXT_CLIENT_VERSION) are
        // ignored; every call yields a fresh context.
        return new EGLContextImpl(nextContext++);
    }

    @Override
    public synchronized EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) {
        return new EGLSurfaceImpl(nextSurface++);
    }

    @Override
    public synchronized EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList) {
        return new EGLSurfaceImpl(nextSurface++);
    }

    @Override
    public synchronized EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribList) {
        return new EGLSurfaceImpl(nextSurface++);
    }

    @Override
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        current.set(context == EGL_NO_CONTEXT ? null : context);
        return true;
    }

    @Override
    public EGLContext eglGetCurrentContext() {
        return current.get() == null ? EGL_NO_CONTEXT : current.get();
    }

    @Override
    public EGLDisplay eglGetCurrentDisplay() {
        return eglGetCurrentContext() == EGL_NO_CONTEXT ? EGL_NO_DISPLAY : display;
    }

    @Override
    public EGLSurface eglGetCurrentSurface(int readdraw) {
        // Always EGL_NO_SURFACE, even after eglMakeCurrent bound a surface that real EGL would
        // return here.
        return EGL_NO_SURFACE;
    }

    @Override
    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return display;
    }

    @Override
    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        if (majorMinor != null && majorMinor.length >= 2) {
            majorMinor[0] = 1;
            majorMinor[1] = 0;
        }
        return true;
    }

    @Override
    public int eglGetError() {
        return EGL_SUCCESS;
    }

    @Override
    public String eglQueryString(EGLDisplay display, int name) {
        // Any name but EGL_VERSION, such as EGL_VENDOR or EGL_EXTENSIONS, gives an empty string.
        return name == EGL_VERSION ? "1.0" : "";
    }

    @Override
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        // Always false with value untouched, where real EGL fills value for a valid context.
        return false;
    }

    @Override
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        return false;
    }

    @Override
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    @Override
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) {
        return true;
    }

    @Override
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return true;
    }

    @Override
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    @Override
    public boolean eglTerminate(EGLDisplay display) {
        return true;
    }

    @Override
    public boolean eglReleaseThread() {
        current.remove();
        return true;
    }

    @Override
    public boolean eglWaitGL() {
        return true;
    }

    @Override
    public boolean eglWaitNative(int engine, Object bindTarget) {
        return true;
    }
}
