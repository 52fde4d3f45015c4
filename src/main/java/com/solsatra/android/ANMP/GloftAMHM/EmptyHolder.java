/*
 * Declares a final class with no fields, methods or behaviour.
 */
package com.solsatra.android.ANMP.GloftAMHM;

final class EmptyHolder {
}
