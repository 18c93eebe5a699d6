/*
 * Describes an organization by its id, an external flag and a link type. It is Serializable so the
 * intent factories can pass it as an extra. The copy constructor turns any IOrganizationInfo into
 * this type.
 */
package epic.mychart.android.library.sharedmodel;

import com.brivitra.patientengagement.core.model.IOrganizationInfo;

import java.io.Serializable;

/**
 * The organization a screen is opened for.
 */
public class OrganizationInfo implements IOrganizationInfo, Serializable
{
    private String mOrganizationId;
    private boolean mExternal;
    private int mOrganizationLinkType;

    /**
     * Leaves the id null, the external flag false and the link type 0.
     */
    public OrganizationInfo()
    {
    }

    public OrganizationInfo(boolean external)
    {
        mExternal = external;
    }

    /**
     * The link type can only be set here, since it has no setter.
     */
    public OrganizationInfo(IOrganizationInfo organization)
    {
        mOrganizationId = organization.getOrganizationId();
        mExternal = organization.isExternal();
        mOrganizationLinkType = organization.getOrganizationLinkType();
    }

    @Override
    public String getOrganizationId()
    {
        return mOrganizationId;
    }

    public void setOrganizationId(String organizationId)
    {
        mOrganizationId = organizationId;
    }

    @Override
    public boolean isExternal()
    {
        return mExternal;
    }

    public void setExternal(boolean external)
    {
        mExternal = external;
    }

    @Override
    public int getOrganizationLinkType()
    {
        return mOrganizationLinkType;
    }
}
