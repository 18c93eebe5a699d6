package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to test results.
 */
@SuppressWarnings("unused")
public interface ITestResultsComponentAPI extends IComponentAPI {
    /**
     * Creates the test results fragment for an encounter.
     *
     * @param context The encounter context.
     * @param tag     A tag for managing fragments programmatically
     * @return The test results fragment.
     */
    Fragment createEncounterTestResultsFragment(@NonNull EncounterContext context, @Nullable String tag);

    /**
     * Creates the test results fragment for a patient.
     *
     * @param context The patient context.
     * @param tag     A tag for managing fragments programmatically
     * @return The test results fragment.
     */
    Fragment createTestResultsFragment(@NonNull PatientContext context, @Nullable String tag);

    /**
     * Checks if the current user has access to test results.
     *
     * @param patientContext The context.
     * @return The access result.
     */
    ComponentAccessResult checkTestResultsAccess(@NonNull PatientContext patientContext);

    /**
     * A list-screen access check, separate from checkTestResultsAccess even though both take a
     * PatientContext. The two may return different results, so check the one for the screen being
     * opened.
     */
    ComponentAccessResult checkResultsListAccess(@NonNull PatientContext patientContext);
}
