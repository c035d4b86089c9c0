/*
 * Checks the per-frame pieces without an activity. These are the record FrameData writes into a
 * direct buffer, how TouchTracker keeps fingers in their slots, FrameLimiter's sleep and
 * FrameTimer's smoothing. The event helper is also used by the activity tests.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class FrameRulesTest {

    /**
     * A touch event with one pointer per x, y pair.
     */
    public static MotionEvent event(int action, float... xy) {
        // An odd-length list drops its last value. Pointer ids equal their index.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0 and precision is 1. Meta state, buttons, device, edge flags,
        // source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void recordLayoutAndOneShotFlags() {
        TouchTracker touch = new TouchTracker(2);
        touch.handleEvent(event(MotionEvent.ACTION_DOWN, 10, 20));
        FrameData frame = new FrameData();
        frame.setSize(800, 600);
        frame.setScale(2f);
        frame.selectedItem = 1;
        frame.lastItem = 4;
        frame.updateTouch(touch);
        frame.setBackPressed(true);
        frame.markFlag();

        // 88 bytes reaches the last int the asserts read, at offset 84.
        ByteBuffer b = ByteBuffer.allocateDirect(88).order(ByteOrder.nativeOrder());
        frame.fillBuffer(b);

        // The asserts fix the layout. Times are at 0 and 8, and width and height at 20 and 24. The
        // first pointer's press and held states are at 28 and 32, with its x and y at 36 and 40.
        // Scale is a float at 60, selectedItem is at 68 and lastItem at 80.
        assertEquals(FrameData.timeMillis, b.getLong(0));
        assertEquals(FrameData.timeNanos, b.getLong(8));
        assertEquals(800, b.getInt(20));
        assertEquals(600, b.getInt(24));
        assertEquals(1, b.getInt(28));
        assertEquals(1, b.getInt(32));
        assertEquals(10f, b.getFloat(36), 0f);
        assertEquals(20f, b.getFloat(40), 0f);
        assertEquals(0, b.getInt(48));
        assertEquals(2f, b.getFloat(60), 0f);
        assertEquals(1, b.getInt(64));
        assertEquals(1, b.getInt(68));
        assertEquals(4, b.getInt(80));
        assertEquals(1, b.getInt(84));

        // A second fill with no new input clears the one-shot values at 28, 64 and 84, while the
        // held touch at 32 stays.
        frame.fillBuffer(b);
        assertEquals(0, b.getInt(28));
        assertEquals(1, b.getInt(32));
        assertEquals(0, b.getInt(64));
        assertEquals(0, b.getInt(84));
    }

    @Test
    public void twoFingersKeepTheirSlots() {
        TouchTracker touch = new TouchTracker(2);

        touch.handleEvent(event(MotionEvent.ACTION_DOWN, 10, 20));
        // Pointer index 1 is packed into the action's upper bits, which marks the second finger as
        // the one going down.
        touch.handleEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 20, 30, 40));
        touch.handleEvent(event(MotionEvent.ACTION_MOVE, 11, 21, 31, 41));
        // justPressed reads true once, then false on the next read.
        assertTrue(touch.getPointer(1).justPressed);
        assertFalse(touch.getPointer(1).justPressed);
        assertEquals(31f, touch.getPointer(1).posX, 0f);
        assertEquals(11f, touch.getPointer(0).posX, 0f);

        // The first finger lifts: the second one's moves stay in its own slot
        touch.handleEvent(event(MotionEvent.ACTION_POINTER_UP, 11, 21, 31, 41));
        // The helper gives this lone pointer id 0, yet the asserts expect its position in slot 1.
        touch.handleEvent(event(MotionEvent.ACTION_MOVE, 35, 45));
        assertFalse(touch.getPointer(0).down);
        assertTrue(touch.getPointer(1).down);
        assertEquals(35f, touch.getPointer(1).posX, 0f);

        touch.handleEvent(event(MotionEvent.ACTION_UP, 35, 45));
        assertFalse(touch.getPointer(1).down);
    }

    @Test
    public void limiterSleepsTheRestOfEveryShortFrame() {
        FrameLimiter limiter = new FrameLimiter(0);
        limiter.limitFps(60, 0);

        // 4 ms of work after the first frame's 16 ms sleep leaves 12 ms to sleep
        long start = System.nanoTime();
        limiter.limitFps(60, 20);
        // The bound sits 2 ms under the expected 12 ms.
        assertTrue(System.nanoTime() - start >= 10_000_000L);
    }

    @Test
    public void frameTimeIsClampedAndSmoothedOverFourFrames() {
        FrameTimer timer = new FrameTimer(0);

        // The first call yields 6 and the next ones 0.06 each. The fourth call averages 6, 0.06,
        // 0.06 and 0.06 to about 1.545. The fifth, with 6 out of the four-frame window, gives
        // 0.06.
        assertEquals(6f, timer.updateDelta(1000), 0.001f);
        timer.updateDelta(1000);
        timer.updateDelta(1000);
        assertEquals((6f + 0.18f) / 4, timer.updateDelta(1000), 0.001f);
        assertEquals(0.06f, timer.updateDelta(1000), 0.001f);
    }
}
