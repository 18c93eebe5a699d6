package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to questionnaires.
 */
@SuppressWarnings("unused")
public interface IQuestionnairesBridgingComponentAPI extends IComponentAPI {
    /**
     * Create an {@link Intent} to launch a questionnaire.
     *
     * @param patientContext A patient context.
     * @param applicationContext A context.
     * @param questionnaireIdentifier         An identifier for the questionnaire to open.
     * @return The intent that can be started.
     */
    Intent createQuestionnaireIntent(@NonNull PatientContext patientContext, @NonNull Context applicationContext, @NonNull String questionnaireIdentifier, @NonNull String src, @NonNull String loggingToken);
}
