/*
 * Connects each Scene lifecycle hook to the matching ClassicVrt native in Mainapp, handing over
 * the scene's context and the shared 88-byte frame buffer. Scene decides when each one runs.
 */
package classicvirtual;

import android.app.Activity;
import android.content.res.AssetManager;

import com.obvatra.Native.Mainapp;

import java.nio.ByteBuffer;

import scene.Scene;

/**
 * The Classic virtual wallpaper screen: the ClassicVrt natives.
 */
public class ClassicVirtualScene extends Scene {

    public ClassicVirtualScene(Activity activity) {
        super(activity);
    }

    @Override
    public void nativeDraw(ByteBuffer buffer) {
        Mainapp.DrawClassicVrt(context, buffer);
    }

    @Override
    public void nativePause(ByteBuffer buffer) {
        Mainapp.PauseClassicVrt(context, buffer);
    }

    @Override
    public void nativeResume(ByteBuffer buffer) {
        Mainapp.ResumeClassicVrt(context, buffer);
    }

    @Override
    public void nativeDestroy(ByteBuffer buffer) {
        Mainapp.DestroyClassicVrt(context, buffer);
    }

    @Override
    public void nativeReload(ByteBuffer buffer, AssetManager assets, int screenwidth, boolean tablet, String localPath, String version) {
        // Only Reload takes the buffer before the context, and it adds the assets, width, tablet
        // flag, path and version from Scene.resize.
        Mainapp.ReloadClassicVrt(buffer, context, assets, screenwidth, tablet, localPath, version);
    }
}
