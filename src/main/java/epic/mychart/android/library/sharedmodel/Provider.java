/*
 * Holds a provider's display strings for the springboard; they are fixed once the object is built,
 * and the class offers getters only.
 */
package epic.mychart.android.library.sharedmodel;

/**
 * A provider as the springboard shows it.
 */
public class Provider
{
    private final String mName;
    private final String mSpecialty;
    private final String mPhone;
    private final String mAddress;

    /**
     * Of the scheduling and check-in details only what the springboard shows is kept.
     */
    public Provider(String id, String name, String specialty, String phone, String address,
            boolean acceptingNewPatients, boolean allowsOnlineScheduling, boolean allowsSameDayAppointments,
            boolean allowsOnDemandVisits, String offersIdDetails, boolean isWebCheckInAvailable,
            String checkInOrganizationId, String supportedChartPrepReasons, boolean isFavorite)
    {
        // The id and the favorite flag are dropped along with the other arguments, so only these
        // four strings can be read back.
        mName = name;
        mSpecialty = specialty;
        mPhone = phone;
        mAddress = address;
    }

    public String getName()
    {
        return mName;
    }

    public String getSpecialty()
    {
        return mSpecialty;
    }

    public String getPhone()
    {
        return mPhone;
    }

    public String getAddress()
    {
        return mAddress;
    }
}
