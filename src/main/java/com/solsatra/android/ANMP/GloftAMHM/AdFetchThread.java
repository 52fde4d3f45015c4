package com.solsatra.android.ANMP.GloftAMHM;

import android.os.Build;

import com.solsatra.android.ANMP.GloftAMHM.GLUtils.Encrypter;

import java.util.Locale;

/**
 * Fills the splash URL template and asks the server whether a page exists. It then loads the
 * encrypted request or dismisses the splash.
 */
final class AdFetchThread implements Runnable {
    final SplashScreenActivity activity;
    final int languageIndex;


	AdFetchThread(SplashScreenActivity splashScreenActivity, int i) {
		activity = splashScreenActivity;
		languageIndex = i;
	}

	public final void run() {
		int index = languageIndex;
		// The index is stored statically before it is used. An index outside languageCodes throws
		// here.
		SplashScreenActivity.languageIndex = index;
		String language = SplashScreenActivity.languageCodes[index];
		String country = Locale.getDefault().getCountry();
		String device = (new StringBuilder()).append(Build.MANUFACTURER).append("_").append(Build.MODEL).toString();
		String firmware = Build.VERSION.RELEASE;
		this.activity.currentUrl = SplashScreenActivity.splashUrl;
		// replace swaps every occurrence, so placeholder words elsewhere in the template would
		// also change.
		this.activity.currentUrl = this.activity.currentUrl.replace("VERSION", "1.2.3");
		this.activity.currentUrl = this.activity.currentUrl.replace("LANG", language);
		this.activity.currentUrl = this.activity.currentUrl.replace("COUNTRY", country);
		SplashScreenActivity activity2 = this.activity;
		String gameName = "AMHM";
		activity2.currentUrl = this.activity.currentUrl.replace("FROM", gameName);
		this.activity.currentUrl = this.activity.currentUrl.replace("DEVICE", device);
		this.activity.currentUrl = this.activity.currentUrl.replace("FIRMWARE", firmware);
		activity2 = this.activity;
		// Sends 10 less than gameWidth. For example, 800 sends 790.
		activity2.currentUrl = (new StringBuilder()).append(activity2.currentUrl).append("&width=").append(SplashScreenActivity.gameWidth - 10).toString();

		activity2 = this.activity;
		activity2.currentUrl = (new StringBuilder()).append(activity2.currentUrl).append("&height=").append(SplashScreenActivity.gameHeight).toString();

		activity2 = this.activity;
		// Strips every space, including any that Build.MODEL put into DEVICE.
		activity2.currentUrl = activity2.currentUrl.replaceAll(" ", "");
		// The server answers "1" when there is a splash page to show
		String response = SplashScreenActivity.getHttpResponse(this.activity.currentUrl + "&check=1");
		if(response != null) {
			// Any answer other than "1" dismisses the splash and clears splashAdAvailable. A null
			// answer dismisses it but leaves the flag alone.
			if(!response.equals("1")) {
				SplashScreenActivity activity3 = this.activity;

				activity3.dismiss();
				Game.splashAdAvailable = false;
			} else {
				// Only the text between the first and any second '?' is encrypted. A URL with no
				// '?' makes values[1] throw.
				String values[] = this.activity.currentUrl.split("[?]");
				String baseUrl = values[0];
				String data = (new StringBuilder()).append(baseUrl).append("?data=").append(Encrypter.crypt(values[1])).append("&enc=1&type=").append("android").toString();
				try
				{
					// Loading is posted to the WebView so it runs on that view's thread. Failures
					// to post are ignored.
					SplashScreenActivity.webView.post(new SplashUrlLoader(this.activity, data));
				}
				catch(Exception exception) { }
			}
		} else {
			SplashScreenActivity activity4 = this.activity;

			activity4.dismiss();
		}
	}
}
