/*
 * Exercises the adapter's fragment and view factories. Each returned fragment is attached to the
 * shared activity and checked by the URL its WebView loaded; the other factories are checked
 * through the dialog or layout they produce. For medications, setting only the use-web flag keeps
 * the native fragment, and the web page appears once web medications are also available. Before
 * login, both billing factories return null.
 */
package epic.mychart.android.library.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import epic.mychart.android.library.billing.BillingWebViewManager;
import epic.mychart.android.library.healthsummary.HealthSummaryFragment;
import epic.mychart.android.library.medications.MedicationsFragment;

public class FragmentsTest extends HostTestBase
{
    @Test
    public void medicationsAreOnTheWebOnlyWhenBothFlagsAreSet()
    {
        assertTrue(api.createHealthSummaryFragment(context) instanceof HealthSummaryFragment);
        login(Arrays.asList());
        user.setUseWebMedications(true);
        // Only one of the two user flags is set so far, so the native fragment is still expected.
        assertTrue(api.createMedicationsFragment() instanceof MedicationsFragment);
        user.setWebMedicationsAvailable(true);
        assertEquals("https://northwind.example.org/app/medslist", shownUrl(api.createMedicationsFragment()));
    }

    @Test
    public void orgFragmentsListOrganizationsWithTheGivenOnesChecked()
    {
        api.createOrgSelectionFragment(Arrays.asList(new PEOrganizationInfo("NORTHWIND", "Northwind Health", false, 0),
                new PEOrganizationInfo("LAKESIDE", "Lakeside Clinics", true, 0),
                new PEOrganizationInfo("HARBOR", "Harbor Care", true, 0)), "HARBOR,NORTHWIND")
                .show(activity.getSupportFragmentManager(), "orgs");
        // The dialog is created when the fragment manager runs the pending show, so the main
        // looper is drained before reading it.
        ShadowLooper.idleMainLooper();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Lakeside Clinics", list.getAdapter().getItem(1));
        // The checked-id string lists the ids in a different order from the list, so items are
        // matched by id, not position; the first and third entries end up checked.
        assertArrayEquals(new boolean[]{true, false, true},
                new boolean[]{list.isItemChecked(0), list.isItemChecked(1), list.isItemChecked(2)});
    }

    @Test
    public void billingFragmentsShowTheAccountsPage()
    {
        // Before login, both billing factories return null instead of a fragment or a Bundle.
        assertNull(api.createBillingFragment(context));
        assertNull(api.buildBillingArgs(context, "accounts", null));
        login(Arrays.asList("ACCOUNTINQUIRY"));

        assertEquals("https://northwind.example.org/app/accounts", shownUrl(api.createBillingFragment(context)));
        // Attaching the billing fragment also sets the host activity's title.
        assertEquals("Billing", activity.getTitle());

        // The parameter value contains a space, which must reach the URL percent-encoded as %20.
        Bundle args = api.buildBillingArgs(context, "statement", Arrays.asList(new Parameter("account", "A 1")));
        assertEquals(BillingWebViewManager.class, args.getSerializable(MyChartWebViewFragment.KEY_MANAGER_CLASS));
        assertEquals(MyChartWebViewFragment.ButtonStyle.CLOSE.getValue(), args.getInt(MyChartWebViewFragment.KEY_BUTTON_STYLE));
        assertTrue(args.getBoolean(MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED));
        // A fresh web-view fragment given only these arguments must load the statement page, so
        // the Bundle alone carries the path and its parameters.
        MyChartWebViewFragment fromArgs = new MyChartWebViewFragment();
        fromArgs.setArguments(args);
        assertEquals("https://northwind.example.org/app/statement?account=A%201", shownUrl(fromArgs));
    }

    @Test
    public void refViewShowsTheProvider()
    {
        // The layout is expected to hold exactly four TextView rows, in the order name, specialty,
        // phone and address; none of the other arguments adds a row.
        View view = api.createRefView(context, "PROV7", "Dr. Ana Rivera", "Cardiology", "555-0100", "1 Main St",
                true, true, false, false, "", true, "NORTHWIND", "");
        LinearLayout layout = (LinearLayout) view;
        assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
        String[] lines = new String[layout.getChildCount()];
        for (int i = 0; i < lines.length; i++)
        {
            lines[i] = ((TextView) layout.getChildAt(i)).getText().toString();
        }
        assertArrayEquals(new String[]{"Dr. Ana Rivera", "Cardiology", "555-0100", "1 Main St"}, lines);
    }

    private String shownUrl(Fragment fragment)
    {
        // commitNow runs the transaction synchronously so the view exists before it is read; the
        // fragment's root view must be a WebView, or the cast fails.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return Shadows.shadowOf((WebView) fragment.requireView()).getLastLoadedUrl();
    }
}
