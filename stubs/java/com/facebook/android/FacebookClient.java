package com.facebook.android;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's client (stubs/), a plain sign-in stand-in with no server:
 * login always succeeds, logout tells its begin then its end, the feed dialog answers with a new
 * post id when logged in and an error when not, and a graph request answers with the path asked
 * for and the user, or an error when not logged in.
 */
public final class FacebookClient {
    private String user;
    private int posts;

    public void login(r listener) {
        user = "100" + System.identityHashCode(this);
        listener.a();
    }

    public void logout(s listener) {
        listener.b();
        user = null;
        listener.c();
    }

    public void feed(Bundle params, Facebook.DialogListener listener) {
        if (user == null) {
            listener.onFacebookError(new FacebookError("not logged in"));
            return;
        }
        Bundle values = new Bundle();
        values.putString("post_id", user + "_" + ++posts);
        listener.onComplete(values);
    }

    public String request(String graphPath) {
        return user == null ? "{\"error\":\"not logged in\"}"
                : "{\"path\":\"" + graphPath + "\",\"user\":\"" + user + "\"}";
    }
}
