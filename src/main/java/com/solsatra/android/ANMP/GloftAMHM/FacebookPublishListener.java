package com.solsatra.android.ANMP.GloftAMHM;

import android.os.Bundle;

/**
 * Reports 1 only for a non-empty bundle; every other callback, including an empty bundle, reports
 * 2.
 */
final class FacebookPublishListener implements com.facebook.android.i {
    public final void a()
    {
    	Game.nativesetFBPublishResult(2);
    }

	public void a(Bundle values) {
		if (values.isEmpty()) {
			Game.nativesetFBPublishResult(2);
		} else {
			Game.nativesetFBPublishResult(1);
		}		
	}

	public void a(com.facebook.android.g error) {
		Game.nativesetFBPublishResult(2);		
	}

	public void a(com.facebook.android.j error) {
		Game.nativesetFBPublishResult(2);		
	}
}
