package com.solsatra.android.ANMP.GloftAMHM;

/**
 * Makes userPsdPanel visible (0 is View.VISIBLE); run it on the UI thread.
 */
final class ShowPanelRunnable implements Runnable {
    ShowPanelRunnable() {
        super();
    }

	@Override
	public void run() {
        Game.instance.userPsdPanel.setVisibility(0); 	        
	}
}
