package epic.mychart.android.library.utilities.tooltips;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAPIProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import epic.mychart.android.library.utilities.MyChartRefComponentAPI;

@RunWith(RobolectricTestRunner.class)
public class ToolTipSettingsDialogTest
{
    @Test
    public void showsToolTipNamesAndKeepsAToggle()
    {
        MyChartRefComponentAPI api = new MyChartRefComponentAPI();
        ComponentAPIProvider.getInstance().registerComponentAPI(ComponentAPIKey.MyChartRef, api);
        api.initialize(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ToolTipSettingsDialog.newInstance().show(activity.getSupportFragmentManager(), "tips");
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tool Tips", Shadows.shadowOf(dialog).getTitle());
        ListView list = dialog.getListView();
        assertEquals("Getting Started", list.getAdapter().getItem(0));
        assertEquals(3, list.getAdapter().getCount());

        Shadows.shadowOf(list).performItemClick(1);
        assertArrayEquals(new boolean[]{true, false, true}, ToolTipManager.getToolTipEnabledStates());
        assertFalse(list.isItemChecked(1));
    }
}
