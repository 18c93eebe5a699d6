/*
 * Saves the csn of the appointment being watched for arrival in private shared preferences, so it
 * survives restarts. Reading rebuilds a model object from that csn. Only one appointment is kept
 * at a time, because each set overwrites the same key.
 */
package epic.mychart.android.library.location;

import android.content.Context;
import android.content.SharedPreferences;

import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;

/**
 * The appointment being watched for arrival, kept across launches.
 */
public final class AppointmentArrivalMonitoringManager
{
    private static final String PREFERENCES_NAME = "AppointmentArrivalMonitoring";
    private static final String KEY_CSN = "csn";

    private AppointmentArrivalMonitoringManager()
    {
    }

    public static MonitoredForArrivalAppointment getMonitoredAppointment(Context context)
    {
        String csn = getPreferences(context).getString(KEY_CSN, null);
        // No stored csn means nothing is being monitored.
        return csn == null ? null : new MonitoredForArrivalAppointment(csn);
    }

    /**
     * A null appointment stops the monitoring.
     */
    public static void setMonitoredAppointment(Context context, MonitoredForArrivalAppointment appointment)
    {
        // putString with null removes the key, so the next get returns null. apply writes to disk
        // in the background.
        getPreferences(context).edit().putString(KEY_CSN, appointment == null ? null : appointment.getCsn()).apply();
    }

    private static SharedPreferences getPreferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
