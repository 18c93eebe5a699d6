/*
 * Keeps the user's community account id in one shared instance, and opens the screen for managing
 * that account. The id lives only in memory: it is null until setAccountId runs and is gone when
 * the process ends.
 */
package epic.mychart.android.library.community;

import android.content.Context;

import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI.CommunityUpdateContext;

import epic.mychart.android.library.utilities.CommunityUtil;

/**
 * The user's account in the community of linked organizations.
 */
public class CommunityManager
{
    private static final CommunityManager INSTANCE = new CommunityManager();

    private String mAccountId;

    public static CommunityManager getInstance()
    {
        return INSTANCE;
    }

    public void setAccountId(String accountId)
    {
        mAccountId = accountId;
    }

    public String getAccountId()
    {
        return mAccountId;
    }

    public static void openManageAccount(Context context)
    {
        // MANAGEMYACCOUNT is the update context handed to the intent factory, and the activity
        // starts from the given context.
        context.startActivity(CommunityUtil.makeCommunityUpdateIntent(context, CommunityUpdateContext.MANAGEMYACCOUNT));
    }
}
