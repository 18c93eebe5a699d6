package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to care team features, both for the overall patient and specific encounters.
 */
@SuppressWarnings("unused")
public interface ICareTeamComponentAPI extends IComponentAPI {
    /**
     * Creates a fragment to display the patient's care team.
     *
     * @param context The patient context.
     * @param tag     A tag for managing fragments programmatically
     * @return The care team fragment
     */
    Fragment createPatientCareTeamFragment(@NonNull PatientContext context, @Nullable String tag);

    /**
     * Checks if the current user has access to the care team.
     *
     * @param context The context.
     * @return The access result.
     */
    ComponentAccessResult checkPatientCareTeamAccess(@NonNull PatientContext context);

    /**
     * Creates a fragment to display the encounter-specific care team.
     *
     * @param context The encounter context.
     * @param tag     A tag for managing fragments programmatically
     * @return The encounter-specific care team fragment
     */
    Fragment createEncounterCareTeamFragment(@NonNull EncounterContext context, @Nullable String tag);

    /**
     * Checks if the current user has access to the encounter-specific care team.
     *
     * @param context The context.
     * @return The access result.
     */
    ComponentAccessResult checkEncounterCareTeamAccess(@NonNull EncounterContext context);

    /**
     * Creates a fragment to display the encounter-specific care team for a specialty.
     *
     * @param context   The encounter context.
     * @param uniqueId  The specialty of the encounter-specific care team fragment
     * @param tag       A tag for managing fragments programmatically
     * @return The care team fragment of the specified specialty.
     */
    Fragment createEncounterCareTeamFragmentForSpecialty(@NonNull EncounterContext context, @Nullable String uniqueId, @Nullable String tag);
}
