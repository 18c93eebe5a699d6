/*
 * Checks the access results of the component API against sessions built by the base class's login
 * helper, which here receives lists of security point names and sometimes a supported feature.
 * Flags on the login's user change between checks. The tests pin down which of NOT_AUTHENTICATED,
 * MISSING_SECURITY, MISSING_SERVER_UPDATE and ACCESS_ALLOWED each check answers, and in which
 * order points and server features are checked.
 */
package epic.mychart.android.library.utilities;

import static com.brivitra.patientengagement.core.component.ComponentAccessResult.ACCESS_ALLOWED;
import static com.brivitra.patientengagement.core.component.ComponentAccessResult.MISSING_SECURITY;
import static com.brivitra.patientengagement.core.component.ComponentAccessResult.MISSING_SERVER_UPDATE;
import static com.brivitra.patientengagement.core.component.ComponentAccessResult.NOT_AUTHENTICATED;
import static org.junit.Assert.assertEquals;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.SupportedFeature;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import epic.mychart.android.library.sharedmodel.OrganizationInfo;

public class AccessChecksTest extends HostTestBase
{
    /**
     * An organization offering every SupportedFeature, used where a check needs both a point and a
     * server feature.
     */
    private static final PEOrganizationInfo ALL_FEATURES = new PEOrganizationInfo("NORTHWIND", "Northwind Health",
            false, 0, SupportedFeature.values());

    @Test
    public void schedulingAccessComesFromTheSessionUser()
    {
        // Before any login the scheduling check answers missing security, not not-authenticated.
        assertEquals(MISSING_SECURITY, api.checkAccess());
        login(Arrays.asList("MAKEAPPT"));
        assertEquals(ACCESS_ALLOWED, api.checkAccess());
        // Each login replaces the points: MAKEAPPT grants scheduling access, and a later login
        // with only APPTDETAILS takes it away again.
        login(Arrays.asList("APPTDETAILS"));
        assertEquals(MISSING_SECURITY, api.checkAccess());
    }

    @Test
    public void testResultAccessNeedsLabDetailsOrADxrOrganization()
    {
        // An external organization carrying the Dxr link type value.
        PEOrganizationInfo dxr = new PEOrganizationInfo("DXR", "Partner", true,
                PEOrganizationInfo.OrganizationLinkType.Dxr.getValue());
        assertEquals(NOT_AUTHENTICATED, api.checkTestResultAccess(null, null));
        assertEquals(ACCESS_ALLOWED, api.checkTestResultAccess(patientContext("LABDETAILS"), null));
        // Without the lab point, a Dxr organization passed as the second argument is enough.
        assertEquals(ACCESS_ALLOWED, api.checkTestResultAccess(patientContext(), dxr));
        // An organization built from the external flag alone does not count, so the link type is
        // what decides.
        assertEquals(MISSING_SECURITY, api.checkTestResultAccess(patientContext(), new OrganizationInfo(dxr.isExternal())));
        // A Dxr organization carried only inside the patient context, with no second argument,
        // does not count either.
        assertEquals(MISSING_SECURITY, api.checkTestResultAccess(patientContext(dxr), null));
    }

    @Test
    public void billingAccessReadsThePatientOrTheUser()
    {
        assertEquals(NOT_AUTHENTICATED, api.checkBillingAccess(null));

        user().setBillingAvailable(true);
        // With a null patient context the user's own points decide. This user has none, so billing
        // being available is not enough.
        assertEquals("the user decides without a patient", MISSING_SECURITY, api.checkBillingAccess(null));
        assertEquals(ACCESS_ALLOWED, api.checkBillingAccess(patientContext("HBACCOUNTINQUIRY")));
        assertEquals(MISSING_SECURITY, api.checkBillingAccess(patientContext()));

        // The flags are set again after each login. A non-patient user with the SBO point is
        // allowed even though the patient context has no points.
        login(Arrays.asList("SBOACCOUNTINQUIRY"));
        user.setBillingAvailable(true);
        user.setNonPatientUser(true);
        assertEquals("a non-patient user's points decide without HOME_PAGE", ACCESS_ALLOWED,
                api.checkBillingAccess(patientContext()));
        // The same user in an organization offering HOME_PAGE is refused, so that feature turns
        // the non-patient path off.
        login(Arrays.asList("SBOACCOUNTINQUIRY"), SupportedFeature.HOME_PAGE);
        user.setBillingAvailable(true);
        user.setNonPatientUser(true);
        assertEquals(MISSING_SECURITY, api.checkBillingAccess(patientContext()));
    }

