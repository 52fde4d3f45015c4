package com.solsatra.android.ANMP.GloftAMHM;

import android.view.View;

/**
 * Makes enterCodePanel visible; run it on the UI thread.
 */
final class ShowEnterCodeRunnable implements Runnable {
    ShowEnterCodeRunnable() {
        super();
    }
    
	public final void run(){
        Game.instance.enterCodePanel.setVisibility(View.VISIBLE);
	}
}
