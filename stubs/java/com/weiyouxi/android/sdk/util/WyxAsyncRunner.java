package com.weiyouxi.android.sdk.util;

/**
 * Stand-in for the Weiyouxi SDK's request runner (stubs/), with no server: it answers each
 * request at once, worked out from the request. Sign-in opens a session; publishing and the
 * user-info query answer with what they were asked, or with an error when no session is open.
 */
public final class WyxAsyncRunner {
    /** The listener of a request's result. */
    public interface RequestListener {
        void a(String result);
    }

    private String session;
    private int posts;

    public boolean login() {
        session = Long.toHexString(System.nanoTime());
        return true;
    }

    public void publish(String message, String picture, RequestListener listener) {
        listener.a(session == null ? "{\"error\":\"not signed in\"}"
                : "{\"id\":" + ++posts + ",\"text\":\"" + message + "\",\"pic\":\"" + picture + "\"}");
    }

    public void queryUserInfo(String userId, RequestListener listener) {
        listener.a(session == null ? "{\"error\":\"not signed in\"}"
                : "{\"id\":\"" + userId + "\",\"session\":\"" + session + "\"}");
    }
}
