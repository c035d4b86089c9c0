/*
 * Hosts the settings scene in a libGDX Android activity. onCreate builds the backend
 * configuration, creates the scene, turns it into a view and wraps that view in a full-screen
 * FrameLayout. This activity is registered as the view's touch listener, so every touch on the
 * view is routed into the tracker shared through FrameData. The scene reference is dropped only
 * when a pause is the activity finishing.
 */
package com.obvatra.Aquarium3D;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.scene.FrameData;
import app.scene.TouchTracker;

import classicsettings.ClassicSettingsScene;

public class SettingActivity extends AndroidApplication implements View.OnTouchListener
{
    public ClassicSettingsScene game;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        // libGDX sleeps this many milliseconds after each touch event, which limits how fast touch
        // input is handled.
        cfg.touchSleepTime = 16;
        cfg.useCompass = false;
        cfg.useWakelock = false;
        cfg.useAccelerometer = false;
        cfg.useImmersiveMode = false;
        FrameLayout lay=new FrameLayout(this);
        lay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        game=new ClassicSettingsScene(this);
        // initializeForView returns the GL view without setting it as content, so it can be nested
        // in the layout and given this activity as its listener.
        View gv= initializeForView(game, cfg);
        gv.setOnTouchListener(this);
        lay.addView(gv);
        setContentView(lay);
	}

    @Override
    public void onPause()
    {
        super.onPause();
        // A pause that is not the activity finishing, such as another activity covering it, keeps
        // the scene for the next resume.
        if(isFinishing()) game=null;
    }
    @Override
    public void onResume()
    {
        super.onResume();
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are handed to the frame record's shared tracker under its lock
        TouchTracker input = FrameData.touch;
        synchronized (input) {
            input.handleEvent(event);
        }
        // Returning true marks the event consumed, so the view's own onTouchEvent is not invoked
        // for it.
        return true;
    }
}
