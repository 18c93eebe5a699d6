package epic.mychart.android.library.general;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication.IThemeListener;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.session.IPETheme;

import epic.mychart.android.library.prelogin.WebServer;

public final class ThemeLoader
{
    private ThemeLoader()
    {
    }

    /**
     * The server's theme, from its brand colour in the phonebook, becomes the current theme and
     * is handed to the listener, when there is one, with the tag.
     */
    public static void loadThemeForServer(IAuthenticationComponentAPI.IPhonebookEntry server,
            boolean downloadLargeFiles, String tag, IThemeListener themeListener)
    {
        IPETheme theme = ((WebServer) server)::getBrandColor;
        ThemeProvider.setTheme(theme);
        if (themeListener != null)
        {
            themeListener.onThemeLoaded(theme, tag);
        }
    }
}
