/*
 * Stand-in for the GPU, for Robolectric runs only (test class path): GLSurfaceView's GL thread gets
 * a GL10 that draws nothing and reports OpenGL ES 2.0, in place of the native GLImpl.
 */
package gpu;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "android.opengl.GLSurfaceView$EglHelper", isInAndroidSdk = false)
public class ShadowEglHelper {

    public static final int GL_VERSION = 0x1F02;

    @RealObject
    public Object helper;

    // The sandbox loads GL itself but takes GL10 from the app's loader: the result is cast to both
    @Implementation
    protected Object createGL() throws ClassNotFoundException {
        ClassLoader loader = helper.getClass().getClassLoader();
        Class<?> gl = Class.forName("javax.microedition.khronos.opengles.GL", false, loader);
        Class<?> gl10 = Class.forName("javax.microedition.khronos.opengles.GL10", false, loader);
        return Proxy.newProxyInstance(loader, new Class<?>[] {gl, gl10},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (method.getName().equals("glGetString")) {
                        // Every other glGetString name, such as GL_VENDOR or GL_EXTENSIONS, gets
                        // one fixed string instead of a driver's value.
                        return (Integer) args[0] == GL_VERSION ? "OpenGL ES 2.0" : "stand-in";
                    }
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    if (method.getName().equals("equals")) return proxy == args[0];
                    if (method.getName().equals("toString")) return "GL stand-in";
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == float.class) return 0f;
                    return null;
                });
    }
}
