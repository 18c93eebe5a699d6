package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to health education materials.
 */
@SuppressWarnings("unused")
public interface IEducationComponentAPI extends IComponentAPI {

    /**
     * This is a general education access check on a patient context. It has the same signature as
     * checkPatientEducationAccess, and the encounter path has its own
     * checkEncounterEducationAccess. Each fragment factory here has a matching check, so call the
     * one for the fragment you create. Nothing here makes these checks equivalent, so
     * one result should not stand in for another.
     */
    ComponentAccessResult checkEducationAccess(@NonNull PatientContext context);

    /**
     * Creates an instance of the education fragment for a specific patient.
     *
     * @param context       The patient context.
     * @param educationData Education-specific data.
     * @return A Fragment instance configured for the specified patient.
     */
    Fragment createPatientEducationFragment(@NonNull PatientContext context, @Nullable String educationData);

    /**
     * Checks if the current user has access to education features for a specific patient.
     *
     * @param context The patient context.
     * @return ComponentAccessResult indicating whether access is allowed.
     */
    ComponentAccessResult checkPatientEducationAccess(@NonNull PatientContext context);

    /**
     * Creates an instance of the education fragment for a specific encounter.
     *
     * @param context     The encounter context.
     * @param encounterId The ID of the encounter for which to display education content.
     * @return A Fragment instance configured for the specified encounter.
     */
    Fragment createEncounterEducationFragment(@NonNull EncounterContext context, @Nullable String encounterId);

    /**
     * Checks if the current user has access to education features for a specific encounter.
     *
     * @param context The encounter context.
     * @return ComponentAccessResult indicating whether access is allowed.
     */
    ComponentAccessResult checkEncounterEducationAccess(@NonNull EncounterContext context);

    /**
     * Creates a web fragment for an education piece.
     *
     * @param context context
     * @param htmlContent html
     * @param jsArguments js
     * @param instructionText instruction text
     * @param buttonText button text
     * @param showButton should present button
     * @param cancelButtonVisibility button style
     * @param baseString base string
     * @return education web fragment
     */
    MyChartWebViewFragment createEducationWebFragment(@NonNull PatientContext context, @NonNull String htmlContent, @NonNull String jsArguments, String instructionText, String buttonText, boolean showButton, MyChartWebViewFragment.ButtonStyle cancelButtonVisibility, String baseString);
}
