/*
 * Holds the application context in a static field and reads branding flags and strings from the
 * app's resources through it. setAppContext must therefore run before any branding call, and
 * before that getAppContext returns null. It also answers sign-in questions from the session and
 * passcode storage, and names the activity the app starts at.
 */
package epic.mychart.android.library.customobjects;

import android.content.Context;
import android.content.Intent;

import epic.mychart.android.library.R;
import epic.mychart.android.library.prelogin.LoginActivity;
import epic.mychart.android.library.utilities.MyChartSession;
import epic.mychart.android.library.utilities.PasscodeAuthManager;

/**
 * Holds the application context and answers what the branding resources say about the app.
 */
public class MyChartManager
{
    private static final MyChartManager INSTANCE = new MyChartManager();

    /**
     * Set by setAppContext; every resource read below goes through it.
     */
    private static Context sAppContext;

    public static MyChartManager getMyChartManager()
    {
        return INSTANCE;
    }

    public static void setAppContext(Context appContext)
    {
        sAppContext = appContext;
    }

    public static Context getAppContext()
    {
        return sAppContext;
    }

    public static boolean isBrandedApp()
    {
        // Throws NullPointerException if setAppContext has not run yet.
        return sAppContext.getResources().getBoolean(R.bool.Branding_Is_Branded_App);
    }

    public static boolean isSelfSubmittedApp()
    {
        return sAppContext.getResources().getBoolean(R.bool.Branding_Is_Self_Submitted_App);
    }

    /**
     * A branded app that its organization did not submit itself.
     */
    public static boolean isEpicSubmittedApp()
    {
        // Example: branded and not self-submitted gives true. An unbranded app gives false
        // whatever the self-submitted flag says.
        return isBrandedApp() && !isSelfSubmittedApp();
    }

    public static String getAppId()
    {
        return sAppContext.getString(R.string.Branding_App_Id);
    }

    public static String getApplicationKey()
    {
        return sAppContext.getString(R.string.Branding_Application_Key);
    }

    public static String getPrivacyPolicyURL()
    {
        return sAppContext.getString(R.string.Branding_Privacy_Policy_URL);
    }

    public static boolean shouldEnableLogoutButton()
    {
        // Logout is offered whenever the session knows a user, even before the login has
        // completed.
        return MyChartSession.getUser() != null;
    }

    public static Intent getMainActivityIntentInternal(Context context)
    {
        // Returns a plain intent; AppLifecycleHelper.restart adds the task flags itself.
        return new Intent(context, LoginActivity.class);
    }

    /**
     * The new login is used once credentials are remembered.
     */
    public boolean shouldUseNewLogin(Context context)
    {
        // A stored username is the only thing checked.
        return PasscodeAuthManager.getStoredUsername() != null;
    }
}
