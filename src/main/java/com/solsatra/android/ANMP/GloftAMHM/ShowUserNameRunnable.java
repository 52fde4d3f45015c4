package com.solsatra.android.ANMP.GloftAMHM;

/**
 * Makes userNamePanel visible (0 is View.VISIBLE); run it on the UI thread.
 */
final class ShowUserNameRunnable implements Runnable{
    ShowUserNameRunnable() {
        super();
    }
    
	public final void run(){
        Game.instance.userNamePanel.setVisibility(0); 	        	
	}
}
