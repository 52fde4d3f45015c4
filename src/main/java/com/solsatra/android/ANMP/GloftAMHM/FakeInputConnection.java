/*
 * Mirrors soft-keyboard edits into a FakeEditText's inputText before passing each call on to
 * BaseInputConnection. Committed text is appended and a surrounding-text delete removes the last
 * word. On key-up, delete removes one character, while back or enter posts an
 * InputFinishedRunnable to the edit text's handler.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

final class FakeInputConnection extends BaseInputConnection {
	final FakeEditText editText;

	public FakeInputConnection(FakeEditText fakeEditText, View view, boolean fullEditor) {
		// The fullEditor argument is ignored, and full editor mode is always requested.
		super(view, true);
		editText = fakeEditText;
	}

	@Override
	public final boolean commitText(CharSequence text, int newCursorPosition) {
		FakeEditText.appendText(editText, text);
		return super.commitText(text, newCursorPosition);
	}

	@Override
	public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
		// The requested lengths are ignored for the mirror. For "ab cd" the loop counts d, c and
		// the space, deleting 3 to leave "ab"; text without a space is cleared entirely, and empty
		// text deletes 0.
		String s = editText.inputText.toString();
		int count = 0;
		int index = s.length() - 1;
		// Count the characters from the end back to and including the last space
		do {
			if(index < 0)
				break;
			count++;
			if(s.charAt(index) == ' ')
				break;
			index--;
		} while(true);
		FakeEditText.deleteLast(editText, count);
		return super.deleteSurroundingText(beforeLength, afterLength);
	}

	@Override
	public final boolean sendKeyEvent(KeyEvent keyevent) {
		// Only key-up events change the mirror, so each press of a key acts once.
		if(keyevent.getAction() == KeyEvent.ACTION_UP)
			if(keyevent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
				FakeEditText.deleteLast(editText, 1);
			} else
			if(KeyEvent.KEYCODE_BACK == keyevent.getKeyCode() || KeyEvent.KEYCODE_ENTER == keyevent.getKeyCode()) {
				editText.handler.post(new InputFinishedRunnable(editText));
			}
		return super.sendKeyEvent(keyevent);
	}
}
