/*
 * Keeps, in one shared instance, the single deep link waiting for a login, held in memory only. It
 * also builds the link prefix from the branding launch scheme.
 */
package epic.mychart.android.library.pushnotifications;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;

/**
 * Links into the app, and the one that waits for a login.
 */
public class PushNotificationManager
{
    private static final PushNotificationManager INSTANCE = new PushNotificationManager();

    private String mPendingLink;

    public static PushNotificationManager getInstance()
    {
        return INSTANCE;
    }

    public String getLinkPrefix()
    {
        return MyChartManager.getAppContext().getString(R.string.Branding_Launch_Scheme) + "://";
    }

    public String getPendingLink()
    {
        return mPendingLink;
    }

    public void setPendingLink(String pendingLink)
    {
        // A second link replaces the first, so only the latest one waits.
        mPendingLink = pendingLink;
    }

    public void clearPendingLink()
    {
        mPendingLink = null;
    }
}
