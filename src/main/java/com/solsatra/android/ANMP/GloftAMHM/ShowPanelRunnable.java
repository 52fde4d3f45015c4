package com.solsatra.android.ANMP.GloftAMHM;

import android.view.View;

/**
 * Makes userPsdPanel visible; run it on the UI thread.
 */
final class ShowPanelRunnable implements Runnable {
    ShowPanelRunnable() {
        super();
    }

	@Override
	public void run() {
        Game.instance.userPsdPanel.setVisibility(View.VISIBLE);
	}
}
