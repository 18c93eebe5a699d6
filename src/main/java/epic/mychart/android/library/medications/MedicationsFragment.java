/*
 * Creates the native medications fragment; newInstance sets no arguments.
 */
package epic.mychart.android.library.medications;

import androidx.fragment.app.Fragment;

/**
 * The patient's medications, shown natively.
 */
public class MedicationsFragment extends Fragment
{
    public static MedicationsFragment newInstance()
    {
        return new MedicationsFragment();
    }
}
