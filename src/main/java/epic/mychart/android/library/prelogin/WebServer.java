/*
 * Wraps one phonebook JSON object and reads each field only when asked. The active server is saved
 * by storing that object's JSON text in private shared preferences, and is rebuilt from it later.
 */
package epic.mychart.android.library.prelogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An organization's server as the phonebook lists it. The server the user signs in to is kept as
 * the active one.
 */
public class WebServer implements IAuthenticationComponentAPI.IPhonebookEntry
{
    private static final String PREFERENCES_NAME = "WebServer";
    private static final String KEY_ACTIVE_SERVER = "activeServer";

    /**
     * Kept whole, so the saved copy of the active server holds every field, including ones no
     * getter reads.
     */
    private final JSONObject mEntry;

    public WebServer(JSONObject entry)
    {
        mEntry = entry;
    }

    public String getId()
    {
        // optString returns an empty string for a missing key, never null; the same holds for the
        // other string getters.
        return mEntry.optString("id");
    }

    public String getDisplayName()
    {
        return mEntry.optString("name");
    }

    public String getUrl()
    {
        return mEntry.optString("url");
    }

    public String getPasswordRecoveryUrl()
    {
        return mEntry.optString("passwordRecoveryUrl");
    }

    public String getUsernameRecoveryUrl()
    {
        return mEntry.optString("usernameRecoveryUrl");
    }

    public String getSignUpUrl()
    {
        return mEntry.optString("signUpUrl");
    }

    public int getBrandColor()
    {
        // parseColor accepts forms such as #RRGGBB or #AARRGGBB. A missing key gives an empty
        // string, which it rejects with IllegalArgumentException.
        return Color.parseColor(mEntry.optString("brandColor"));
    }

    /**
     * Null until a server is made the active one.
     */
    public static WebServer getActiveServer(Context context)
    {
        String entry = getPreferences(context).getString(KEY_ACTIVE_SERVER, null);
        try
        {
            // Stored text that no longer parses as JSON is treated the same as no active server.
            return entry == null ? null : new WebServer(new JSONObject(entry));
        }
        catch (JSONException e)
        {
            return null;
        }
    }

    public static void setActiveServer(Context context, WebServer server)
    {
        // apply saves to disk in the background, but a getActiveServer call right afterwards
        // already sees the new value through the in-memory preferences.
        getPreferences(context).edit().putString(KEY_ACTIVE_SERVER, server.mEntry.toString()).apply();
    }

    private static SharedPreferences getPreferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
