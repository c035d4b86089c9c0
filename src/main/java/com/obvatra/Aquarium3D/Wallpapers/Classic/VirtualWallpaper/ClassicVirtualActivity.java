package com.obvatra.Aquarium3D.Wallpapers.Classic.VirtualWallpaper;

import classicvirtual.ClassicVirtualScene;

import activity.ScreenKeeper;
import scene.Scene;

public class ClassicVirtualActivity extends ScreenKeeper {
	@Override
	public Scene createScene() {
		// A new scene is built on every call, bound to this activity.
		return new ClassicVirtualScene(this);
	}
}
