/*
 * Stores boolean flags in a private SharedPreferences file named by PREFERENCES_NAME, so they
 * survive a process restart. Every call looks the file up through the given context.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept across launches.
 */
public final class TokenStorage
{
    private static final String PREFERENCES_NAME = "TokenStorage";

    private TokenStorage()
    {
    }

    public static void saveBoolean(String key, boolean value, Context context)
    {
        // apply updates the in-memory copy at once and writes to disk asynchronously, so a read
        // right afterwards already sees the new value.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, Context context)
    {
        // A key that was never saved reads false.
        return getPreferences(context).getBoolean(key, false);
    }

    private static SharedPreferences getPreferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
