/*
 * Declares a single factory for a preventive care web view fragment.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Provides access to preventive care features.
 */
@SuppressWarnings("unused")
public interface IPreventiveCareComponentAPI extends IComponentAPI {

     /**
      * Both the patient context and the Android context are marked non-null, and no access check
      * is declared alongside this factory.
      */
     MyChartWebViewFragment createPreventiveCareWebFragment(@NonNull PatientContext patientContext, @NonNull Context context);
}
