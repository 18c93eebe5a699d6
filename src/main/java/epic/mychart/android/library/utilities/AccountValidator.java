package epic.mychart.android.library.utilities;

public final class AccountValidator
{
    private AccountValidator()
    {
    }

    public static boolean isNullOrEmpty(String value)
    {
        return value == null || value.isEmpty();
    }

    /**
     * Case-insensitive; two nulls are equal.
     */
    public static boolean areEqual(String first, String second)
    {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
