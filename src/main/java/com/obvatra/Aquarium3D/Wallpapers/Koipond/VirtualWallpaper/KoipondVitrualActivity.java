package com.obvatra.Aquarium3D.Wallpapers.Koipond.VirtualWallpaper;

import koipondvirtual.KoipondVirtualApp;

import base.VirtualBaseActivity;
import base.GdxApplicationListener;

public class KoipondVitrualActivity extends VirtualBaseActivity {
	@Override
	public GdxApplicationListener createApplication() {
		// A new listener is built on every call, bound to the application context and this
		// activity.
		return new KoipondVirtualApp(getApplicationContext(), this);
	}
}
