/*
 * Makes a plain intent for this activity, with no extras; starting it is up to the caller.
 */
package epic.mychart.android.library.trackmyhealth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The patient's own flowsheet entries.
 */
public class TrackMyHealthActivity extends Activity
{
    public static Intent makeIntent(Context context)
    {
        return new Intent(context, TrackMyHealthActivity.class);
    }
}
