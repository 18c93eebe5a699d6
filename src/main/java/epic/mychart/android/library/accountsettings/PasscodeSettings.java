package epic.mychart.android.library.accountsettings;

import epic.mychart.android.library.utilities.PasscodeAuthManager;

public final class PasscodeSettings
{
    private PasscodeSettings()
    {
    }

    /**
     * Passcode login is on and there are credentials to log in with.
     */
    public static boolean isPasscodeEnabled()
    {
        return PasscodeAuthManager.isRefEnabled() && PasscodeAuthManager.getStoredUsername() != null;
    }
}
