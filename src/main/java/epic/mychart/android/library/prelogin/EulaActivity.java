/*
 * Shows the licence text with an accept button, both built in code. Pressing accept records
 * acceptance under one storage key and closes the screen. isEulaAccepted reads that same key back
 * through the application context. Leaving without pressing accept records nothing.
 */
package epic.mychart.android.library.prelogin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.utilities.TokenStorage;

/**
 * Shows the end-user licence agreement; accepting it is kept.
 */
public class EulaActivity extends Activity
{
    private static final String KEY_ACCEPTED = "EulaAccepted";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(R.string.wp_eula_text);
        layout.addView(text);
        Button accept = new Button(this);
        accept.setText(R.string.wp_eula_accept);
        accept.setOnClickListener(v -> {
            // Stored before finish, so acceptance is saved even as the screen closes.
            TokenStorage.saveBoolean(KEY_ACCEPTED, true, this);
            finish();
        });
        layout.addView(accept);
        setContentView(layout);
    }

    public static boolean isEulaAccepted()
    {
        // Reads through the stored application context, so it works without this activity but
        // needs setAppContext to have run.
        return TokenStorage.getBoolean(KEY_ACCEPTED, MyChartManager.getAppContext());
    }
}
