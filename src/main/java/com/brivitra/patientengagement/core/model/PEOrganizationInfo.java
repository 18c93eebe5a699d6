/*
 * Describes an organization as the server sees it: its id, its name, whether it is external, its
 * link type, and the features it supports. The type is immutable after construction. It is
 * Serializable so it can go into bundles, as H2GDataSourceFragment does.
 */
package com.brivitra.patientengagement.core.model;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.SupportedFeature;

import java.io.Serializable;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * An organization as the server describes it: its identity, how it is linked and which server
 * features it supports.
 */
public class PEOrganizationInfo implements IOrganizationInfo, IPEOrganization, Serializable {

    /**
     * Maps each link type to the int that the organizationLinkType field stores. Compare that
     * field with getValue(), not with the enum constant itself.
     */
    public enum OrganizationLinkType {
        Dxr(1);

        private final int value;

        OrganizationLinkType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final String organizationId;
    private final String organizationName;
    private final boolean external;
    /**
     * A raw int that need not match any OrganizationLinkType; the example passes 0.
     */
    private final int organizationLinkType;
    /**
     * The varargs go into an EnumSet, so duplicates collapse into one. Passing no features leaves
     * the set empty, and isFeatureAvailable then returns false for every feature.
     */
    private final Set<SupportedFeature> supportedFeatures = EnumSet.noneOf(SupportedFeature.class);

    public PEOrganizationInfo(String organizationId, String organizationName, boolean external,
            int organizationLinkType, SupportedFeature... supportedFeatures) {
        this.organizationId = organizationId;
        this.organizationName = organizationName;
        this.external = external;
        this.organizationLinkType = organizationLinkType;
        this.supportedFeatures.addAll(Arrays.asList(supportedFeatures));
    }

    @Override
    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    @Override
    public boolean isExternal() {
        return external;
    }

    @Override
    public int getOrganizationLinkType() {
        return organizationLinkType;
    }

    @Override
    public boolean isFeatureAvailable(SupportedFeature feature) {
        return supportedFeatures.contains(feature);
    }
}
