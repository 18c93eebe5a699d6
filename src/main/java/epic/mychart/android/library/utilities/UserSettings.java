/*
 * Keeps on/off preferences in a static in-memory map, so values last only as long as the process.
 * Both methods synchronize on the class, so threads share one consistent map.
 */
package epic.mychart.android.library.utilities;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's on/off preferences for this run of the app.
 */
public final class UserSettings
{
    private static final Map<String, Boolean> sPreferences = new HashMap<>();

    private UserSettings()
    {
    }

    public static synchronized void setPreference(String key, boolean value)
    {
        sPreferences.put(key, value);
    }

    public static synchronized boolean getPreference(String key, boolean defaultValue)
    {
        Boolean value = sPreferences.get(key);
        // A key that was never set answers the caller's default.
        return value == null ? defaultValue : value;
    }
}
