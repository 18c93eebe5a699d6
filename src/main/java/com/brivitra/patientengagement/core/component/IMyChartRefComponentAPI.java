package com.brivitra.patientengagement.core.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Provides access to MyChartRef navigation and functionality.
 */
@SuppressWarnings("unused")
public interface IMyChartRefComponentAPI extends IComponentAPI {
    /**
     * Secondary login options. getSecondaryLoginMethods returns a list, so more than one method
     * can apply at once.
     */
    enum SecondaryLoginMethod {
        PASSCODE,
        BIOMETRIC,
        TOUCHID,
        FACEID
    }

    Intent createLoginIntent(Context context);

    Intent createSettingsIntent(Context context);

    /**
     * checkInOrganizationId and advisoryId have no nullable annotation. serviceId and
     * currentLocaleCode may be null.
     */
    Intent createRefActivityIntent(PatientContext patientContext, Context applicationContext, String checkInOrganizationId, String advisoryId, @Nullable String serviceId, @Nullable String currentLocaleCode);

    /**
     * Builds a view instead of an Intent. Only phone, address, offersIdDetails, checkInOrganizationId
     * and supportedChartPrepReasons are nullable. Every boolean flag must be passed explicitly.
     */
    View createRefView(Context applicationContext, String providerId, String name, String specialty, @Nullable String phone, @Nullable String address, boolean acceptingNewPatients, boolean allowsOnlineScheduling, boolean allowsSameDayAppointments, boolean allowsOnDemandVisits, @Nullable String offersIdDetails, boolean isWebCheckInAvailable, @Nullable String checkInOrganizationId, @Nullable String supportedChartPrepReasons);

    void openRef(Context context);

    IPETheme getTheme();

    Class<? extends Activity> getActivityClass();

    /**
     * Get the version of the Ref.
     *
     * @return The current version for Ref
     */
    String getRefVersion();

    /**
     * Clear the current Ref session.
     */
    void clearRefSession();

    boolean isEnabled();

    boolean isBiometricAvailable(Context context);

    boolean isBiometricEnabled();

    void setUserPreference(String key, boolean value);

    boolean isSetupComplete();

    List<SecondaryLoginMethod> getSecondaryLoginMethods(Context context);

    String getLoginLabel(Context applicationContext);

    boolean isPasscodeSet(Context applicationContext);

    void setSecureMode(boolean secure);

    void launchRef(Context context);

    Intent createRefIntentForEncounter(PatientContext patientContext, Context context, String encounterCsn);

    Intent createRefIntentForPatient(PatientContext patientContext, Context context, String providerId, String departmentId, boolean onTouchAppointment);

    Date parseDate(String dateString);

    String getUrlForPath(String path);

    /**
     * Reset the state of the Ref library.
     */
    void resetRef();

    /**
     * Takes only the credentials. storeCredentials below takes the same pair plus an enabled flag.
     */
    void setCredentials(String username, String password);

    boolean isRefEnabled();

    void storeCredentials(String username, String password, boolean enabled);

    /**
     * getPreferredLocale and getCurrentLocale are separate queries and may return different
     * locales.
     */
    Locale getPreferredLocale();

    void setSessionToken(String sessionToken);

    String getHelpUrl(boolean brandingEnabled);

    String buildUrl(String path, boolean allowsDeferred);

    Locale getCurrentLocale();
}
