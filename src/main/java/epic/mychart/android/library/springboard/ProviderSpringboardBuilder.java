/*
 * Builds a vertical stack of text rows for one provider. build reads the provider's getters on
 * every call, so each call makes fresh views from the values the provider holds at that moment.
 */
package epic.mychart.android.library.springboard;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import epic.mychart.android.library.sharedmodel.Provider;

/**
 * Builds the card that shows a provider: name, specialty, phone and address, one under another.
 */
public class ProviderSpringboardBuilder
{
    private final Context mContext;
    private final Provider mProvider;

    public ProviderSpringboardBuilder(Context context, Provider provider, boolean needMenu, boolean canAddFavorite)
    {
        mContext = context;
        mProvider = provider;
    }

    public View build()
    {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The rows always come in this order: name, specialty, phone, address. Each getter's value
        // becomes one TextView, so the returned layout has four children.
        for (String line : new String[]{mProvider.getName(), mProvider.getSpecialty(), mProvider.getPhone(),
                mProvider.getAddress()})
        {
            TextView text = new TextView(mContext);
            text.setText(line);
            layout.addView(text);
        }
        return layout;
    }
}
