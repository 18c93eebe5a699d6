/*
 * Verifies the adapter's intent factories. When the patient holds the needed security points, each
 * factory targets a specific screen and carries its arguments as extras; when the points are
 * missing, the checked factories return null. Patients are built through
 * HostTestBase.patientContext with chosen points and organizations. Collaborator interfaces are
 * stubbed with dynamic proxies whose handlers answer by method name. The native-message case also
 * depends on the access result that the Messages component, registered in ComponentAPIProvider,
 * reports.
 */
package epic.mychart.android.library.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAPIProvider;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.IAppointmentComponentAPI;
import com.brivitra.patientengagement.core.component.IMessagingComponentAPI;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import epic.mychart.android.library.appointments.FutureAppointmentFragment;
import epic.mychart.android.library.appointments.WebCheckInOnlineActivity;
import epic.mychart.android.library.appointments.WebSchedulingActivity;
import epic.mychart.android.library.healthadvisories.HealthAdvisoryMarkCompleteActivity;
import epic.mychart.android.library.messages.ComposeActivity;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.testresults.TestResultDetailActivity;
import epic.mychart.android.library.todo.PatientAssignedQuestionnaireWebViewActivity;
import epic.mychart.android.library.trackmyhealth.TrackMyHealthActivity;

public class FeatureIntentsTest extends HostTestBase
{
    /**
     * These are all the security points the allowed-feature test needs; the same array goes both
     * to the signed-in user and to the patient context.
     */
    private static final String[] ALL_POINTS = {"MAKEAPPT", "HEALTHREMINDERS", "PTENTDFLSH", "APPTDETAILS",
            "ECHECKIN", "ONDEMANDVIDEO", "LABDETAILS"};

    /**
     * The handler returns the id for getId and the name for every other call, including toString,
     * equals and hashCode.
     */
    private final IMessagingComponentAPI.IMessageProvider messageProvider = proxy(
            IMessagingComponentAPI.IMessageProvider.class,
            (proxy, method, args) -> method.getName().equals("getId") ? "PROV7" : "Dr. Rivera");

    @Test
    public void allowedFeaturesOpenTheirScreens()
    {
        login(Arrays.asList(ALL_POINTS));
        // This organization is built with every SupportedFeature value, unlike the four-argument
        // one that patientContext(String...) builds.
        PatientContext patient = patientContext(new PEOrganizationInfo("NORTHWIND", "Northwind Health", false, 0,
                SupportedFeature.values()), ALL_POINTS);

        Intent intent = api.createRefIntentForPatient(patient, context, "PROV7", "DEP1", true);
        assertScreen(WebSchedulingActivity.class, intent);
        assertEquals("DEP1", intent.getStringExtra("departmentId"));
        intent = api.createRefIntentForEncounter(patient, context, "CSN9");
        assertEquals("CSN9", intent.getStringExtra("encounterCsn"));
        // The patient's organization was built with its external flag set to false, and the
        // encounter intent carries that flag through.
        assertFalse(((OrganizationInfo) intent.getSerializableExtra("organization")).isExternal());
        // This provider proxy returns null for everything except getId, so the provider id is the
        // only non-null value the detail intent can copy.
        intent = api.createDetailIntent(context, proxy(IAppointmentComponentAPI.IAppointmentProvider.class,
                (proxy, method, args) -> method.getName().equals("getId") ? "PROV7" : null));
        assertEquals("PROV7", intent.getStringExtra("providerId"));
        assertEquals("VT1", api.createCancelIntent(patient, context, "VT1").getStringExtra("visitTypeId"));
        assertEquals("CSN9", api.createAppointmentIntent(patient, context, "CSN9").getStringExtra("appointmentCsn"));
        assertScreen(WebCheckInOnlineActivity.class, api.createAppointmentIntent(patient, context, "CSN9"));
        assertScreen(TrackMyHealthActivity.class, api.createTrackMyHealthIntent(patient, context));
        intent = api.createQuestionnaireIntent(patient, context, "Q1", "F1", "NORTHWIND");
        assertScreen(PatientAssignedQuestionnaireWebViewActivity.class, intent);
        assertEquals("F1", intent.getStringExtra("formId"));
        intent = api.createRefActivityIntent(patient, context, "NORTHWIND", "ADV1", "SVC1", "en-US");
        assertScreen(HealthAdvisoryMarkCompleteActivity.class, intent);
        assertEquals("ADV1", intent.getStringExtra("advisoryId"));

        // The schedule intent is launched for real so the fragment it hosts can be inspected; the
        // organization id given as the last argument must reach that fragment's arguments.
        intent = api.createScheduleIntent(patient, context, "DEP1", "NORTHWIND");
        FutureAppointmentFragment.HostActivity host = Robolectric
                .buildActivity(FutureAppointmentFragment.HostActivity.class, intent).setup().get();
        // After setup, the hosted fragment is expected to be the first one in the activity's
        // fragment manager.
        OrganizationInfo organization = (OrganizationInfo) host.getSupportFragmentManager().getFragments().get(0)
                .requireArguments().getSerializable("organization");
        assertEquals("NORTHWIND", organization.getOrganizationId());
    }

