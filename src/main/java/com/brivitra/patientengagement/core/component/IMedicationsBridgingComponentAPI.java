/*
 * Declares a medications Fragment factory and an enabled flag, neither taking any arguments.
 */
package com.brivitra.patientengagement.core.component;

import androidx.fragment.app.Fragment;

/**
 * Provides access to medications features.
 */
@SuppressWarnings("unused")
public interface IMedicationsBridgingComponentAPI extends IComponentAPI {
    /**
     * No patient or encounter context is passed in.
     */
    Fragment createMedicationsFragment();

    boolean isMedicationsEnabled();
}
