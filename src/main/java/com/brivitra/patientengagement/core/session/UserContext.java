/*
 * Pairs an organization with a signed-in user. Its package-private constructor leaves
 * ContextProvider to build instances, and that returns null when either value is missing.
 */
package com.brivitra.patientengagement.core.session;

import java.io.Serializable;

/**
 * A signed-in user within an organization.
 */
public class UserContext implements Serializable {
    private final IPEOrganization organization;
    private final IPEUser user;

    UserContext(IPEOrganization organization, IPEUser user) {
        this.organization = organization;
        this.user = user;
    }

    public IPEOrganization getOrganization() {
        return organization;
    }

    public IPEUser getUser() {
        return user;
    }
}
