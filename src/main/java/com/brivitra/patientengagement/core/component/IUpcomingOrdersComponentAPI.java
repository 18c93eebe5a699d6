/*
 * Pairs an upcoming orders access check with a factory for the matching web view fragment, both
 * keyed by a patient context.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to upcoming orders.
 */
@SuppressWarnings("unused")
public interface IUpcomingOrdersComponentAPI extends IComponentAPI {

    /**
     * The access check declared for the fragment below; it takes only the patient context.
     */
    ComponentAccessResult checkUpcomingOrdersAccess(@NonNull PatientContext patientContext);

    /**
     * Needs an activity Context as well as the patient context, both marked non-null.
     */
    MyChartWebViewFragment createUpcomingOrdersFragment(@NonNull PatientContext patientContext, @NonNull Context activityContext);
}
