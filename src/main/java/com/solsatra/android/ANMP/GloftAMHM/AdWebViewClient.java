package com.solsatra.android.ANMP.GloftAMHM;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.lorvolin.amazingspiderman.LegacyNetwork;

/**
 * Routes the ad page's links: market and YouTube links to their apps, "close:" dismisses the
 * splash, "launch:PACKAGE" starts that app; any other link loads in the page.
 */
final class AdWebViewClient extends WebViewClient {
    final SplashScreenActivity activity;

    AdWebViewClient(SplashScreenActivity splashScreenActivity) {
        activity = splashScreenActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("market://")) {
            SplashScreenActivity.openMarketLink(activity, url);
        }
        else if (url.startsWith("vnd.youtube:")) {
            SplashScreenActivity.openTubeLink(activity, url);
        }
        else if (url.startsWith("close:")) {
            activity.dismiss();
        }
        else if (url.startsWith("launch:")) {
            activity.launchApp(url.substring("launch:".length()));
        }
        else {
            LegacyNetwork.loadUrl(view, url);
        }
        return true;
    }
}
