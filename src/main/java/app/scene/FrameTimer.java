package app.scene;

import util.SmoothingWindow;

/**
 * Класс вычисления дельты времени между кадрами
 */
public class FrameTimer {

    public long lastTime;
    public long startTime;
    public SmoothingWindow smoothed = new SmoothingWindow(4);
    public boolean enabled = true;

    public FrameTimer(long ms) {
        lastTime = ms;
        startTime = ms;
    }

    /**
     * Вычисляет дельту с момента последнего кадра
     * @param currentTimeMillis текущее время
     * @return дельта, сглаженная SmoothingWindow
     */
    public float updateDelta(long currentTimeMillis) {

        // lastTime advances before clamping, so a long pause is not carried into later frames.
        long diff = currentTimeMillis - lastTime;
        lastTime  = currentTimeMillis;

        // Clamped to 1..100 ms and scaled so 1.0 is one 60 fps frame: 33 ms gives about 1.98.
        if (diff > 100)
            diff = 100;

        if (diff < 1)
            diff = 1;

        float fValue = diff / 16.6666f;

        smoothed.add(fValue);

        return smoothed.average();
    }

}
