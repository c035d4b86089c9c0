package com.obvatra.Aquarium3D.Wallpapers.Classic.VirtualWallpaper;

import classicvirtual.ClassicVirtualApp;

import base.VirtualBaseActivity;
import base.GdxApplicationListener;

public class ClassicVirtualActivity extends VirtualBaseActivity {
	@Override
	public GdxApplicationListener createApplication() {
		// A new listener is built on every call, given the application context and this activity.
		return new ClassicVirtualApp(getApplicationContext(), this);
	}
}
