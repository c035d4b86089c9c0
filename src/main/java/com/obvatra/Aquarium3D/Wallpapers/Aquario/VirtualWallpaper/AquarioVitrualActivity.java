package com.obvatra.Aquarium3D.Wallpapers.Aquario.VirtualWallpaper;

import activity.ScreenKeeper;
import scene.Scene;

import aquariovirtual.AquarioVirtualScene;

public class AquarioVitrualActivity extends ScreenKeeper {
	@Override
	public Scene createScene() {
		// A new scene is built on every call, bound to this activity.
		return new AquarioVirtualScene(this);
	}
}
