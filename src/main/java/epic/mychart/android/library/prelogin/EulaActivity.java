package epic.mychart.android.library.prelogin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;

/**
 * Shows the end-user licence agreement; accepting it is kept.
 */
public class EulaActivity extends Activity
{
    private static final String PREFERENCES_NAME = "Eula";
    private static final String KEY_ACCEPTED = "accepted";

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
            getPreferences(this).edit().putBoolean(KEY_ACCEPTED, true).apply();
            finish();
        });
        layout.addView(accept);
        setContentView(layout);
    }

    public static boolean isEulaAccepted()
    {
        return getPreferences(MyChartManager.getAppContext()).getBoolean(KEY_ACCEPTED, false);
    }

    private static SharedPreferences getPreferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
