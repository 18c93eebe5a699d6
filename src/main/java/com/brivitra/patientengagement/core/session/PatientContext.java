/*
 * Pairs an organization with a patient. The constructor is package-private, so code elsewhere gets
 * instances from ContextProvider. Serialization works only when both held objects are
 * Serializable, as PEOrganizationInfo and PatientAccess are.
 */
package com.brivitra.patientengagement.core.session;

import java.io.Serializable;

/**
 * A patient within an organization.
 */
public class PatientContext implements Serializable {
    private final IPEOrganization organization;
    private final IPEPatient patient;

    PatientContext(IPEOrganization organization, IPEPatient patient) {
        this.organization = organization;
        this.patient = patient;
    }

    public IPEOrganization getOrganization() {
        return organization;
    }

    public IPEPatient getPatient() {
        return patient;
    }
}
