/*
 * Detects shakes from the accelerometer and latches them in a flag that a poller reads. The
 * constructor picks the first accelerometer. resume and pause register and unregister the listener
 * at game rate, and stop unregisters it and disables the detector for good. Each sensor event
 * compares squared acceleration, in units of g squared, with a threshold and, at most once per
 * second, sets the flag and can vibrate. consumeShake reads and clears the flag, so each latched
 * shake is reported once.
 */
package app.scene;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShakeDetector implements SensorEventListener {
    public final Context context;

    public SensorManager sensorManager = null;
    public Sensor accelerometer = null;

    public boolean available = false;

    public final AtomicBoolean shakeDetected = new AtomicBoolean(false);
    public final Object lock = new Object();

    /**
     * Set at construction, so no shake counts during the first second.
     */
    public long lastShakeTime;
    public boolean vibrateOnShake;

    public ShakeDetector(Context context) {
        this.context = context;

        this.vibrateOnShake = false;
        this.available = false;
        this.accelerometer = null;

        try {
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            this.sensorManager = sm;

            List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ALL);
            if (sensors.size() > 0) {
                for (Sensor s : sensors) {
                    if (s.getType() == Sensor.TYPE_ACCELEROMETER) {
                        // Only the first accelerometer is kept; available becomes true if any
                        // exists.
                        if (this.accelerometer == null) {
                            this.accelerometer = s;
                        }
                        this.available = true;
                    }
                }
            }
        } catch (Exception e) {
            // A missing sensor service fails here and leaves the detector unavailable, so pause,
            // resume and sensor events do nothing.
            this.available = false;
            Log.d("logo", "Error: AcceleroShaking.designer..");
        }

        this.lastShakeTime = System.currentTimeMillis();
    }

    public void setVibrateOnShake(boolean value) {
        this.vibrateOnShake = value;
    }

    public boolean consumeShake() {
        return this.shakeDetected.getAndSet(false);
    }

    public void pause() {
        try {
            if (!this.available) return;
            if (this.sensorManager == null || this.accelerometer == null) return;
            this.sensorManager.unregisterListener(this);
        } catch (Exception e) {
            Log.d("logo", "Error: AcceleroShaking.onPause()..");
        }
    }

    public void resume() {
        try {
            if (!this.available) return;
            if (this.sensorManager == null || this.accelerometer == null) return;
            this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        } catch (Exception e) {
            Log.d("logo", "Error: AcceleroShaking.onResume()..");
        }
    }

    public void stop() {
        try {
            if (!this.available) return;

            // Cleared before the null checks, so the detector is disabled even when there is
            // nothing to unregister, and resume never registers it again.
            this.available = false;
            if (this.sensorManager == null || this.accelerometer == null) return;

            this.sensorManager.unregisterListener(this);
            this.sensorManager = null;
            this.accelerometer = null;
        } catch (Exception e) {
            Log.d("logo", "Error: AcceleroShaking.onPause()..");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // no-op
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events delivered after stop are ignored.
        if (!this.available) return;
        try {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            long now = System.currentTimeMillis();
            float g2 = x * x + y * y + z * z;
            // 96.17039 is the square of standard gravity 9.80665, so the result is squared
            // magnitude in g squared. Example: at rest it is about 1.0; 22 m/s² gives 484 / 96.17
            // ≈ 5.03, just above the threshold of 5, which is about 2.24 g.
            float acceleration = g2 / 96.17039f;

            // 超過閾值且與上次 shake 的間隔 >= 1000ms 才算一次 shake
            if (acceleration >= 5.0f && (now - this.lastShakeTime) >= 1000L) {
                this.lastShakeTime = now;
                // Stays true until consumeShake, so several shakes between two polls count as one.
                this.shakeDetected.set(true);

                if (this.vibrateOnShake) {
                    Vibrator v = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
                    // Needs the VIBRATE permission; a failure is caught and logged below.
                    v.vibrate(100L);
                }
            }
        } catch (Exception e) {
            Log.d("logo", "Error: AcceleroShaking.onSensorChanged()..");
        }
    }
}
