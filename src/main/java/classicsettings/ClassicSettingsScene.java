/*
 * Connects each Scene lifecycle hook to the matching ClassicStn native in Mainapp, handing over
 * the scene's context and the shared 88-byte frame buffer. Scene decides when each one runs.
 */
package classicsettings;

import android.app.Activity;
import android.content.res.AssetManager;

import com.obvatra.Native.Mainapp;

import java.nio.ByteBuffer;

import scene.Scene;

/**
 * The Classic settings screen: the ClassicStn natives.
 */
public class ClassicSettingsScene extends Scene {

    public ClassicSettingsScene(Activity activity) {
        super(activity);
    }

    @Override
    public void nativeDraw(ByteBuffer buffer) {
        Mainapp.DrawClassicStn(context, buffer);
    }

    @Override
    public void nativePause(ByteBuffer buffer) {
        Mainapp.PauseClassicStn(context, buffer);
    }

    @Override
    public void nativeResume(ByteBuffer buffer) {
        Mainapp.ResumeClassicStn(context, buffer);
    }

    @Override
    public void nativeDestroy(ByteBuffer buffer) {
        Mainapp.DestroyClassicStn(context, buffer);
    }

    @Override
    public void nativeReload(ByteBuffer buffer, AssetManager assets, int screenwidth, boolean tablet, String localPath, String version) {
        // Only Reload takes the buffer before the context, and it adds the assets, width, tablet
        // flag, path and version from Scene.resize.
        Mainapp.ReloadClassicStn(buffer, context, assets, screenwidth, tablet, localPath, version);
    }
}
