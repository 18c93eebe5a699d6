/*
 * Checks three areas of the adapter after HostTestBase resets it. The first is the community
 * links, which open as browser views on the signed-in server once an account id is set. The second
 * is the alert dialog that launchRef shows for the current patient. The third is the login label
 * and the stored user preferences. Each test drives the api field and reads the results back
 * through Robolectric's recorded activities and dialogs, or through UserSettings.
 */
package epic.mychart.android.library.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI.CommunityUpdateContext;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;

public class CommunityAndAlertsTest extends HostTestBase
{
    @Test
    public void communityPagesOpenOnTheServer()
    {
        // registerAndInitialize sets the account id to null, so manage-account starts off, and a
        // non-null id turns it on even before any login.
        assertFalse(api.isManageAccountEnabled());
        api.setAccountId("COMM1");
        assertTrue(api.isManageAccountEnabled());
        // An empty security-point list is used, so the community pages below depend on the
        // session's server rather than on any point.
        login(Arrays.asList());

        api.openManageAccount(activity);
        Intent manage = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://northwind.example.org/app/communitylinked", manage.getDataString());
        assertEquals("https://northwind.example.org/app/labs", api.createCommunityUpdateIntent(patientContext(), context,
                CommunityUpdateContext.TESTRESULT).getDataString());
        // A null update context falls back to the same page that openManageAccount opened.
        assertEquals("https://northwind.example.org/app/communitylinked",
                api.createCommunityUpdateIntent(patientContext(), context, null).getDataString());
        // Without a patient context no intent is built, even when the update context is valid.
        assertNull(api.createCommunityUpdateIntent(null, context, CommunityUpdateContext.TESTRESULT));
    }

    @Test
    public void launchRefShowsTheCurrentPatientsAlerts()
    {
        api.launchRef(activity);
        // launchRef runs before login here, so no dialog may be recorded at all.
        assertNull("no patient", ShadowDialog.getLatestDialog());
        login(Arrays.asList());
        api.setCurrentPerson(activity, patients.get(1));
        api.launchRef(activity);
        // The second patient from login has an empty alert list, so it gets no dialog.
        assertNull("no alerts", ShadowDialog.getLatestDialog());

        api.setCurrentPerson(activity, patients.get(0));
        api.launchRef(activity);
        // The first patient carries one alert, so the dialog's title is that patient's name and
        // its message is the alert text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ShadowAlertDialog shadow = Shadows.shadowOf(dialog);
        assertEquals("Jane Smith", shadow.getTitle());
        assertEquals("Flu shots are in.", shadow.getMessage());
    }

    @Test
    public void loginLabelAndUserPreferences()
    {
        // With no monitored appointment the label is the empty string; once one is stored, the
        // label is its identifier.
        assertEquals("", api.getLoginLabel(context));
        AppointmentArrivalMonitoringManager.setMonitoredAppointment(context, new MonitoredForArrivalAppointment("CSN42"));
        assertEquals("CSN42", api.getLoginLabel(context));

        api.setUserPreference("Shortcuts", false);
        // Each read passes the opposite of the value just set as its default, so it only passes if
        // the stored value is actually read back.
        assertFalse(UserSettings.getPreference("Shortcuts", true));
        api.setUserPreference("Shortcuts", true);
        assertTrue(UserSettings.getPreference("Shortcuts", false));
    }
}
