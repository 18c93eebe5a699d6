/*
 * Checks that URLs are built against the server chosen at login and that deep links use the app's
 * launch scheme. A deep link handled before login is kept pending and is started only by
 * onLoginCompleted. clearPendingLink drops a pending link, so the later login starts nothing.
 */
package epic.mychart.android.library.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;

public class LinksTest extends HostTestBase
{
    @Test
    public void urlsResolveAgainstTheSignedInServer()
    {
        // With no login, every URL helper returns null.
        assertNull(api.getBaseUrl());
        assertNull(api.getUrlForPath("inside.asp"));
        assertNull(api.buildUrl("inside.asp", false));

        login(Arrays.asList());
        assertEquals("https://northwind.example.org/app/", api.getBaseUrl());
        assertEquals("https://northwind.example.org/app/inside.asp", api.getUrlForPath("inside.asp"));
        assertEquals("https://northwind.example.org/app/inside.asp", api.buildUrl("inside.asp", false));
        // With the second argument true, the path is joined to the launch scheme instead of the
        // server base.
        assertEquals("patientapp://billing/summary", api.buildUrl("billing/summary", true));
    }

    @Test
    public void deepLinksOpenThisAppsScreens()
    {
        assertEquals("patientapp", api.getBrandingLaunchScheme(context));
        assertEquals("patientapp://", api.getLinkPrefix());
        HashMap<String, String> params = new HashMap<>();
        params.put("visit", "a b&c");
        params.put("dept", "12");
        // Values are percent-encoded, the space as %20 and the ampersand as %26, so a value cannot
        // split into another parameter.
        assertEquals("messages/compose?dept=12&visit=a%20b%26c", api.buildDeepLink("messages/compose", params));

        Intent intent = api.createDeepLinkIntent("messages/compose", context);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("patientapp://messages/compose", intent.getDataString());
        // The intent is limited to this app's own package.
        assertEquals(context.getPackageName(), intent.getPackage());

        login(Arrays.asList());
        // Handling a link for a patient also makes that patient current, and the query string is
        // appended after a question mark.
        api.handleDeepLink(activity, patients.get(1), "testresults", "id=7");
        assertEquals("patientapp://testresults?id=7", nextStartedActivity().getDataString());
        assertEquals(patients.get(1), api.getPatientContext().getPatient());
    }

    @Test
    public void deepLinkBeforeLoginWaitsForIt()
    {
        // Before login nothing starts; the link is kept until onLoginCompleted runs.
        api.handleDeepLink(activity, null, "testresults", null);
        assertNull(nextStartedActivity());
        login(Arrays.asList());
        api.onLoginCompleted(activity);
        assertEquals("patientapp://testresults", nextStartedActivity().getDataString());

        api.resetState();
        // resetState ran before this link was handled, and clearPendingLink then drops it, so the
        // login below starts nothing.
        api.handleDeepLink(activity, null, "billing", "");
        api.clearPendingLink();
        login(Arrays.asList());
        api.onLoginCompleted(activity);
        assertNull(nextStartedActivity());
    }
}
