/*
 * Three constants, 0x7F030000 to 0x7F030002, each named by its hex value.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class Menus {
    public static final int MENU_7F030000 = 0x7F030000;
    public static final int MENU_7F030001 = 0x7F030001;
    public static final int MENU_7F030002 = 0x7F030002;
}
