/*
 * Eighteen integer constants covering 0x7F080000 to 0x7F080011 with no gaps, in Android resource
 * ID form under one type byte, declared out of order. Each name spells its value in hex, so names
 * and values must change together.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class Ids {
    public static final int ID_7F080001 = 0x7F080001;
    public static final int ID_7F080002 = 0x7F080002;
    public static final int ID_7F080003 = 0x7F080003;
    /**
     * The lowest value, 0x7F080000, is declared fourth.
     */
    public static final int ID_7F080000 = 0x7F080000;
    public static final int ID_7F080008 = 0x7F080008;
    public static final int ID_7F080005 = 0x7F080005;
    public static final int ID_7F080004 = 0x7F080004;
    public static final int ID_7F080006 = 0x7F080006;
    public static final int ID_7F080007 = 0x7F080007;
    public static final int ID_7F080010 = 0x7F080010;
    public static final int ID_7F08000D = 0x7F08000D;
    public static final int ID_7F080011 = 0x7F080011;
    public static final int ID_7F08000B = 0x7F08000B;
    public static final int ID_7F08000E = 0x7F08000E;
    public static final int ID_7F08000F = 0x7F08000F;
    public static final int ID_7F08000C = 0x7F08000C;
    public static final int ID_7F08000A = 0x7F08000A;
    public static final int ID_7F080009 = 0x7F080009;
}
