/*
 * Signs out, refreshes or restarts the app from any caller, using the stored application context.
 */
package epic.mychart.android.library.lifecycle;

import android.content.Context;
import android.content.Intent;

import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.prelogin.AuthenticationService;
import epic.mychart.android.library.utilities.MyChartSession;
import epic.mychart.android.library.utilities.PasscodeAuthManager;

public final class AppLifecycleHelper
{
    private AppLifecycleHelper()
    {
    }

    /**
     * Signs out: the session and its token are forgotten.
     */
    public static void resetState()
    {
        MyChartSession.clear();
        // Clearing only the session would leave the passcode manager holding the old token.
        PasscodeAuthManager.setSessionToken(null);
    }

    public static void refresh()
    {
        // Reloads the theme for the active server.
        AuthenticationService.performAsyncLoginTasks(MyChartManager.getAppContext());
    }

    /**
     * Signs out and starts over at the login screen.
     */
    public static void restart()
    {
        // The reset runs before the login screen starts, so that screen already finds no user.
        resetState();
        Context context = MyChartManager.getAppContext();
        Intent intent = MyChartManager.getMainActivityIntentInternal(context);
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK drops
        // every existing screen of the task, so Back can't return to signed-in pages.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
