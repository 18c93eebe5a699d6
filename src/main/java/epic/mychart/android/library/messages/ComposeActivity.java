/*
 * Builds the intent that opens message composition to a provider, copying the provider's id and
 * name into extras. The provider must not be null.
 */
package epic.mychart.android.library.messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivitra.patientengagement.core.component.IMessagingComponentAPI;

/**
 * Composing a message to a provider.
 */
public class ComposeActivity extends Activity
{
    public static Intent makeIntent(Context context, IMessagingComponentAPI.IMessageProvider provider)
    {
        return new Intent(context, ComposeActivity.class)
                .putExtra("providerId", provider.getId())
                .putExtra("providerName", provider.getName());
    }
}
