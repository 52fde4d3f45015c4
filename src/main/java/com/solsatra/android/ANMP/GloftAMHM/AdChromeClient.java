/*
 * Chrome client for the splash WebView; onConsoleMessage returns true for every message, marking
 * it handled so default console logging is skipped.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class AdChromeClient extends WebChromeClient {
	final SplashScreenActivity activity;

	AdChromeClient(SplashScreenActivity splashScreenActivity) {
		super();
		activity = splashScreenActivity;
	}

	@Override
	public final boolean onConsoleMessage(ConsoleMessage consolemessage) {
		return true;
	}
}
