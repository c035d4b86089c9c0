/*
 * Fixed-size ring of floats; n must be at least 1, or add fails on the empty array.
 */
package util;

/**
 * Moving average over the last n added values. Before n values are added, the average is over
 * those added so far.
 */
public class SmoothingWindow {

    public final float[] values;
    public int count = 0;
    public int next = 0;

    public SmoothingWindow(int n) {
        values = new float[n];
    }

    public void add(float value) {
        values[next] = value;
        // next wraps to 0, so with n = 3, adding 1, 2, 3 and 4 leaves [4, 2, 3] and an average of
        // 3.
        next = (next + 1) % values.length;
        if (count < values.length) count++;
    }

    public float average() {
        if (count == 0) return 0;

        float sum = 0;
        for (int i = 0; i < count; i++) {
            sum += values[i];
        }
        return sum / count;
    }
}
