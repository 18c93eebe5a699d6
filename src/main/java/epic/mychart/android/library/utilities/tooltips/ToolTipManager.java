/*
 * Maps each tool tip name in a string-array resource to an on/off preference in UserSettings,
 * keyed by the name itself. The array's order gives each tip its index, and the array is re-read
 * on every call.
 */
package epic.mychart.android.library.utilities.tooltips;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.utilities.UserSettings;

/**
 * Which kinds of tool tips are shown. Each kind is on until the user turns it off.
 */
public final class ToolTipManager
{
    private ToolTipManager()
    {
    }

    public static String[] getToolTipNames()
    {
        return MyChartManager.getAppContext().getResources().getStringArray(R.array.wp_tool_tip_names);
    }

    public static boolean[] getToolTipEnabledStates()
    {
        String[] names = getToolTipNames();
        boolean[] states = new boolean[names.length];
        for (int i = 0; i < names.length; i++)
        {
            // Names that were never set default to true. For example, with three names and only
            // the second turned off, the result is {true, false, true}.
            states[i] = UserSettings.getPreference(names[i], true);
        }
        return states;
    }

    public static void setToolTipEnabled(int index, boolean enabled)
    {
        // The index must fall within the names array, or ArrayIndexOutOfBoundsException is thrown.
        // The choice lasts only as long as UserSettings holds it.
        UserSettings.setPreference(getToolTipNames()[index], enabled);
    }
}
