/*
 * Finishes a login by flagging it complete in the session and opening any deep link that was
 * parked while nobody was signed in. It also starts the theme load for the active server.
 */
package epic.mychart.android.library.prelogin;

import android.content.Context;

import epic.mychart.android.library.general.DeepLinkManager;
import epic.mychart.android.library.general.ThemeLoader;
import epic.mychart.android.library.pushnotifications.PushNotificationManager;
import epic.mychart.android.library.utilities.MyChartSession;

public final class AuthenticationService
{
    private AuthenticationService()
    {
    }

    /**
     * Marks the login complete and opens a deep link that waited for it.
     */
    public static void onLoginCompleted(Context context)
    {
        // Set first, so screens the link opens already see a completed login.
        MyChartSession.setLoginCompleted(true);
        String pendingLink = PushNotificationManager.getInstance().getPendingLink();
        if (pendingLink != null)
        {
            // Cleared before the activity starts, so the link opens only once even if this runs
            // again.
            PushNotificationManager.getInstance().clearPendingLink();
            context.startActivity(DeepLinkManager.createDeepLinkIntent(pendingLink, context));
        }
    }

    public static void performAsyncLoginTasks(Context context)
    {
        // With no tag and no listener, the loaded theme only becomes the current one.
        ThemeLoader.loadThemeForServer(WebServer.getActiveServer(context), false, null, null);
    }
}
