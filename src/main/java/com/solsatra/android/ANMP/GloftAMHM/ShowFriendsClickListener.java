/*
 * Swaps the content view for the friends web view. It hides the keyboard tied to inputView,
 * removes contentView from rootLayout, then adds friendsWebView and gives it focus. It then loads
 * the friend-selection page and sets friendsListShown.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;

import org.lorvolin.amazingspiderman.LegacyNetwork;

final class ShowFriendsClickListener implements View.OnClickListener {
    final GLiveMain activity;

    ShowFriendsClickListener(GLiveMain activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view){
       InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
       imm.hideSoftInputFromWindow(GLiveMain.inputView.getWindowToken(), 0);
       GLiveMain.rootLayout.removeView(GLiveMain.contentView);
       // AbsoluteLayout.LayoutParams takes width, height, x and y, so the web view covers the full
       // screen from the top-left corner.
       AbsoluteLayout.LayoutParams layoutparams = new AbsoluteLayout.LayoutParams(GLiveMain.screenWidth, GLiveMain.screenHeight, 0, 0);
       GLiveMain.rootLayout.addView(GLiveMain.friendsWebView, layoutparams);
       GLiveMain.friendsWebView.requestFocus();
       LegacyNetwork.loadUrl(GLiveMain.friendsWebView, "http://livewebapp.example/glive/friends/?select=yes");
       GLiveMain.friendsListShown = true;
    }
}
