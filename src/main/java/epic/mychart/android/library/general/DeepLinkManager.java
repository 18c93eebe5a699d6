package epic.mychart.android.library.general;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivitra.patientengagement.core.session.IPEPatientIndex;
import com.brivitra.patientengagement.core.session.IPEPerson;

import epic.mychart.android.library.pushnotifications.PushNotificationManager;
import epic.mychart.android.library.utilities.AccountValidator;
import epic.mychart.android.library.utilities.MyChartSession;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds and opens links into this app's own screens.
 */
public final class DeepLinkManager
{
    private DeepLinkManager()
    {
    }

    /**
     * A patient becomes the session's current patient; any other person leaves it as it is.
     */
    public static void setCurrentPerson(Context context, IPEPerson person)
    {
        if (person instanceof IPEPatientIndex)
        {
            MyChartSession.setCurrentPatientIndex(((IPEPatientIndex) person).getPatientIndex());
        }
    }

    /**
     * The base with the parameters as its encoded query, in the order of their names.
     */
    public static String buildDeepLink(String baseUrl, Map<String, String> linkParams)
    {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (Map.Entry<String, String> param : new TreeMap<>(linkParams).entrySet())
        {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    public static Intent createDeepLinkIntent(String deepLinkPath, Context context)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(PushNotificationManager.getInstance().getLinkPrefix() + deepLinkPath));
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /**
     * Switches to the person, then opens the link while someone is signed in; otherwise the link
     * waits for the login to complete.
     */
    public static void handleDeepLink(Context context, IPEPerson person, String baseUrl, String linkParams)
    {
        setCurrentPerson(context, person);
        String link = AccountValidator.isNullOrEmpty(linkParams) ? baseUrl : baseUrl + "?" + linkParams;
        if (MyChartSession.getUser() != null)
        {
            context.startActivity(createDeepLinkIntent(link, context));
        }
        else
        {
            PushNotificationManager.getInstance().setPendingLink(link);
        }
    }
}
