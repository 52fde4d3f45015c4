/*
 * Stores each response string in Game.wbQueryResult, replacing the previous value.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import com.weiyouxi.android.sdk.util.WyxAsyncRunner;

final class WyxResultStoreListener implements WyxAsyncRunner.RequestListener {

	@Override
	public final void a(String result) {
		Game.wbQueryResult = result;
	}
}
