/*
 * Screen-keeping activity whose base class runs the Koipond virtual scene built here on this
 * activity.
 */
package com.obvatra.Aquarium3D.Wallpapers.Koipond.VirtualWallpaper;

import activity.ScreenKeeper;

import scene.Scene;

public class KoipondActivityVirtual extends ScreenKeeper
{
    @Override
    public Scene createScene()
    {
        return new koipondvirtual.KoipondVirtualScene(this);
    }
}
