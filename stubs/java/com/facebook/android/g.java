package com.facebook.android;

/** Stand-in for the Facebook SDK's error of a request (stubs/). */
public class g extends Exception {
    public g(String message) {
        super(message);
    }
}
