/*
 * Tells whether the signed-in user may schedule appointments.
 */
package epic.mychart.android.library.appointments.Services;

import com.brivitra.patientengagement.core.session.IPEUser;

import epic.mychart.android.library.utilities.MyChartSession;

public final class AppointmentService
{
    private AppointmentService()
    {
    }

    /**
     * Needs MAKEAPPT on the session's user.
     */
    public static boolean hasSchedulingAccess()
    {
        IPEUser user = MyChartSession.getUser();
        // With no user the answer is false, and the security point is not checked.
        return user != null && user.hasSecurityPoint("MAKEAPPT");
    }
}
