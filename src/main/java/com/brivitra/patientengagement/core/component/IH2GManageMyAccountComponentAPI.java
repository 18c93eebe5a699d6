package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.PatientContext;

@SuppressWarnings("unused")
public interface IH2GManageMyAccountComponentAPI extends IComponentAPI {

    /**
     * Opens the manage account screen.
     *
     * @param context context
     */
    void openManageAccount(@NonNull Context context);

    /**
     * Creates an intent to open a manage account sub option.
     *
     * @param patientContext  patient context
     * @param context         context
     * @param updateContext   update context
     */
    Intent createCommunityUpdateIntent(@NonNull PatientContext patientContext, @NonNull Context context, @NonNull CommunityUpdateContext updateContext);

    /**
     * Indicates if ManageMyAccount is enabled or not.
     */
    boolean isManageAccountEnabled();
    /**
     * Sets the account ID. Nothing in this interface returns it, so callers cannot read back the
     * value.
     */
    void setAccountId(String accountId);

    // Identifies the sub option page to open
    enum CommunityUpdateContext {
        /**
         * Constant names do not match their URL values: ALLERGIES maps to "snapshot" and
         * TESTRESULT to "labs". Use getValue, not name(), to get the page segment.
         */
        ALLERGIES("snapshot"),
        HEALTHISSUES("healthissues"),
        APPOINTMENTS("appointments"),
        TESTRESULT("labs"),
        MEDICATION("medslist"),
        MANAGEMYACCOUNT("communitylinked");

        private String communityUpdateContextURL;

        CommunityUpdateContext(String url) {
            this.communityUpdateContextURL = url;
        }

        /**
         * Get actual URL for each communityUpdateContext
         *
         * @return the URL value
         */
        public String getValue() {
            return communityUpdateContextURL;
        }
    }
}
