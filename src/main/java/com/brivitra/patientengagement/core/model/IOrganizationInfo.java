/*
 * Exposes an organization's id, whether it is external, and its link type.
 */
package com.brivitra.patientengagement.core.model;

public interface IOrganizationInfo {
    String getOrganizationId();

    boolean isExternal();

    int getOrganizationLinkType();
}
