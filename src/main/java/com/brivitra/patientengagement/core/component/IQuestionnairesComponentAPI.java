package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;

import java.util.ArrayList;

/**
 * Provides access to questionnaires.
 */
@SuppressWarnings("unused")
public interface IQuestionnairesComponentAPI extends IComponentAPI {
    /**
     * Creates the questionnaires fragment for an encounter.
     *
     * @param encounterContext The encounter context.
     * @param context     A context.
     * @param tag         A tag for managing fragments programmatically
     * @return The questionnaires fragment.
     */
    Fragment createEncounterQuestionnaireFragment(@NonNull EncounterContext encounterContext, @Nullable Context context, @Nullable String tag);

    /**
     * Encounter counterpart of checkPatientQuestionnaireAccess.
     */
    ComponentAccessResult checkEncounterQuestionnaireAccess(@NonNull EncounterContext encounterContext);

    /**
     * Checks if the current user has access to questionnaire features.
     *
     * @param context The context.
     * @return The access result.
     */
    ComponentAccessResult checkPatientQuestionnaireAccess(@NonNull PatientContext context);

    /**
     * Creates a fragment to view questionnaires for a specific patient.
     *
     * @param patientContext The patient context.
     * @param context     A context.
     * @param tag     A tag for managing fragments programmatically
     * @return The questionnaires fragment.
     */
    Fragment createQuestionnaireFragment(@NonNull PatientContext patientContext, @Nullable Context context, @Nullable String tag);

    /**
     * Checks if the current user has access to questionnaire features.
     *
     * @param context The context.
     * @return The access result.
     */
    ComponentAccessResult checkQuestionnaireAccess(@NonNull PatientContext context);

    /**
     * createQuestionnaireArgs and buildQuestionnaireArgs take the same parameter types. Only
     * buildQuestionnaireArgs marks the patient context non-null. Both accept a null parameter
     * list.
     */
    MyChartWebArgs createQuestionnaireArgs(PatientContext patientContext, @Nullable ArrayList<Parameter> parameters);

    MyChartWebArgs buildQuestionnaireArgs(@NonNull PatientContext patientContext, @Nullable ArrayList<Parameter> parameterFilters);

    /**
     * A separate check for the list screen, distinct from checkQuestionnaireAccess and
     * checkPatientQuestionnaireAccess.
     */
    ComponentAccessResult checkQuestionnaireListAccess(@NonNull PatientContext patientContext);

    /**
     * The context may be null. Unlike the other fragment factories here, it takes no tag, so
     * callers cannot attach one.
     */
    Fragment createQuestionnaireListFragment(@NonNull PatientContext patientContext, @Nullable Context context);
}
