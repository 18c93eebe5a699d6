package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.IOrganizationInfo;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to test result details.
 */
@SuppressWarnings("unused")
public interface ITestResultDetailComponentAPI extends IComponentAPI {
    /**
     * Creates an {@link Intent} to open Test Results.
     *
     * @param patientContext          A patient context.
     * @param encounterContext        An encounter context.
     * @param context                 A context.
     * @param testResultUrlTextGen2Id The text argument for opening the test result.
     * @param title                   The description of the item being navigated to.
     * @param isGen2                  Whether this test result is a gen2 test.
     * @return The {@link Intent} that can be started.
     */
    Intent createTestResultIntent(@NonNull PatientContext patientContext, @NonNull EncounterContext encounterContext, @NonNull Context context, @NonNull String testResultUrlTextGen2Id, String title, IOrganizationInfo currentOrg, String patId, @Nullable String queryParams, boolean isGen2);

    /**
     * Checks if the current user has access to test result detail features.
     *
     * @param patientContext The patient context.
     * @return The access result.
     */
    ComponentAccessResult checkTestResultAccess(@NonNull PatientContext patientContext, IOrganizationInfo currentOrg);
}
