/*
 * Reports whether an organization supports a given server feature.
 */
package com.brivitra.patientengagement.core.session;

public interface IPEOrganization {
    boolean isFeatureAvailable(SupportedFeature feature);
}
