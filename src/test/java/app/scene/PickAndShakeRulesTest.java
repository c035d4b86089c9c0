/*
 * Checks the image pick flow's timeout and the shake detector's threshold and spacing.
 * Accelerometer readings are fed in through the SensorManager shadow.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class PickAndShakeRulesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pickWithoutAnAnswerTimesOut() {
        ImagePickFlow flow = new ImagePickFlow(activity);
        flow.start(activity.getFilesDir() + "/", 1920, 196);

        // The first two calls return 0, then 1 while waiting. Moving startTime back 8001 ms makes
        // the wait more than 8 s old, and the next calls return 4, then 10.
        assertEquals(0, flow.process());
        assertEquals(1, flow.process());
        flow.startTime -= 8001;
        assertEquals(4, flow.process());
        assertEquals(10, flow.process());
    }

    /**
     * Field initializers run in declaration order, and activity is declared earlier, so it exists
     * when this lookup runs.
     */
    private final SensorManager sensors = activity.getSystemService(SensorManager.class);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    private boolean shake(ShakeDetector detector, float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
        return detector.consumeShake();
    }

    @Test
    public void shakeNeedsAboutTwoGAndASecondsGap() {
        shadowOf(sensors).addSensor(accelerometer);
        ShakeDetector detector = new ShakeDetector(activity);
        detector.resume();

        // The reading vectors are about 23.5 and 19.7 m/s² long, roughly 2.4 g and 2.0 g. Right
        // after resume even the strong reading doesn't count. Once lastShakeTime is moved back
        // 1000 ms, the weaker reading still fails and the strong one passes once.
        assertFalse(shake(detector, 15, 15, 10));
        detector.lastShakeTime -= 1000;
        assertFalse(shake(detector, 12, 12, 10));
        assertTrue(shake(detector, 15, 15, 10));
        assertFalse(shake(detector, 15, 15, 10));
    }
}
