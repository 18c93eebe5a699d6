/*
 * True for null or zero-length strings; whitespace-only strings count as non-empty.
 */
package com.brivitra.patientengagement.core.utilities;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
