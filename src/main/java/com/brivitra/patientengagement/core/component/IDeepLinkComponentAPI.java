package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPEPerson;

import java.util.HashMap;

/**
 * Provides access to deep linking features.
 */
@SuppressWarnings("unused")
public interface IDeepLinkComponentAPI extends IComponentAPI {
    /**
     * Handles a deep link and navigates to the appropriate content.
     *
     * @param context  The context from which the link was handled
     * @param person   The running application's current person.
     * @param linkText The URL text of the deep link to handle
     * @param linkParams Additional context for the link
     */
    void handleDeepLink(Context context, IPEPerson person, @NonNull String linkText, @Nullable String linkParams);

    /**
     * Builds a deep link for a given activity with given parameter values.
     *
     * @param relativeUrl The target activity or feature of the deep link
     * @param paramValues A HashMap of parameter keys and values to append to the deep link
     * @return The deep link url
     */
    String buildDeepLink(String relativeUrl, HashMap<String, String> paramValues);

    /**
     * Get the deep link prefix.
     *
     * @return The deep link prefix
     */
    String getLinkPrefix();

    /**
     * Clear the pending deep link.
     */
    void clearPendingLink();

    /**
     * Create an {@link Intent} for opening an in app deep link
     *
     * @param deepLink       A deep link
     * @param applicationContext The application context.
     * @return The {@link Intent} that can be used to open the deep link.
     */
    Intent createDeepLinkIntent(@NonNull String deepLink, @NonNull Context applicationContext);

}
