package com.brivitra.patientengagement.core.session;

/**
 * Builds the user and patient contexts that components pass to each other.
 */
public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Null unless both the organization and the user are given.
     */
    public UserContext getUserContext(IPEOrganization organization, IPEUser user) {
        if (organization == null || user == null) {
            return null;
        }
        return new UserContext(organization, user);
    }

    /**
     * Null unless the organization, the user and the patient are all given.
     */
    public PatientContext getPatientContext(IPEOrganization organization, IPEUser user, IPEPatient patient) {
        if (organization == null || user == null || patient == null) {
            return null;
        }
        return new PatientContext(organization, patient);
    }
}
