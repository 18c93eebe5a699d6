/*
 * Serves as the base class for the adapter tests. Before each test it registers a fresh adapter in
 * ComponentAPIProvider and clears the Messages and MyChartNow slots. It also resets the session,
 * pending-link, secure-mode, account and remembered-credential state. The helpers sign in through
 * onInitialLoginCompleted and onPatientsLoaded after loading the phonebook, and they build patient
 * contexts, dynamic-proxy stubs and reads of the next started activity. The user and patients
 * fields are set only by login.
 */
package epic.mychart.android.library.utilities;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.PatientAccess;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAPIProvider;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.IPhonebookEntry;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.ContextProvider;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sets the adapter up as a host app does, and signs in the way the authentication component
 * hands a login over.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase
{
    protected final Application context = RuntimeEnvironment.getApplication();
    /**
     * One activity is created for each test instance, and every dialog and fragment in that test
     * uses it.
     */
    protected final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    protected MyChartRefComponentAPI api;
    protected AuthenticateResponse user;
    protected List<PatientAccess> patients;

    @Before
    public void registerAndInitialize()
    {
        api = new MyChartRefComponentAPI();
        ComponentAPIProvider.getInstance().registerComponentAPI(ComponentAPIKey.MyChartRef, api);
        // Clearing these two keys stops a component registered by an earlier test from reaching
        // this one.
        ComponentAPIProvider.getInstance().registerComponentAPI(ComponentAPIKey.Messages, null);
        ComponentAPIProvider.getInstance().registerComponentAPI(ComponentAPIKey.MyChartNow, null);
        api.initialize(context);
        api.resetState();
        // Passing null clears the base URL held by PasscodeAuthManager as part of the signed-out
        // state.
        PasscodeAuthManager.setBaseUrl(null);
        api.clearRefSession();
        api.clearPendingLink();
        api.setSecureMode(false);
        api.setAccountId(null);
        // Reporting max biometric attempts for the stored username makes the adapter forget
        // credentials remembered by an earlier test; PasscodeTest shows this clears them for a
        // matching user.
        api.onMaxAttemptsReachedForBiometrics(context, PasscodeAuthManager.getStoredUsername());
    }

    /**
     * Waits for the phonebook on the main looper; null when it failed to load.
     */
    protected List<IPhonebookEntry> loadPhonebook(android.content.Context context)
    {
        // The lambda can only write through effectively final holders, so the result and the done
        // flag live in an AtomicReference and a one-element array.
        AtomicReference<List<IPhonebookEntry>> result = new AtomicReference<>();
        boolean[] done = new boolean[1];
        api.loadPhonebookEntries(context, entries -> {
            result.set(entries);
            done[0] = true;
        });
        // Idles the main looper repeatedly for up to ten seconds so a callback posted there can
        // run; if the callback never runs, the assertion fails the test.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < deadline)
        {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue("the phonebook answered", done[0]);
        return result.get();
    }

    /**
     * Signs in to the phonebook's first server as a user with the given security points; the
     * same points go to both patients.
     */
    protected void login(List<String> securityPoints, SupportedFeature... features)
    {
        user = new AuthenticateResponse();
        user.setUsername("jsmith");
        user.setAccountId("ACCT1");
        user.setSecurityPoints(securityPoints);
        user.setOrganization(new PEOrganizationInfo("NORTHWIND", "Northwind Health", false, 0, features));
        // The first patient has one alert and the second has none, which CommunityAndAlertsTest
        // relies on.
        patients = Arrays.asList(new PatientAccess(0, "Jane Smith", securityPoints, Arrays.asList("Flu shots are in.")),
                new PatientAccess(1, "Sam Smith", securityPoints, Arrays.asList()));
        // The first phonebook entry chooses the server; if loading failed, loadPhonebook returns
        // null and get(0) throws NullPointerException.
        api.onInitialLoginCompleted(context, user, loadPhonebook(context).get(0));
        api.onPatientsLoaded(patients);
    }

    protected PatientContext patientContext(String... securityPoints)
    {
        return patientContext(new PEOrganizationInfo("NORTHWIND", "Northwind Health", false, 0), securityPoints);
    }

    protected PatientContext patientContext(PEOrganizationInfo organization, String... securityPoints)
    {
        // Each context gets an empty AuthenticateResponse and the same patient at index 0; only
        // the organization and the points vary between calls.
        return ContextProvider.getInstance().getPatientContext(organization, new AuthenticateResponse(),
                new PatientAccess(0, "Jane Smith", Arrays.asList(securityPoints), Arrays.asList()));
    }

    @SuppressWarnings("unchecked")
    protected static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler)
    {
        // The handler receives every call on the interface, including Object methods such as
        // toString, so a handler that branches on one name answers all the others alike.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    protected Intent nextStartedActivity()
    {
        // Takes the next recorded started activity from the application's shadow, or null when
        // none is left; each call consumes one.
        return Shadows.shadowOf(context).getNextStartedActivity();
    }
}
