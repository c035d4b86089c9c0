/*
 * Connects each lifecycle hook to the matching AquarioWlp native in Mainapp, with the context and
 * the shared 88-byte frame buffer. WallpaperRenderer's own render thread makes these calls in
 * order.
 */
package aquariowallpaper;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.Surface;

import com.obvatra.Native.Mainapp;

import java.nio.ByteBuffer;

import wallpaper.WallpaperRenderer;

/**
 * The Aquario live wallpaper: the AquarioWlp natives.
 */
public class AquarioWallpaperRenderer extends WallpaperRenderer {

    public AquarioWallpaperRenderer(Context context, Surface surface) {
        super(context, surface);
    }

    @Override
    public void nativeDraw(ByteBuffer buffer) {
        Mainapp.DrawAquarioWlp(context, buffer);
    }

    @Override
    public void nativePause(ByteBuffer buffer) {
        Mainapp.PauseAquarioWlp(context, buffer);
    }

    @Override
    public void nativeResume(ByteBuffer buffer) {
        Mainapp.ResumeAquarioWlp(context, buffer);
    }

    @Override
    public void nativeDestroy(ByteBuffer buffer) {
        Mainapp.DestroyAquarioWlp(context, buffer);
    }

    @Override
    public void nativeReload(ByteBuffer buffer, AssetManager assets, int screenwidth, boolean tablet, String localPath, String version) {
        // Only Reload takes the buffer before the context, and it adds the assets, width, tablet
        // flag, path and version from Scene.resize.
        Mainapp.ReloadAquarioWlp(buffer, context, assets, screenwidth, tablet, localPath, version);
    }
}
