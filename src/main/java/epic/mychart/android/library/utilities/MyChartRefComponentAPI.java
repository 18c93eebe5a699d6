/*
 * Adapts the library's screens, session state and login helpers to the shared component
 * interfaces, so other modules can reach them without depending on the library's classes. The
 * class declares no fields: every answer is read from static managers or the session class at call
 * time. Many methods are one-line forwards. The intent and fragment factories first run an access
 * check (the get*AccessResult helpers, checkAccess, checkTestResultAccess or another component's
 * check) and return null unless it yields ACCESS_ALLOWED, so callers must handle null. The billing
 * methods share createWebArgs, which builds web arguments from the session's user context and
 * picks which patient context, if any, goes with it.
 */
package epic.mychart.android.library.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.PatientAccess;
import com.brivitra.patientengagement.authentication.login.utilities.BiometricUtils;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAPIProvider;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI;
import com.brivitra.patientengagement.core.component.IAppointmentComponentAPI;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IBillingComponentAPI;
import com.brivitra.patientengagement.core.component.IDeepLinkComponentAPI;
import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI;
import com.brivitra.patientengagement.core.component.IH2GOrgPopupComponentAPI;
import com.brivitra.patientengagement.core.component.IHealthSummaryBridgingComponentAPI;
import com.brivitra.patientengagement.core.component.IMedicationsBridgingComponentAPI;
import com.brivitra.patientengagement.core.component.IMessagingComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.INativeMessagesComponentAPI;
import com.brivitra.patientengagement.core.component.IQuestionnairesBridgingComponentAPI;
import com.brivitra.patientengagement.core.component.ITestResultDetailComponentAPI;
import com.brivitra.patientengagement.core.component.ITrackMyHealthComponentAPI;
import com.brivitra.patientengagement.core.model.IOrganizationInfo;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.ContextProvider;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPEPatient;
import com.brivitra.patientengagement.core.session.IPEPatientIndex;
import com.brivitra.patientengagement.core.session.IPEPerson;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.IPEUser;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.ui.H2GDataSourceFragment;
import com.brivitra.patientengagement.core.utilities.StringUtils;
import com.brivitra.patientengagement.core.webservice.OnWebServiceCompleteListener;

import epic.mychart.android.library.R;
import epic.mychart.android.library.accountsettings.PasswordChangeActivity;
import epic.mychart.android.library.accountsettings.PasscodeSettings;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.api.appointments.WPAPIAppointments;
import epic.mychart.android.library.api.general.WPAccessResult;
import epic.mychart.android.library.api.user.WPAPIUserManager;
import epic.mychart.android.library.appointments.FutureAppointmentFragment;
import epic.mychart.android.library.appointments.Services.AppointmentService;
import epic.mychart.android.library.appointments.WebCheckInOnlineActivity;
import epic.mychart.android.library.appointments.WebSchedulingActivity;
import epic.mychart.android.library.billing.BillingUtils;
import epic.mychart.android.library.billing.BillingWebViewManager;
import epic.mychart.android.library.community.CommunityManager;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ResultList;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.lifecycle.AppLifecycleHelper;
import epic.mychart.android.library.general.DeepLinkManager;
import epic.mychart.android.library.general.ThemeLoader;
import epic.mychart.android.library.general.ThemeProvider;
import epic.mychart.android.library.healthadvisories.HealthAdvisoryMarkCompleteActivity;
import epic.mychart.android.library.healthsummary.HealthSummaryFragment;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.medications.MedicationsFragment;
import epic.mychart.android.library.medications.MedicationsWebViewManager;
import epic.mychart.android.library.messages.ComposeActivity;
import epic.mychart.android.library.preferences.PreferencesFragmentActivity;
import epic.mychart.android.library.prelogin.AccountManagementWebViewActivity;
import epic.mychart.android.library.prelogin.AuthenticationService;
import epic.mychart.android.library.prelogin.EulaActivity;
import epic.mychart.android.library.prelogin.LoginActivity;
import epic.mychart.android.library.prelogin.PhonebookLoader;
import epic.mychart.android.library.prelogin.PreferredProvidersActivity;
import epic.mychart.android.library.prelogin.TermsConditionsActivity;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.pushnotifications.PushNotificationManager;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.Provider;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.springboard.ProviderSpringboardBuilder;
import epic.mychart.android.library.testresults.TestResultDetailActivity;
import epic.mychart.android.library.todo.PatientAssignedQuestionnaireWebViewActivity;
import epic.mychart.android.library.trackmyhealth.TrackMyHealthActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state, so any number of instances behave the same and calls may come in any order; what
 * a result depends on is whatever the session and managers hold when the call is made.
 */
