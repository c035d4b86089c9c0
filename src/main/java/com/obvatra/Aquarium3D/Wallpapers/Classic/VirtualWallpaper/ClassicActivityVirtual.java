/*
 * Screen-keeping activity whose base class runs the Classic virtual scene built here on this
 * activity.
 */
package com.obvatra.Aquarium3D.Wallpapers.Classic.VirtualWallpaper;

import activity.ScreenKeeper;

import scene.Scene;

public class ClassicActivityVirtual extends ScreenKeeper
{
    @Override
    public Scene createScene()
    {
        return new classicvirtual.ClassicVirtualScene(this);
    }
}
