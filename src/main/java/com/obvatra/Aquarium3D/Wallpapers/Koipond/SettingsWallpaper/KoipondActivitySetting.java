/*
 * Settings activity whose base class runs the Koipond settings scene built here on this activity.
 */
package com.obvatra.Aquarium3D.Wallpapers.Koipond.SettingsWallpaper;

import activity.SettingsBaseActivity;

import scene.Scene;

public class KoipondActivitySetting extends SettingsBaseActivity
{
    @Override
    public Scene createScene()
    {
        return new koipondsettings.KoipondSettingsScene(this);
    }
}
