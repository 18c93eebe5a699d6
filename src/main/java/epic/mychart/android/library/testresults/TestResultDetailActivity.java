/*
 * Makes the intent that opens one test result. The patient index, order id, order name and the
 * flag travel as extras.
 */
package epic.mychart.android.library.testresults;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The detail of one test result.
 */
public class TestResultDetailActivity extends Activity
{
    public static Intent makeIntent(Context context, int patientIndex, String orderId, String orderName,
            boolean isDxrAccessResult)
    {
        // The extras are stored under these literal keys, so whatever reads them must ask for
        // exactly the same strings.
        return new Intent(context, TestResultDetailActivity.class)
                .putExtra("patientIndex", patientIndex)
                .putExtra("orderId", orderId)
                .putExtra("orderName", orderName)
                .putExtra("isDxrAccessResult", isDxrAccessResult);
    }
}
