/*
 * Stores the library's application context and then, unless asked only to initialize, starts the
 * preferences screen.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.content.Intent;

import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.preferences.PreferencesFragmentActivity;

public final class WebLauncher
{
    private WebLauncher()
    {
    }

    /**
     * Keeps the application context for the library, then, unless initializeOnly, opens the app
     * settings screen.
     */
    public static void launch(Context context, boolean newTask, boolean initializeOnly)
    {
        // The application context is kept rather than the one passed in, so the static reference
        // never holds an activity. This step runs even when initializeOnly is set.
        MyChartManager.setAppContext(context.getApplicationContext());
        if (initializeOnly)
        {
            return;
        }
        Intent intent = new Intent(context, PreferencesFragmentActivity.class);
        if (newTask)
        {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, which is what newTask adds.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
