/*
 * Hides the code-entry panel so that it takes no layout space, then clears its EditText so the
 * next showing starts empty. It then closes the soft keyboard through that field's window token.
 * It touches views, so it must run on the UI thread.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class HideEnterCodeRunnable implements Runnable {
    public final void run()
    {
        Game.instance.enterCodePanel.setVisibility(View.GONE);
        EditText editText = Game.instance.enterCodePanel.findViewById(R.id.EnterCode);
        editText.setText("");
        InputMethodManager imm = (InputMethodManager) Game.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); 	        	
	}
}
