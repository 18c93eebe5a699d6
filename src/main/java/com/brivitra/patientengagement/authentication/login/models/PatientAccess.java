/*
 * One patient the signed-in user may act for. It holds the patient's index in the session's
 * patient list, a name, security points and alert messages. The constructor copies both lists and
 * throws on a null list. AlertManager reads the name and the alerts.
 */
package com.brivitra.patientengagement.authentication.login.models;

import com.brivitra.patientengagement.core.session.IPEPatient;
import com.brivitra.patientengagement.core.session.IPEPatientIndex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A patient the signed-in user may act for, at its index in the session's list of patients.
 */
public class PatientAccess implements IPEPatient, IPEPatientIndex, Serializable {
    private final int patientIndex;
    private final String name;
    private final List<String> securityPoints;
    private final List<String> alertMessages;

    public PatientAccess(int patientIndex, String name, List<String> securityPoints, List<String> alertMessages) {
        this.patientIndex = patientIndex;
        this.name = name;
        this.securityPoints = new ArrayList<>(securityPoints);
        this.alertMessages = new ArrayList<>(alertMessages);
    }

    @Override
    public int getPatientIndex() {
        return patientIndex;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean hasSecurityPoint(String securityPoint) {
        return securityPoints.contains(securityPoint);
    }

    /**
     * Returns the stored copy itself, not a fresh one.
     */
    public List<String> getAlertMessages() {
        return alertMessages;
    }
}
