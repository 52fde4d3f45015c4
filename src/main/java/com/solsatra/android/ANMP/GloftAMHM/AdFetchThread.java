/*
 * Builds the splash-ad URL for the chosen language, asks the server whether a splash page exists,
 * and then either dismisses the splash activity or loads an encrypted form of the URL into the
 * shared web view. It records the language index in SplashScreenActivity, fills the placeholders
 * of the static splashUrl template, and writes each step to the activity's currentUrl. It then
 * sends a check request through getHttpResponse. On a "1" answer it posts a SplashUrlLoader to the
 * web view; any other answer, or no answer, ends in dismiss.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.os.Build;

import com.solsatra.android.ANMP.GloftAMHM.GLUtils.Encrypter;

import java.util.Locale;

final class AdFetchThread implements Runnable {
    final SplashScreenActivity activity;
    final int languageIndex;


	AdFetchThread(SplashScreenActivity splashScreenActivity, int languageIndex) {
		activity = splashScreenActivity;
		this.languageIndex = languageIndex;
	}

	public final void run() {
		SplashScreenActivity.languageIndex = languageIndex;
		String language = SplashScreenActivity.languageCodes[languageIndex];
		String country = Locale.getDefault().getCountry();
		String device = Build.MANUFACTURER + "_" + Build.MODEL;
		String firmware = Build.VERSION.RELEASE;
		// Each replace swaps every literal occurrence of its placeholder (not a regex), in this
		// order, so a value inserted earlier that contains a later placeholder word would be
		// replaced too.
		this.activity.currentUrl = SplashScreenActivity.splashUrl;
		this.activity.currentUrl = this.activity.currentUrl.replace("VERSION", "1.2.3");
		this.activity.currentUrl = this.activity.currentUrl.replace("LANG", language);
		this.activity.currentUrl = this.activity.currentUrl.replace("COUNTRY", country);
		String gameName = "AMHM";
		this.activity.currentUrl = this.activity.currentUrl.replace("FROM", gameName);
		this.activity.currentUrl = this.activity.currentUrl.replace("DEVICE", device);
		this.activity.currentUrl = this.activity.currentUrl.replace("FIRMWARE", firmware);
		// The width sent is 10 less than the game width: gameWidth 800 gives &width=790. Height is
		// sent unchanged.
		this.activity.currentUrl += "&width=" + (SplashScreenActivity.gameWidth - 10);

		this.activity.currentUrl += "&height=" + SplashScreenActivity.gameHeight;

		// Strips all spaces, including those inside the manufacturer, model or country values, so
		// "Foo Bar_X 1" becomes "FooBar_X1".
		this.activity.currentUrl = this.activity.currentUrl.replaceAll(" ", "");
		// The server answers "1" when there is a splash page to show
		String response = SplashScreenActivity.getHttpResponse(this.activity.currentUrl + "&check=1");
		if(response != null) {
			// An answer other than "1" also marks the splash ad unavailable in Game; a null
			// answer, handled below, only dismisses and leaves that flag as it was.
			if(!response.equals("1")) {
				this.activity.dismiss();
				Game.splashAdAvailable = false;
			} else {
				// The regex [?] matches a literal question mark: values[0] is the base address and
				// values[1] the query string, which alone is encrypted and sent as the data
				// parameter with enc=1 and type=android.
				String values[] = this.activity.currentUrl.split("[?]");
				String baseUrl = values[0];
				String data = baseUrl + "?data=" + Encrypter.crypt(values[1]) + "&enc=1&type=android";
				try
				{
					// View.post runs the loader on the web view's UI thread; an exception here,
					// such as webView not yet being set, is swallowed and leaves the splash
					// neither loaded nor dismissed.
					SplashScreenActivity.webView.post(new SplashUrlLoader(this.activity, data));
				}
				catch(Exception exception) { }
			}
		} else {
			this.activity.dismiss();
		}
	}
}
