/*
 * Carries an error message to a listener; the message may be null.
 */
package epic.mychart.android.library.customobjects;

public class ServiceError
{
    private final String mMessage;

    public ServiceError(String message)
    {
        mMessage = message;
    }

    public String getMessage()
    {
        return mMessage;
    }
}
