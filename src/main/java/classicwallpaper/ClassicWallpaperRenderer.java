/*
 * Connects each lifecycle hook to the matching ClassicWlp native in Mainapp, with the context and
 * the shared 88-byte frame buffer. WallpaperRenderer's own render thread makes these calls in
 * order.
 */
package classicwallpaper;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.Surface;

import com.obvatra.Native.Mainapp;

import java.nio.ByteBuffer;

import wallpaper.WallpaperRenderer;

/**
 * The Classic live wallpaper: the ClassicWlp natives.
 */
public class ClassicWallpaperRenderer extends WallpaperRenderer {

    public ClassicWallpaperRenderer(Context context, Surface surface) {
        super(context, surface);
    }

    @Override
    public void nativeDraw(ByteBuffer buffer) {
        Mainapp.DrawClassicWlp(context, buffer);
    }

    @Override
    public void nativePause(ByteBuffer buffer) {
        Mainapp.PauseClassicWlp(context, buffer);
    }

    @Override
    public void nativeResume(ByteBuffer buffer) {
        Mainapp.ResumeClassicWlp(context, buffer);
    }

    @Override
    public void nativeDestroy(ByteBuffer buffer) {
        Mainapp.DestroyClassicWlp(context, buffer);
    }

    @Override
    public void nativeReload(ByteBuffer buffer, AssetManager assets, int screenwidth, boolean tablet, String localPath, String version) {
        // Only Reload takes the buffer before the context, and it adds the assets, width, tablet
        // flag, path and version from Scene.resize.
        Mainapp.ReloadClassicWlp(buffer, context, assets, screenwidth, tablet, localPath, version);
    }
}
