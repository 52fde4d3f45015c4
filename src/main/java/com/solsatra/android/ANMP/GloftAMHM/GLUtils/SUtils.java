package com.solsatra.android.ANMP.GloftAMHM.GLUtils;

import android.content.Context;

/**
 * Keeps the context that the splash screen hands over.
 */
public final class SUtils {
    static Context context;

    public static void setContext(Context c) {
        context = c;
    }
}
