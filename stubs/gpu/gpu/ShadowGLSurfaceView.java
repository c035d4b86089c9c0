/*
 * Stand-in for the GPU, for Robolectric runs only (test class path): GLSurfaceView's onPause and
 * onResume reach its GL thread, as on a device, where Robolectric's own shadow leaves them empty.
 */
package gpu;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {

    @RealObject
    public GLSurfaceView view;

    @Implementation
    @Override
    protected void onPause() {
        reflector(GLSurfaceViewReflector.class, view).onPause();
    }

    @Implementation
    @Override
    protected void onResume() {
        reflector(GLSurfaceViewReflector.class, view).onResume();
    }

    @ForType(GLSurfaceView.class)
    interface GLSurfaceViewReflector {
        @Direct
        void onPause();

        @Direct
        void onResume();
    }
}
