package app.scene;

public class FrameLimiter {

    public long startTime;
    public long lastTime;

    public FrameLimiter(long ms) {
        startTime = ms;
        lastTime = ms;
    }

    /**
     *  Sleep n-ный промежуток, чтоб сохранить необходимое количество кадров в секунду (FPS)
     * @param fps - кадров в секунду
     * @param currentTimeMillis - текущее значение таймера, ms
     */
    public void limitFps(int fps, long currentTimeMillis) {

        // Out-of-range rates fall back to 60.
        if ((fps < 10) || (fps > 120))
            fps = 60;

        long diff = (currentTimeMillis - lastTime);

        if (diff < 0) {
            diff = 0;
        }

        // Integer division, so 60 fps gives a 16 ms budget. Only the unused part of it is slept.
        long divider = 1000 / fps;

        if (diff < divider ) {
            try {
                Thread.sleep(divider - diff);
            }
            catch(InterruptedException e){
            }
            // The next frame's budget starts after this sleep
            currentTimeMillis += divider - diff;
        }

        lastTime = currentTimeMillis;
    }

}
