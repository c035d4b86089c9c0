/*
 * Holds one touch point: a press latch that stays set until consumePress reads it, the current
 * down state and the last x/y position. TouchTracker fills these from events, and FrameData merges
 * them each frame and writes them out.
 */
package app.scene;

// внутреннее представление точки на экране и её координаты
public class TouchPoint {
    public boolean justPressed; // замечено нажатие
    public boolean down;       // нажатие продолжается
    public float posX;        // позиция Х нажатия
    public float posY;        // позиция Y нажатия

    public TouchPoint() {
        reset();
    }

    public void merge(TouchPoint newTouch) {
        // A press already pending is kept even if the new snapshot has none, so a quick tap is not
        // lost between frames.
        if (!justPressed) { this.justPressed  = newTouch.justPressed; }

        down      = newTouch.down;
        posX      = newTouch.posX;
        posY      = newTouch.posY;
    }

    public boolean isDown() {
        return down;
    }

    public boolean consumePress() {
        boolean result = justPressed;
        justPressed = false;
        return result;
    }

    public void reset() {
             justPressed = false;
            down = false;
              posX      = 0;
            posY      = 0;
    }

    /**
     * Unlike merge, this copies justPressed as is and may clear a pending press.
     */
    public void copyFrom(TouchPoint src) {
             justPressed = src.justPressed;
             down = src.down;
              posX      = src.posX;
              posY      = src.posY;
    }
}
