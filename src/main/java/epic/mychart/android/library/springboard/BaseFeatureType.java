package epic.mychart.android.library.springboard;

import android.content.Context;

import epic.mychart.android.library.R;

/**
 * The app's features, with the names they are shown under.
 */
public enum BaseFeatureType
{
    BILLING_ACCOUNTS_LIST(R.string.wp_billing_accounts_list_title);

    private final int mNameResId;

    BaseFeatureType(int nameResId)
    {
        mNameResId = nameResId;
    }

    public String getName(Context context)
    {
        return context.getString(mNameResId);
    }
}
