package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to To Do features.
 */
public interface IToDoComponentAPI extends IComponentAPI {

    /**
     * Builds a bundle that can be used to start the To Do list.
     * @param patientContext The context from which to navigate.
     * @param context A context.
     * @param src The source of the call.
     * @param arguments The arguments for the To Dos activity.
     * @param includeSwitcher Whether to include the switcher.
     * @return The {@link Bundle} that can be used to start the To Do
     */
    Bundle buildToDoArgs(@NonNull PatientContext patientContext, @NonNull Context context, @NonNull String src, @NonNull String arguments, boolean includeSwitcher);

    /**
     * Checks if the current user has access to To Do features.
     *
     * @param patientContext The context.
     * @return The access result.
     */
    ComponentAccessResult checkToDoAccess(@NonNull PatientContext patientContext);

    /**
     * Create the To-Do Fragment.
     * @param patientContext The context from which to navigate.
     * @param context A context.
     * @return The Fragment for the To Do list.
     */
    Fragment createToDoFragment(@NonNull PatientContext patientContext, @NonNull Context context);

    /**
     * Shows the To-Do dialog.
     * @param patientContext The current patient context.
     * @param context The current context.
     * @param title The title of the alert dialog.
     * @param body The body of the alert dialog.
     * @param positiveButtonText The positive button value.
     * @param negativeButtonText  The negative button value.
     */
    void showToDoDialog(@NonNull PatientContext patientContext, @NonNull Context context, @Nullable String title, @Nullable String body, int positiveButtonText, int negativeButtonText);

    /**
     * Opens the To-Do.
     * @param patientContext The current patient context.
     * @param context The current context.
     * @param featureCode The featureCode.
     * @param menuItem menu item
     * @param intentRequired Whether an intent is required.
     */
    void openToDo(@NonNull PatientContext patientContext, @NonNull Context context, @Nullable String featureCode, @Nullable String menuItem, boolean intentRequired);

    /**
     * Checks if the current user has access to To Do List features.
     *
     * @param patientContext The current patient context.
     *
     * @return The access result.
     */
    ComponentAccessResult checkToDoListAccess(@NonNull PatientContext patientContext);

    /**
     * Create the To Do Web Fragment.
     *
     * @param patientContext The context from which to navigate.
     * @param context       The current context.
     * @param featureCode   The code of the component.
     * @param menuItem      The menuItem string
     */
    MyChartWebViewFragment createToDoWebViewFragment(@NonNull PatientContext patientContext, @NonNull Context context, @Nullable String featureCode, @Nullable String menuItem);
    /**
     * Create the To Dos List Fragment.
     * @param patientContext The context from which to navigate.
     * @param context The current context.
     * @param navigationId The navigation ID.
     * @param viewId The ID of the view.
     * @return The list Fragment for the To Dos.
     */
    Fragment createToDoListFragment(@NonNull PatientContext patientContext, @NonNull Context context, @NonNull String navigationId, @NonNull String viewId);

    /**
     * A patient-level check alongside checkToDoAccess and checkToDoListAccess. All three take a
     * non-null PatientContext, but they are separate methods and nothing here ties their results
     * together. A result from one should not be used to gate a fragment from another. The matching
     * factory in name is createToDoFragmentForPatient below.
     */
    ComponentAccessResult checkToDoAccessForPatient(@NonNull PatientContext patientContext);

    /**
     * Patient-level To Do fragment. Unlike createToDoFragment, it also takes the isOverview flag.
     * Unlike createToDoListFragment, it takes no navigation or view ID. Both contexts are required
     * and non-null. Use createToDoWebFragment or createToDoWebViewFragment when a web view with a
     * navigation ID or feature code is needed.
     */
    Fragment createToDoFragmentForPatient(@NonNull PatientContext patientContext, @NonNull Context context, boolean isOverview);

    /**
     * Creates the To Do web fragment.
     *
     * @param patientContext current patient context.
     * @param context current context.
     * @param navigationId the navigation id for the url loading.
     * @param componentId the component id.
     * @param requestCode the request code.
     * @return the web view fragment.
     */
    MyChartWebViewFragment createToDoWebFragment(@NonNull PatientContext patientContext, @NonNull Context context, @NonNull String navigationId, @NonNull String componentId, int requestCode);
}
