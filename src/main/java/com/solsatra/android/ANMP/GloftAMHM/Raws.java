/*
 * Six constants, 0x7F060000 through 0x7F060005 in order, each named after its own hex value.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class Raws {
    public static final int RAW_7F060000 = 0x7F060000;
    public static final int RAW_7F060001 = 0x7F060001;
    public static final int RAW_7F060002 = 0x7F060002;
    public static final int RAW_7F060003 = 0x7F060003;
    public static final int RAW_7F060004 = 0x7F060004;
    public static final int RAW_7F060005 = 0x7F060005;
}
