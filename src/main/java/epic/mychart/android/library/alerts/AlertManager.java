/*
 * Shows a patient's alert messages in a dialog, through one shared instance. The dialog's title is
 * the patient's name, and the messages are joined one per line, so ["a", "b"] shows as two lines.
 * A close button with no listener just dismisses it. The context must be able to show a dialog.
 */
package epic.mychart.android.library.alerts;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.brivitra.patientengagement.authentication.login.models.PatientAccess;

import epic.mychart.android.library.R;

public class AlertManager
{
    private static final AlertManager INSTANCE = new AlertManager();

    public static AlertManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * Shows the patient's alert messages; nothing when there are none.
     */
    public void showAlerts(Context context, PatientAccess patient)
    {
        if (patient == null || patient.getAlertMessages().isEmpty())
        {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(patient.getName())
                .setMessage(TextUtils.join("\n", patient.getAlertMessages()))
                .setPositiveButton(R.string.wp_generic_close, null)
                .show();
    }
}
