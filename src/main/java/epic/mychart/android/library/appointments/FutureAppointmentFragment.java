/*
 * Opens an upcoming appointment in its own screen. makeIntent packs the appointment's details as
 * extras aimed at HostActivity, which hands those extras unchanged to a new fragment as its
 * arguments. The extra keys written here are therefore the keys the fragment finds in its
 * arguments.
 */
package epic.mychart.android.library.appointments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import epic.mychart.android.library.sharedmodel.OrganizationInfo;

/**
 * An upcoming appointment.
 */
public class FutureAppointmentFragment extends Fragment
{
    /**
     * Shows the fragment with the intent's extras as its arguments.
     */
    public static class HostActivity extends FragmentActivity
    {
        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // On recreation the fragment manager restores the fragment it already holds, so adding
            // one again would stack a second copy.
            if (savedInstanceState == null)
            {
                FutureAppointmentFragment fragment = new FutureAppointmentFragment();
                fragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
            }
        }
    }

    public static Intent makeIntent(Context context, String departmentId, boolean isEncounter,
            OrganizationInfo organization, String appointmentCsn, boolean fromSchedulingTicket)
    {
        // The organization goes in as a Serializable extra and the two flags as plain boolean
        // extras.
        return new Intent(context, HostActivity.class)
                .putExtra("departmentId", departmentId)
                .putExtra("isEncounter", isEncounter)
                .putExtra("organization", organization)
                .putExtra("appointmentCsn", appointmentCsn)
                .putExtra("fromSchedulingTicket", fromSchedulingTicket);
    }
}
