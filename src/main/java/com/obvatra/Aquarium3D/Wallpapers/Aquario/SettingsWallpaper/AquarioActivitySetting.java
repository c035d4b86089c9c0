/*
 * Settings activity whose base class runs the Aquario settings scene built here on this activity.
 */
package com.obvatra.Aquarium3D.Wallpapers.Aquario.SettingsWallpaper;

import activity.SettingsBaseActivity;

import scene.Scene;

public class AquarioActivitySetting extends SettingsBaseActivity
{
    @Override
    public Scene createScene()
    {
        return new aquariosettings.AquarioSettingsScene(this);
    }
}
