/*
 * Holds what a login produced: the user, the account, the security points, the organization and
 * the session flags. It implements IPEUser, so ContextProvider can wrap it in a UserContext. It is
 * Serializable, so it can travel in bundles and intents. Both setters that take a list copy it,
 * while getAvailable2015Features hands out the stored list itself.
 */
package com.brivitra.patientengagement.authentication.login.models;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPEUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the authentication component hands over after a login: the user, the organization and the
 * flags the server sent for this session.
 */
public class AuthenticateResponse implements IPEUser, Serializable {
    private String username;
    private String accountId;
    /**
     * Starts out empty, so hasSecurityPoint returns false until setSecurityPoints is called.
     */
    private List<String> securityPoints = new ArrayList<>();
    /**
     * Stays null until it is set. ContextProvider returns null contexts when given a null
     * organization.
     */
    private PEOrganizationInfo organization;
    private boolean nonPatientUser;
    private List<String> available2015Features = new ArrayList<>();
    private boolean billingAvailable;
    private boolean billingServerUpdateRequired;
    private boolean useWebMedications;
    private boolean webMedicationsAvailable;
    private boolean medicationsEnabled;

    /**
     * Matches by String.equals, so "accountinquiry" does not match "ACCOUNTINQUIRY".
     */
    @Override
    public boolean hasSecurityPoint(String securityPoint) {
        return securityPoints.contains(securityPoint);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * The list is copied, so later changes to the caller's list have no effect here. A null list
     * throws NullPointerException.
     */
    public void setSecurityPoints(List<String> securityPoints) {
        this.securityPoints = new ArrayList<>(securityPoints);
    }

    public PEOrganizationInfo getOrganization() {
        return organization;
    }

    public void setOrganization(PEOrganizationInfo organization) {
        this.organization = organization;
    }

    public boolean isNonPatientUser() {
        return nonPatientUser;
    }

    public void setNonPatientUser(boolean nonPatientUser) {
        this.nonPatientUser = nonPatientUser;
    }

    /**
     * Returns the stored list itself, so changes made through it change this response.
     */
    public List<String> getAvailable2015Features() {
        return available2015Features;
    }

    public void setAvailable2015Features(List<String> available2015Features) {
        this.available2015Features = new ArrayList<>(available2015Features);
    }

    public boolean isBillingAvailable() {
        return billingAvailable;
    }

    public void setBillingAvailable(boolean billingAvailable) {
        this.billingAvailable = billingAvailable;
    }

    public boolean isBillingServerUpdateRequired() {
        return billingServerUpdateRequired;
    }

    public void setBillingServerUpdateRequired(boolean billingServerUpdateRequired) {
        this.billingServerUpdateRequired = billingServerUpdateRequired;
    }

    public boolean shouldUseWebMedications() {
        return useWebMedications;
    }

    public void setUseWebMedications(boolean useWebMedications) {
        this.useWebMedications = useWebMedications;
    }

    public boolean isWebMedicationsAvailable() {
        return webMedicationsAvailable;
    }

    public void setWebMedicationsAvailable(boolean webMedicationsAvailable) {
        this.webMedicationsAvailable = webMedicationsAvailable;
    }

    public boolean isMedicationsEnabled() {
        return medicationsEnabled;
    }

    public void setMedicationsEnabled(boolean medicationsEnabled) {
        this.medicationsEnabled = medicationsEnabled;
    }
}
