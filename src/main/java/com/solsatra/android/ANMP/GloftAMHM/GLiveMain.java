/*
 * Builds its screen in code: an AbsoluteLayout root holds either the content column (input field,
 * friends button and the main page) or the friends page. Both web views get the same link handler
 * from newWebView, which turns follow links into a Follow/Unfollow dialog after storing the
 * friend's id and action in static fields, and pick links into text for the input field.
 * showContent puts the content back and clears friendsListShown, which onBackPressed reads to
 * choose between returning to the content and leaving the screen. Every field is static, so a new
 * instance overwrites what an earlier one set.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.lorvolin.amazingspiderman.LegacyNetwork;

/**
 * The GLive screen: the GLive page under an input field and a friends button. The friends list
 * takes the content's place while it is shown. The pages talk back through glive: links:
 * glive://follow?id=FRIEND&action=URL asks whether to follow a friend, and
 * glive://pick?name=NAME picks a friend from the list.
 */
public class GLiveMain extends Activity {
    /**
     * Its host is one of LegacyNetwork's old hosts, so loadUrl sends it to the legacy.server
     * replacement when one is set.
     */
    static final String GLIVE_URL = "http://livewebapp.example/glive/";

    static WebView mainWebView;
    static WebView friendsWebView;
    static LinearLayout contentView;
    static EditText inputView;
    static AbsoluteLayout rootLayout;
    /**
     * Read once in onCreate; showContent sizes the content to the full screen in pixels.
     */
    static int screenWidth;
    static int screenHeight;
    /** The follow action's URL, with FRIEND_ID where the friend's id goes. */
    static String friendActionUrl;
    /**
     * Set from the follow link's id parameter just before the dialog shows; null when the link has
     * no id.
     */
    static String friendId;
    /**
     * Read by onBackPressed; showContent sets it back to false.
     */
    static boolean friendsListShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // An AbsoluteLayout lets showContent place the content at 0,0 with an exact pixel size.
        rootLayout = new AbsoluteLayout(this);

        inputView = new EditText(this);
        Button friends = new Button(this);
        friends.setText("Friends");
        friends.setOnClickListener(new ShowFriendsClickListener(this));
        // Both pages come from newWebView, so they share the no-cache setting and the glive: link
        // handling.
        mainWebView = newWebView();
        friendsWebView = newWebView();

        contentView = new LinearLayout(this);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.addView(inputView);
        contentView.addView(friends);
        // A height of 0 with weight 1 gives the page all the height left under the input field and
        // the button.
        contentView.addView(mainWebView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // Must come after the screen size is read, because showContent sizes the content from
        // screenWidth and screenHeight.
        showContent();
        setContentView(rootLayout);
        // Goes through LegacyNetwork so the old GLive host is swapped for the replacement server.
        LegacyNetwork.loadUrl(mainWebView, GLIVE_URL);
    }

    private WebView newWebView() {
        WebView view = new WebView(this);
        LegacyNetwork.configure(view);
        // Returning true for every URL keeps the WebView from navigating on its own; other links
        // are loaded through LegacyNetwork, so links on a page to an old host also reach the
        // replacement.
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                Uri uri = Uri.parse(url);
                if (url.startsWith("glive://follow")) {
                    friendId = uri.getQueryParameter("id");
                    friendActionUrl = uri.getQueryParameter("action");
                    // Needs GLiveMain.this, because inside the anonymous client "this" is the
                    // WebViewClient and not the activity.
                    new AlertDialog.Builder(GLiveMain.this)
                            .setItems(new String[] { "Follow", "Unfollow" },
                                    new FriendFollowDialogListener(GLiveMain.this))
                            .show();
                }
                else if (url.startsWith("glive://pick")) {
                    // Copies the picked name into the input field, then brings the content back in
                    // the list's place.
                    inputView.setText(uri.getQueryParameter("name"));
                    showContent();
                }
                else {
                    LegacyNetwork.loadUrl(v, url);
                }
                return true;
            }
        });
        return view;
    }

    /** Puts the content back in the friends list's place. */
    private void showContent() {
        // Removing the friends list when it is not in the root changes nothing, which is the case
        // on the first call from onCreate.
        rootLayout.removeView(friendsWebView);
        // Arguments are width, height, x and y, so the content covers the whole screen from the
        // top left corner.
        rootLayout.addView(contentView,
                new AbsoluteLayout.LayoutParams(screenWidth, screenHeight, 0, 0));
        friendsListShown = false;
    }

    @Override
    public void onBackPressed() {
        if (friendsListShown) {
            showContent();
        }
        else {
            super.onBackPressed();
        }
    }
}
