/*
 * Covers the adapter's configuration queries: locale, version and help values, strict date
 * parsing, and the flags that differ between the unbranded test app and a branded host. Branded
 * cases re-initialize the adapter with a Context whose Resources answer three branding resource
 * ids from a map. Each branded case varies only the expiration date and the self-submitted flag.
 */
package epic.mychart.android.library.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import epic.mychart.android.library.R;
import epic.mychart.android.library.preferences.PreferencesFragmentActivity;

public class ConfigurationTest extends HostTestBase
{
    @Test
    public void localeAndDatesFollowTheApp() throws Exception
    {
        assertEquals(Locale.US, api.getCurrentLocale());
        assertEquals(Locale.US, api.getPreferredLocale());
        assertEquals("en-US", api.getRefVersion());
        assertEquals("en-US", api.getHelpUrl(true));
        assertEquals("en_US", api.getHelpUrl(false));
        assertTrue(api.isEnabled());
        assertTrue(api.isSetupComplete());

        // Only a real calendar date in year-month-day form parses. An impossible day, a different
        // layout or null each gives null instead of throwing.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2026-02-28"), api.parseDate("2026-02-28"));
        assertNull(api.parseDate("2026-02-30"));
        assertNull(api.parseDate("28/02/2026"));
        assertNull(api.parseDate(null));
    }

    @Test
    public void unbrandedAppConfiguration()
    {
        // These values come from the default unbranded configuration that registerAndInitialize
        // builds from the application context.
        assertFalse(api.isFeatureEnabled());
        assertEquals("2", api.getVersionName());
        assertFalse(api.isTokenExpired());
        assertFalse(api.isInitialized());
        assertFalse(api.isOffline());
        assertFalse(api.isConnected());
        assertEquals("production", api.getEnvironmentName());
        assertEquals("https://example.org/privacy", api.getLanguageTag());
        assertTrue(api.isBiometricAvailable(context));
        assertEquals(PreferencesFragmentActivity.class.getName(),
                api.createSettingsIntent(context).getComponent().getClassName());

        // openAppSettings is expected to start the same settings screen that createSettingsIntent
        // targets.
        api.openAppSettings(activity);
        assertEquals(PreferencesFragmentActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void brandedAppExpiresAfterItsExpirationDate()
    {
        // A past expiration date on a branded app that is not self-submitted turns on the feature
        // flag, token expiry, the initialized flag and hidden org selection.
        api.initialize(branded("2020-01-31", false));
        assertTrue(api.isFeatureEnabled());
        assertEquals("org.example.patientapp", api.getVersionName());
        assertTrue(api.isTokenExpired());
        assertTrue(api.isInitialized());
        assertTrue(api.shouldHideOrgSelection(context));

        // A far-future date combined with the self-submitted flag reverses those flags and reports
        // the app as offline.
        api.initialize(branded("2999-01-31", true));
        assertFalse(api.isFeatureEnabled());
        assertFalse(api.isInitialized());
        assertTrue(api.isOffline());

        // An empty expiration date counts as having no date, so the feature stays off.
        api.initialize(branded("", false));
        assertFalse("no expiration date", api.isFeatureEnabled());
    }

    /**
     * The app as a branded host would build it, with its own branding values.
     */
    private Context branded(String expirationDate, boolean selfSubmitted)
    {
        // Only the ids in the map are overridden; every other boolean or string id falls through
        // to the real resources, so the rest of the configuration matches the unbranded tests.
        Resources base = context.getResources();
        // Map.of rejects null values, so the expiration date passed in must not be null; an empty
        // string stands for the no-date case.
        Map<Integer, Object> values = Map.of(R.bool.Branding_Is_Branded_App, true,
                R.bool.Branding_Is_Self_Submitted_App, selfSubmitted, R.string.Branding_Expiration_Date, expirationDate);
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration())
        {
            @Override
            public boolean getBoolean(int id)
            {
                // The casts rely on the map pairing both bool ids with Booleans and the string id
                // with a String; a mismatched entry throws ClassCastException.
                return values.containsKey(id) ? (Boolean) values.get(id) : super.getBoolean(id);
            }

            @Override
            public String getString(int id)
            {
                return values.containsKey(id) ? (String) values.get(id) : super.getString(id);
            }
        };
        return new ContextWrapper(context)
        {
            @Override
            public Context getApplicationContext()
            {
                // Returning the wrapper itself means code that switches to the application context
                // still reads the overridden resources.
                return this;
            }

            @Override
            public Resources getResources()
            {
                return resources;
            }
        };
    }
}
