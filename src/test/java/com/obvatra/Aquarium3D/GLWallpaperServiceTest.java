/*
 * Drives the Aquario live wallpaper's GL engine on Robolectric. A touch must reach the renderer's
 * buffer after frames run, and frame time must hold still while the engine is hidden and move
 * again once it is shown. Destroying the surface must drop the renderer and end its render thread.
 * Host supplies the engine, run time, visibility and frame-time reads.
 */
package com.obvatra.Aquarium3D;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;

import app.scene.FrameRulesTest;

import com.obvatra.Aquarium3D.Wallpapers.Aquario.LiveWallpaper.AquarioGLWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Host;
import wallpaper.BaseGLWallpaperService;
import wallpaper.WallpaperRenderer;

@RunWith(RobolectricTestRunner.class)
public class GLWallpaperServiceTest {

    @Test
    public void engineRendersTakesTouchesPausesAndStops() {
        AquarioGLWallpaperService service = Robolectric.buildService(AquarioGLWallpaperService.class).create().get();
        BaseGLWallpaperService.GLEngine engine = (BaseGLWallpaperService.GLEngine) Host.engine(service);
        // Kept in a local because engine.renderer is set to null on destroy, and the last check
        // still needs the thread.
        WallpaperRenderer renderer = engine.renderer;

        engine.onTouchEvent(FrameRulesTest.event(MotionEvent.ACTION_DOWN, 10, 20));
        Host.run(200);
        assertEquals(Host.HEIGHT, renderer.buffer.getInt(24));
        assertEquals(1, renderer.buffer.getInt(32));
        assertEquals(20f, renderer.buffer.getFloat(40), 0f);

        Host.setVisible(engine, false);
        Host.run(100);
        long hidden = Host.frameTime(renderer);
        Host.run(200);
        assertEquals(hidden, Host.frameTime(renderer));

        Host.setVisible(engine, true);
        Host.run(200);
        assertNotEquals(hidden, Host.frameTime(renderer));

        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        assertNull(engine.renderer);
        // Checked with no join or wait, so onSurfaceDestroyed must have ended the thread before it
        // returns.
        assertFalse(renderer.thread.isAlive());
    }
}
