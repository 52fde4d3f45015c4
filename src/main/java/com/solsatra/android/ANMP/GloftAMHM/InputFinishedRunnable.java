package com.solsatra.android.ANMP.GloftAMHM;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Ends keyboard input: hides the soft keyboard and hands the typed text to the engine.
 */
final class InputFinishedRunnable implements Runnable {
    final FakeEditText editText;

    InputFinishedRunnable(FakeEditText fakeEditText) {
        editText = fakeEditText;
    }

    public final void run() {
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        Game.nativeInputText(editText.inputText.toString());
    }
}
