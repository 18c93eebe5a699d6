package epic.mychart.android.library.general;

/**
 * What a login tells about the server.
 */
public class AuthenticateResponse
{
    /**
     * Features a server may offer, by the names it sends.
     */
    public enum Available2015Features
    {
        NonPatientBilling
    }
}
