package epic.mychart.android.library.utilities.tooltips;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import epic.mychart.android.library.R;

/**
 * A Dialog that allows you to customize which type of tool tips that are shown.
 *
 */
public class ToolTipSettingsDialog extends DialogFragment {
    public static ToolTipSettingsDialog newInstance() {
        return new ToolTipSettingsDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Names and enabled states are read once, when the dialog is built, and must line up index
        // by index.
        builder.setTitle(R.string.wp_preferences_tool_tips_title)
                .setMultiChoiceItems(ToolTipManager.getToolTipNames(), ToolTipManager.getToolTipEnabledStates(), (dialog, which, isChecked) -> {
                    // Each toggle takes effect at once, so the Close button needs no handler logic
                    // and only dismisses the dialog.
                    ToolTipManager.setToolTipEnabled(which, isChecked);
                })
                .setPositiveButton(R.string.wp_generic_close, (dialog, which) -> {

                });
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
