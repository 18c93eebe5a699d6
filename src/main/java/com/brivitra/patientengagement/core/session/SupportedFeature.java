package com.brivitra.patientengagement.core.session;

/**
 * Server features an organization may support.
 */
public enum SupportedFeature {
    HOME_PAGE,
    MARK_HMTOPIC_COMPLETE,
    PATIENT_ENTERED_FLOWSHEETS
}
