package com.brivitra.patientengagement.core.component;

/**
 * How a component host navigates to a fragment.
 */
public enum NavigationType {
}
