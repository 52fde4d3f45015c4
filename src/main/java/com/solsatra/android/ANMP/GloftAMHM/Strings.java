/*
 * Thirty-nine integer constants filling 0x7F090000 through 0x7F090026 once each, in Android
 * resource ID form with type byte 0x09, listed in no numeric order. Every name is its value in
 * hex, so name and value must change together. As static final literals they are inlined into the
 * classes that use them, which need recompiling after a change.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class Strings {
    /**
     * The highest value, 0x7F090026, comes first; 0x26 is 38, so with entry 0 the set holds 39.
     */
    public static final int STRING_7F090026 = 0x7F090026;
    public static final int STRING_7F09001A = 0x7F09001A;
    public static final int STRING_7F09001B = 0x7F09001B;
    public static final int STRING_7F090025 = 0x7F090025;
    public static final int STRING_7F09000A = 0x7F09000A;
    public static final int STRING_7F090001 = 0x7F090001;
    public static final int STRING_7F09000D = 0x7F09000D;
    public static final int STRING_7F09000C = 0x7F09000C;
    public static final int STRING_7F090009 = 0x7F090009;
    public static final int STRING_7F09000B = 0x7F09000B;
    public static final int STRING_7F09000E = 0x7F09000E;
    public static final int STRING_7F090011 = 0x7F090011;
    public static final int STRING_7F09000F = 0x7F09000F;
    public static final int STRING_7F090010 = 0x7F090010;
    public static final int STRING_7F090002 = 0x7F090002;
    public static final int STRING_7F090013 = 0x7F090013;
    public static final int STRING_7F090014 = 0x7F090014;
    public static final int STRING_7F090012 = 0x7F090012;
    public static final int STRING_7F090003 = 0x7F090003;
    public static final int STRING_7F090005 = 0x7F090005;
    public static final int STRING_7F090008 = 0x7F090008;
    public static final int STRING_7F090004 = 0x7F090004;
    public static final int STRING_7F090006 = 0x7F090006;
    /**
     * Entry 0x7F090000, the lowest, appears as the twenty-fourth declaration.
     */
    public static final int STRING_7F090000 = 0x7F090000;
    public static final int STRING_7F090007 = 0x7F090007;
    public static final int STRING_7F090015 = 0x7F090015;
    public static final int STRING_7F090016 = 0x7F090016;
    public static final int STRING_7F090017 = 0x7F090017;
    public static final int STRING_7F090018 = 0x7F090018;
    public static final int STRING_7F090019 = 0x7F090019;
    public static final int STRING_7F090021 = 0x7F090021;
    public static final int STRING_7F09001C = 0x7F09001C;
    public static final int STRING_7F090022 = 0x7F090022;
    public static final int STRING_7F09001E = 0x7F09001E;
    public static final int STRING_7F09001D = 0x7F09001D;
    public static final int STRING_7F090020 = 0x7F090020;
    public static final int STRING_7F090023 = 0x7F090023;
    public static final int STRING_7F090024 = 0x7F090024;
    /**
     * 0x7F09001F, declared last, closes the gap between 0x1E and 0x20 listed above.
     */
    public static final int STRING_7F09001F = 0x7F09001F;
}
