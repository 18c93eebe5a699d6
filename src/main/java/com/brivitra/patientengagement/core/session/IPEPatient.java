/*
 * A patient that reports whether it holds a named security point.
 */
package com.brivitra.patientengagement.core.session;

public interface IPEPatient extends IPEPerson {
    boolean hasSecurityPoint(String securityPoint);
}
