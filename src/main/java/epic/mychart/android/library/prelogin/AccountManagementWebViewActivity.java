/*
 * Picks the server's URL for an account management task, passes it as an extra, and loads it in a
 * WebView that fills the screen.
 */
package epic.mychart.android.library.prelogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows one of a server's account management pages.
 */
public class AccountManagementWebViewActivity extends Activity
{
    private static final String EXTRA_URL = "url";

    public enum AcctManagementType
    {
        PasswordRecovery,
        UsernameRecovery,
        ResetPasswordOnMaxPasswordAttemptsExceeded,
        SignUp
    }

    public static Intent makeIntent(Context context, WebServer server, AcctManagementType type)
    {
        String url;
        switch (type)
        {
            case UsernameRecovery:
                url = server.getUsernameRecoveryUrl();
                break;
            case SignUp:
                url = server.getSignUpUrl();
                break;
            // PasswordRecovery and ResetPasswordOnMaxPasswordAttemptsExceeded both land here, so a
            // locked-out user gets the password recovery page.
            default:
                url = server.getPasswordRecoveryUrl();
                break;
        }
        return new Intent(context, AccountManagementWebViewActivity.class).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The WebView is built in code with default settings. A URL the server entry lacks arrives
        // here as an empty string.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        setContentView(webView);
    }
}
