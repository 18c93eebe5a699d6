/*
 * Shows a multi-choice dialog listing organizations by name. newInstance stores the organizations,
 * a comma-separated string of ids, and three flags in the arguments. onCreateDialog reads back the
 * organizations and the ids, builds name and checked arrays in list order, and hands them to an
 * AlertDialog. An organization starts checked when its id appears among the given ids.
 */
package com.brivitra.patientengagement.core.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user pick among organizations; those whose ids are given start checked.
 */
public class H2GDataSourceFragment extends DialogFragment {
    private static final String KEY_ORGANIZATIONS = "H2GDataSourceFragment.KEY_ORGANIZATIONS";
    private static final String KEY_ORGANIZATION_IDS = "H2GDataSourceFragment.KEY_ORGANIZATION_IDS";
    private static final String KEY_SHOW_ACCOUNTS = "H2GDataSourceFragment.KEY_SHOW_ACCOUNTS";
    private static final String KEY_MULTI_SELECT = "H2GDataSourceFragment.KEY_MULTI_SELECT";
    private static final String KEY_EXIT_ON_MULTIPLE_PEOPLE_FLOW = "H2GDataSourceFragment.KEY_EXIT_ON_MULTIPLE_PEOPLE_FLOW";

    public static H2GDataSourceFragment newInstance(List<PEOrganizationInfo> organizations, String organizationIds,
            boolean showAccounts, boolean multiSelect, boolean exitOnMultiplePeopleFlow) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable value, and an
        // arbitrary List may not be one.
        args.putSerializable(KEY_ORGANIZATIONS, new ArrayList<>(organizations));
        args.putString(KEY_ORGANIZATION_IDS, organizationIds);
        args.putBoolean(KEY_SHOW_ACCOUNTS, showAccounts);
        args.putBoolean(KEY_MULTI_SELECT, multiSelect);
        args.putBoolean(KEY_EXIT_ON_MULTIPLE_PEOPLE_FLOW, exitOnMultiplePeopleFlow);
        H2GDataSourceFragment fragment = new H2GDataSourceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<PEOrganizationInfo> organizations =
                (List<PEOrganizationInfo>) requireArguments().getSerializable(KEY_ORGANIZATIONS);
        String organizationIds = requireArguments().getString(KEY_ORGANIZATION_IDS);
        // Splits on bare commas with no trimming. "A,B" selects ids A and B, but "A, B" yields "
        // B", which matches no id B. A null string leaves every item unchecked.
        List<String> selectedIds = organizationIds == null ? new ArrayList<>() : Arrays.asList(organizationIds.split(","));
        String[] names = new String[organizations.size()];
        boolean[] checked = new boolean[organizations.size()];
        // names and checked are parallel arrays: index i refers to the same organization in both.
        for (int i = 0; i < names.length; i++) {
            names[i] = organizations.get(i).getOrganizationName();
            checked[i] = selectedIds.contains(organizations.get(i).getOrganizationId());
        }
        // The click listener is null, so check changes stay inside the dialog and nothing here
        // reads them back.
        return new AlertDialog.Builder(getActivity())
                .setMultiChoiceItems(names, checked, null)
                .create();
    }
}
