package com.brivitra.patientengagement.core.component;

import android.content.Context;

import com.brivitra.patientengagement.core.session.IPEPerson;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

/**
 * Application-level API for session, environment, locale and current-person state. Unlike the
 * feature APIs, most of its methods take no patient context.
 */
public interface IApplicationComponentAPI extends IComponentAPI {

    boolean isFeatureEnabled();

    /**
     * Open the app settings screen.
     *
     * @param context The context to launch from
     */
    void openAppSettings(Context context);

    boolean isSessionActive();

    /**
     * Returns the current version name of the app
     *
     * @return The version name
     */
    String getVersionName();

    /**
     * Get the current app name
     * @param context context
     * @return The app name
     */
    String getAppLabel(Context context);

    void resetState();

    boolean isInitialized();

    /**
     * isOffline and isConnected are separate methods. Nothing here guarantees that one is the
     * negation of the other.
     */
    boolean isOffline();

    /**
     * Checks if the current access token is expired.
     *
     * @return True if the token is expired.
     */
    boolean isTokenExpired();

    /**
     * Returns void and takes no callback, so callers get no signal when the refresh finishes.
     */
    void refresh();

    String getEnvironmentName();

    String getBaseUrl();

    String getAccessToken();

    void setCurrentPerson(Context context, IPEPerson person);

    void restart();

    boolean isPasscodeRequired();

    /**
     * Returns the current UserContext
     */
    UserContext getUserContext();

    boolean isConnected();

    /**
     * Returns the current language tag.
     * Ex: en-us
     *
     * @return The language tag
     */
    String getLanguageTag();

    /**
     * Returns the current PatientContext
     */
    PatientContext getPatientContext();

    /**
     * Initializes the component with the provided application context.
     * @param appContext The application context.
     */
    void initialize(Context appContext);

}
