package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to continuing care features.
 */
@SuppressWarnings("unused")
public interface IContinuingCareComponentAPI extends IComponentAPI {
    /**
     * Creates a fragment to display continuing care information for an encounter.
     *
     * @param encounterContext The encounter context.
     * @param context     A context.
     * @param tag         A tag for managing fragments programmatically
     * @return The continuing care fragment
     */
    Fragment createContinuingCareFragment(@NonNull EncounterContext encounterContext, @Nullable Context context, @Nullable String tag);

    /**
     * Checks if the current user has access to patient continuing care features.
     *
     * @param patientContext The patient context.
     * @return The access result.
     */
    ComponentAccessResult checkPatientAccess(@NonNull PatientContext patientContext);

    /**
     * Checks if the current user has access to encounter-specific continuing care features.
     *
     * @param encounterContext The encounter context.
     * @return The access result.
     */
    ComponentAccessResult checkEncounterAccess(@NonNull EncounterContext encounterContext);


}
