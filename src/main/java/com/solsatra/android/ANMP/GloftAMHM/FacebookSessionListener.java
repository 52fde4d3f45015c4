/*
 * Sets Game.fbLoginState and the native login state to the same value: b() sets 5 and c() sets 6.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class FacebookSessionListener implements com.facebook.android.s {
    public FacebookSessionListener(Game game)
    {
        this.game = game;
    }
    
	public void b(){
		Game.fbLoginState = 5;
		Game.nativesetFBLoginState(5);
	}

	public void c(){
		Game.fbLoginState = 6;
		Game.nativesetFBLoginState(6);
	}
	final Game game;
}
