/*
 * Screen-keeping activity whose base class runs the Aquario virtual scene built here on this
 * activity.
 */
package com.obvatra.Aquarium3D.Wallpapers.Aquario.VirtualWallpaper;

import activity.ScreenKeeper;

import scene.Scene;

public class AquarioActivityVirtual extends ScreenKeeper
{
    @Override
    public Scene createScene()
    {
        return new aquariovirtual.AquarioVirtualScene(this);
    }
}
