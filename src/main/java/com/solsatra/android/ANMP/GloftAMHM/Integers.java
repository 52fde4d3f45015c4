/*
 * Two integer constants, 0x7F050000 and 0x7F050001, named after their own hex values.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class Integers {
    public static final int INTEGER_7F050000 = 0x7F050000;
    public static final int INTEGER_7F050001 = 0x7F050001;
}
