package com.facebook.android;

/** Stand-in for the Facebook SDK's logout listener (stubs/): b() as logout begins, c() once done. */
public interface s {
    void b();

    void c();
}
