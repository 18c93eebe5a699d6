/*
 * A theme that supplies its brand color as an int.
 */
package com.brivitra.patientengagement.core.session;

public interface IPETheme {
    int getBrandColor();
}
