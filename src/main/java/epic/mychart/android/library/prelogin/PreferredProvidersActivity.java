package epic.mychart.android.library.prelogin;

import android.app.Activity;

import epic.mychart.android.library.customobjects.MyChartManager;

/**
 * Where the user picks the organizations to sign in to.
 */
public class PreferredProvidersActivity extends Activity
{
    /**
     * A branded app belongs to one organization, so there is nothing to choose.
     */
    public static boolean shouldHideOrgSelection()
    {
        return MyChartManager.isBrandedApp();
    }
}
