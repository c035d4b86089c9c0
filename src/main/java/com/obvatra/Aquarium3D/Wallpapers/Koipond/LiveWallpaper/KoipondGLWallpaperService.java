/*
 * Live wallpaper service whose base class handles rendering; it only builds a renderer on the
 * application context for each surface.
 */
package com.obvatra.Aquarium3D.Wallpapers.Koipond.LiveWallpaper;

import android.view.Surface;

import wallpaper.BaseGLWallpaperService;
import wallpaper.WallpaperRenderer;

public class KoipondGLWallpaperService extends BaseGLWallpaperService
{
    @Override
    public WallpaperRenderer createRenderer(Surface surface)
    {
        return new koipondwallpaper.KoipondWallpaperRenderer(getApplicationContext(), surface);
    }
}
