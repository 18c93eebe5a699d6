package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to medical documents.
 */
public interface IMyDocumentsComponentAPI extends IComponentAPI {
    /**
     * Checks if the current user has access to medical documents.
     *
     * @param context The context.
     * @return The access result.
     */
    ComponentAccessResult checkDocumentsAccess(@NonNull PatientContext context);

    /**
     * Creates the documents fragment for an encounter.
     *
     * @param encounterContext The encounter context.
     * @param requestingContext A context.
     * @param id The ID to use for this Fragment.
     * @param shouldUpdateTitle Whether to update the title.
     * @return The documents fragment.
     */
    Fragment createDocumentsFragment(@NonNull EncounterContext encounterContext, @Nullable Context requestingContext, @Nullable String id, boolean shouldUpdateTitle);

    /**
     * Patient-level counterpart of createDocumentsFragment. It takes a PatientContext and has no id
     * or shouldUpdateTitle arguments. requestingContext may be null. The patient-context access
     * check in this API is checkDocumentsAccess.
     */
    Fragment createPatientDocumentsFragment(@NonNull PatientContext patientContext, @Nullable Context requestingContext);

    /**
     * Checks if the current user has access to MyDocuments features for a specific encounter context.
     *
     * @param encounterContext The encounter context.
     * @return The access result.
     */
    ComponentAccessResult checkEncounterDocumentsAccess(@NonNull EncounterContext encounterContext);
}
