package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to problem list features.
 */
@SuppressWarnings("unused")
public interface IProblemListComponentAPI extends IComponentAPI {
    /**
     * Checks if the current user has access to problem list features.
     *
     * @param context The context.
     * @return The access result.
     */
    ComponentAccessResult checkProblemListAccess(@NonNull PatientContext context);

    /**
     * Encounter-level counterpart of checkProblemListAccess.
     */
    ComponentAccessResult checkEncounterProblemListAccess(@NonNull EncounterContext context);

    /**
     * onBehalfOfId is required and non-null. This API has no patient-level fragment factory.
     */
    Fragment createEncounterProblemListFragment(@NonNull EncounterContext context, @NonNull String onBehalfOfId);
}
