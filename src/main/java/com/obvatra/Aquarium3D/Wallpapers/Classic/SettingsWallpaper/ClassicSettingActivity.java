/*
 * Shows the Classic settings scene in a libGDX activity and receives the result of an image pick.
 * onCreate puts the libGDX view in a full-size FrameLayout and sends its touches to the shared
 * tracker in FrameData, with accelerometer, compass, wakelock and immersive mode off.
 * onActivityResult reports the pick outcome through the static AppActions calls rather than
 * through the scene. The scene reference is cleared once the activity is finishing.
 */
package com.obvatra.Aquarium3D.Wallpapers.Classic.SettingsWallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import classicsettings.ClassicSettingsScene;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.scene.AppActions;
import app.scene.FrameData;

public class ClassicSettingActivity extends AndroidApplication implements View.OnTouchListener {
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
		gdxApplication = new ClassicSettingsScene(this);
		View gdxView = initializeForView(gdxApplication, config);
		// A View keeps one OnTouchListener, so this call replaces any listener set on gdxView
		// earlier.
		gdxView.setOnTouchListener(this);
		frame.addView(gdxView);
		setContentView(frame);
	}

	public ClassicSettingsScene gdxApplication;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for any other request code only pass through super.
		if (requestCode == 1200775814) {
			// A non-OK result, including a cancel, and an OK result with no intent both report
			// error 4. Only an intent reaches setPickedImage.
			if (resultCode == RESULT_OK) {
				if (data != null) {
					// The Uri carried by the result intent is handed to AppActions, not to
					// gdxApplication.
					AppActions.setPickedImage(data.getData());
				} else {
					AppActions.setPickState(4);
				}
			} else {
				AppActions.setPickState(4);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only a finishing pause releases the scene; a temporary pause keeps it.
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
		// Returning true consumes the event, so the view's own onTouchEvent is skipped.
		return true;
	}
}
