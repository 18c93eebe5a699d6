/*
 * Reports how far sign-in has got, from two session facts: whether a user is known and whether the
 * login has completed.
 */
package epic.mychart.android.library.api.user;

import epic.mychart.android.library.utilities.MyChartSession;

public final class WPAPIUserManager
{
    public enum AuthenticationStatus
    {
        NOT_AUTHENTICATED,
        AUTHENTICATED,
        FULLY_AUTHENTICATED
    }

    private WPAPIUserManager()
    {
    }

    /**
     * Fully authenticated once the login has completed, authenticated while only a user is known.
     */
    public static AuthenticationStatus getAuthenticationStatus()
    {
        // A missing user decides the answer whatever the completed flag says, so this check comes
        // first.
        if (MyChartSession.getUser() == null)
        {
            return AuthenticationStatus.NOT_AUTHENTICATED;
        }
        return MyChartSession.isLoginCompleted() ? AuthenticationStatus.FULLY_AUTHENTICATED
                : AuthenticationStatus.AUTHENTICATED;
    }
}
