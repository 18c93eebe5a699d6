/*
 * Holds the signed-in session in static fields: the login response, its patient list, the current
 * patient index and a login-completed flag. Most getters answer null or false while no response is
 * kept. getUserContext and getPatientContext pass the kept organization, user and current patient
 * to ContextProvider. onPatientsLoaded resets the current index, so it must run before any
 * setCurrentPatientIndex that should last. clear resets all four fields but leaves
 * PasscodeAuthManager's base URL and token alone.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.PatientAccess;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.ContextProvider;
import com.brivitra.patientengagement.core.session.IPEUser;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

import epic.mychart.android.library.general.AuthenticateResponse.Available2015Features;
import epic.mychart.android.library.prelogin.WebServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in session: the login the authentication component handed over, its patients and
 * which of them is current. Everything is null or false before a login.
 */
public final class MyChartSession
{
    private static AuthenticateResponse sAuthenticateResponse;
    /**
     * Starts as an empty list rather than null, so getPatient before any load answers null through
     * its range check.
     */
    private static List<PatientAccess> sPatients = new ArrayList<>();
    /**
     * An index into sPatients; it is zero after each load and after each clear.
     */
    private static int sCurrentPatientIndex;
    private static boolean sLoginCompleted;

    private MyChartSession()
    {
    }

    /**
     * Keeps the login and makes its server the active one, so server URLs resolve against it.
     */
    public static void onInitialLoginCompleted(Context context, AuthenticateResponse authenticateResponse,
            IAuthenticationComponentAPI.IPhonebookEntry server)
    {
        sAuthenticateResponse = authenticateResponse;
        // The phonebook entry must be a WebServer. Any other implementation throws
        // ClassCastException here, after the response is kept but before the active server and
        // base URL change.
        WebServer webServer = (WebServer) server;
        WebServer.setActiveServer(context, webServer);
        // From here on, PasscodeAuthManager.getUrlForPath resolves paths against this server's URL
        // instead of returning null.
        PasscodeAuthManager.setBaseUrl(webServer.getUrl());
    }

    public static void onPatientsLoaded(List<PatientAccess> patients)
    {
        // The list is copied, so later changes to the caller's list do not reach the session. A
        // null list throws NullPointerException.
        sPatients = new ArrayList<>(patients);
        // Every load resets the selection to the first patient.
        sCurrentPatientIndex = 0;
    }

    public static void setLoginCompleted(boolean loginCompleted)
    {
        sLoginCompleted = loginCompleted;
    }

    public static boolean isLoginCompleted()
    {
        return sLoginCompleted;
    }

    public static IPEUser getUser()
    {
        return sAuthenticateResponse;
    }

    public static PEOrganizationInfo getOrganization()
    {
        return sAuthenticateResponse == null ? null : sAuthenticateResponse.getOrganization();
    }

    public static String getUsername()
    {
        return sAuthenticateResponse == null ? null : sAuthenticateResponse.getUsername();
    }

    public static String getUserAccountId()
    {
        return sAuthenticateResponse == null ? null : sAuthenticateResponse.getAccountId();
    }

    /**
     * Null when the index is out of range.
     */
    public static PatientAccess getPatient(int index)
    {
        // Example: with two patients, indexes 0 and 1 return patients, while -1 or 2 return null.
        return index >= 0 && index < sPatients.size() ? sPatients.get(index) : null;
    }

    public static int getCurrentPatientIndex()
    {
        return sCurrentPatientIndex;
    }

    public static void setCurrentPatientIndex(int index)
    {
        // There is no range check here; an out-of-range index makes getCurrentPatient and
        // getPatientContext see a null patient.
        sCurrentPatientIndex = index;
    }

    public static PatientAccess getCurrentPatient()
    {
        return getPatient(sCurrentPatientIndex);
    }

    public static UserContext getUserContext()
    {
        // Before a login both arguments passed are null.
        return ContextProvider.getInstance().getUserContext(getOrganization(), getUser());
    }

    public static PatientContext getPatientContext()
    {
        return ContextProvider.getInstance().getPatientContext(getOrganization(), getUser(), getCurrentPatient());
    }

    public static boolean isNonPatientUser()
    {
        return sAuthenticateResponse != null && sAuthenticateResponse.isNonPatientUser();
    }

    public static boolean isBillingAvailable()
    {
        return sAuthenticateResponse != null && sAuthenticateResponse.isBillingAvailable();
    }

    public static boolean requiresBillingServerUpdate()
    {
        return sAuthenticateResponse != null && sAuthenticateResponse.isBillingServerUpdateRequired();
    }

    public static boolean hasAvailable2015Feature(Available2015Features feature)
    {
        // The feature is matched by its enum constant's name against the response's list of
        // feature name strings.
        return sAuthenticateResponse != null && sAuthenticateResponse.getAvailable2015Features().contains(feature.name());
    }

    public static boolean shouldUseWebMedications()
    {
        return sAuthenticateResponse != null && sAuthenticateResponse.shouldUseWebMedications();
    }

    public static boolean isWebMedicationsAvailable()
    {
        return sAuthenticateResponse != null && sAuthenticateResponse.isWebMedicationsAvailable();
    }

    public static boolean isMedicationsEnabled()
    {
        return sAuthenticateResponse != null && sAuthenticateResponse.isMedicationsEnabled();
    }

    /**
     * Forgets the login and its patients.
     */
    public static void clear()
    {
        sAuthenticateResponse = null;
        sPatients = new ArrayList<>();
        sCurrentPatientIndex = 0;
        // A cleared session reports login not completed until setLoginCompleted(true) is called
        // again.
        sLoginCompleted = false;
    }
}
