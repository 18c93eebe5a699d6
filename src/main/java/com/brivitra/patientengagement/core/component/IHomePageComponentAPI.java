package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.IPEPerson;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

/**
 * Provides access to home page features.
 */
@SuppressWarnings("unused")
public interface IHomePageComponentAPI extends IComponentAPI {

    /**
     * Create the HomePage View.
     *
     * @param context The context to create the HomePage View for.
     * @return The HomePage View.
     */
    View createHomePageView(Context context, FragmentActivity requestingActivityForDialogs, UserContext userContext);

    /**
     * Create the HomePage View for a fragment.
     *
     * @param context The context to create the HomePage View for.
     * @return The HomePage View.
     */
    View createHomePageViewForFragment(Context context, Fragment requestingFragmentForDialogs, UserContext userContext);

    /**
     * Refresh the home page
     */
    void refreshHomePage(Context context);

    /**
     * Showing the home page
     * @param context context
     */
    void showHomePage(Context context);

    /**
     * Checks if the current user has access to the home page.
     * @param userContext The user context of the current viewing.
     * @return result of the component access result for home page
     */
    ComponentAccessResult checkHomePageAccess(UserContext userContext);

    /**
     * Create the HomePage Web Fragment.
     *
     * @param context The context to create the HomePage View for.
     * @return The Web HomePage Fragment Instance.
     */
    MyChartWebViewFragment createHomePageWebFragment(@NonNull UserContext userContext, PatientContext patientContext, Context context);


    /**
     * Returns the home page URL for the given patient as a string, without creating a fragment.
     */
    String getHomePageUrl(PatientContext patientContext, Context context);

    /**
     * Checks if the Home Page View is allowed to be visible.
     * @param userContext The user context of the current viewing.
     * @return result of the component access result for home page visibility
     */
    ComponentAccessResult checkHomePageVisibility(UserContext userContext);

    /**
     * Overlays for the home page. Each constant has an explicit integer ID that fromId reads, so
     * reordering the constants does not change the IDs. Keep IDs unique, because fromId returns
     * the first match.
     */
    enum HomepageOverlayType {
        NONE(0),
        USE_DEFAULT_LOGIC(1),
        PROXY_SPLASH_SCREEN(2),
        ONBOARDING_SCREEN(3);

        private int _id;

        HomepageOverlayType(int id) {
            _id = id;
        }

        /**
         * Does a linear scan over values(). An ID with no matching constant, such as 4 or -1, maps
         * to NONE instead of throwing.
         */
        public static HomepageOverlayType fromId(int id) {
            for (HomepageOverlayType type : values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            return NONE;
        }

        public int getId() {
            return _id;
        }
    }

    /**
     * Sets up the given home page view.
     */
    void setupHomePageView(View view, UserContext userContext, IPEPerson fallbackPerson);

    /**
     * overlayType chooses the overlay. fallbackPerson is required and non-null here, while
     * setupHomePageView leaves it unannotated.
     */
    Fragment createHomePageOverlay(@NonNull UserContext userContext, HomepageOverlayType overlayType, @NonNull IPEPerson fallbackPerson);
}
