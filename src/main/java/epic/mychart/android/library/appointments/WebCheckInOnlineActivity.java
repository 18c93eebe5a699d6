/*
 * Builds the intent that opens online check-in for one appointment, carrying its identifiers,
 * organization, arrival state and title as extras.
 */
package epic.mychart.android.library.appointments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import epic.mychart.android.library.sharedmodel.OrganizationInfo;

/**
 * Online check-in for an appointment.
 */
public class WebCheckInOnlineActivity extends Activity
{
    public static Intent makeIntent(Context context, String appointmentCsn, OrganizationInfo organization,
            String departmentId, Boolean isArrived, String title)
    {
        // isArrived is a boxed Boolean, so it may be null. It is stored as a Serializable extra
        // rather than a primitive boolean one.
        return new Intent(context, WebCheckInOnlineActivity.class)
                .putExtra("appointmentCsn", appointmentCsn)
                .putExtra("organization", organization)
                .putExtra("departmentId", departmentId)
                .putExtra("isArrived", isArrived)
                .putExtra("title", title);
    }
}
