/*
 * Linear search helpers over primitive int arrays.
 */
package util;

/**
 * Small array helpers.
 */
public final class ArrayUtils {
    /**
     * Stops at the first match; an empty array gives false.
     */
    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
