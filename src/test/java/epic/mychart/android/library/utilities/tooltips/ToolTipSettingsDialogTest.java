/*
 * Opens the tool-tip settings dialog through the host activity's fragment manager, then checks its
 * title and list items. It also checks that tapping an item toggles both the row and the matching
 * entry in ToolTipManager's enabled states.
 */
package epic.mychart.android.library.utilities.tooltips;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import epic.mychart.android.library.utilities.HostTestBase;

public class ToolTipSettingsDialogTest extends HostTestBase
{
    @Test
    public void showsToolTipNamesAndKeepsAToggle()
    {
        ToolTipSettingsDialog.newInstance().show(activity.getSupportFragmentManager(), "tips");
        // The fragment transaction behind show runs on the main looper, so the looper is idled
        // before the dialog is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tool Tips", Shadows.shadowOf(dialog).getTitle());
        ListView list = dialog.getListView();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Getting Started", list.getAdapter().getItem(0));

        // After index 1 is clicked, the row is unchecked and ToolTipManager reports that entry
        // off, while entries 0 and 2 stay true.
        Shadows.shadowOf(list).performItemClick(1);
        assertFalse(list.isItemChecked(1));
        assertArrayEquals(new boolean[]{true, false, true}, ToolTipManager.getToolTipEnabledStates());
    }
}
