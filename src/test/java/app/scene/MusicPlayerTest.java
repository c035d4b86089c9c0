package app.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    @Test
    public void missingResourceStaysSilent() {
        MusicPlayer player = new MusicPlayer(RuntimeEnvironment.getApplication(), 0x7f0b0000);

        assertNull(player.player);
        player.play(1f, true);
        player.stop();
        player.release();
        assertFalse(player.playing);
    }
}
