/*
 * Tests the session lifecycle through the api, user, patients and context inherited from
 * HostTestBase: logging in, switching the current patient, and ending or renewing the session.
 * Each test logs in before it asserts on session state.
 */
package epic.mychart.android.library.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAPIProvider;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import epic.mychart.android.library.prelogin.LoginActivity;

public class SessionTest extends HostTestBase
{
    @Test
    public void loginHandOverMakesTheSessionActive()
    {
        // Before login the session is inactive and both contexts are null, so the later assertions
        // show that login made the change.
        assertFalse(api.isSessionActive());
        assertNull(api.getUserContext());
        assertNull(api.getPatientContext());

        // login takes a list of strings; this test passes one entry, while the other tests pass an
        // empty list.
        login(Arrays.asList("MAKEAPPT"));
        assertTrue(api.isSessionActive());
        // A passcode is not required right after login; only onLoginCompleted turns it on, as the
        // next block checks.
        assertFalse(api.isPasscodeRequired());
        assertSame(user, api.getUserContext().getUser());
        assertSame(user.getOrganization(), api.getUserContext().getOrganization());
        // The patient context starts on the first entry of patients.
        assertSame(patients.get(0), api.getPatientContext().getPatient());
        assertEquals("Northwind Health", api.getAppLabel(context));

        api.onLoginCompleted(context);
        assertTrue(api.isPasscodeRequired());
        api.performAsyncLoginTasks(context);
        // The brand color is checked only after performAsyncLoginTasks; refresh in the third test
        // yields the same color.
        assertEquals(Color.parseColor("#1E6091"), api.getTheme().getBrandColor());
    }

    @Test
    public void setCurrentPersonSwitchesPatientAndTurnsOffNowNotifications()
    {
        login(Arrays.asList());
        List<Object[]> calls = new ArrayList<>();
        // Registers a dynamic proxy as the MyChartNow component, so each call on it is recorded as
        // its method name and first argument and does nothing else.
        ComponentAPIProvider.getInstance().registerComponentAPI(ComponentAPIKey.MyChartNow,
                proxy(IMyChartNowComponentAPI.class, (proxy, method, args) -> {
                    calls.add(new Object[]{method.getName(), args[0]});
                    return null;
                }));

        api.setCurrentPerson(context, patients.get(1));
        assertSame(patients.get(1), api.getPatientContext().getPatient());
        // Exactly one call is expected: switching patients disables Now notifications by passing
        // false.
        assertEquals(1, calls.size());
        assertEquals("setNotificationsEnabled", calls.get(0)[0]);
        assertEquals(false, calls.get(0)[1]);

        // Passing the logged-in user instead of a patient leaves the patient context on
        // patients.get(1).
        api.setCurrentPerson(context, user);
        assertSame("a user is no patient to switch to", patients.get(1), api.getPatientContext().getPatient());
    }

    @Test
    public void resetRefreshAndRestartEndOrRenewTheSession()
    {
        login(Arrays.asList());
        api.refresh();
        assertEquals(Color.parseColor("#1E6091"), api.getTheme().getBrandColor());

        // A token is set first, so the null access token after resetState shows that the reset
        // cleared it.
        api.setSessionToken("token");
        api.resetState();
        assertFalse(api.isSessionActive());
        assertNull(api.getAccessToken());

        login(Arrays.asList());
        // onLoginCompleted makes a passcode required, so the false result after restart shows that
        // restart cleared it.
        api.onLoginCompleted(context);
        api.restart();
        assertFalse(api.isSessionActive());
        assertFalse(api.isPasscodeRequired());
        Intent started = nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The flag is tested with a bit mask because other flags may also be set on the intent.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
