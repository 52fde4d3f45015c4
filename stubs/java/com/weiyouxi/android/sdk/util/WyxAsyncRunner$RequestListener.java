package com.weiyouxi.android.sdk.util;

/** Stand-in for the Weiyouxi SDK's listener of a request's result (stubs/). */
public interface WyxAsyncRunner$RequestListener {
    void a(String result);
}
