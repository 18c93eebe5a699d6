package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.OnWebServiceCompleteListener;

import java.util.List;
import java.util.Map;

/**
 * Provides access to MyChart Now activities.
 */
@SuppressWarnings("unused")
public interface IMyChartNowComponentAPI extends IComponentAPI {

    /**
     * Retrieves activities feed with the option to filter by activity type
     *
     * @param patientContext        The Current Patient Context
     * @param activityType          The type of activity stream to get
     * @param webServiceCompleted   Callback when the web service ends.
     */
    void fetchActivities(Context context, PatientContext patientContext, String activityType, OnWebServiceCompleteListener<String> webServiceCompleted);

    /**
     * Retrieve the set of MyChart Now activities.
     *
     * @param patientContext The patient context
     * @param onMyChartNowActivitiesLoaded A callback to notify responses after calling this API.
     */
    void loadActivities(@NonNull PatientContext patientContext, @Nullable OnMyChartNowActivitiesLoaded onMyChartNowActivitiesLoaded);

    /**
     * Sets the notifications enabled state.
     *
     * @param enabled True if notifications are enabled. False if disabled
     */
    void setNotificationsEnabled(boolean enabled);

    /**
     * Creates an {@link Intent} from the given data.
     *
     * @param context A context.
     * @param data    The intent data
     * @return The {@link Intent} that can be used to navigate
     */
    Intent createNowIntent(@NonNull Context context, Map<String, String> data);
    /**
     * Gets the activity ids.
     *
     * @return The activity ids
     */
    List<String> getActivityIds();

    /**
     * Gets the title for the provided activity.
     *
     * @param context    A context.
     * @param activityId The ID of the activity for which the title is being requested.
     * @return The title for the given activity ID.
     */
    CharSequence getActivityTitle(@NonNull Context context, @NonNull String activityId);

    /**
     * Gets the resource ID for the icon of the given activity.
     *
     * @param activityId The ID of the activity for which the icon is being requested
     * @return The resource ID for the icon of this activity.
     */
    @DrawableRes
    int getActivityIconRes(@NonNull String activityId);

    /**
     * Builds a query param string from the provided map.
     *
     * @param queryParams A map of query parameters
     * @return The query parameters provided in a string.
     */
    String buildQueryString(@Nullable Map<String, String> queryParams);

    /**
     * Opens the MyChart Now page
     *
     * @param context    Context to use
     * @param encounterContext The encounter context.
     * @param targetData Extra data used to filter MyChart Now data
     */
    void openEncounterNow(@NonNull Context context, @NonNull EncounterContext encounterContext, @Nullable String targetData);

    /**
     * Gets whether MyChart now is enabled.
     *
     * @return True if MyChart Now is enabled.
     */
    boolean isNowEnabled();

    /**
     * Checks if the current user can access MyChart Now.
     *
     * @param patientContext the patient context
     * @return The access result.
     */
    ComponentAccessResult checkNowAccess(PatientContext patientContext);

    /**
     * Creates a fragment for displaying MyChart Now data.
     *
     * @param patientContext the patient context
     * @return A {@link Fragment} instance for MyChart Now.
     */
    Fragment createNowFragment(PatientContext patientContext);

    /**
     * Creates a fragment for showing MyChart Now details.
     *
     * @param patientContext the patient context
     * @return A {@link Fragment} instance for MyChart Now.
     */
    Fragment createNowDetailFragment(PatientContext patientContext);

    /**
     * Creates a fragment for Now activities.
     *
     * @param patientContext  The patient context.
     * @param optionalParams  The optional parameters for the activity.
     * @param includeSwitcher Whether to include the switcher in the fragment.
     * @return The created fragment.
     */
    Fragment createActivitiesFragment(PatientContext patientContext, String optionalParams, boolean includeSwitcher);

    /**
     * Home-tab variant of the Now fragment. It takes no optional parameters or switcher flag, unlike
     * createActivitiesFragment. Callers that need the switcher or filtering have to use that
     * method instead.
     */
    Fragment createNowHomeFragment(PatientContext patientContext);

