/*
 * Two string checks used by the session and passcode code: an emptiness test passed through to
 * StringUtils, and an equality that tolerates nulls and ignores case.
 */
package epic.mychart.android.library.utilities;

import com.brivitra.patientengagement.core.utilities.StringUtils;

public final class AccountValidator
{
    private AccountValidator()
    {
    }

    public static boolean isNullOrEmpty(String value)
    {
        return StringUtils.isNullOrEmpty(value);
    }

    /**
     * Case-insensitive; two nulls are equal.
     */
    public static boolean areEqual(String first, String second)
    {
        // A null first value equals only a null second. Otherwise equalsIgnoreCase decides, which
        // is false for a null second, so "USER1" and "user1" match.
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
