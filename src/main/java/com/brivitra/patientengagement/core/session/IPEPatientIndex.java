package com.brivitra.patientengagement.core.session;

/**
 * A patient's position in the session's list of patients.
 */
public interface IPEPatientIndex {
    int getPatientIndex();
}
