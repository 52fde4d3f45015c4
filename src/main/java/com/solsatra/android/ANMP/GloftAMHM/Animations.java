/*
 * Five integer constants in Android resource ID form, 0x7F0B0000 to 0x7F0B0004; each name repeats
 * its own value in hex.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class Animations {
    public static final int ANIM_7F0B0000 = 0x7F0B0000;
    public static final int ANIM_7F0B0001 = 0x7F0B0001;
    public static final int ANIM_7F0B0004 = 0x7F0B0004;
    public static final int ANIM_7F0B0002 = 0x7F0B0002;
    public static final int ANIM_7F0B0003 = 0x7F0B0003;
}
