/*
 * Exercises MusicPlayer against Robolectric's MediaPlayer shadow. One test uses a resource id that
 * yields no player. The others play, stop, replay and release a real app resource, with and
 * without looping.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obvatra.Aquarium3D.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    @Test
    public void missingResourceStaysSilent() {
        // With this id no player is made. The calls that follow must not throw, and playing stays
        // false.
        MusicPlayer player = new MusicPlayer(RuntimeEnvironment.getApplication(), 0x7f0b0000);

        assertNull(player.player);
        player.play(1f, true);
        player.stop();
        player.release();
        assertFalse(player.playing);
    }

    @Test
    public void playsStopsAndPlaysAgainAResourceOfTheApp() {
        // Gives every source a 1000 ms duration and no preparation delay, so the shadow can play
        // any app resource, here a drawable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicPlayer music = new MusicPlayer(RuntimeEnvironment.getApplication(), R.drawable.icon);

        music.play(0.4f, true);
        assertEquals(State.STARTED, shadowOf(music.player).getState());
        // The second argument to play sets looping.
        assertTrue(music.player.isLooping());
        music.stop();
        assertEquals(State.STOPPED, shadowOf(music.player).getState());
        // Calling play after stop starts the player again, as the shadow's STARTED state shows.
        music.play(0.4f, true);
        assertEquals(State.STARTED, shadowOf(music.player).getState());
        music.release();
        assertNull(music.player);
    }

    @Test
    public void aFinishedTrackPlaysAgainAndStops() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicPlayer music = new MusicPlayer(RuntimeEnvironment.getApplication(), R.drawable.icon);

        music.play(0.4f, false);
        // Idling 2 s on the main looper runs past the 1000 ms track, so a non-looping player
        // completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(State.PLAYBACK_COMPLETED, shadowOf(music.player).getState());
        music.play(0.4f, false);
        assertEquals(State.STARTED, shadowOf(music.player).getState());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        music.stop();
        assertEquals(State.STOPPED, shadowOf(music.player).getState());
        music.play(0.4f, false);
        assertEquals(State.STARTED, shadowOf(music.player).getState());
        music.release();
    }
}