    /**
     * Returns nothing and takes no listener. Only loadActivities and fetchActivities report
     * results through callbacks, so use one of those to observe the data rather than this method.
     */
    void refreshNow();

    /**
     * Gets the title of the Now tab
     *
     * @return The title for the now tab.
     */
    String getNowTitle();

    /**
     * Creates a context switcher for the MyChart Now view.
     *
     * @param encounterContext the current encounter context
     * @param contextId The context ID
     * @return The context switcher for this view
     */
    IMyChartNowSwitcher createContextSwitcher(@NonNull EncounterContext encounterContext,@NonNull String contextId);

    /**
     * Get the item feed theme for the given theme.
     *
     * @param theme The theme to get the item feed theme for.
     * @return the item feed theme for the given theme.
     */
    IMyChartNowItemFeedTheme getItemFeedTheme(@NonNull String theme);

    /**
     * Interface used for a fragment switcher.
     */
    interface IMyChartNowSwitcher {
        /**
         * The fragment to show for the switcher's current context. Callers get it from the
         * switcher instead of building it themselves.
         */
        Fragment getFragment();

        /**
         * Tells whether the switcher currently shows patient or encounter data, as a
         * MyChartNowSwitcherContext value.
         */
        MyChartNowSwitcherContext getSwitcherContext();
    }

    // Context for a switcher
    enum MyChartNowSwitcherContext {
        /**
         * Only these two contexts exist. Code that switches over this enum should handle both.
         * Adding a value affects every OnMyChartNowContextSwitchListener and every
         * getSwitcherContext caller.
         */
        Patient,
        Encounter
    }

    /**
     * Listeners to be notified of a context switch.
     */
    @SuppressWarnings("unused")
    interface OnMyChartNowContextSwitchListener {
        /**
         * Receives the switcher context as an enum value only. The switcher and its fragment are
         * not passed, so a listener that needs them must keep its own reference to the
         * IMyChartNowSwitcher.
         */
        void onContextSwitched(MyChartNowSwitcherContext switcherContext);
    }

    /**
     * A listener to receive responses of loading activities for MyChart Now
     */
    @SuppressWarnings("unused")
    interface OnMyChartNowActivitiesLoaded {
        /**
         * Success callback. Activities arrive as strings, the same type that getActivityIds,
         * getActivityTitle and getActivityIconRes use for activity IDs.
         */
        void myChartNowActivitiesLoaded(List<String> activities);

        /**
         * Failure callback with an integer error code. The listener passed to loadActivities may
         * be null, and then neither callback can be delivered.
         */
        void myChartNowActivitiesError(int error);
    }

    /**
     * A theme for the MyChart Now Item Feed.
     */
    interface IMyChartNowItemFeedTheme {
        /**
         * Gets the drawable for the background of the MyChart Now Item.
         * @param context A context.
         * @return The drawable for the background of the MyChart Now Item
         */
        Drawable getBackgroundDrawable(Context context);

        /**
         * Gets the background color of the MyChart Now Item.
         * @return The background color of the MyChart Now Item.
         */
        int getBackgroundColor();

        /**
         * Gets the color of the icon for the MyChart Now Item.
         * @param context A context.
         * @return The color of the icon for the MyChart Now Item.
         */
        int getIconColor(Context context);

        /**
         * Gets the color of the title for the MyChart Now Item.
         * @param context A context.
         * @return The color of the title for the MyChart Now Item.
         */
        int getTitleColor(Context context);

        /**
         * Gets the text color in the MyChart Now Item.
         * @return The text color for the MyChart Now Item.
         */
        int getTextColor();

        /**
         * Returns the accent color of the MyChart Now Item.
         * @return The accent color of the MyChart Now Item.
         */
        int getAccentColor();

        /**
         * Returns the corner radius of the MyChart Now Item.
         * @return The corner radius of the MyChart Now Item.
         */
        int getCornerRadius();

        /**
         * Returns the padding of the MyChart Now Item.
         * @return The padding of the MyChart Now Item.
         */
        int getPadding();
    }
}
