/*
 * Seventy-three integer constants in Android resource ID layout: high byte 0x7F, type byte 0x07
 * shared by all, and entry indexes in the low bits. Together they cover every entry from
 * 0x7F070000 to 0x7F070048 exactly once, but they are not declared in sorted order. Each
 * constant's name is its own value in hex, so any added or changed entry must keep name and value
 * in agreement.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class Dimens {
    /**
     * As static final int values initialized with literals, these are compile-time constants that
     * Java inlines into the classes using them, so changing a value means recompiling those
     * classes too.
     */
    public static final int DIMEN_7F070006 = 0x7F070006;
    public static final int DIMEN_7F07000C = 0x7F07000C;
    public static final int DIMEN_7F070009 = 0x7F070009;
    public static final int DIMEN_7F07000A = 0x7F07000A;
    public static final int DIMEN_7F07000B = 0x7F07000B;
    public static final int DIMEN_7F070008 = 0x7F070008;
    public static final int DIMEN_7F070007 = 0x7F070007;
    public static final int DIMEN_7F070018 = 0x7F070018;
    public static final int DIMEN_7F070017 = 0x7F070017;
    public static final int DIMEN_7F07000D = 0x7F07000D;
    public static final int DIMEN_7F07000E = 0x7F07000E;
    public static final int DIMEN_7F070010 = 0x7F070010;
    public static final int DIMEN_7F070011 = 0x7F070011;
    public static final int DIMEN_7F070012 = 0x7F070012;
    public static final int DIMEN_7F07000F = 0x7F07000F;
    public static final int DIMEN_7F070013 = 0x7F070013;
    public static final int DIMEN_7F070015 = 0x7F070015;
    public static final int DIMEN_7F070016 = 0x7F070016;
    public static final int DIMEN_7F070014 = 0x7F070014;
    /**
     * The lowest entry, 0x7F070000, sits in the middle of the list; declaration order has no
     * bearing on the values, since each is a separate constant.
     */
    public static final int DIMEN_7F070000 = 0x7F070000;
    public static final int DIMEN_7F070003 = 0x7F070003;
    public static final int DIMEN_7F070004 = 0x7F070004;
    public static final int DIMEN_7F070005 = 0x7F070005;
    public static final int DIMEN_7F070002 = 0x7F070002;
    public static final int DIMEN_7F070001 = 0x7F070001;
    public static final int DIMEN_7F07001F = 0x7F07001F;
    public static final int DIMEN_7F070026 = 0x7F070026;
    public static final int DIMEN_7F070027 = 0x7F070027;
    public static final int DIMEN_7F070028 = 0x7F070028;
    public static final int DIMEN_7F070023 = 0x7F070023;
    /**
     * 0x7F070030 is declared ahead of 0x7F07002B to 0x7F07002F; lookups go by name, so this order
     * carries no meaning.
     */
    public static final int DIMEN_7F070030 = 0x7F070030;
    public static final int DIMEN_7F07001D = 0x7F07001D;
    public static final int DIMEN_7F070025 = 0x7F070025;
    public static final int DIMEN_7F07001B = 0x7F07001B;
    public static final int DIMEN_7F07001A = 0x7F07001A;
    public static final int DIMEN_7F07001E = 0x7F07001E;
    public static final int DIMEN_7F07001C = 0x7F07001C;
    public static final int DIMEN_7F070019 = 0x7F070019;
    public static final int DIMEN_7F070032 = 0x7F070032;
    public static final int DIMEN_7F070033 = 0x7F070033;
    public static final int DIMEN_7F070031 = 0x7F070031;
    public static final int DIMEN_7F070034 = 0x7F070034;
    public static final int DIMEN_7F070036 = 0x7F070036;
    public static final int DIMEN_7F070035 = 0x7F070035;
    public static final int DIMEN_7F070037 = 0x7F070037;
    public static final int DIMEN_7F070029 = 0x7F070029;
    public static final int DIMEN_7F070021 = 0x7F070021;
    public static final int DIMEN_7F070020 = 0x7F070020;
    public static final int DIMEN_7F070024 = 0x7F070024;
    public static final int DIMEN_7F07002D = 0x7F07002D;
    public static final int DIMEN_7F07002B = 0x7F07002B;
    public static final int DIMEN_7F07002C = 0x7F07002C;
    public static final int DIMEN_7F070022 = 0x7F070022;
    public static final int DIMEN_7F07002F = 0x7F07002F;
    public static final int DIMEN_7F07002E = 0x7F07002E;
    public static final int DIMEN_7F07003A = 0x7F07003A;
    public static final int DIMEN_7F070041 = 0x7F070041;
    public static final int DIMEN_7F07003F = 0x7F07003F;
    public static final int DIMEN_7F07003E = 0x7F07003E;
    public static final int DIMEN_7F070044 = 0x7F070044;
    public static final int DIMEN_7F070040 = 0x7F070040;
    public static final int DIMEN_7F07003C = 0x7F07003C;
    public static final int DIMEN_7F07003B = 0x7F07003B;
    public static final int DIMEN_7F070045 = 0x7F070045;
    public static final int DIMEN_7F070042 = 0x7F070042;
    public static final int DIMEN_7F070046 = 0x7F070046;
    public static final int DIMEN_7F070038 = 0x7F070038;
    public static final int DIMEN_7F070043 = 0x7F070043;
    public static final int DIMEN_7F07003D = 0x7F07003D;
    public static final int DIMEN_7F070039 = 0x7F070039;
    public static final int DIMEN_7F070047 = 0x7F070047;
    /**
     * 0x7F070048 is the highest value here; 0x48 is 72, which together with entry 0 gives the
     * count of 73 constants.
     */
    public static final int DIMEN_7F070048 = 0x7F070048;
    /**
     * The last declared constant, 0x7F07002A, fills the one index between 0x29 and 0x2B left open
     * above, completing the run 0x00 to 0x48.
     */
    public static final int DIMEN_7F07002A = 0x7F07002A;
}
