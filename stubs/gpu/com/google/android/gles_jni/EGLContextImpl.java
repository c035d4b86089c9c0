/*
 * Stand-in for the GPU, for Robolectric runs only (test class path): a GL context that holds
 * nothing. Android's own needs a native GL library that the JVM here does not have.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

    // 0 is EGL10.EGL_NO_CONTEXT
    final long mEGLContext;

    public EGLContextImpl(long context) {
        mEGLContext = context;
    }

    /**
     * GLSurfaceView takes its GL from the createGL shadow (gpu.ShadowEglHelper), not from here.
     */
    @Override
    public GL getGL() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mEGLContext);
    }
}
