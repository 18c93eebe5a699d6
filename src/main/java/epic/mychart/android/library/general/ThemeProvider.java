package epic.mychart.android.library.general;

import com.brivitra.patientengagement.core.session.IPETheme;

/**
 * The theme of the server the user signs in to.
 */
public final class ThemeProvider
{
    private static IPETheme sTheme;

    private ThemeProvider()
    {
    }

    public static IPETheme getTheme()
    {
        return sTheme;
    }

    public static void setTheme(IPETheme theme)
    {
        sTheme = theme;
    }
}
