package epic.mychart.android.library.preferences;

import androidx.fragment.app.FragmentActivity;

/**
 * The app settings screen.
 */
public class PreferencesFragmentActivity extends FragmentActivity
{
}
