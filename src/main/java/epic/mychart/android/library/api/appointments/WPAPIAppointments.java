/*
 * Answers whether the current patient may start an on-demand video visit, and builds the intent
 * that opens one in the web scheduling screen. The access check reads the session's current
 * patient. The intent factory does no check of its own, so callers decide from the result first.
 */
package epic.mychart.android.library.api.appointments;

import android.content.Context;
import android.content.Intent;

import com.brivitra.patientengagement.authentication.login.models.PatientAccess;

import epic.mychart.android.library.api.general.WPAccessResult;
import epic.mychart.android.library.appointments.WebSchedulingActivity;
import epic.mychart.android.library.utilities.MyChartSession;

public final class WPAPIAppointments
{
    private WPAPIAppointments()
    {
    }

    /**
     * Needs ONDEMANDVIDEO on the session's current patient.
     */
    public static WPAccessResult accessResultForOnDemandVideoVisit()
    {
        PatientAccess patient = MyChartSession.getCurrentPatient();
        if (patient == null)
        {
            // With no current patient the security point is never looked at.
            return WPAccessResult.NOT_AUTHENTICATED;
        }
        return patient.hasSecurityPoint("ONDEMANDVIDEO") ? WPAccessResult.ACCESS_ALLOWED
                : WPAccessResult.MISSING_SECURITY;
    }

    public static Intent makeOnDemandVideoVisitIntent(Context context, String visitTypeId)
    {
        // Only the visit type travels as an extra.
        return new Intent(context, WebSchedulingActivity.class).putExtra("visitTypeId", visitTypeId);
    }
}
