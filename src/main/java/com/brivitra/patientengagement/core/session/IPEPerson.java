package com.brivitra.patientengagement.core.session;

/**
 * A user or a patient.
 */
public interface IPEPerson {
}
