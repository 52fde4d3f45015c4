package com.solsatra.android.ANMP.GloftAMHM;

import android.view.View;

/**
 * Makes userNamePanel visible; run it on the UI thread.
 */
final class ShowUserNameRunnable implements Runnable{
    ShowUserNameRunnable() {
        super();
    }
    
	public final void run(){
        Game.instance.userNamePanel.setVisibility(View.VISIBLE);
	}
}
