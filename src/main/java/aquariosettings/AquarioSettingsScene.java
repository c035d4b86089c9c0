/*
 * Connects each Scene lifecycle hook to the matching AquarioStn native in Mainapp, handing over
 * the scene's context and the shared 88-byte frame buffer. Scene decides when each one runs.
 */
package aquariosettings;

import android.app.Activity;
import android.content.res.AssetManager;

import com.obvatra.Native.Mainapp;

import java.nio.ByteBuffer;

import scene.Scene;

/**
 * The Aquario settings screen: the AquarioStn natives.
 */
public class AquarioSettingsScene extends Scene {

    public AquarioSettingsScene(Activity activity) {
        super(activity);
    }

    @Override
    public void nativeDraw(ByteBuffer buffer) {
        Mainapp.DrawAquarioStn(context, buffer);
    }

    @Override
    public void nativePause(ByteBuffer buffer) {
        Mainapp.PauseAquarioStn(context, buffer);
    }

    @Override
    public void nativeResume(ByteBuffer buffer) {
        Mainapp.ResumeAquarioStn(context, buffer);
    }

    @Override
    public void nativeDestroy(ByteBuffer buffer) {
        Mainapp.DestroyAquarioStn(context, buffer);
    }

    @Override
    public void nativeReload(ByteBuffer buffer, AssetManager assets, int screenwidth, boolean tablet, String localPath, String version) {
        // Only Reload takes the buffer before the context, and it adds the assets, width, tablet
        // flag, path and version from Scene.resize.
        Mainapp.ReloadAquarioStn(buffer, context, assets, screenwidth, tablet, localPath, version);
    }
}