public class MyChartRefComponentAPI implements IMyChartRefComponentAPI, IQuestionnairesBridgingComponentAPI,
        IAppointmentComponentAPI, ITrackMyHealthComponentAPI, IHealthSummaryBridgingComponentAPI,
        ITestResultDetailComponentAPI, IMedicationsBridgingComponentAPI, IH2GManageMyAccountComponentAPI,
        IApplicationComponentAPI, IDeepLinkComponentAPI, IH2GOrgPopupComponentAPI, INativeMessagesComponentAPI,
        IBillingComponentAPI, IAuthenticationComponentHostingApplication
{

    @Override
    public boolean isRefEnabled()
    {
        // Forwards to the passcode manager.
        return PasscodeAuthManager.isRefEnabled();
    }

    @Override
    public void setSecureMode(boolean isSecureModeOn)
    {
        PasscodeAuthManager.setSecureMode(isSecureModeOn);
    }

    @Override
    public boolean isFeatureEnabled()
    {
        // True only when all three tests pass. Short-circuit order keeps parseExpirationDate from
        // running when there is no expiration date. Example: a branded build whose configured date
        // is already past gives before(now) == true, so the result is true; a future date gives
        // false.
        return MyChartManager.isBrandedApp() && BrandedAppConfig.hasExpirationDate()
                && DateUtil.parseExpirationDate(BrandedAppConfig.getExpirationDate()).before(new Date());
    }

    @Override
    public String getVersionName()
    {
        // A branded build returns its app id; any other build returns the fixed string "2".
        return MyChartManager.isBrandedApp() ? MyChartManager.getAppId() : "2";
    }

    @Override
    public void openAppSettings(Context context)
    {
        // Same launcher call as initialize, except that this one passes false as the third flag
        // and initialize passes true.
        WebLauncher.launch(context, false, false);
    }

    @Override
    public String getRefVersion()
    {
        // Returns the locale code, not a separate version value.
        return LocaleUtil.getLocaleCode();
    }

    @Override
    public Locale getPreferredLocale()
    {
        return LocaleUtil.getDeviceLocale();
    }

    @Override
    public boolean isSessionActive()
    {
        return MyChartManager.shouldEnableLogoutButton();
    }

    @Override
    public void launchRef(Context context)
    {
        // Shows the alert manager's alerts for whichever patient the session currently has
        // selected.
        AlertManager.getInstance().showAlerts(context, MyChartSession.getCurrentPatient());
    }

    @Override
    public void setSessionToken(String token)
    {
        PasscodeAuthManager.setSessionToken(token);
    }

    @Override
    public Intent createRefIntentForPatient(PatientContext patientContext, Context context, String providerId,
            String departmentId, boolean onTouchAppointment)
    {
        // Gated by the health-reminders check, which needs a full patient context, the
        // HEALTHREMINDERS security point and server support for MARK_HMTOPIC_COMPLETE. Any other
        // outcome returns null.
        if (getHealthRemindersAccessResult(patientContext) == ComponentAccessResult.ACCESS_ALLOWED)
        {
            return WebSchedulingActivity.makeSchedulingIntent(context, providerId, departmentId, onTouchAppointment);
        }
        return null;
    }

    @Override
    public Intent createRefIntentForEncounter(PatientContext patientContext, Context context, String encounterCsn)
    {
        // Ignores patientContext: the gate is the scheduling check in checkAccess. The intent gets
        // a new OrganizationInfo built with false.
        if (checkAccess() == ComponentAccessResult.ACCESS_ALLOWED)
        {
            return WebSchedulingActivity.makeSchedulingIntentWithOrganization(context, encounterCsn, null, null,
                    new OrganizationInfo(false));
        }
        return null;
    }

    @Override
    public Date parseDate(String dateStr)
    {
        // Parses with the server date format only; strings in other formats go through DateUtil's
        // handling of that format.
        return DateUtil.parseDate(dateStr, DateUtil.DateFormatType.SERVER_DATE);
    }

    @Override
    public Intent createTrackMyHealthIntent(PatientContext patientContext, Context context)
    {
        if (getFlowsheetsAccessResult(patientContext) == ComponentAccessResult.ACCESS_ALLOWED)
        {
            return TrackMyHealthActivity.makeIntent(context);
        }
        return null;
    }

    @Override
    public Intent createQuestionnaireIntent(PatientContext patientContext, Context context, String questionnaireId,
            String formId, String organizationId)
    {
        // Needs only a complete patient context (patient and organization present); no security
        // point is checked here.
        if (getAuthenticatedAccessResult(patientContext) == ComponentAccessResult.ACCESS_ALLOWED)
        {
            return PatientAssignedQuestionnaireWebViewActivity.makeIntent(context, questionnaireId, formId,
                    organizationId);
        }
        return null;
    }

    @Override
    public ComponentAccessResult checkAccess()
    {
        // Depends only on scheduling access from AppointmentService, not on any patient, so it
        // never returns NOT_AUTHENTICATED or MISSING_SERVER_UPDATE.
        if (AppointmentService.hasSchedulingAccess())
        {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }

        return ComponentAccessResult.MISSING_SECURITY;
    }

    @Override
    public View createRefView(Context context, String providerId, String name, String specialty, String phone,
            String address, boolean acceptingNewPatients, boolean allowsOnlineScheduling, boolean allowsSameDayAppointments,
            boolean allowsOnDemandVisits, String offersIdDetails, boolean isWebCheckInAvailable,
            String checkInOrganizationId, String supportedChartPrepReasons)
    {
        // Copies the flat arguments into a Provider in the same order; the last constructor
        // argument is always false here.
        Provider provider = new Provider(providerId, name, specialty, phone, address, acceptingNewPatients,
                allowsOnlineScheduling, allowsSameDayAppointments, allowsOnDemandVisits, offersIdDetails,
                isWebCheckInAvailable, checkInOrganizationId, supportedChartPrepReasons, false);

        // Both flags are false, so the springboard is built without a menu and without the option
        // to add the provider as a favorite.
        boolean needMenu = false;

        boolean canAddFavorite = false;
        ProviderSpringboardBuilder springboardBuilder = new ProviderSpringboardBuilder(context, provider, needMenu,
                canAddFavorite);
        return springboardBuilder.build();
    }

    @Override
    public void openRef(Context context)
    {
        // Stores false under the passcode manager's token key in the given context's token
        // storage.
        TokenStorage.saveBoolean(PasscodeAuthManager.TOKEN_KEY, false, context);
    }

    @Override
    public List<IMyChartRefComponentAPI.SecondaryLoginMethod> getSecondaryLoginMethods(Context context)
    {
        List<IMyChartRefComponentAPI.SecondaryLoginMethod> secondaryLoginMethods = new ArrayList<>();
        // PASSCODE is listed first, and BIOMETRIC only after it. Example: passcode on and
        // biometrics available gives [PASSCODE, BIOMETRIC]; passcode off gives an empty list even
        // on a device with biometrics.
        if (PasscodeSettings.isPasscodeEnabled())
        {
            secondaryLoginMethods.add(IMyChartRefComponentAPI.SecondaryLoginMethod.PASSCODE);
            if (BiometricUtils.isBiometricAvailable(context))
            {
                secondaryLoginMethods.add(IMyChartRefComponentAPI.SecondaryLoginMethod.BIOMETRIC);
            }
        }

        return secondaryLoginMethods;
    }

    @Override
    public String getLoginLabel(Context context)
    {
        // Starts as the empty string so the method returns "" rather than null when no appointment
        // is being monitored for arrival.
        String loginLabel = "";
        MonitoredForArrivalAppointment monitoredAppt = AppointmentArrivalMonitoringManager.getMonitoredAppointment(context);
        if (monitoredAppt != null)
        {
            // With a monitored appointment, the label is that appointment's CSN.
            loginLabel = monitoredAppt.getCsn();
        }
        return loginLabel;
    }

    @Override
    public void performAsyncLoginTasks(Context context)
    {
        AuthenticationService.performAsyncLoginTasks(context);
    }

    @Override
    public boolean isBiometricEnabled()
    {
        // True only when a username is stored by the passcode manager and it differs from the
        // session's current username. Example: stored "a" with session "b" gives true; stored "a"
        // with session "a", or nothing stored, gives false.
        return !AccountValidator.isNullOrEmpty(PasscodeAuthManager.getStoredUsername())
                && !AccountValidator.areEqual(MyChartSession.getUsername(), PasscodeAuthManager.getStoredUsername());
    }

    @Override
    public Intent createTestResultIntent(PatientContext patientContext, EncounterContext encounterContext,
            Context context, String orderId, String testResultName, IOrganizationInfo organization, String orderName,
            String activityTitle, boolean logEncounterCsn)
    {
        // Access here is LABDETAILS on the patient, or an organization whose link type is Dxr;
        // otherwise the method returns null.
        if (checkTestResultAccess(patientContext, organization) == ComponentAccessResult.ACCESS_ALLOWED)
        {
            // Computed from the organization argument, not from the patient context's
            // organization, and passed to the activity so it can handle a Dxr-linked result.
            boolean isDxrAccessResult = organization != null
                    && organization.getOrganizationLinkType() == PEOrganizationInfo.OrganizationLinkType.Dxr.getValue();
            if (patientContext.getPatient() == null)
            {
                return null;
            }

            // The cast requires the patient object to implement IPEPatientIndex; any other
            // IPEPatient implementation throws ClassCastException here.
            Intent intent = TestResultDetailActivity.makeIntent(context,
                    ((IPEPatientIndex) patientContext.getPatient()).getPatientIndex(), orderId, orderName,
                    isDxrAccessResult);

            if (intent != null)
            {
                // These extra keys are how the detail activity receives the contexts and display
                // values; renaming one means changing the reader as well.
                intent.putExtra("patientContext", patientContext);
                intent.putExtra("encounterContext", encounterContext);
                intent.putExtra("id", orderId);
                // A null organization is replaced by an empty OrganizationInfo, so the extra is
                // never null.
                intent.putExtra("fromOrganization", organization != null ? new OrganizationInfo(organization) : new OrganizationInfo());
                intent.putExtra("testResultName", testResultName);
                intent.putExtra("activityTitle", activityTitle);
                intent.putExtra("logencountercsn", logEncounterCsn);
            }
            return intent;
        }
        else
        {
            return null;
        }
    }

    @Override
    public ComponentAccessResult checkTestResultAccess(PatientContext patientContext, IOrganizationInfo organization)
    {
        // The patient context's own organization is only checked for null; the organization
        // argument decides the Dxr case.
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null)
        {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        else
        {
            // && binds tighter than ||, so this reads LABDETAILS || (organization != null && link
            // type is Dxr). Example: a patient without LABDETAILS viewing a Dxr-linked
            // organization is still allowed.
            if (patientContext.getPatient().hasSecurityPoint("LABDETAILS") ||
                    organization != null && organization.getOrganizationLinkType() == PEOrganizationInfo.OrganizationLinkType.Dxr.getValue())
            {
                return ComponentAccessResult.ACCESS_ALLOWED;
            }
            else
            {
                return ComponentAccessResult.MISSING_SECURITY;
            }
        }
    }

    @Override
    public Intent createScheduleIntent(PatientContext patientContext, Context context, String departmentId,
            String organizationId)
    {
        // Requires APPTDETAILS or PREADMISSION on the patient.
        if (getAppointmentDetailsAccessResult(patientContext) == ComponentAccessResult.ACCESS_ALLOWED)
        {
            // Builds an internal, non-external organization from the given id, so the appointment
            // screen is scoped to that organization.
            OrganizationInfo fromOrganization = new OrganizationInfo();
            fromOrganization.setOrganizationId(organizationId);
            fromOrganization.setExternal(false);
            return FutureAppointmentFragment.makeIntent(context, departmentId, false, fromOrganization, null, false);
        }
        return null;
    }

    @Override
    public Intent createAppointmentIntent(PatientContext patientContext, Context context, String appointmentCsn)
    {
        // Requires the ECHECKIN security point; returns null otherwise.
        if (getECheckinAccessResult(patientContext) == ComponentAccessResult.ACCESS_ALLOWED)
        {
            return WebCheckInOnlineActivity.makeIntent(context, appointmentCsn, new OrganizationInfo(false), null,
                    Boolean.FALSE, null);
        }
        return null;
    }

    @Override
    public void resetState()
    {
        AppLifecycleHelper.resetState();
    }

    @Override
    public Fragment createHealthSummaryFragment(Context context)
    {
        // Creates the fragment through its no-argument constructor with no arguments bundle, so it
        // must read anything it needs from session state.
        return Fragment.instantiate(context, HealthSummaryFragment.class.getName());
    }

    @Override
    public String getUrlForPath(String path)
    {
        return PasscodeAuthManager.getUrlForPath(path);
    }

    @Override
    public DialogFragment createOrgSelectionFragment(List<PEOrganizationInfo> supportedOrganizations,
            String organizationIds)
    {
        // Same popup as createOrgPopupFragment with shouldExitOnMultiplePeopleFlow forced to true.
        return createOrgPopupFragment(supportedOrganizations, organizationIds, true);
    }

    @Override
    public DialogFragment createOrgPopupFragment(List<PEOrganizationInfo> supportedOrganizations,
            String organizationIds, boolean  shouldExitOnMultiplePeopleFlow)
    {
        // The two fixed booleans are passed through unchanged for every caller of either
        // org-fragment method.
        return H2GDataSourceFragment.newInstance(supportedOrganizations, organizationIds,
                false, true, shouldExitOnMultiplePeopleFlow);
    }

    @Override
    public Fragment createMedicationsFragment()
    {
        // The web medications list is used only when the session both prefers it and reports it
        // available; otherwise, or when no user context exists, the native fragment below is
        // returned.
        if (MyChartSession.shouldUseWebMedications() && MyChartSession.isWebMedicationsAvailable())
        {
            UserContext userContext = ContextProvider.getInstance().getUserContext(MyChartSession.getOrganization(),
                    MyChartSession.getUser());
            // Looked up for the current patient index; the result is not null-checked and goes
            // into the web arguments as it is.
            PatientContext patientContext = ContextProvider.getInstance().getPatientContext(
                    MyChartSession.getOrganization(), MyChartSession.getUser(),
                    MyChartSession.getPatient(MyChartSession.getCurrentPatientIndex()));

            if (userContext != null)
            {
                // "medslist" is the department passed to the web view; the fragment shows no extra
                // button.
                MyChartWebArgs webArgs = new MyChartWebArgs(userContext, patientContext, "medslist", null);
                return MyChartWebViewFragment.newInstance(webArgs, new MedicationsWebViewManager(), null,
                        MyChartWebViewFragment.ButtonStyle.NONE);
            }

        }

        // Fallback for every case above that does not return the web fragment.
        return MedicationsFragment.newInstance();
    }

    @Override
    public UserContext getUserContext()
    {
        return MyChartSession.getUserContext();
    }

    @Override
    public void setCurrentPerson(Context context, IPEPerson patient)
    {
        // Sets the person first, then turns notifications off on the on-demand component if it is
        // registered; when it is not, only the person is set.
        DeepLinkManager.setCurrentPerson(context, patient);
        IMyChartNowComponentAPI myChartNowComponentAPI = ComponentAPIProvider.getInstance()
                .getComponentAPI(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
        if (myChartNowComponentAPI != null)
        {
            myChartNowComponentAPI.setNotificationsEnabled(false);
        }
    }

    @Override
    public PatientContext getPatientContext()
    {
        return MyChartSession.getPatientContext();
    }

    @Override
    public String buildUrl(String path, boolean isNativePath)
    {
        return PasscodeAuthManager.buildUrl(path, isNativePath);
    }

    @Override
    public boolean isEnabled()
    {
        return LocaleUtil.isLocaleEnabled();
    }

    @Override
    public Intent createNativeMessageIntent(PatientContext patientContext, Context context,
            IMessagingComponentAPI.IMessageProvider provider)
    {
        // Message access is decided by the messaging component, not here, so the method returns
        // null when that component is not registered.
        IMessagingComponentAPI messagingComponentAPI = ComponentAPIProvider.getInstance()
                .getComponentAPI(ComponentAPIKey.Messages, IMessagingComponentAPI.class);
        if (messagingComponentAPI == null)
        {
            return null;
        }
        if (messagingComponentAPI.checkMessagingAccessForPatient(patientContext) == ComponentAccessResult.ACCESS_ALLOWED)
        {
            return ComposeActivity.makeIntent(context, provider);
        }
        return null;
    }

    @Override
    public boolean isMedicationsEnabled()
    {
        return MyChartSession.isMedicationsEnabled();
    }

    @Override
    public void onMaxAttemptsReachedForBiometrics(Context context, String userId)
    {
        PasscodeAuthManager.onMaxAttemptsReachedForBiometrics(context, userId);
    }

    @Override
    public boolean isSetupComplete()
    {
        return LocaleUtil.isLocaleSetupComplete();
    }

    @Override
    public void resetRef()
    {
        PasscodeAuthManager.reset(MyChartSession.getUserAccountId());
    }

    @Override
    public boolean shouldHideOrgSelection(Context context)
    {
        return PreferredProvidersActivity.shouldHideOrgSelection();
    }

    @Override
    public void setAccountId(String accountId)
    {
        CommunityManager.getInstance().setAccountId(accountId);
    }

    @Override
    public void openManageAccount(Context activityContext)
    {
        CommunityManager.openManageAccount(activityContext);
    }

    @Override
    public Intent createCommunityUpdateIntent(PatientContext patientContext, Context context,
            CommunityUpdateContext communityUpdateContext)
    {
        // Needs a complete patient context, though only the update context reaches the intent.
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null)
        {
            return null;
        }

        // A null update context defaults to MANAGEMYACCOUNT.
        return CommunityUtil.makeCommunityUpdateIntent(context,
                communityUpdateContext == null ? CommunityUpdateContext.MANAGEMYACCOUNT : communityUpdateContext);
    }

    @Override
    public String getAppLabel(Context context)
    {
        // The active server is used without a null check, so a server must be active for the given
        // context before this is called.
        WebServer activeServer = WebServer.getActiveServer(context);
        return activeServer.getDisplayName();
    }

    @Override
    public boolean isTokenExpired()
    {
        // Returns whether the build is branded.
        return MyChartManager.isBrandedApp();
    }

    @Override
    public boolean isPasscodeSet(Context context)
    {
        // Any exception from the manager lookup or the login check is printed and reported as
        // false.
        try
        {
            return MyChartManager.getMyChartManager().shouldUseNewLogin(context);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isPasscodeRequired()
    {
        // True only in the FULLY_AUTHENTICATED state; every other authentication status gives
        // false.
        return WPAPIUserManager.getAuthenticationStatus() == WPAPIUserManager.AuthenticationStatus.FULLY_AUTHENTICATED;
    }

    @Override
    public String getAccessToken()
    {
        return PasscodeAuthManager.getAccessToken();
    }

    @Override
    public int tryPasscodeLogin(Context context, String username, String accessCode)
    {
        return PasscodeAuthManager.tryPasscodeLogin(context, username, accessCode);
    }

    @Override
    public String getLinkPrefix()
    {
        return PushNotificationManager.getInstance().getLinkPrefix();
    }

    @Override
    public String getDeviceLoginToken(String username)
    {
        return PasscodeAuthManager.getDeviceLoginToken(username);
    }

    @Override
    public String getDeviceTokenLoginUsername(String username)
    {
        return PasscodeAuthManager.getDeviceTokenLoginUsername(username);
    }

    @Override
    public Intent createDeepLinkIntent(String deepLinkPath, Context context)
    {
        return DeepLinkManager.createDeepLinkIntent(deepLinkPath, context);
    }

    @Override
    public void clearPendingLink()
    {
        PushNotificationManager.getInstance().clearPendingLink();
    }

    @Override
    public boolean isInitialized()
    {
        // Reports whether the build is a submitted app, not whether any setup ran.
        return MyChartManager.isEpicSubmittedApp();
    }

    @Override
    public void initialize(Context context)
    {
        // Same launcher as openAppSettings, except that the third flag is true.
        WebLauncher.launch(context, false, true);
    }

    @Override
    public String getEnvironmentName()
    {
        return MyChartManager.getApplicationKey();
    }

    @Override
    public Locale getCurrentLocale()
    {
        return LocaleUtil.getCurrentLocale();
    }

    @Override
    public String getHelpUrl(boolean format)
    {
        return LocaleUtil.getLocaleIdentifier(format);
    }

    @Override
    public IPETheme getTheme()
    {
        return ThemeProvider.getTheme();
    }

    @Override
    public String buildDeepLink(String baseUrl, HashMap<String, String> linkParams)
    {
        return DeepLinkManager.buildDeepLink(baseUrl, linkParams);
    }

    @Override
    public void handleDeepLink(Context context, IPEPerson patient, String baseUrl, String linkParams)
    {
        DeepLinkManager.handleDeepLink(context, patient, baseUrl, linkParams);
    }

    @Override
    public boolean isConnected()
    {
        // Always false.
        return false;
    }

    @Override
    public boolean isOffline()
    {
        // Reports whether the build is self-submitted, not network state.
        return MyChartManager.isSelfSubmittedApp();
    }

    @Override
    public Intent getTermsAndConditionsActivity(Context context)
    {
        return new Intent(context, TermsConditionsActivity.class);
    }

    @Override
    public Intent getPasswordChangeExpireActivity(Context context)
    {
        return PasswordChangeActivity.makeIntent(context, PasswordChangeActivity.PasswordChangeType.PasswordExpiry);
    }

    @Override
    public void clearRefSession()
    {
        PasscodeAuthManager.clearSession();
    }

    @Override
    public String getBrandingLaunchScheme(Context context)
    {
        // Read from the branding resources, so each branded build supplies its own scheme.
        return context.getResources().getString(R.string.Branding_Launch_Scheme);
    }

    @Override
    public String getLanguageTag()
    {
        // Returns the privacy policy URL from the manager, not a locale tag.
        return MyChartManager.getPrivacyPolicyURL();
    }

    @Override
    public Intent getEULAIntent(Context context)
    {
        return new Intent(context, EulaActivity.class);
    }

    @Override
    public boolean isEULAAccepted()
    {
        return EulaActivity.isEulaAccepted();
    }

    @Override
    public String getBaseUrl()
    {
        return PasscodeAuthManager.getBaseUrl();
    }

    /**
     * Starts the activity right away from the given context. No FLAG_ACTIVITY_NEW_TASK is added,
     * which Android requires when starting from a non-Activity context.
     */
    private void launchPasswordRecovery(Context context, WebServer server)
    {
        Intent intent = AccountManagementWebViewActivity.makeIntent(context, server,
                AccountManagementWebViewActivity.AcctManagementType.PasswordRecovery);
        context.startActivity(intent);
    }

    /**
     * Same pattern as launchPasswordRecovery, with the username recovery type.
     */
    private void launchUsernameRecovery(Context context, WebServer server)
    {
        Intent intent = AccountManagementWebViewActivity.makeIntent(context, server,
                AccountManagementWebViewActivity.AcctManagementType.UsernameRecovery);
        context.startActivity(intent);
    }

    @Override
    public boolean canLaunchForgotPasswordWorkflow(Context context, IAuthenticationComponentAPI.IPhonebookEntry phonebookEntry)
    {
        // Only WebServer entries are supported: null or any other IPhonebookEntry implementation
        // fails the instanceof test and gives false.
        WebServer server = phonebookEntry instanceof WebServer ? (WebServer) phonebookEntry : null;
        if (server == null)
        {
            return false;
        }
        return !StringUtils.isNullOrEmpty(server.getPasswordRecoveryUrl());
    }

    @Override
    public void launchForgotPasswordWorkflow(Context context, IAuthenticationComponentAPI.IPhonebookEntry phonebookEntry)
    {
        // Silently does nothing for non-WebServer entries or when no password recovery URL is set,
        // matching what canLaunchForgotPasswordWorkflow reports.
        WebServer server = phonebookEntry instanceof WebServer ? (WebServer) phonebookEntry : null;
        if (server == null)
        {
            return;
        }
        if (!StringUtils.isNullOrEmpty(server.getPasswordRecoveryUrl()))
        {
            launchPasswordRecovery(context, server);
        }
    }

    @Override
    public boolean canLaunchForgotUsernameWorkflow(Context context, IAuthenticationComponentAPI.IPhonebookEntry phonebookEntry)
    {
        WebServer server = phonebookEntry instanceof WebServer ? (WebServer) phonebookEntry : null;
        if (server == null)
        {
            return false;
        }
        // A null or empty username recovery URL means the workflow is unavailable.
        return !StringUtils.isNullOrEmpty(server.getUsernameRecoveryUrl());
    }

    @Override
    public void launchForgotUsernameWorkflow(Context context, IAuthenticationComponentAPI.IPhonebookEntry phonebookEntry)
    {
        WebServer server = phonebookEntry instanceof WebServer ? (WebServer) phonebookEntry : null;
        if (server == null)
        {
            return;
        }
        // The same URL test as canLaunchForgotUsernameWorkflow, so the launch happens only when
        // that method would say true.
        if (!StringUtils.isNullOrEmpty(server.getUsernameRecoveryUrl()))
        {
            launchUsernameRecovery(context, server);
        }
    }

    @Override
    public boolean canLaunchResetPasswordWorkflow(Context context, IAuthenticationComponentAPI.IPhonebookEntry phonebookEntry)
    {
        WebServer server = phonebookEntry instanceof WebServer ? (WebServer) phonebookEntry : null;
        if (server == null)
        {
            return false;
        }
        // Uses the password recovery URL, the same test as the forgot-password workflow.
        return !StringUtils.isNullOrEmpty(server.getPasswordRecoveryUrl());
    }

    @Override
    public void launchResetPasswordWorkflow(Context context, IAuthenticationComponentAPI.IPhonebookEntry phonebookEntry)
    {
        WebServer server = phonebookEntry instanceof WebServer ? (WebServer) phonebookEntry : null;
        if (server == null)
        {
            return;
        }
        // Unlike the forgot workflows, no URL test is done before launching, so callers should ask
        // canLaunchResetPasswordWorkflow first.
        Intent intent = AccountManagementWebViewActivity.makeIntent(context, server,
                AccountManagementWebViewActivity.AcctManagementType.ResetPasswordOnMaxPasswordAttemptsExceeded);
        context.startActivity(intent);
    }

    @Override
    public boolean canLaunchSignUpWorkflow(Context context, IAuthenticationComponentAPI.IPhonebookEntry phonebookEntry)
    {
        WebServer server = phonebookEntry instanceof WebServer ? (WebServer) phonebookEntry : null;
        if (server == null)
        {
            return false;
        }
        // Available only when the server has a non-empty sign-up URL.
        return !StringUtils.isNullOrEmpty(server.getSignUpUrl());
    }

    @Override
    public void launchSignUpWorkflow(Context context, IAuthenticationComponentAPI.IPhonebookEntry phonebookEntry)
    {
        WebServer server = phonebookEntry instanceof WebServer ? (WebServer) phonebookEntry : null;
        if (server == null)
        {
            return;
        }
        // Launches without testing the sign-up URL; canLaunchSignUpWorkflow is where that test
        // lives.
        Intent intent = AccountManagementWebViewActivity.makeIntent(context, server,
                AccountManagementWebViewActivity.AcctManagementType.SignUp);
        context.startActivity(intent);
    }

    @Override
    public void setCredentials(String username, String password)
    {
        PasscodeAuthManager.setCredentials(username, password);
    }

    @Override
    public Intent getOrgSelectionIntent(Context context)
    {
        return new Intent(context, PreferredProvidersActivity.class);
    }

    @Override
    public Intent createSettingsIntent(Context context)
    {
        Intent intent = null;
        // Returns null when the branding flag turns app preferences off, so callers must handle a
        // missing settings screen.
        if (context.getResources().getBoolean(R.bool.Branding_Enable_App_Preferences))
        {
            intent = new Intent(context, PreferencesFragmentActivity.class);
        }
        return intent;
    }

    @Override
    public boolean isBiometricAvailable(Context context)
    {
        // Reads the same app-preferences branding flag as createSettingsIntent rather than any
        // device capability.
        return context.getResources().getBoolean(R.bool.Branding_Enable_App_Preferences);
    }

    @Override
    public ComponentAccessResult checkBillingAccess(PatientContext patientContext)
    {
        IPEUser user;
        IPEPatient patient = null;
        // The user context comes from the session's organization and user, not from
        // patientContext, so a user must be logged in even when a patient context is passed.
        UserContext userContext = ContextProvider.getInstance().getUserContext(MyChartSession.getOrganization(),
                MyChartSession.getUser());
        if (userContext != null)
        {
            user = userContext.getUser();
        }
        else
        {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        IPEOrganization organization = userContext.getOrganization();

        if (user == null || organization == null)
        {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        else
        {
            // With billing available, the security points are checked either on the user or on the
            // patient, chosen below; otherwise the server-version checks run before the user's
            // points.
            if(BillingUtils.isBillingAvailable())
            {
                // The session organization's HOME_PAGE support feeds supportsNonPatientBilling and
                // decides whether a non-patient user is checked as a user.
                boolean supportsNonPatientBilling = MyChartSession.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE);
                if(patientContext != null)
                {
                    patient = patientContext.getPatient();
                }
                // The user's points are checked when there is no patient, or when HOME_PAGE is
                // unsupported, a context was passed and the session user is a non-patient.
                // Example: HOME_PAGE unsupported, non-patient user, patient context given, user
                // holding HBACCOUNTINQUIRY gives ACCESS_ALLOWED even if the patient holds none.
                if (patient == null || (!supportsNonPatientBilling && patientContext != null
                        && MyChartSession.isNonPatientUser()))
                {
                    // Any one of the three account-inquiry points is enough; missing all three
                    // gives MISSING_SECURITY.
                    if (!user.hasSecurityPoint("ACCOUNTINQUIRY")
                            && !user.hasSecurityPoint("HBACCOUNTINQUIRY")
                            && !user.hasSecurityPoint("SBOACCOUNTINQUIRY"))
                    {
                        return ComponentAccessResult.MISSING_SECURITY;
                    }
                }
                else
                {
                    if (!patient.hasSecurityPoint("ACCOUNTINQUIRY")
                            && !patient.hasSecurityPoint("HBACCOUNTINQUIRY")
                            && !patient.hasSecurityPoint("SBOACCOUNTINQUIRY"))
                    {
                        return ComponentAccessResult.MISSING_SECURITY;
                    }
                }
            }
            else
            {
                // A patient user whose server needs a billing update, or a non-patient user whose
                // server lacks the NonPatientBilling feature, gets MISSING_SERVER_UPDATE before
                // any security point is checked.
                if(!MyChartSession.isNonPatientUser() && MyChartSession.requiresBillingServerUpdate())
                {
                    return ComponentAccessResult.MISSING_SERVER_UPDATE;
                }
                else if(MyChartSession.isNonPatientUser() && !MyChartSession.hasAvailable2015Feature(
                        epic.mychart.android.library.general.AuthenticateResponse.Available2015Features.NonPatientBilling))
                {
                    return ComponentAccessResult.MISSING_SERVER_UPDATE;
                }
                if (!user.hasSecurityPoint("ACCOUNTINQUIRY")
                        && !user.hasSecurityPoint("HBACCOUNTINQUIRY")
                        && !user.hasSecurityPoint("SBOACCOUNTINQUIRY"))
                {
                    return ComponentAccessResult.MISSING_SECURITY;
                }
            }
            // Reached only when the branch taken found at least one of the three account-inquiry
            // points.
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

    @Override
    public MyChartWebViewFragment createBillingFragment(Context context)
    {
        // A null patient context makes createWebArgs fall back to the session's current patient
        // context, unless the non-patient rule applies.
        return createPaymentFragment(context, null);
    }

    @Override
    public Bundle buildBillingArgs(Context context, String department,
            List<Parameter> parameters)
    {
        // The department string becomes the web function argument; no patient context is passed,
        // so the session fallback applies.
        return createBillingAccountsBundle(context, department, null, parameters);
    }

    @Override
    public MyChartWebViewFragment createPaymentFragment(Context context,
            PatientContext patientContext)
    {
        // "accounts" is the department for the payment screen. Null web args, meaning no logged-in
        // user context, make the method return null.
        MyChartWebArgs webArgs = createWebArgs("accounts", patientContext, null);
        if (webArgs == null)
        {
            return null;
        }
        // Creates the refreshing variant titled with the billing accounts list name and a close
        // button; the final true is passed to newRefreshingInstance unchanged.
        return MyChartWebViewFragment.newRefreshingInstance(webArgs, new BillingWebViewManager(),
                BaseFeatureType.BILLING_ACCOUNTS_LIST.getName(context),
                MyChartWebViewFragment.ButtonStyle.CLOSE, true);
    }

    /**
     * Returns null when there is no user context, so every billing caller returns null too.
     */
    private MyChartWebArgs createWebArgs(String department, PatientContext patientContext, List<Parameter> parameters)
    {
        UserContext userContext = ContextProvider.getInstance().getUserContext(MyChartSession.getOrganization(),
                MyChartSession.getUser());
        if (userContext == null)
        {
            return null;
        }

        // When HOME_PAGE is unsupported and the session user is a non-patient, no patient context
        // is attached, even one passed in.
        if(!MyChartSession.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE) && MyChartSession.isNonPatientUser())
        {
            return new MyChartWebArgs(userContext, null, department, parameters);
        }
        else
        {
            // Otherwise a passed context wins over the session's. Example: a null argument for a
            // patient user uses MyChartSession.getPatientContext().
            if(patientContext != null)
            {
                return new MyChartWebArgs(userContext, patientContext, department, parameters);
            }
            else
            {
                return new MyChartWebArgs(userContext, MyChartSession.getPatientContext(), department, parameters);
            }
        }

    }

    /**
     * Packs the same settings a billing web fragment needs into a Bundle under the fragment's own
     * keys, so the fragment can be created later from the arguments alone.
     */
    public Bundle createBillingAccountsBundle(Context context, String funcArg,
            PatientContext patientContext, List<Parameter> parameters)
    {
        MyChartWebArgs webArgs = createWebArgs(funcArg, patientContext, parameters);
        if (webArgs == null)
        {
            return null;
        }

        Bundle args = new Bundle();
        args.putParcelable(MyChartWebViewFragment.KEY_WEBVIEW_ARGS, webArgs);
        args.putString(MyChartWebViewFragment.KEY_TITLE,
                BaseFeatureType.BILLING_ACCOUNTS_LIST.getName(context));
        // Stores the manager as a Class, so the fragment must create the manager itself; the
        // manager args come from a separate new instance.
        args.putSerializable(MyChartWebViewFragment.KEY_MANAGER_CLASS,
                BillingWebViewManager.class);
        args.putBundle(MyChartWebViewFragment.KEY_MANAGER_ARGS, new BillingWebViewManager().getManagerArgs());
        // The button style is stored as its int value, so the reader must map it back through
        // ButtonStyle.
        args.putInt(MyChartWebViewFragment.KEY_BUTTON_STYLE,
                MyChartWebViewFragment.ButtonStyle.CLOSE.getValue());
        args.putBoolean(MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED, true);

        return args;
    }

    public ComponentAccessResult getOnDemandVideoAccessResult(PatientContext patientContext)
    {
        // Ignores patientContext; every outcome other than ACCESS_ALLOWED from the API, whatever
        // its reason, becomes NOT_AUTHENTICATED.
        return WPAPIAppointments.accessResultForOnDemandVideoVisit() == WPAccessResult.ACCESS_ALLOWED ?
                ComponentAccessResult.ACCESS_ALLOWED : ComponentAccessResult.NOT_AUTHENTICATED;
    }

    public ComponentAccessResult getAuthenticatedAccessResult(PatientContext patientContext)
    {
        // Checks only that patient and organization are present; no security points or server
        // features are checked.
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null)
        {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        else
        {
            return ComponentAccessResult.ACCESS_ALLOWED;
        }
    }

    public ComponentAccessResult getAppointmentDetailsAccessResult(PatientContext patientContext)
    {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null)
        {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        else
        {
            // Either APPTDETAILS or PREADMISSION grants access.
            if (patientContext.getPatient().hasSecurityPoint("APPTDETAILS") ||
                    patientContext.getPatient().hasSecurityPoint("PREADMISSION"))
            {
                return ComponentAccessResult.ACCESS_ALLOWED;
            }
            else
            {
                return ComponentAccessResult.MISSING_SECURITY;
            }
        }
    }

    public ComponentAccessResult getHealthRemindersAccessResult(PatientContext patientContext)
    {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null)
        {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        else if (!patientContext.getPatient().hasSecurityPoint("HEALTHREMINDERS"))
        {
            return ComponentAccessResult.MISSING_SECURITY;
        }
        else
        {
            if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.MARK_HMTOPIC_COMPLETE))
            {
                return ComponentAccessResult.MISSING_SERVER_UPDATE;
            }
            else
            {
                return ComponentAccessResult.ACCESS_ALLOWED;
            }
        }
    }

    public ComponentAccessResult getECheckinAccessResult(PatientContext patientContext)
    {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null)
        {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        else
        {
            // Only the ECHECKIN point decides; the organization is just null-checked.
            if (patientContext.getPatient().hasSecurityPoint("ECHECKIN"))
            {
                return ComponentAccessResult.ACCESS_ALLOWED;
            }
            else
            {
                return ComponentAccessResult.MISSING_SECURITY;
            }
        }
    }

    @Override
    public Intent createCancelIntent(PatientContext patientContext, Context context,
            String visitTypeId)
    {
        // Gated by the on-demand video check, so patientContext has no effect on the result.
        if (getOnDemandVideoAccessResult(patientContext) == ComponentAccessResult.ACCESS_ALLOWED)
        {
            return WPAPIAppointments.makeOnDemandVideoVisitIntent(context, visitTypeId);

        }
        return null;
    }

    @Override
    public Intent createDetailIntent(Context context, IAppointmentComponentAPI.IAppointmentProvider provider)
    {
        // Uses the same scheduling check as createRefIntentForEncounter.
        if (checkAccess() == ComponentAccessResult.ACCESS_ALLOWED)
        {
            return WebSchedulingActivity.makeProviderSchedulingIntent(context, provider);
        }
        return null;
    }

    @Override
    public Intent createRefActivityIntent(PatientContext patientContext, Context activityContext,
            String checkInOrganizationId, String advisoryId, String serviceId,
            String currentLocaleCode)
    {
        // Same health-reminders gate as createRefIntentForPatient, here opening the screen that
        // marks an advisory complete.
        if (getHealthRemindersAccessResult(patientContext) == ComponentAccessResult.ACCESS_ALLOWED)
        {
            return HealthAdvisoryMarkCompleteActivity.makeIntent(activityContext, checkInOrganizationId,
                    advisoryId, serviceId, currentLocaleCode);
        }
        return null;
    }

    public ComponentAccessResult getFlowsheetsAccessResult(PatientContext patientContext)
    {
        if (patientContext == null || patientContext.getPatient() == null || patientContext.getOrganization() == null)
        {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }
        else
        {
            // Order matters: missing PTENTDFLSH gives MISSING_SECURITY before server support for
            // PATIENT_ENTERED_FLOWSHEETS is checked; both must pass for ACCESS_ALLOWED.
            if (!patientContext.getPatient().hasSecurityPoint("PTENTDFLSH"))
            {
                return ComponentAccessResult.MISSING_SECURITY;
            }
            else
            {
                if (!patientContext.getOrganization().isFeatureAvailable(SupportedFeature.PATIENT_ENTERED_FLOWSHEETS))
                {
                    return ComponentAccessResult.MISSING_SERVER_UPDATE;
                }
                else
                {
                    return ComponentAccessResult.ACCESS_ALLOWED;
                }
            }
        }
    }

    @Override
    public Intent createLoginIntent(Context context)
    {
        // Comes from the manager's main-activity intent, while getActivityClass reports
        // LoginActivity; the two are not tied together here.
        return MyChartManager.getMainActivityIntentInternal(context);
    }

    @Override
    public Class<? extends Activity> getActivityClass()
    {
        return LoginActivity.class;
    }

    @Override
    public void loadThemeForServer(IAuthenticationComponentAPI.IPhonebookEntry server,
            boolean downloadLargeFiles, final String tag,
            final IThemeListener themesListener)
    {
        // Passes every argument through unchanged; the result arrives through the listener, not a
        // return value.
        ThemeLoader.loadThemeForServer(server, downloadLargeFiles, tag, themesListener);
    }

    @Override
    public void refresh()
    {
        AppLifecycleHelper.refresh();
    }

    @Override
    public void onLoginCompleted(Context context)
    {
        AuthenticationService.onLoginCompleted(context);
    }

    @Override
    public void onPatientsLoaded(List<PatientAccess> patients)
    {
        MyChartSession.onPatientsLoaded(patients);
    }

    @Override
    public void restart()
    {
        AppLifecycleHelper.restart();
    }

    @Override
    public void setUserPreference(String key, boolean value)
    {
        UserSettings.setPreference(key, value);
    }

    @Override
    public boolean isManageAccountEnabled()
    {
        return CommunityUtil.isCommunityEnabled();
    }

    @Override
    public void loadPhonebookEntries(Context context,
            final OnWebServiceCompleteListener<List<IAuthenticationComponentAPI.IPhonebookEntry>> callback)
    {
        // Adapts the loader's two-callback listener to the single callback the interface expects.
        PhonebookLoader.loadPhonebook(context, new PhonebookLoader.PhonebookLoadListener()
        {
            @Override
            public void onSuccess(ResultList<WebServer> result)
            {
                // Copies the WebServer results into a new list typed as IPhonebookEntry, so the
                // caller gets its own list.
                ArrayList<IAuthenticationComponentAPI.IPhonebookEntry> servers = new ArrayList<>(
                        result.getResults());
                callback.onWebServiceComplete(servers);
            }

            @Override
            public void onError(ServiceError error)
            {
                // An error is reported as a null list, so callers must treat null as failure
                // rather than as an empty phonebook.
                callback.onWebServiceComplete(null);
            }
        });
    }

    @Override
    public void onInitialLoginCompleted(Context context, AuthenticateResponse authenticateResponse,
            IAuthenticationComponentAPI.IPhonebookEntry server)
    {
        MyChartSession.onInitialLoginCompleted(context, authenticateResponse, server);
    }

    @Override
    public void storeCredentials(String username, String password, boolean remember)
    {
        // Passes the remember flag on so the passcode manager decides whether the credentials
        // persist.
        PasscodeAuthManager.storeCredentials(username, password, remember);
    }
}
