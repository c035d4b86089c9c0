/*
 * Settings activity whose base class runs the Classic settings scene built here on this activity.
 */
package com.obvatra.Aquarium3D.Wallpapers.Classic.SettingsWallpaper;

import activity.SettingsBaseActivity;

import scene.Scene;

public class ClassicActivitySetting extends SettingsBaseActivity
{
    @Override
    public Scene createScene()
    {
        return new classicsettings.ClassicSettingsScene(this);
    }
}
