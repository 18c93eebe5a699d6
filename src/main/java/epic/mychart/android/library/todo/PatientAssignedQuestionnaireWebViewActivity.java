/*
 * Makes the intent that opens an assigned questionnaire, carrying its questionnaire, form and
 * organization ids as string extras.
 */
package epic.mychart.android.library.todo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A questionnaire assigned to the patient.
 */
public class PatientAssignedQuestionnaireWebViewActivity extends Activity
{
    public static Intent makeIntent(Context context, String questionnaireId, String formId, String organizationId)
    {
        // The keys are literal strings that a reader must match exactly, and an id passed as null
        // is stored as null.
        return new Intent(context, PatientAssignedQuestionnaireWebViewActivity.class)
                .putExtra("questionnaireId", questionnaireId)
                .putExtra("formId", formId)
                .putExtra("organizationId", organizationId);
    }
}
