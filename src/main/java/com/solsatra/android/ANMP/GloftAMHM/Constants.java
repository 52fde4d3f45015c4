/*
 * Final class with no members; it declares no constants at all.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class Constants {}
