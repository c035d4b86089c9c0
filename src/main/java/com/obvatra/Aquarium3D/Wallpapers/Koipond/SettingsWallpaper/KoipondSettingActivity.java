/*
 * Shows the Koipond settings scene in a libGDX activity. onCreate wraps the libGDX view in a
 * full-size FrameLayout and routes its touches to the shared tracker in FrameData. Accelerometer,
 * compass, wakelock and immersive mode are all disabled. The scene reference is cleared once the
 * activity is finishing.
 */
package com.obvatra.Aquarium3D.Wallpapers.Koipond.SettingsWallpaper;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import koipondsettings.KoipondSettingsScene;

import app.scene.FrameData;

public class KoipondSettingActivity extends AndroidApplication implements View.OnTouchListener {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.touchSleepTime = 16;
		config.useCompass = false;
		config.useWakelock = false;
		config.useAccelerometer = false;
		config.useImmersiveMode = false;

		final FrameLayout frame = new FrameLayout(this);
		frame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		gdxApplication = new KoipondSettingsScene(this);
		View gdxView = initializeForView(gdxApplication, config);
		// A View has a single OnTouchListener, so this replaces whatever listener gdxView had
		// before.
		gdxView.setOnTouchListener(this);
		frame.addView(gdxView);
		setContentView(frame);
	}

	public KoipondSettingsScene gdxApplication;

	@Override
	public void onPause() {
		super.onPause();
		// Only a final pause, not a temporary one, lets go of the scene.
		if (isFinishing()) {
			gdxApplication = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, final MotionEvent event) {
		// The touch tracker is shared with the frame record, which reads it under this lock.
		synchronized (FrameData.touch) {
			FrameData.touch.handleEvent(event);
		}
		// Returning true consumes the event, so the view's own onTouchEvent does not run.
		return true;
	}
}
