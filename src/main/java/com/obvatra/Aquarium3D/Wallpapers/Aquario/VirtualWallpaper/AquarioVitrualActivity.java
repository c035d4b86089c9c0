package com.obvatra.Aquarium3D.Wallpapers.Aquario.VirtualWallpaper;

import base.VirtualBaseActivity;
import base.GdxApplicationListener;

import aquariovirtual.AquariumVirtualApp;

public class AquarioVitrualActivity extends VirtualBaseActivity {
	@Override
	public GdxApplicationListener createApplication() {
		// A new listener is built on every call, bound to the application context and this
		// activity.
		return new AquariumVirtualApp(getApplicationContext(), this);
	}
}