    @Test
    public void testResultIntentCarriesTheResultAndItsOrganization()
    {
        // Only LABDETAILS is granted and this test never logs in, so the intent is built from the
        // patient context alone.
        PatientContext patient = patientContext("LABDETAILS");
        EncounterContext encounter = new EncounterContext();
        Intent intent = api.createTestResultIntent(patient, encounter, context, "ORD1", "Lipid panel", null,
                "Lipids", "Results", true);
        assertScreen(TestResultDetailActivity.class, intent);
        assertEquals("ORD1", intent.getStringExtra("id"));
        assertEquals("Lipids", intent.getStringExtra("orderName"));
        // assertSame requires the extras to hold the very same patient context object.
        assertSame(patient, intent.getSerializableExtra("patientContext"));
        // Even with no source organization passed in, the fromOrganization extra still holds an
        // OrganizationInfo, just one with a null id.
        assertNull(((OrganizationInfo) intent.getSerializableExtra("fromOrganization")).getOrganizationId());
        assertFalse(intent.getBooleanExtra("isDxrAccessResult", true));
        // The final argument, true, is expected to come back as the logencountercsn extra.
        assertTrue(intent.getBooleanExtra("logencountercsn", false));

        // An organization with the Dxr link type marks the result as reached through that link,
        // and its id becomes the source organization.
        PEOrganizationInfo dxr = new PEOrganizationInfo("DXR", "Partner", true,
                PEOrganizationInfo.OrganizationLinkType.Dxr.getValue());
        // This patient context has no security points, yet an intent still comes back. With a Dxr
        // organization, the intent is returned without the LABDETAILS point that the deny test
        // lacks.
        intent = api.createTestResultIntent(patientContext(), encounter, context, "ORD1", "Lipid panel", dxr,
                "Lipids", "Results", false);
        assertTrue(intent.getBooleanExtra("isDxrAccessResult", false));
        assertEquals("DXR", ((OrganizationInfo) intent.getSerializableExtra("fromOrganization")).getOrganizationId());
    }

    @Test
    public void nativeMessageIntentIsDecidedByTheMessagesComponent()
    {
        PatientContext patient = patientContext();
        // registerAndInitialize registers null for Messages, so no component exists to allow the
        // compose screen.
        assertNull("no messages component", api.createNativeMessageIntent(patient, context, messageProvider));

        // A one-element array lets the proxy's lambda read a value that the test changes later;
        // the proxy answers every method with that value.
        ComponentAccessResult[] access = {ComponentAccessResult.ACCESS_ALLOWED};
        ComponentAPIProvider.getInstance().registerComponentAPI(ComponentAPIKey.Messages,
                proxy(IMessagingComponentAPI.class, (proxy, method, args) -> access[0]));
        Intent intent = api.createNativeMessageIntent(patient, context, messageProvider);
        assertScreen(ComposeActivity.class, intent);
        assertEquals("PROV7", intent.getStringExtra("providerId"));
        assertEquals("Dr. Rivera", intent.getStringExtra("providerName"));

        // Once the Messages component reports missing security, the same call returns null.
        access[0] = ComponentAccessResult.MISSING_SECURITY;
        assertNull(api.createNativeMessageIntent(patient, context, messageProvider));
    }

    @Test
    public void deniedFeaturesGiveNoIntent()
    {
        // The default patient context has no security points and this test never logs in, so each
        // factory below is expected to return null.
        PatientContext patient = patientContext();
        assertNull(api.createRefIntentForPatient(patient, context, "PROV7", "DEP1", false));
        assertNull(api.createRefIntentForEncounter(patient, context, "CSN9"));
        assertNull(api.createCancelIntent(patient, context, "VT1"));
        assertNull(api.createAppointmentIntent(patient, context, "CSN9"));
        assertNull(api.createScheduleIntent(patient, context, "DEP1", "NORTHWIND"));
        assertNull(api.createTrackMyHealthIntent(patient, context));
        // The questionnaire factory is checked with a null patient instead of the pointless one,
        // which also yields null.
        assertNull(api.createQuestionnaireIntent(null, context, "Q1", "F1", "NORTHWIND"));
        assertNull(api.createRefActivityIntent(patient, context, "NORTHWIND", "ADV1", "SVC1", "en-US"));
        assertNull(api.createTestResultIntent(patient, new EncounterContext(), context, "ORD1", "Lipid panel", null,
                "Lipids", "Results", false));
    }

    private static void assertScreen(Class<?> screen, Intent intent)
    {
        // Compares class names because these intents carry explicit components; an intent without
        // a component throws NullPointerException here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
