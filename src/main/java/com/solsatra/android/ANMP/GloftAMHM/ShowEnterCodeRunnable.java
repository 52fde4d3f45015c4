package com.solsatra.android.ANMP.GloftAMHM;

/**
 * Makes enterCodePanel visible (0 is View.VISIBLE); run it on the UI thread.
 */
final class ShowEnterCodeRunnable implements Runnable {
    ShowEnterCodeRunnable() {
        super();
    }
    
	public final void run(){
        Game.instance.enterCodePanel.setVisibility(0);
	}
}
