package com.solsatra.android.ANMP.GloftAMHM;

import android.os.Handler;

/**
 * Signs in to Weibo for request 13 and answers through the handler: message 1 when signed in,
 * 0 (an error state) when not.
 */
final class WbLoginRequester {
    void send(Handler handler) {
        handler.sendEmptyMessage(Game.weibo.login() ? 1 : 0);
    }
}
