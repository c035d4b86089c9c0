/*
 * Live wallpaper service whose base class handles rendering; it only builds a renderer on the
 * application context for each surface.
 */
package com.obvatra.Aquarium3D.Wallpapers.Aquario.LiveWallpaper;

import android.view.Surface;

import wallpaper.BaseGLWallpaperService;
import wallpaper.WallpaperRenderer;

public class AquarioGLWallpaperService extends BaseGLWallpaperService
{
    @Override
    public WallpaperRenderer createRenderer(Surface surface)
    {
        return new aquariowallpaper.AquarioWallpaperRenderer(getApplicationContext(), surface);
    }
}
