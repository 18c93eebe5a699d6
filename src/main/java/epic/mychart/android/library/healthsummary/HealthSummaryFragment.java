package epic.mychart.android.library.healthsummary;

import androidx.fragment.app.Fragment;

/**
 * The patient's health summary.
 */
public class HealthSummaryFragment extends Fragment
{
}
