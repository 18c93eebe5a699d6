/*
 * Offers three ways to open web scheduling, each writing a different set of extras to the same
 * activity. One works from a provider and department with an on-touch flag, one from an encounter
 * with an organization, and one from a component provider object. Extras a factory doesn't write
 * are simply absent from its intent.
 */
package epic.mychart.android.library.appointments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivitra.patientengagement.core.component.IAppointmentComponentAPI;

import epic.mychart.android.library.sharedmodel.OrganizationInfo;

/**
 * Scheduling an appointment.
 */
public class WebSchedulingActivity extends Activity
{
    public static Intent makeSchedulingIntent(Context context, String providerId, String departmentId,
            boolean onTouchAppointment)
    {
        return new Intent(context, WebSchedulingActivity.class)
                .putExtra("providerId", providerId)
                .putExtra("departmentId", departmentId)
                .putExtra("onTouchAppointment", onTouchAppointment);
    }

    public static Intent makeSchedulingIntentWithOrganization(Context context, String encounterCsn, String providerId,
            String departmentId, OrganizationInfo organization)
    {
        // The organization is stored as a Serializable extra.
        return new Intent(context, WebSchedulingActivity.class)
                .putExtra("encounterCsn", encounterCsn)
                .putExtra("providerId", providerId)
                .putExtra("departmentId", departmentId)
                .putExtra("organization", organization);
    }

    public static Intent makeProviderSchedulingIntent(Context context, IAppointmentComponentAPI.IAppointmentProvider provider)
    {
        // Both values are read from the provider, so it must not be null.
        return new Intent(context, WebSchedulingActivity.class)
                .putExtra("providerId", provider.getId())
                .putExtra("organization", provider.getOrganization());
    }
}
