package epic.mychart.android.library.prelogin;

import android.app.Activity;

/**
 * The app's main screen, where the user signs in.
 */
public class LoginActivity extends Activity
{
}
