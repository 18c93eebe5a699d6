/*
 * Declares one component contract method that builds a health summary Fragment.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Provides access to health summary features.
 */
@SuppressWarnings("unused")
public interface IHealthSummaryBridgingComponentAPI extends IComponentAPI {
    /**
     * Takes only a Context, with no patient or encounter argument.
     */
    Fragment createHealthSummaryFragment(Context context);
}
