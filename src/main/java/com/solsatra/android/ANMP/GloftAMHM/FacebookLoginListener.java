/*
 * Copies each login outcome into both Game.fbLoginState and the native side, setting the Java
 * field first. a() records state 2 and prints a success line. a(String) records 4 only for the
 * exact text "Action Canceled" and 3 for any other message, including null.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class FacebookLoginListener implements com.facebook.android.r {
    public void a()
    {
    	Game.fbLoginState = 2;
        System.out.println("Face book login Success !!!!!!!!!!!!!!");
        Game.nativesetFBLoginState(2);
    }

    public void a(String error)
    {
        // compareTo is case-sensitive, so "action canceled" gives state 3.
        if(error != null && error.compareTo("Action Canceled") == 0)
        {
        	Game.fbLoginState = 4;
        	Game.nativesetFBLoginState(4);
        } else
        {
        	Game.fbLoginState = 3;
        	Game.nativesetFBLoginState(3);
        }
        System.out.println("Face book login Fail !!!!!!!!!!!!!!");
    }
	final Game game;

    public FacebookLoginListener(Game game)
    {
        this.game = game;
    }
}
