/*
 * Connects each Scene lifecycle hook to the matching KoipondStn native in Mainapp, handing over
 * the scene's context and the shared 88-byte frame buffer. Scene decides when each one runs.
 */
package koipondsettings;

import android.app.Activity;
import android.content.res.AssetManager;

import com.obvatra.Native.Mainapp;

import java.nio.ByteBuffer;

import scene.Scene;

/**
 * The Koipond settings screen: the KoipondStn natives.
 */
public class KoipondSettingsScene extends Scene {

    public KoipondSettingsScene(Activity activity) {
        super(activity);
    }

    @Override
    public void nativeDraw(ByteBuffer buffer) {
        Mainapp.DrawKoipondStn(context, buffer);
    }

    @Override
    public void nativePause(ByteBuffer buffer) {
        Mainapp.PauseKoipondStn(context, buffer);
    }

    @Override
    public void nativeResume(ByteBuffer buffer) {
        Mainapp.ResumeKoipondStn(context, buffer);
    }

    @Override
    public void nativeDestroy(ByteBuffer buffer) {
        Mainapp.DestroyKoipondStn(context, buffer);
    }

    @Override
    public void nativeReload(ByteBuffer buffer, AssetManager assets, int screenwidth, boolean tablet, String localPath, String version) {
        // Only Reload takes the buffer before the context, and it adds the assets, width, tablet
        // flag, path and version from Scene.resize.
        Mainapp.ReloadKoipondStn(buffer, context, assets, screenwidth, tablet, localPath, version);
    }
}
