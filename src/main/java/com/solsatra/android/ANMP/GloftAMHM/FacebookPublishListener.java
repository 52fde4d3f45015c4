/*
 * Reports each publish outcome to native code as one code. onComplete with a non-empty Bundle
 * sends 1; an empty Bundle, a cancel, a Facebook error or a dialog error each send 2.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.os.Bundle;

final class FacebookPublishListener implements com.facebook.android.Facebook.DialogListener {
    public final void onCancel()
    {
    	Game.nativesetFBPublishResult(2);
    }

	public void onComplete(Bundle values) {
		if (values.isEmpty()) {
			Game.nativesetFBPublishResult(2);
		} else {
			Game.nativesetFBPublishResult(1);
		}		
	}

	public void onFacebookError(com.facebook.android.FacebookError error) {
		Game.nativesetFBPublishResult(2);		
	}

	public void onError(com.facebook.android.DialogError error) {
		Game.nativesetFBPublishResult(2);		
	}
}
