package com.obvatra.Aquarium3D.Wallpapers.Koipond.VirtualWallpaper;

import koipondvirtual.KoipondVirtualScene;

import activity.ScreenKeeper;
import scene.Scene;

public class KoipondVitrualActivity extends ScreenKeeper {
	@Override
	public Scene createScene() {
		// A new scene is built on every call, bound to this activity.
		return new KoipondVirtualScene(this);
	}
}
