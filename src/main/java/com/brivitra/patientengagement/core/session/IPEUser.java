/*
 * A user that reports whether it holds a named security point.
 */
package com.brivitra.patientengagement.core.session;

public interface IPEUser extends IPEPerson {
    boolean hasSecurityPoint(String securityPoint);
}
