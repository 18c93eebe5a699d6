package com.brivitra.patientengagement.core.component;

/**
 * The keys under which components register their APIs.
 */
public enum ComponentAPIKey {
    MyChartRef,
    MyChartNow,
    Messages
}
