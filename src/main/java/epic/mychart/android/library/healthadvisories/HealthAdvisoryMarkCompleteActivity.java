/*
 * Builds the intent that opens the mark-complete screen for one health advisory, passing the
 * organization, advisory, service and locale codes as string extras.
 */
package epic.mychart.android.library.healthadvisories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Marks a health advisory complete.
 */
public class HealthAdvisoryMarkCompleteActivity extends Activity
{
    public static Intent makeIntent(Context context, String organizationId, String advisoryId, String serviceId,
            String localeCode)
    {
        return new Intent(context, HealthAdvisoryMarkCompleteActivity.class)
                .putExtra("organizationId", organizationId)
                .putExtra("advisoryId", advisoryId)
                .putExtra("serviceId", serviceId)
                .putExtra("localeCode", localeCode);
    }
}
