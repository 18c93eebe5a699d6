package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to infection control features.
 */
@SuppressWarnings("unused")
public interface IInfectionControlComponentAPI extends IComponentAPI {

    /**
     * Fragment-hosted variant of createInfectionControlView. Dialogs opened by the view are tied
     * to the given fragment instead of an activity.
     */
    View createInfectionControlViewForFragment(Context context, Fragment requestingFragForDialogs, IAuthenticationComponentAPI.IPhonebookEntry phonebookEntry, IPETheme theme);

    /**
     * Activity-hosted variant. Dialogs are tied to the given activity.
     */
    View createInfectionControlView(Context context, FragmentActivity requestingActivityForDialogs, IAuthenticationComponentAPI.IPhonebookEntry phonebookEntry, IPETheme theme);

    /**
     * Checks if the current user has access to infection control features.
     *
     * @param patientContext The context for the patient to evaluate
     * @return ComponentAccessResult describing whether access is allowed
     */
    ComponentAccessResult checkInfectionControlAccess(@NonNull PatientContext patientContext);

    /**
     * Creates a fragment that lists infection control items for a given patient.
     *
     * @param patientContext      The patient context
     * @param infectionControlIds Optional identifiers
     * @return The list fragment
     */
    Fragment createInfectionControlListFragment(@NonNull PatientContext patientContext, @Nullable String infectionControlIds);

    /**
     * Creates a fragment to display infection control information for a patient.
     *
     * @param patientContext The patient context.
     * @return The infection control fragment
     */
    Fragment createInfectionControlFragment(PatientContext patientContext);

    /**
     * Has the same signature as checkInfectionControlAccess, but the two are distinct checks and
     * need not return the same result.
     */
    ComponentAccessResult checkPatientInfectionControlAccess(@NonNull PatientContext patientContext);
}