    @Test
    public void billingWithoutTheFlagNeedsTheServerUpdate()
    {
        // With the billing server update required, the check answers MISSING_SERVER_UPDATE even
        // though the patient holds ACCOUNTINQUIRY.
        user().setBillingServerUpdateRequired(true);
        assertEquals(MISSING_SERVER_UPDATE, api.checkBillingAccess(patientContext("ACCOUNTINQUIRY")));
        user.setBillingServerUpdateRequired(false);
        // Once that flag is cleared the patient's point is not used; the user, who has no points,
        // is refused.
        assertEquals("the user's points decide", MISSING_SECURITY, api.checkBillingAccess(patientContext("ACCOUNTINQUIRY")));

        login(Arrays.asList("ACCOUNTINQUIRY"));
        user.setNonPatientUser(true);
        // A non-patient user with ACCOUNTINQUIRY and no patient context needs the server update
        // until the response lists NonPatientBilling among its 2015 features.
        assertEquals(MISSING_SERVER_UPDATE, api.checkBillingAccess(null));
        user.setAvailable2015Features(Collections.singletonList("NonPatientBilling"));
        assertEquals(ACCESS_ALLOWED, api.checkBillingAccess(null));
    }

    @Test
    public void patientAccessHelpersCheckPointThenServerFeature()
    {
        // Every helper answers NOT_AUTHENTICATED for a null context, and the plain authenticated
        // check allows any patient context.
        assertEquals(NOT_AUTHENTICATED, api.getAuthenticatedAccessResult(null));
        assertEquals(NOT_AUTHENTICATED, api.getHealthRemindersAccessResult(null));
        assertEquals(NOT_AUTHENTICATED, api.getFlowsheetsAccessResult(null));
        assertEquals(NOT_AUTHENTICATED, api.getAppointmentDetailsAccessResult(null));
        assertEquals(NOT_AUTHENTICATED, api.getECheckinAccessResult(null));
        assertEquals(ACCESS_ALLOWED, api.getAuthenticatedAccessResult(patientContext()));

        // The point is checked before the server feature. With no point the answer is missing
        // security; with the point on the default organization it is missing server update; with
        // the point and ALL_FEATURES it is allowed.
        assertEquals(MISSING_SECURITY, api.getHealthRemindersAccessResult(patientContext()));
        assertEquals(MISSING_SERVER_UPDATE, api.getHealthRemindersAccessResult(patientContext("HEALTHREMINDERS")));
        assertEquals(ACCESS_ALLOWED, api.getHealthRemindersAccessResult(patientContext(ALL_FEATURES, "HEALTHREMINDERS")));

        // Even with every feature offered, flowsheets are refused without PTENTDFLSH.
        assertEquals(MISSING_SECURITY, api.getFlowsheetsAccessResult(patientContext(ALL_FEATURES)));
        assertEquals(MISSING_SERVER_UPDATE, api.getFlowsheetsAccessResult(patientContext("PTENTDFLSH")));
        assertEquals(ACCESS_ALLOWED, api.getFlowsheetsAccessResult(patientContext(ALL_FEATURES, "PTENTDFLSH")));

        // Either APPTDETAILS or PREADMISSION opens appointment details, and ECHECKIN does not.
        // eCheckIn in turn needs its own point.
        assertEquals(ACCESS_ALLOWED, api.getAppointmentDetailsAccessResult(patientContext("APPTDETAILS")));
        assertEquals(ACCESS_ALLOWED, api.getAppointmentDetailsAccessResult(patientContext("PREADMISSION")));
        assertEquals(MISSING_SECURITY, api.getAppointmentDetailsAccessResult(patientContext("ECHECKIN")));

        assertEquals(ACCESS_ALLOWED, api.getECheckinAccessResult(patientContext("ECHECKIN")));
        assertEquals(MISSING_SECURITY, api.getECheckinAccessResult(patientContext("APPTDETAILS")));
    }

    @Test
    public void onDemandVideoAccessCollapsesToNotAuthenticated()
    {
        // On-demand video reports MISSING_SECURITY as NOT_AUTHENTICATED. With a null context the
        // logged-in user's ONDEMANDVIDEO point is what grants access.
        assertEquals(NOT_AUTHENTICATED, api.getOnDemandVideoAccessResult(null));
        login(Arrays.asList("APPTDETAILS"));
        assertEquals("missing security is reported as not authenticated", NOT_AUTHENTICATED,
                api.getOnDemandVideoAccessResult(null));
        login(Arrays.asList("ONDEMANDVIDEO"));
        assertEquals(ACCESS_ALLOWED, api.getOnDemandVideoAccessResult(null));
    }

    /**
     * Logs in with no points and returns the base class's user field, so setters chained on the
     * result change that fresh login.
     */
    private com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse user()
    {
        login(Arrays.asList());
        return user;
    }
}
