package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.PatientContext;

import java.util.Date;

/**
 * Provides access to messaging features within the application.
 */
@SuppressWarnings("unused")
public interface IMessagingComponentAPI extends IComponentAPI {

    /**
     * Checks if the current user has access to patient messaging features.
     *
     * @param patientContext The patient context
     * @return ComponentAccessResult describing whether messaging access is allowed
     */
    ComponentAccessResult checkMessagingAccessForPatient(@NonNull PatientContext patientContext);

    /**
     * Creates a compose message fragment.
     *
     * @param patientContext The patient context
     * @param context     A context
     * @return The Compose Message Fragment
     */
    MyChartWebViewFragment createComposeFragment(@NonNull PatientContext patientContext, Context context);

    /**
     * Creates a fragment to display the message inbox.
     *
     * @param patientContext The patient context
     * @param context     A context
     * @return The Inbox Fragment
     */
    MyChartWebViewFragment createInboxFragment(@NonNull PatientContext patientContext, Context context);

    /**
     * Build an Arguments {@link Bundle} that can be used when navigating to the Compose Message screen.
     *
     * @param patientContext   The context from which to navigate.
     * @param activeProviderId The intended provider to receive the message.
     * @param subject          A topic for this composed message.
     * @param patientInitiated If patient initiated.
     * @param isExistingThread If this message is in an existing thread.
     * @return The {@link Bundle} that can be used to navigate.
     */
    Bundle buildComposeArgs(@NonNull PatientContext patientContext, @Nullable String activeProviderId, @Nullable String subject, boolean patientInitiated, @Nullable String isExistingThread);

    /**
     * Builds a bundle that can be used to navigate to the given message.
     *
     * @param patientContext  The patient context.
     * @param orderResultXref The order results cross reference
     * @param messageId       The message ID
     * @return The {@link Bundle} that can be used to navigate
     */
    Bundle buildMessageArgs(@NonNull PatientContext patientContext, @Nullable String orderResultXref, @Nullable String messageId);

    /**
     * Checks if the current user has access to messaging features.
     *
     * @param patientContext The context.
     * @return The access result.
     */
    ComponentAccessResult checkMessagingAccess(@NonNull PatientContext patientContext);

    /**
     * Gets the arguments Bundle used to build a thread of messages.
     *
     * @param patientContext  The patient context.
     * @param orderResultXref The order results cross reference.
     * @param messageId       The message ID
     * @return The {@link Bundle} that can be used to navigate
     */
    Bundle buildThreadArgs(@NonNull PatientContext patientContext, @Nullable String orderResultXref, @Nullable String messageId);

    /**
     * Builds a bundle that can be used to navigate to the provider's thread.
     *
     * @param provider The provider
     * @return The {@link Bundle} that can be used to navigate
     */
    Bundle buildProviderMessageArgs(@NonNull PatientContext patientContext, @NonNull IMessageProvider provider);

    /**
     * Creates a messaging web fragment.
     *
     * @param patientContext The patient context
     * @param context     A context
     * @return The messaging fragment
     */
    MyChartWebViewFragment createMessagingWebFragment(@NonNull PatientContext patientContext, Context context);

    /**
     * Creates a messaging fragment.
     *
     * @param patientContext The patient context
     * @param context     A context
     * @return The messaging fragment
     */
    MyChartWebViewFragment createMessagingFragment(@NonNull PatientContext patientContext, Context context);

    /**
     * Abstraction of a message provider to expose only what's needed to start a compose message intent.
     */
    interface IMessageProvider {
        /**
         * Whether to use an encrypted ID.
         *
         * @return True if an encrypted id should be used.
         */
        boolean isIdEncrypted();

        /**
         * Gets the provider's name.
         *
         * @return The provider's name
         */
        String getName();

        /**
         * Gets the provider's type.
         *
         * @return The provider's type
         */
        String getPcpType();

        /**
         * Gets the provider's out of contact end date.
         *
         * @return The provider's end date.
         */
        Date getOutOfContactEndDate();

        /**
         * Gets the provider ID.
         *
         * @return The ID
         */
        String getId();

        /**
         * Determines if this provider is a pcp.
         *
         * @return True if this provider is the patient's pcp.
         * False if this is not the patient's pcp
         */
        boolean isPcp();

        /**
         * Get the organization for the message.
         * @return the pe organization.
         */
        PEOrganizationInfo getPEOrganizationForMessage();

        /**
         * Gets a url for a photo of this provider.
         * @return url.
         */
        String getPhotoUrl();
    }
}
