/*
 * Covers remembered credentials: storing them with the passcode flag, a passcode login that
 * restores the session token, the device-login lookups, and the calls that forget stored
 * credentials. Usernames match regardless of case, while the passcode comparison is
 * case-sensitive. The last test shows that the secondary login methods depend on secure mode,
 * stored credentials and what the biometric manager reports.
 */
package epic.mychart.android.library.utilities;

import static com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI.SecondaryLoginMethod.BIOMETRIC;
import static com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI.SecondaryLoginMethod.PASSCODE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.util.Arrays;
import java.util.Collections;

public class PasscodeTest extends HostTestBase
{
    @Test
    public void rememberedCredentialsAllowPasscodeAndDeviceTokenLogin()
    {
        login(Arrays.asList());
        api.setSessionToken("token-1");
        api.setCredentials("jsmith", "secret");
        // Storing with the flag false does not set a passcode; only the following call with true
        // does.
        api.storeCredentials("jsmith", "secret", false);
        assertFalse(api.isPasscodeSet(context));
        api.storeCredentials("jsmith", "secret", true);
        assertTrue(api.isPasscodeSet(context));
        // Biometrics stay off while the stored user is the signed-in session's user.
        assertFalse("the stored user is the session's", api.isBiometricEnabled());

        // Clearing the session drops the access token, and a correct passcode login brings back
        // the token set earlier, even with the username in upper case.
        api.clearRefSession();
        assertNull(api.getAccessToken());
        assertEquals(PasscodeAuthManager.PASSCODE_LOGIN_SUCCESS, api.tryPasscodeLogin(context, "JSMITH", "secret"));
        assertEquals("token-1", api.getAccessToken());
        assertEquals("token-1", api.getDeviceLoginToken("jsmith"));
        // The lookup returns the stored lower-case username for a mixed-case query.
        assertEquals("jsmith", api.getDeviceTokenLoginUsername("JSmith"));

        api.openRef(context);
        // Opening the app's main screen turns device-token login off, after which the token lookup
        // returns null.
        assertNull("device-token login turned off", api.getDeviceLoginToken("jsmith"));
    }

    @Test
    public void passcodeLoginRefusesWrongCodesAndUnknownUsers()
    {
        assertEquals(PasscodeAuthManager.PASSCODE_LOGIN_NOT_REMEMBERED, api.tryPasscodeLogin(context, "jsmith", "secret"));
        api.storeCredentials("jsmith", "secret", true);
        // Only the case of one letter differs, yet it counts as a wrong code and leaves no access
        // token.
        assertEquals(PasscodeAuthManager.PASSCODE_LOGIN_WRONG_CODE, api.tryPasscodeLogin(context, "jsmith", "Secret"));
        assertNull(api.getAccessToken());
        // An unknown user gets not-remembered rather than wrong-code, even with the right
        // passcode.
        assertEquals(PasscodeAuthManager.PASSCODE_LOGIN_NOT_REMEMBERED, api.tryPasscodeLogin(context, "mjones", "secret"));
        assertNull(api.getDeviceLoginToken("mjones"));
        assertNull(api.getDeviceTokenLoginUsername("mjones"));
    }

    @Test
    public void rememberedCredentialsAreForgottenForTheirUserOrAccount()
    {
        login(Arrays.asList());
        api.storeCredentials("jsmith", "secret", true);
        // A different username leaves the credentials in place, while the same name in another
        // case clears them.
        api.onMaxAttemptsReachedForBiometrics(context, "mjones");
        assertTrue(api.isPasscodeSet(context));
        api.onMaxAttemptsReachedForBiometrics(context, "JSMITH");
        assertFalse(api.isPasscodeSet(context));

        api.storeCredentials("jsmith", "secret", true);
        api.resetState();
        // After resetState the stored user no longer matches the session's user, so biometrics
        // turn on.
        assertTrue("the stored user is not the session's", api.isBiometricEnabled());
        // With no account id in the session, resetRef keeps the credentials; after a new login,
        // resetRef clears them.
        api.resetRef();
        assertTrue("no account id in the session", api.isPasscodeSet(context));
        login(Collections.emptyList());
        api.resetRef();
        assertFalse(api.isPasscodeSet(context));
    }

    @Test
    public void secondaryLoginMethodsNeedPasscodeOnAndCredentials()
    {
        ShadowBiometricManager biometrics = Shadow.extract(context.getSystemService(BiometricManager.class));
        // Biometrics are first reported unavailable, so only the passcode can appear as a method.
        biometrics.setCanAuthenticate(false);
        api.storeCredentials("jsmith", "secret", true);
        assertFalse(api.isRefEnabled());
        // Secure mode is off from setup, so stored credentials alone give no methods and the
        // adapter counts as disabled.
        assertEquals(Collections.emptyList(), api.getSecondaryLoginMethods(context));
        api.setSecureMode(true);
        assertTrue(api.isRefEnabled());
        assertEquals(Arrays.asList(PASSCODE), api.getSecondaryLoginMethods(context));
        biometrics.setCanAuthenticate(true);
        // Once the biometric manager can authenticate, BIOMETRIC follows PASSCODE in the list.
        assertEquals(Arrays.asList(PASSCODE, BIOMETRIC), api.getSecondaryLoginMethods(context));
    }
}
