package com.facebook.android;

/** Stand-in for the Facebook SDK's error of a dialog (stubs/). */
public class j extends Exception {
}
