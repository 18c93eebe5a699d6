/*
 * Exercises the account and pre-login entry points of the component API under Robolectric:
 * phonebook loading, the per-server workflows and the web pages they open, theme loading, the
 * licence agreement screen, and the intents for the login screens. A launched workflow is checked
 * by building the next started activity and reading the URL its WebView loaded. Phonebook parsing
 * is checked against raw resource text swapped in through a wrapped context.
 */
package epic.mychart.android.library.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.IPhonebookEntry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import epic.mychart.android.library.accountsettings.PasswordChangeActivity;
import epic.mychart.android.library.prelogin.AccountManagementWebViewActivity;
import epic.mychart.android.library.prelogin.EulaActivity;
import epic.mychart.android.library.prelogin.LoginActivity;
import epic.mychart.android.library.prelogin.PreferredProvidersActivity;
import epic.mychart.android.library.prelogin.TermsConditionsActivity;
import epic.mychart.android.library.prelogin.WebServer;

public class AccountScreensTest extends HostTestBase
{
    @Test
    public void phonebookListsTheServersAndTheirWorkflows()
    {
        // The test resources hold a phonebook with two servers, read in order as WebServer
        // entries.
        List<IPhonebookEntry> entries = loadPhonebook(context);
        assertEquals(2, entries.size());
        WebServer northwind = (WebServer) entries.get(0);
        WebServer lakeside = (WebServer) entries.get(1);
        assertEquals("Lakeside Clinics", lakeside.getDisplayName());

        // The first server offers forgot-password, forgot-username and sign-up. The second offers
        // reset-password but neither forgot-username nor sign-up.
        assertTrue(api.canLaunchForgotPasswordWorkflow(activity, northwind));
        assertTrue(api.canLaunchForgotUsernameWorkflow(activity, northwind));
        assertTrue(api.canLaunchResetPasswordWorkflow(activity, lakeside));
        assertTrue(api.canLaunchSignUpWorkflow(activity, northwind));
        assertFalse(api.canLaunchForgotUsernameWorkflow(activity, lakeside));
        assertFalse(api.canLaunchSignUpWorkflow(activity, lakeside));

        // Each launch starts the account management web screen, and shownUrl reads which server
        // page it loaded.
        api.launchForgotPasswordWorkflow(activity, northwind);
        assertEquals("https://northwind.example.org/app/passwordreset", shownUrl());
        api.launchForgotUsernameWorkflow(activity, northwind);
        assertEquals("https://northwind.example.org/app/recoverlogin", shownUrl());
        api.launchResetPasswordWorkflow(activity, lakeside);
        assertEquals("https://lakeside.example.org/app/passwordreset", shownUrl());
        api.launchSignUpWorkflow(activity, northwind);
        assertEquals("https://northwind.example.org/app/signup", shownUrl());
        api.launchForgotUsernameWorkflow(activity, lakeside);
        // A workflow the server does not offer starts no activity.
        assertNull(nextStartedActivity());

        Object[] loaded = new Object[2];
        // The callback receives the loaded theme and the tag passed in; the array lets the lambda
        // record both for the asserts.
        api.loadThemeForServer(lakeside, false, "login", (theme, tag) -> {
            loaded[0] = tag;
            loaded[1] = theme.getBrandColor();
        });
        assertEquals("login", loaded[0]);
        assertEquals(Color.parseColor("#2A9D8F"), loaded[1]);
        // After loading, the API's current theme is the loaded server's theme.
        assertEquals(Color.parseColor("#2A9D8F"), api.getTheme().getBrandColor());
    }

    @Test
    public void workflowsNeedAPhonebookServer()
    {
        // An entry that is not a WebServer, like null, is refused by every check, and launching
        // with it starts nothing and throws nothing.
        IPhonebookEntry other = new IPhonebookEntry()
        {
        };
        assertFalse(api.canLaunchForgotPasswordWorkflow(activity, other));
        assertFalse(api.canLaunchForgotUsernameWorkflow(activity, null));
        assertFalse(api.canLaunchResetPasswordWorkflow(activity, other));
        assertFalse(api.canLaunchSignUpWorkflow(activity, other));
        api.launchForgotPasswordWorkflow(activity, other);
        api.launchResetPasswordWorkflow(activity, other);
        api.launchSignUpWorkflow(activity, null);
        assertNull(nextStartedActivity());
    }

    @Test
    public void emptyOrUnreadablePhonebookAnswersNull()
    {
        // Both an empty array and malformed text yield null rather than an empty list.
        assertNull(loadPhonebook(withPhonebook("[]")));
        assertNull(loadPhonebook(withPhonebook("{not json")));
    }

    @Test
    public void eulaIsKeptOnceAccepted()
    {
        assertFalse(api.isEULAAccepted());
        EulaActivity eula = Robolectric.buildActivity(EulaActivity.class, api.getEULAIntent(context)).setup().get();
        // The screen's content is a layout whose first child is the agreement text and whose
        // second is the Accept button.
        LinearLayout layout = (LinearLayout) ((ViewGroup) eula.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) layout.getChildAt(0)).getText().toString().contains("licence agreement"));
        Button accept = (Button) layout.getChildAt(1);
        assertEquals("Accept", accept.getText().toString());
        // A single click both finishes the screen and records the acceptance that isEULAAccepted
        // then reports.
        accept.performClick();
        assertTrue(eula.isFinishing());
        assertTrue(api.isEULAAccepted());
    }

    @Test
    public void loginScreensAreTheLibrarysOwn()
    {
        // Organization selection is not hidden, and each method returns an intent for the
        // library's own activity.
        assertFalse(api.shouldHideOrgSelection(context));
        assertScreen(PreferredProvidersActivity.class, api.getOrgSelectionIntent(context));
        assertScreen(TermsConditionsActivity.class, api.getTermsAndConditionsActivity(context));
        Intent passwordChange = api.getPasswordChangeExpireActivity(context);
        assertScreen(PasswordChangeActivity.class, passwordChange);
        // The password change screen is opened in expiry mode through the passwordChangeType
        // extra.
        assertEquals(PasswordChangeActivity.PasswordChangeType.PasswordExpiry,
                passwordChange.getSerializableExtra("passwordChangeType"));
        assertScreen(LoginActivity.class, api.createLoginIntent(context));
        assertSame(LoginActivity.class, api.getActivityClass());
    }

    private String shownUrl()
    {
        // Consumes the next started intent, builds and sets up the web screen from it, and returns
        // the URL its shadow WebView last loaded.
        Activity screen = Robolectric.buildActivity(AccountManagementWebViewActivity.class, nextStartedActivity())
                .setup().get();
        WebView webView = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return Shadows.shadowOf(webView).getLastLoadedUrl();
    }

    private static void assertScreen(Class<?> screen, Intent intent)
    {
        // Compares only the target class name of the intent's component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private Context withPhonebook(String phonebook)
    {
        Resources base = context.getResources();
        // A Resources sharing the real assets, metrics and configuration, whose openRawResource
        // returns the given text for any id, so the phonebook loader reads that text.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration())
        {
            @Override
            public InputStream openRawResource(int id)
            {
                // getBytes uses the platform default charset, which is enough for this plain test
                // text.
                return new ByteArrayInputStream(phonebook.getBytes());
            }
        };
        // Wraps the test context so that only getResources changes.
        return new ContextWrapper(context)
        {
            @Override
            public Resources getResources()
            {
                return resources;
            }
        };
    }
}
