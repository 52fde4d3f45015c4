/*
 * Removes userNamePanel from the layout and closes the soft keyboard through the UserName field's
 * window token. The typed name is kept for the next showing. It must run on the UI thread.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class  HideUserNameRunnable implements Runnable {
 
    public final void run(){
        Game.instance.userNamePanel.setVisibility(View.GONE);
        EditText editText = Game.instance.userNamePanel.findViewById(R.id.UserName);
        InputMethodManager imm = (InputMethodManager) Game.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); 	        	
	}
}
