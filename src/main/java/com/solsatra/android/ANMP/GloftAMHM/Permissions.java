/*
 * Holds one permission name string, ACCESS_SHARED_DATA, as a compile-time constant.
 */
package com.solsatra.android.ANMP.GloftAMHM;

public final class Permissions {
    public static final String ACCESS_SHARED_DATA = "glshare.permission.ACCESS_SHARED_DATA";
}
