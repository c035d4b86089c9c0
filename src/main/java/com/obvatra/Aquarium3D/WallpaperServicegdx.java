/*
 * Runs the wallpaper renderer as a libGDX live wallpaper. onCreateApplication configures input
 * with the accelerometer and wallpaper touch events on, builds the renderer and initializes the
 * backend with it. onCreateEngine supplies an engine subclass that pauses the renderer before the
 * base pause and feeds touches into FrameData's shared tracker under its lock. The game field is
 * shared by the service and its engines, and onDestroy disposes it if it was created.
 */
package com.obvatra.Aquarium3D;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import app.scene.FrameData;

import classicwallpaper.ClassicWallpaperRenderer;

public class WallpaperServicegdx extends AndroidLiveWallpaperService
{
    public ClassicWallpaperRenderer game=null;

    /**
     * Returns the field as it stands, which is still null before onCreateApplication has run.
     */
    public static ClassicWallpaperRenderer getGame(WallpaperServicegdx service)
    {
        return service.game;
    }

    @Override
	public void onCreateApplication()
	{
		super.onCreateApplication();
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.touchSleepTime = 16;
        cfg.useCompass = false;
        cfg.useWakelock = false;
        cfg.useAccelerometer=true;
        // Without this flag the backend does not pass touch events on to the wallpaper engine, and
        // onTouchEvent below would receive none.
        cfg.getTouchEventsForLiveWallpaper=true;
        // The listener must exist before initialize, which starts it; libGDX's engine hosts it,
        // so it has no Surface of its own.
        game=new ClassicWallpaperRenderer(getApplicationContext(),null);
		initialize(game, cfg);
	}
   @Override
   public WallpaperService.Engine onCreateEngine() {

       return new WallpaperEngine();
   }

    @Override
    public void onDestroy()
    {
        // The null check covers a service destroyed before onCreateApplication; disposal runs
        // before super.onDestroy tears down the service.
        if(game!=null)game.dispose();
        super.onDestroy();
    }
   public class WallpaperEngine extends AndroidWallpaperEngine
   {
       public WallpaperEngine()
       {
           super();
       }

       @Override
       public void onPause()
       {
           // The renderer is paused first, while the base engine is still running.
           if(game!=null)game.pause();
           super.onPause();
       }

       @Override
       public void onTouchEvent(MotionEvent event)
       {
           // The game reads touches from the frame record's tracker, under its lock.
           synchronized (FrameData.touch)
           {
               FrameData.touch.handleEvent(event);
           }
       }
   }
}
