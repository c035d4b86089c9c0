/*
 * Connects each lifecycle hook to the matching KoipondWlp native in Mainapp, with the context and
 * the shared 88-byte frame buffer. WallpaperRenderer's own render thread makes these calls in
 * order.
 */
package koipondwallpaper;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.Surface;

import com.obvatra.Native.Mainapp;

import java.nio.ByteBuffer;

import wallpaper.WallpaperRenderer;

/**
 * The Koipond live wallpaper: the KoipondWlp natives.
 */
public class KoipondWallpaperRenderer extends WallpaperRenderer {

    public KoipondWallpaperRenderer(Context context, Surface surface) {
        super(context, surface);
    }

    @Override
    public void nativeDraw(ByteBuffer buffer) {
        Mainapp.DrawKoipondWlp(context, buffer);
    }

    @Override
    public void nativePause(ByteBuffer buffer) {
        Mainapp.PauseKoipondWlp(context, buffer);
    }

    @Override
    public void nativeResume(ByteBuffer buffer) {
        Mainapp.ResumeKoipondWlp(context, buffer);
    }

    @Override
    public void nativeDestroy(ByteBuffer buffer) {
        Mainapp.DestroyKoipondWlp(context, buffer);
    }

    @Override
    public void nativeReload(ByteBuffer buffer, AssetManager assets, int screenwidth, boolean tablet, String localPath, String version) {
        // Only Reload takes the buffer before the context, and it adds the assets, width, tablet
        // flag, path and version from Scene.resize.
        Mainapp.ReloadKoipondWlp(buffer, context, assets, screenwidth, tablet, localPath, version);
    }
}
