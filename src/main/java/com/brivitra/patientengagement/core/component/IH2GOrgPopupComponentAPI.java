package com.brivitra.patientengagement.core.component;

import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;

import java.util.List;

/**
 * This object is responsible for creating the organization select / switcher popup.
 */
public interface IH2GOrgPopupComponentAPI extends IComponentAPI {
     DialogFragment createOrgSelectionFragment(List<PEOrganizationInfo> organizations, String title);

     /**
      * Unlike createOrgSelectionFragment, this takes a default organization ID and an
      * includeAccounts flag instead of a title.
      */
     DialogFragment createOrgPopupFragment(List<PEOrganizationInfo> organizations, String defaultOrgId, boolean includeAccounts);
}
