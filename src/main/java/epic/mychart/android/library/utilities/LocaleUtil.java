package epic.mychart.android.library.utilities;

import android.content.res.Resources;

import java.util.Locale;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;

public final class LocaleUtil
{
    private LocaleUtil()
    {
    }

    /**
     * The locale the device's system is set to.
     */
    public static Locale getDeviceLocale()
    {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /**
     * The locale the app's resources are shown in.
     */
    public static Locale getCurrentLocale()
    {
        return MyChartManager.getAppContext().getResources().getConfiguration().getLocales().get(0);
    }

    public static String getLocaleCode()
    {
        return getCurrentLocale().toLanguageTag();
    }

    /**
     * The current locale's tag, joined with '-' when format is set and with '_' otherwise.
     */
    public static String getLocaleIdentifier(boolean format)
    {
        String tag = getLocaleCode();
        return format ? tag : tag.replace('-', '_');
    }

    public static boolean isLocaleEnabled()
    {
        return MyChartManager.getAppContext().getResources().getBoolean(R.bool.Branding_Enable_Localization);
    }

    public static boolean isLocaleSetupComplete()
    {
        return getCurrentLocale().equals(getDeviceLocale());
    }
}
