/*
 * Plays the part of a host app inside a Robolectric test and prints what the reference component
 * returns. It registers a MyChartRefComponentAPI under MyChartRef, initializes it, and waits for
 * the phonebook to arrive through a callback. It then hands over a login in three stages: the
 * server response with the first phonebook entry, then the patients, then completion. The later
 * calls all take api.getPatientContext() after those stages. The billing fragment finds the API
 * through the registry while it builds its view, so the registration has to come first.
 */
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.PatientAccess;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAPIProvider;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.IPhonebookEntry;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import epic.mychart.android.library.utilities.MyChartRefComponentAPI;

/**
 * Does a host app's part: registers the adapter, initializes it, loads the phonebook, hands over
 * a login and prints what a few calls give. Run with {@code mvn -q -Pexample test}.
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample
{
    @Test
    public void run()
    {
        Application app = RuntimeEnvironment.getApplication();
        MyChartRefComponentAPI api = new MyChartRefComponentAPI();
        // MyChartWebViewFragment builds its page URL by looking up the MyChartRef key in this
        // registry. With nothing registered, that lookup yields null.
        ComponentAPIProvider.getInstance().registerComponentAPI(ComponentAPIKey.MyChartRef, api);
        api.initialize(app);

        // Each result the load delivers is appended to this list. The loop below therefore ends as
        // soon as the first result arrives.
        List<List<IPhonebookEntry>> phonebook = new ArrayList<>();
        api.loadPhonebookEntries(app, phonebook::add);
        // The load can finish later, so this spins until the callback has fired. If the callback
        // never fires, the loop never ends.
        while (phonebook.isEmpty())
        {
            // Runs the tasks posted to Robolectric's paused main looper. Without it, a result
            // posted there would never be delivered.
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        AuthenticateResponse login = new AuthenticateResponse();
        login.setUsername("jsmith");
        login.setAccountId("ACCT1");
        login.setSecurityPoints(Arrays.asList("ACCOUNTINQUIRY"));
        // The organization is not external, has link type 0, and supports only HOME_PAGE.
        login.setOrganization(new PEOrganizationInfo("NORTHWIND", "Northwind Health", false, 0, SupportedFeature.HOME_PAGE));
        login.setBillingAvailable(true);
        // Uses the first entry of the first result. An empty phonebook result throws
        // IndexOutOfBoundsException here.
        api.onInitialLoginCompleted(app, login, phonebook.get(0).get(0));
        // Two patients, at indexes 0 and 1. Only the first has security points.
        api.onPatientsLoaded(Arrays.asList(
                new PatientAccess(0, "Jane Smith", Arrays.asList("ACCOUNTINQUIRY", "LABDETAILS"), Collections.emptyList()),
                new PatientAccess(1, "Sam Smith", Collections.emptyList(), Collections.emptyList())));
        api.onLoginCompleted(app);

        System.out.println("billing access: " + api.checkBillingAccess(api.getPatientContext()));

        Intent testResult = api.createTestResultIntent(api.getPatientContext(), new EncounterContext(), app, "ORD1",
                "Lipid panel", null, "Lipids", "Results", false);
        // The TreeSet sorts the extra keys, so the output order is the same on every run.
        for (String key : new TreeSet<>(testResult.getExtras().keySet()))
        {
            System.out.println("test result extra " + key + " = " + testResult.getExtras().get(key));
        }

        // setup() drives the activity to the resumed state, so a fragment can be added to it right
        // away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyChartWebViewFragment billing = api.createBillingFragment(activity);
        // commitNow runs the transaction at once, so onCreateView has already run and
        // requireView() returns the WebView that the fragment created.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, billing).commitNow();
        System.out.println("billing page: " + Shadows.shadowOf((WebView) billing.requireView()).getLastLoadedUrl());

        HashMap<String, String> params = new HashMap<>();
        params.put("id", "ORD1");
        params.put("name", "Lipid panel");
        System.out.println("deep link: " + api.buildDeepLink("testresults/detail", params));

        api.setSecureMode(true);
        api.storeCredentials("jsmith", "1234", true);
        System.out.println("secondary login methods: " + api.getSecondaryLoginMethods(app));
    }
}
