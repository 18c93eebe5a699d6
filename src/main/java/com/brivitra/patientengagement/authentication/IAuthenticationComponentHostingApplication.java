/*
 * Declares what the authentication component calls on its host app. The phonebook and theme loads
 * return nothing and report back through listeners, so results can come later. Account workflows
 * come in pairs: a check and a launch, each taking the same context and phonebook entry. Passcode
 * and device-token methods cover logins without a password. The last four methods hand over a
 * finished login in stages; the example host calls the initial login first, then onPatientsLoaded,
 * then onLoginCompleted.
 */
package com.brivitra.patientengagement.authentication;

import android.content.Context;
import android.content.Intent;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.PatientAccess;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.IPhonebookEntry;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.webservice.OnWebServiceCompleteListener;

import java.util.List;

/**
 * What the authentication component needs from the app that hosts it: the phonebook and themes,
 * the account workflows and screens, passcode and device-token login, and the hand-over of a
 * completed login.
 */
public interface IAuthenticationComponentHostingApplication {

    /**
     * Receives a server's theme, with the tag it was asked for under.
     */
    interface IThemeListener {
        /**
         * The tag is the one passed to loadThemeForServer, so a listener that asked for several
         * themes can tell the answers apart.
         */
        void onThemeLoaded(IPETheme theme, String tag);
    }

    /**
     * The list reaches the caller only through callback.onWebServiceComplete, not as a return
     * value.
     */
    void loadPhonebookEntries(Context context, OnWebServiceCompleteListener<List<IPhonebookEntry>> callback);

    /**
     * The given tag comes back unchanged with the theme through themesListener.
     */
    void loadThemeForServer(IPhonebookEntry server, boolean downloadLargeFiles, String tag, IThemeListener themesListener);

    boolean shouldHideOrgSelection(Context context);

    Intent getOrgSelectionIntent(Context context);

    boolean canLaunchForgotPasswordWorkflow(Context context, IPhonebookEntry phonebookEntry);

    void launchForgotPasswordWorkflow(Context context, IPhonebookEntry phonebookEntry);

    boolean canLaunchForgotUsernameWorkflow(Context context, IPhonebookEntry phonebookEntry);

    void launchForgotUsernameWorkflow(Context context, IPhonebookEntry phonebookEntry);

    boolean canLaunchResetPasswordWorkflow(Context context, IPhonebookEntry phonebookEntry);

    void launchResetPasswordWorkflow(Context context, IPhonebookEntry phonebookEntry);

    boolean canLaunchSignUpWorkflow(Context context, IPhonebookEntry phonebookEntry);

    void launchSignUpWorkflow(Context context, IPhonebookEntry phonebookEntry);

    Intent getEULAIntent(Context context);

    boolean isEULAAccepted();

    Intent getTermsAndConditionsActivity(Context context);

    Intent getPasswordChangeExpireActivity(Context context);

    String getBrandingLaunchScheme(Context context);

    int tryPasscodeLogin(Context context, String username, String accessCode);

    String getDeviceLoginToken(String username);

    String getDeviceTokenLoginUsername(String username);

    void onMaxAttemptsReachedForBiometrics(Context context, String userId);

    /**
     * Receives the server's response together with the phonebook entry the user signed in through.
     */
    void onInitialLoginCompleted(Context context, AuthenticateResponse authenticateResponse, IPhonebookEntry server);

    /**
     * Receives every patient the user may act for, each carrying its own index.
     */
    void onPatientsLoaded(List<PatientAccess> patients);

    void onLoginCompleted(Context context);

    void performAsyncLoginTasks(Context context);
}
