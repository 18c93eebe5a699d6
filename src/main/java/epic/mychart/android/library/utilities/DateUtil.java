/*
 * Parses date text into a Date, returning null instead of throwing. The only format defined is the
 * server's year-month-day pattern, which expiration dates use.
 */
package epic.mychart.android.library.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil
{
    /**
     * Each constant carries the SimpleDateFormat pattern that parseDate applies.
     */
    public enum DateFormatType
    {
        SERVER_DATE("yyyy-MM-dd");

        private final String pattern;

        DateFormatType(String pattern)
        {
            this.pattern = pattern;
        }
    }

    private DateUtil()
    {
    }

    /**
     * Null when the text is missing or not a date of that format.
     */
    public static Date parseDate(String dateString, DateFormatType type)
    {
        if (dateString == null)
        {
            return null;
        }
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state.
        // Locale.US keeps parsing independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat(type.pattern, Locale.US);
        // Non-lenient, so an out-of-range month or day fails and yields null rather than rolling
        // over into the next month.
        format.setLenient(false);
        try
        {
            return format.parse(dateString);
        }
        catch (ParseException e)
        {
            return null;
        }
    }

    public static Date parseExpirationDate(String dateString)
    {
        return parseDate(dateString, DateFormatType.SERVER_DATE);
    }
}
