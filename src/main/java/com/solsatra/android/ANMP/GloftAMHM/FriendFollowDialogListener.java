/*
 * Turns a two-choice dialog click into a load on the main web view. It takes friendActionUrl with
 * every FRIEND_ID replaced by friendId, then appends "1" for choice 0 or "0" for choice 1. Any
 * other index loads nothing.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.content.DialogInterface;

import org.lorvolin.amazingspiderman.LegacyNetwork;

final class FriendFollowDialogListener implements DialogInterface.OnClickListener {
    final GLiveMain owner;

    FriendFollowDialogListener(GLiveMain host)
    {
        owner = host;
    }
  
    @Override
    public final void onClick(DialogInterface dialog, int which){
        String urlJs;
        if(which == 0)
        {
            // With friendId "42" and choice 0, each FRIEND_ID becomes 42 and "1" is appended
            // before loading.
            urlJs = GLiveMain.friendActionUrl.replace("FRIEND_ID", GLiveMain.friendId);
            LegacyNetwork.loadUrl(GLiveMain.mainWebView, urlJs + "1");
        }
        if(which == 1)
        {
            urlJs = GLiveMain.friendActionUrl.replace("FRIEND_ID", GLiveMain.friendId);
            LegacyNetwork.loadUrl(GLiveMain.mainWebView, urlJs + "0");
        }
    }
}
