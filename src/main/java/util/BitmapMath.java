/*
 * Float maximum helper; on a tie, or when a is NaN, it returns b.
 */
package util;

public abstract class BitmapMath {

    /**
     * Returns the larger of the two values.
     */
    public static float max(float a, float b) {
        return a > b ? a : b;
    }
}
