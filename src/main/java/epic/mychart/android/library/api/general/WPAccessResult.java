/*
 * The three answers an access check gives a feature's caller.
 */
package epic.mychart.android.library.api.general;

public enum WPAccessResult
{
    ACCESS_ALLOWED,
    NOT_AUTHENTICATED,
    MISSING_SECURITY
}
