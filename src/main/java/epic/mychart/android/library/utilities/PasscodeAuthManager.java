/*
 * Keeps two sets of static state. One is the current session's base URL, token and credentials.
 * The other is a remembered username, password, account id and token, which storeCredentials fills
 * and tryPasscodeLogin and getDeviceLoginToken read. The base URL is set by
 * MyChartSession.onInitialLoginCompleted and drives getUrlForPath and buildUrl. Remembered values
 * live only in memory, while the device-login flag under TOKEN_KEY is persisted through
 * TokenStorage. Username matches go through AccountValidator.areEqual, so they ignore case.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.net.Uri;

import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.pushnotifications.PushNotificationManager;

/**
 * The session's server, token and credentials, and the credentials remembered for passcode and
 * device-token login.
 */
public final class PasscodeAuthManager
{
    /**
     * The result codes of tryPasscodeLogin, which callers compare against.
     */
    public static final int PASSCODE_LOGIN_SUCCESS = 0;
    public static final int PASSCODE_LOGIN_WRONG_CODE = 1;
    public static final int PASSCODE_LOGIN_NOT_REMEMBERED = 2;

    /**
     * The TokenStorage key of the flag that storeCredentials sets and getDeviceLoginToken
     * requires.
     */
    static final String TOKEN_KEY = "MyChart_TokenKey";

    private static String sBaseUrl;
    private static String sSessionToken;
    private static String sUsername;
    private static String sPassword;
    private static boolean sSecureMode;

    private static String sStoredUsername;
    private static String sStoredPassword;
    private static String sStoredAccountId;
    private static String sStoredToken;

    private PasscodeAuthManager()
    {
    }

    public static void setBaseUrl(String baseUrl)
    {
        sBaseUrl = baseUrl;
    }

    public static String getBaseUrl()
    {
        return sBaseUrl;
    }

    /**
     * The path on the session's server; null before a login.
     */
    public static String getUrlForPath(String path)
    {
        if (sBaseUrl == null)
        {
            return null;
        }
        // The path is appended to the base URL's path with a separator, so a base path of /app and
        // the path signup give /app/signup.
        return Uri.withAppendedPath(Uri.parse(sBaseUrl), path).toString();
    }

    /**
     * A native path becomes a deep link into this app; any other path is on the session's server.
     */
    public static String buildUrl(String path, boolean isNativePath)
    {
        // Native paths never use the base URL, so they resolve even before a login. Other paths
        // answer null until a base URL is set.
        return isNativePath ? PushNotificationManager.getInstance().getLinkPrefix() + path : getUrlForPath(path);
    }

    public static void setSessionToken(String sessionToken)
    {
        sSessionToken = sessionToken;
    }

    public static String getAccessToken()
    {
        return sSessionToken;
    }

    public static void setCredentials(String username, String password)
    {
        sUsername = username;
        sPassword = password;
    }

    /**
     * Remembers the credentials, with the session's account id and token, only when remember is
     * set.
     */
    public static void storeCredentials(String username, String password, boolean remember)
    {
        // Without remember nothing changes: earlier remembered values and the persisted flag stay
        // as they were.
        if (!remember)
        {
            return;
        }
        sStoredUsername = username;
        sStoredPassword = password;
        // The account id comes from MyChartSession, so the login response must already be kept for
        // reset(accountId) to match later. The token is copied from the current session, so
        // setSessionToken has to come first.
        sStoredAccountId = MyChartSession.getUserAccountId();
        sStoredToken = sSessionToken;
        // Persists the flag that getDeviceLoginToken needs; apply writes it to disk in the
        // background.
        TokenStorage.saveBoolean(TOKEN_KEY, true, MyChartManager.getAppContext());
    }

    public static String getStoredUsername()
    {
        return sStoredUsername;
    }

    public static void setSecureMode(boolean secureMode)
    {
        sSecureMode = secureMode;
    }

    public static boolean isRefEnabled()
    {
        return sSecureMode;
    }

    /**
     * On a match the remembered credentials and token become the session's.
     */
    public static int tryPasscodeLogin(Context context, String username, String accessCode)
    {
        // With nothing remembered every username gets NOT_REMEMBERED. The match ignores case, so
        // typed "USER1" passes against a remembered "user1".
        if (sStoredUsername == null || !AccountValidator.areEqual(username, sStoredUsername))
        {
            return PASSCODE_LOGIN_NOT_REMEMBERED;
        }
        // The access code, unlike the username, is compared case-sensitively with String.equals.
        if (!sStoredPassword.equals(accessCode))
        {
            return PASSCODE_LOGIN_WRONG_CODE;
        }
        // The remembered spelling of the username, not the typed one, becomes the session's.
        setCredentials(sStoredUsername, sStoredPassword);
        sSessionToken = sStoredToken;
        return PASSCODE_LOGIN_SUCCESS;
    }

    /**
     * The remembered token for the user, while device-token login is on.
     */
    public static String getDeviceLoginToken(String username)
    {
        // Both a case-insensitive username match and the persisted flag are needed; the flag reads
        // false when it was never saved.
        if (AccountValidator.areEqual(username, sStoredUsername)
                && TokenStorage.getBoolean(TOKEN_KEY, MyChartManager.getAppContext()))
        {
            return sStoredToken;
        }
        return null;
    }

    public static String getDeviceTokenLoginUsername(String username)
    {
        // Returns the remembered spelling, so "USER1" typed against a remembered "user1" yields
        // "user1".
        return AccountValidator.areEqual(username, sStoredUsername) ? sStoredUsername : null;
    }

    public static void onMaxAttemptsReachedForBiometrics(Context context, String username)
    {
        if (AccountValidator.areEqual(username, sStoredUsername))
        {
            // Only the in-memory values are forgotten; the persisted TOKEN_KEY flag stays set.
            forgetStoredCredentials();
        }
    }

    public static void reset(String accountId)
    {
        // Matches on the account id kept at storeCredentials time, ignoring case.
        if (AccountValidator.areEqual(accountId, sStoredAccountId))
        {
            forgetStoredCredentials();
        }
    }

    public static void clearSession()
    {
        // Clears only the session values. Remembered credentials and the base URL survive, so a
        // later passcode login can restore the session.
        sSessionToken = null;
        sUsername = null;
        sPassword = null;
    }

    private static void forgetStoredCredentials()
    {
        sStoredUsername = null;
        sStoredPassword = null;
        sStoredAccountId = null;
        sStoredToken = null;
    }
}
