/*
 * Keeps an Editable shorter than Game.thirdTextLimit. beforeTextChanged saves the current text,
 * and afterTextChanged replaces the edited text with it whenever the length reaches the limit.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.text.Editable;
import android.text.TextWatcher;

final class ThirdTextLimitWatcher implements TextWatcher {
    boolean editing;
    String previousText;
    CharSequence lastSequence;
    final Game game;

    ThirdTextLimitWatcher(Game game)
    {
        this.game = game;
        editing = false;
        previousText = "";
    }
	
    @Override
    public final void afterTextChanged(Editable editable){
        // With a limit of 10, a tenth character added to nine brings the nine back, so at most
        // limit minus one characters are kept; a paste past the limit is reverted whole.
        if ((!editing) && (editable.length() >= Game.thirdTextLimit) && (previousText != null)) {
            // The clear and append re-enter both callbacks; the flag keeps that pass from saving
            // the emptied text or restoring again.
            editing = true;
            editable.clear();
            editable.append(previousText);
            editing = false;
        }
    }
   
 
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after){
    	if (!editing){
           previousText = s.toString();
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count){
    }
}
