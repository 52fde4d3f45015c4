/*
 * Seventeen integer constants, 0x7F040000 through 0x7F040010 with no gaps and in ascending order,
 * laid out like Android resource IDs of a single type. Each name ends in its own value written in
 * hex, so renaming or renumbering one means keeping both in step.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class Arrays {
    public static final int ARRAY_7F040000 = 0x7F040000;
    public static final int ARRAY_7F040001 = 0x7F040001;
    public static final int ARRAY_7F040002 = 0x7F040002;
    public static final int ARRAY_7F040003 = 0x7F040003;
    public static final int ARRAY_7F040004 = 0x7F040004;
    public static final int ARRAY_7F040005 = 0x7F040005;
    public static final int ARRAY_7F040006 = 0x7F040006;
    public static final int ARRAY_7F040007 = 0x7F040007;
    public static final int ARRAY_7F040008 = 0x7F040008;
    public static final int ARRAY_7F040009 = 0x7F040009;
    public static final int ARRAY_7F04000A = 0x7F04000a;
    public static final int ARRAY_7F04000B = 0x7F04000b;
    public static final int ARRAY_7F04000C = 0x7F04000c;
    public static final int ARRAY_7F04000D = 0x7F04000d;
    public static final int ARRAY_7F04000E = 0x7F04000e;
    public static final int ARRAY_7F04000F = 0x7F04000f;
    public static final int ARRAY_7F040010 = 0x7F040010;
}
