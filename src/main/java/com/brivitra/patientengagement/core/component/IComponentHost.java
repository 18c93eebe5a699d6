package com.brivitra.patientengagement.core.component;

import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.webservice.WebServiceFailedException;

/**
 * Implemented by the container that hosts component fragments. Components set its title,
 * navigation, toolbar and loading state through this interface.
 */
public interface IComponentHost {

    /**
     * Sets the title of the host to the ID of the string resource.
     *
     * @param titleResId The string resource ID to set as the title.
     */
    void setTitleRes(int titleResId);

    /**
     * Navigate to the specified Fragment.
     *
     * @param fragment The fragment to load.
     * @param type     The type of navigation
     */
    void navigateTo(Fragment fragment, NavigationType type);

    /**
     * Like navigateTo, but each pair links a view to a transition name for shared-element
     * transitions.
     */
    void navigateWithSharedElements(Fragment fragment, NavigationType type, Pair<View, String>[] sharedViews);

    /**
     * Sets whether back navigation is enabled.
     *
     * @param enabled True to enable back navigation.
     */
    void setBackEnabled(boolean enabled);

    /**
     * Sets the toolbar to visible or gone.
     *
     * @param visible True if visible. Otherwise false.
     */
    void setToolbarVisible(boolean visible);

    /**
     * Checks whether the back button can be used.
     *
     * @return True if we can use the back button.
     */
    boolean canGoBack();

    /**
     * Both error hooks take the same exception type. handleFatalError is the separate path for
     * failures the caller treats as fatal.
     */
    boolean handleWebServiceError(WebServiceFailedException ex);

    boolean handleFatalError(WebServiceFailedException ex);

    /**
     * Displays a loading icon if true, otherwise hides the loading icon.
     *
     * @param visible True to show the loading icon. Otherwise it is hidden.
     */
    void setLoading(boolean visible);

    void setSubtitle(String subtitle);

    void finishHost();

    boolean isInForeground();
}
