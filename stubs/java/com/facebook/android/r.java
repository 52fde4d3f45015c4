package com.facebook.android;

/** Stand-in for the Facebook SDK's login listener (stubs/): a() on success, a(String) on failure. */
public interface r {
    void a();

    void a(String error);
}
