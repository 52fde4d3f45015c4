/*
 * Removes userPsdPanel from the layout and closes the soft keyboard through the UserPsd field's
 * window token. Unlike the code-entry variant, it leaves the typed text in place. It must run on
 * the UI thread.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class HidePanelRunnable implements Runnable
{
	public final void run()
	{
        Game.instance.userPsdPanel.setVisibility(View.GONE);
        EditText editText = Game.instance.userPsdPanel.findViewById(R.id.UserPsd);
        InputMethodManager imm = (InputMethodManager) Game.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);  	        
	}
}
