package epic.mychart.android.library.prelogin;

import android.app.Activity;

/**
 * Shows the terms and conditions.
 */
public class TermsConditionsActivity extends Activity
{
}
