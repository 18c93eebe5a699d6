package com.brivitra.patientengagement.core.component;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to Share Everywhere features.
 */
@SuppressWarnings("unused")
public interface IShareEverywhereComponentAPI extends IComponentAPI  {

    /**
     * Create the Share Everywhere Fragment.
     *
     * @param context The patient context.
     * @return The ShareEverywhere Fragment.
     */
    Fragment createShareFragment(@NonNull PatientContext context);

    /**
     * Checks if the current user has access to Share Everywhere.
     *
     * @param patientContext The patient context.
     * @return The access result.
     */
    ComponentAccessResult checkShareAccess(@NonNull PatientContext patientContext);
}
