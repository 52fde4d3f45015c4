/*
 * Reads Game.pendingMessage when the thread runs, not when it is built, and posts it to
 * game.handler as Message.what.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.os.Message;

final class MessageSenderThread extends Thread {
    final Game game;

    MessageSenderThread(Game game)
    {
        this.game = game;
    }

    public final void run()
    {
        Message m = new Message();
        m.what = Game.pendingMessage;
        game.handler.sendMessage(m);
    }    
}
