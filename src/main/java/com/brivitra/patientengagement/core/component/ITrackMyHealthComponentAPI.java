package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to Track My Health features.
 */
@SuppressWarnings("unused")
public interface ITrackMyHealthComponentAPI extends IComponentAPI {
    /**
     * Create an {@link Intent} to start Track My Health.
     *
     * @param patientContext  The context from which to navigate.
     * @param activityContext A context.
     * @return The {@link Intent} that can be started.
     */
    Intent createTrackMyHealthIntent(@NonNull PatientContext patientContext, @NonNull Context activityContext);
}
