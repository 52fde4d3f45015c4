package com.solsatra.android.ANMP.GloftAMHM.GLUtils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the query of an ad-server request: each byte is XORed with a key, then written in
 * URL-safe Base64, so that it travels in a URL unchanged. The server reverses both steps.
 */
public final class Encrypter {
    private static final byte[] KEY = "GloftAMHM".getBytes(StandardCharsets.US_ASCII);

    public static String crypt(String query) {
        final byte[] bytes = query.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= KEY[i % KEY.length];
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
