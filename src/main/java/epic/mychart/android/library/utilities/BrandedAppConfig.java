/*
 * Reads the branding expiration date string from resources through the library's application
 * context. hasExpirationDate is true whenever AccountValidator does not report that string as null
 * or empty.
 */
package epic.mychart.android.library.utilities;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;

/**
 * The branded app's configuration from the branding resources.
 */
public final class BrandedAppConfig
{
    private BrandedAppConfig()
    {
    }

    public static boolean hasExpirationDate()
    {
        return !AccountValidator.isNullOrEmpty(getExpirationDate());
    }

    public static String getExpirationDate()
    {
        return MyChartManager.getAppContext().getString(R.string.Branding_Expiration_Date);
    }
}
