package epic.mychart.android.library.location.models;

/**
 * An appointment whose arrival is being watched for.
 */
public class MonitoredForArrivalAppointment
{
    private final String mCsn;

    public MonitoredForArrivalAppointment(String csn)
    {
        mCsn = csn;
    }

    public String getCsn()
    {
        return mCsn;
    }
}
