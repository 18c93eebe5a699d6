/*
 * Shows a page of the organization's server in a WebView. newRefreshingInstance puts everything
 * into the arguments bundle, including the manager's class and args rather than the manager object
 * itself. onCreateView sets the activity title if one was given, creates a WebView and loads the
 * URL from getPageUrl. getPageUrl takes the base URL for the department from the API registered
 * under MyChartRef, then appends the parameters. That API must be registered before the view is
 * created.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAPIProvider;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;

/**
 * Shows a web page of the signed-in organization's server in a WebView.
 */
public class MyChartWebViewFragment extends Fragment {
    /**
     * Bundle keys. Each is prefixed with the class name so it cannot clash with keys from other
     * fragments.
     */
    public static final String KEY_WEBVIEW_ARGS = "MyChartWebViewFragment.KEY_WEBVIEW_ARGS";
    public static final String KEY_TITLE = "MyChartWebViewFragment.KEY_TITLE";
    public static final String KEY_MANAGER_CLASS = "MyChartWebViewFragment.KEY_MANAGER_CLASS";
    public static final String KEY_MANAGER_ARGS = "MyChartWebViewFragment.KEY_MANAGER_ARGS";
    public static final String KEY_BUTTON_STYLE = "MyChartWebViewFragment.KEY_BUTTON_STYLE";
    public static final String KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED =
            "MyChartWebViewFragment.KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED";

    /**
     * Stored in the bundle as its int value, CLOSE being 1.
     */
    public enum ButtonStyle {
        NONE(0),
        CLOSE(1);

        private final int value;

        ButtonStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static MyChartWebViewFragment newInstance(MyChartWebArgs webArgs, MyChartWebViewFragmentManager manager,
            String title, ButtonStyle buttonStyle) {
        // Same as newRefreshingInstance with the refresh flag false.
        return newRefreshingInstance(webArgs, manager, title, buttonStyle, false);
    }

    public static MyChartWebViewFragment newRefreshingInstance(MyChartWebArgs webArgs,
            MyChartWebViewFragmentManager manager, String title, ButtonStyle buttonStyle,
            boolean shouldRefreshAlertsAndHomepageFeed) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_WEBVIEW_ARGS, webArgs);
        args.putString(KEY_TITLE, title);
        // Stores the manager's class, not the instance, so manager must not be null.
        args.putSerializable(KEY_MANAGER_CLASS, manager.getClass());
        args.putBundle(KEY_MANAGER_ARGS, manager.getManagerArgs());
        args.putInt(KEY_BUTTON_STYLE, buttonStyle.getValue());
        args.putBoolean(KEY_SHOULD_REFRESH_ALERTS_AND_HOMEPAGE_FEED, shouldRefreshAlertsAndHomepageFeed);
        MyChartWebViewFragment fragment = new MyChartWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null title leaves the activity's current title in place.
        String title = requireArguments().getString(KEY_TITLE);
        if (title != null) {
            requireActivity().setTitle(title);
        }
        WebView webView = new WebView(requireContext());
        // The page loads each time the view is created again, such as after a configuration
        // change.
        webView.loadUrl(getPageUrl());
        return webView;
    }

    /**
     * The department's page on the server, with the parameters as its query.
     */
    private String getPageUrl() {
        MyChartWebArgs webArgs = requireArguments().getParcelable(KEY_WEBVIEW_ARGS);
        IMyChartRefComponentAPI refComponentAPI = ComponentAPIProvider.getInstance()
                .getComponentAPI(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        // Query parameters are appended after any already in the URL, in list order, and encoded.
        // For example, (id, ORD1) and (name, Lipid panel) add id=ORD1&name=Lipid%20panel.
        Uri.Builder builder = Uri.parse(refComponentAPI.getUrlForPath(webArgs.getDepartment())).buildUpon();
        for (Parameter parameter : webArgs.getParameters()) {
            builder.appendQueryParameter(parameter.getName(), parameter.getValue());
        }
        return builder.build().toString();
    }
}
