/*
 * Connects each Scene lifecycle hook to the matching Mainapp native that has no suffix, handing
 * over the scene's context and the shared 88-byte frame buffer. Scene decides when each one runs.
 */
package appscene;

import android.app.Activity;
import android.content.res.AssetManager;

import com.obvatra.Native.Mainapp;

import java.nio.ByteBuffer;

import scene.Scene;

/**
 * The app menu: the natives with no suffix.
 */
public class ApplicationScene extends Scene {

    public ApplicationScene(Activity activity) {
        super(activity);
    }

    @Override
    public void nativeDraw(ByteBuffer buffer) {
        Mainapp.Draw(context, buffer);
    }

    @Override
    public void nativePause(ByteBuffer buffer) {
        Mainapp.Pause(context, buffer);
    }

    @Override
    public void nativeResume(ByteBuffer buffer) {
        Mainapp.Resume(context, buffer);
    }

    @Override
    public void nativeDestroy(ByteBuffer buffer) {
        Mainapp.Destroy(context, buffer);
    }

    @Override
    public void nativeReload(ByteBuffer buffer, AssetManager assets, int screenwidth, boolean tablet, String localPath, String version) {
        // Only Reload takes the buffer before the context, and it adds the assets, width, tablet
        // flag, path and version from Scene.resize.
        Mainapp.Reload(buffer, context, assets, screenwidth, tablet, localPath, version);
    }
}
