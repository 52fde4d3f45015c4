package com.solsatra.android.ANMP.GloftAMHM;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * An invisible view that takes the soft keyboard for the engine through a FakeInputConnection and
 * keeps what was typed in inputText.
 */
final class FakeEditText extends View {
    final StringBuilder inputText = new StringBuilder();
    final Handler handler = new Handler();

    public FakeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new FakeInputConnection(this, this, false);
    }

    /** Deletes count characters from the end of the text, or all of a shorter text. */
    static void deleteLast(FakeEditText view, int count) {
        view.inputText.setLength(Math.max(0, view.inputText.length() - count));
    }

    static void appendText(FakeEditText view, CharSequence text) {
        view.inputText.append(text);
    }
}
