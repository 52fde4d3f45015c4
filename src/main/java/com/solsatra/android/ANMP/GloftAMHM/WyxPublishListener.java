/*
 * Reports publish result 1 to native code for every response, ignoring its text.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import com.weiyouxi.android.sdk.util.WyxAsyncRunner;

final class WyxPublishListener implements WyxAsyncRunner.RequestListener {

	@Override
	public final void a(String result) {
		Game.nativesetWBPublishResult(1);
	}
}
