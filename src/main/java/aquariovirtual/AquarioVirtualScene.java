/*
 * Connects each Scene lifecycle hook to the matching AquarioVrt native in Mainapp, handing over
 * the scene's context and the shared 88-byte frame buffer. Scene decides when each one runs.
 */
package aquariovirtual;

import android.app.Activity;
import android.content.res.AssetManager;

import com.obvatra.Native.Mainapp;

import java.nio.ByteBuffer;

import scene.Scene;

/**
 * The Aquario virtual wallpaper screen: the AquarioVrt natives.
 */
public class AquarioVirtualScene extends Scene {

    public AquarioVirtualScene(Activity activity) {
        super(activity);
    }

    @Override
    public void nativeDraw(ByteBuffer buffer) {
        Mainapp.DrawAquarioVrt(context, buffer);
    }

    @Override
    public void nativePause(ByteBuffer buffer) {
        Mainapp.PauseAquarioVrt(context, buffer);
    }

    @Override
    public void nativeResume(ByteBuffer buffer) {
        Mainapp.ResumeAquarioVrt(context, buffer);
    }

    @Override
    public void nativeDestroy(ByteBuffer buffer) {
        Mainapp.DestroyAquarioVrt(context, buffer);
    }

    @Override
    public void nativeReload(ByteBuffer buffer, AssetManager assets, int screenwidth, boolean tablet, String localPath, String version) {
        // Only Reload takes the buffer before the context, and it adds the assets, width, tablet
        // flag, path and version from Scene.resize.
        Mainapp.ReloadAquarioVrt(buffer, context, assets, screenwidth, tablet, localPath, version);
    }
}
