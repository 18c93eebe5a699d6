package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to medications features.
 */
@SuppressWarnings("unused")
public interface IMedicationsComponentAPI extends IComponentAPI {
    /**
     * Checks if the current user has access to medication features.
     *
     * @param patientContext The context.
     * @return The access result.
     */
    ComponentAccessResult checkMedicationsAccess(@NonNull PatientContext patientContext);

    /**
     * Creates the medications fragment for a specific encounter.
     *
     * @param encounterContext The encounter context.
     * @param tag         A tag for managing fragments programmatically
     * @return The medications fragment
     */
    Fragment createEncounterMedicationsFragment(@NonNull EncounterContext encounterContext, @Nullable String tag);

    /**
     * Checks if the current user has access to medication features for a specific encounter.
     *
     * @param context The context.
     * @return ComponentAccessResult indicating whether access is allowed.
     */
    ComponentAccessResult checkEncounterMedicationsAccess(@NonNull EncounterContext context);

}
