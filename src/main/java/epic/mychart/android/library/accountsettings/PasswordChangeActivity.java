/*
 * An activity for changing the password. makeIntent builds an explicit intent to it, with the
 * change type stored as a Serializable extra under "passwordChangeType".
 */
package epic.mychart.android.library.accountsettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Where the user changes the password.
 */
public class PasswordChangeActivity extends Activity
{
    public enum PasswordChangeType
    {
        PasswordExpiry
    }

    public static Intent makeIntent(Context context, PasswordChangeType type)
    {
        return new Intent(context, PasswordChangeActivity.class).putExtra("passwordChangeType", type);
    }
}
