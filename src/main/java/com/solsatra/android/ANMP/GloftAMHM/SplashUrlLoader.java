/*
 * Runnable that AdFetchThread posts to the shared SplashScreenActivity.webView; when run, it loads
 * the stored URL into that view through LegacyNetwork.loadUrl.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import org.lorvolin.amazingspiderman.LegacyNetwork;

final class SplashUrlLoader implements Runnable {
    final SplashScreenActivity activity;
    final String url;


	SplashUrlLoader(SplashScreenActivity splashScreenActivity, String s)
	{
		activity = splashScreenActivity;
		url = s;
	}

	public final void run() {
		LegacyNetwork.loadUrl(SplashScreenActivity.webView, url);
	}
}
