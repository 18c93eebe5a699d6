/*
 * Decides whether the community feature is on from CommunityManager's account id. It also makes a
 * view intent for a community update page on the signed-in server.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI.CommunityUpdateContext;

import epic.mychart.android.library.community.CommunityManager;

public final class CommunityUtil
{
    private CommunityUtil()
    {
    }

    public static boolean isCommunityEnabled()
    {
        // On whenever AccountValidator does not report the account id as null or empty.
        return !AccountValidator.isNullOrEmpty(CommunityManager.getInstance().getAccountId());
    }

    /**
     * Views the update context's page on the session's server.
     */
    public static Intent makeCommunityUpdateIntent(Context context, CommunityUpdateContext communityUpdateContext)
    {
        // The update context's value is resolved by PasscodeAuthManager.getUrlForPath against the
        // base URL set at login. The returned intent still has to be started by the caller.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(PasscodeAuthManager.getUrlForPath(communityUpdateContext.getValue())));
    }
}
