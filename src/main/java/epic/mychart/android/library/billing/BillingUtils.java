/*
 * Tells whether billing is offered, passing on the session's own answer.
 */
package epic.mychart.android.library.billing;

import epic.mychart.android.library.utilities.MyChartSession;

public final class BillingUtils
{
    private BillingUtils()
    {
    }

    public static boolean isBillingAvailable()
    {
        return MyChartSession.isBillingAvailable();
    }
}
