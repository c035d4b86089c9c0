/*
 * Hosts the Aquario renderer as an Android live wallpaper through libGDX. onCreateApplication
 * builds one renderer, stores it in the application field and passes it to initialize with tilt
 * and wallpaper touches on. Every engine made here shares that renderer: it pauses the renderer
 * when hidden and sends raw touches to the static tracker in FrameData. onDestroy disposes the
 * renderer before the service stops.
 */
package com.obvatra.Aquarium3D.Wallpapers.Aquario.LiveWallpaper;

import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import app.scene.FrameData;

import aquariowallpaper.AquarioWallpaperRenderer;

public class AquarioWallpaperService extends AndroidLiveWallpaperService {

	public AquarioWallpaperRenderer application = null;

	/**
	 * Used by the inner engine to reach the renderer; returns null until onCreateApplication has
	 * stored it.
	 */
	public static AquarioWallpaperRenderer getApplication(AquarioWallpaperService liveWallpaperService) {
		return liveWallpaperService.application;
	}

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();

		final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// libGDX sleeps this many milliseconds after each touch event it handles.
		config.touchSleepTime = 16;
		config.useCompass = false;
		config.useWakelock = false;
		config.useAccelerometer = true;
		config.getTouchEventsForLiveWallpaper = true;

		// The renderer has no Surface of its own: libGDX's engine, made by
		// super.onCreateApplication(), hosts it.
		application = new AquarioWallpaperRenderer(getApplicationContext(), null);
		initialize(application, config);
	}

	@Override
	public Engine onCreateEngine() {
		return new AquarioWallpaperEngine();
	}

	@Override
	public void onDestroy() {
		if (application != null) {
			application.dispose();
		}
		super.onDestroy();
	}

	public class AquarioWallpaperEngine extends AndroidWallpaperEngine {
		@Override
		public void onPause() {
			if (getApplication(AquarioWallpaperService.this) != null) {
				getApplication(AquarioWallpaperService.this).pause();
			}
			super.onPause();
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// The app reads touches from the frame record's tracker, under its lock.
			synchronized (FrameData.touch) {
				FrameData.touch.handleEvent(event);
			}
		}
	}
}
