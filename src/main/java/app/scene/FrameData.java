/*
 * Collects one frame of input and timing state and packs it into a ByteBuffer through fillBuffer
 * and writeFrame. Touches come in through updateTouch, which merges the two pointers of a
 * TouchTracker. One-shot values (touch presses, back press, flag) stay set until writeFrame
 * consumes them, so each one reaches exactly one record. Times and the delta are static, so every
 * instance shares them and the last updateTime wins.
 */
package app.scene;

import com.obvatra.Native.Mainapp;

import java.nio.ByteBuffer;

/**
 * Per-frame state written by writeFrame as a fixed 88-byte record. One-shot flags (presses, back
 * press, flag) are cleared as they are written.
 */
public class FrameData {

    /**
     * Shared tracker with two pointer slots, matching the primary and secondary touches written
     * per frame.
     */
    public static final TouchTracker touch = new TouchTracker(2);

    public static long timeMillis = System.currentTimeMillis();
    public static long timeNanos = System.nanoTime();
    /**
     * 1 stands for one 60 fps frame, since FrameTimer divides milliseconds by 16.6666.
     */
    public static float frameDelta = 1f;

    public float scale = 0.5f;
    public boolean backPressed = false;
    public int selectedItem = 0;
    public int hoverItem = 0;
    public int dragItem = 0;
    public int lastItem = 0;
    public boolean flag = false;
    public int width = 1080;
    public int height = 2160;



    public FrameTimer timer = new FrameTimer(System.currentTimeMillis());
    public TouchPoint primaryTouch = new TouchPoint();
    public TouchPoint secondaryTouch = new TouchPoint();

    public FrameData() {
        reset();
    }
    public void updateTime() {
        timeMillis = System.currentTimeMillis();
        timeNanos = System.nanoTime();
        frameDelta = timer.updateDelta(timeMillis);
    }

    /**
     * Refreshing time first means each buffer fill also advances the shared FrameTimer and the
     * smoothed delta.
     */
    public void fillBuffer (ByteBuffer buffer) {
        updateTime();
        this.writeFrame( buffer );
    }

    public boolean consumeFlag() {
        boolean result = flag;
        flag = false;
       return result;
    }

    public boolean consumeBackPressed() {
        boolean pressed = backPressed;
        backPressed = false;
        return pressed;
    }
    /**
     * width and height are left as they are, since the view size does not change on reset.
     */
    public void reset() {
               flag = false;
        scale = 0.5f;
          backPressed = false;
        selectedItem = 0;
        hoverItem = 0;
        dragItem = 0;
        lastItem = 0;

        resetTouch();
        updateTime();
    }

    public void resetTouch() {
        primaryTouch.reset();
        secondaryTouch.reset();
    }

    public void markFlag() {
         flag = true;
    }

    public void setSize(int sx, int sy){ width = sx; height = sy; }
    public void setBackPressed(boolean b) {backPressed = b;}
    public void setScale(float newScale) {scale = newScale; }

    public void updateTouch(TouchTracker t) {
        // getPointer clears the tracker's press, and merge keeps it here until writeFrame consumes
        // it.
        primaryTouch.merge(t.getPointer(0));
        secondaryTouch.merge(t.getPointer(1));
    }

    /**
     * Layout starts at offset 0 and uses the buffer's byte order. Times are at 0 and 8, delta at
     * 16, size at 20, primary touch at 28-43, secondary at 44-59, scale at 60, back key at 64, items at
     * 68-83 and flag at 84. The buffer needs at least 88 bytes.
     */
    public void writeFrame(ByteBuffer b) {
        // Absolute layout: always written from 0 whatever the caller's position.
        b.position(0);

        b.putLong(timeMillis);          // 8
        b.putLong(timeNanos);           // 8
        b.putFloat(frameDelta);         // 4
        b.putInt(width);                // 4
        b.putInt(height);               // 4

        b.putInt(Mainapp.ToBool(primaryTouch.consumePress())); // 4
        b.putInt(Mainapp.ToBool(primaryTouch.isDown()));
        b.putFloat(primaryTouch.posX);
        b.putFloat(primaryTouch.posY);

        b.putInt(Mainapp.ToBool(secondaryTouch.consumePress())); // 4
        b.putInt(Mainapp.ToBool(secondaryTouch.isDown()));
        b.putFloat(secondaryTouch.posX);
        b.putFloat(secondaryTouch.posY);

        b.putFloat(scale);

        b.putInt(Mainapp.ToBool(consumeBackPressed()));
        b.putInt(selectedItem);
        b.putInt(hoverItem);
        b.putInt(dragItem);
        b.putInt(lastItem);
        b.putInt(Mainapp.ToBool(consumeFlag()));

        // Rewound so that the reader starts at the first field.
        b.position(0);
    }
}
