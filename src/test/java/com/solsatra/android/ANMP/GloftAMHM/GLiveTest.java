/*
 * Checks the GLive screen that Game starts when the engine asks for it. Each test starts a fresh
 * Game, calls Game.showGLive and builds GLiveMain from the intent that Game started. The tests
 * then drive the screen through GLiveMain's static views, where contentView and friendsWebView
 * take turns under rootLayout. Links are handed straight to each web view's client instead of
 * being loaded, so the glive: links reach GLiveMain's handling directly.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The GLive screen, opened by the engine. */
@RunWith(RobolectricTestRunner.class)
public class GLiveTest {
    private GLiveMain glive;

    /**
     * Runs before each test so every test sees GLive freshly opened. showGLive comes after
     * Engine.start because the started intent is read off that game.
     */
    @Before
    public void openGLive() throws Exception {
        Game game = Engine.start();
        Game.showGLive();
        glive = Robolectric.buildActivity(GLiveMain.class, shadowOf(game).getNextStartedActivity())
                .setup().get();
    }

    /**
     * Passes a link to the view's WebViewClient as if the page had navigated to it. This is how
     * pick and follow links reach GLiveMain without any page loading.
     */
    private static void follow(WebView view, String url) {
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Opens the friends list while the soft keyboard is up. Clicking contentView's second child
     * must hide the keyboard, put friendsWebView in place of contentView under rootLayout, and
     * load the friends page in selection mode.
     */
    private void showFriends() {
        InputMethodManager imm = (InputMethodManager) glive.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(GLiveMain.inputView, 0);
        GLiveMain.contentView.getChildAt(1).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertSame(GLiveMain.rootLayout, GLiveMain.friendsWebView.getParent());
        assertNull(GLiveMain.contentView.getParent());
        assertTrue(GLiveMain.friendsListShown);
        assertEquals("http://livewebapp.example/glive/friends/?select=yes",
                shadowOf(GLiveMain.friendsWebView).getLastLoadedUrl());
    }

    /**
     * The opposite of the state that showFriends checks: contentView is back under rootLayout, the
     * friends list is detached, and its flag is cleared.
     */
    private static void assertContentShown() {
        assertSame(GLiveMain.rootLayout, GLiveMain.contentView.getParent());
        assertNull(GLiveMain.friendsWebView.getParent());
        assertFalse(GLiveMain.friendsListShown);
    }

    @Test
    public void opensWithThePageAndReturnsFromTheFriendsList() throws Exception {
        assertEquals(GLiveMain.GLIVE_URL, shadowOf(GLiveMain.mainWebView).getLastLoadedUrl());
        assertContentShown();

        showFriends();
        // Back from the friends list returns to the content without finishing. Only a back press
        // from the content finishes the activity, as the end of this test checks.
        glive.onBackPressed();
        assertContentShown();
        assertFalse(glive.isFinishing());

        showFriends();
        // The pick link carries a URL-encoded name, where %20 decodes to a space. So the input
        // field receives Mary Jane and the friends list closes.
        follow(GLiveMain.friendsWebView, "glive://pick?name=Mary%20Jane");
        assertContentShown();
        assertEquals("Mary Jane", GLiveMain.inputView.getText().toString());

        glive.onBackPressed();
        assertTrue(glive.isFinishing());
    }

    @Test
    public void followDialogFollowsOrUnfollows() throws Exception {
        String action = "http://livewebapp.example/glive/follow?friend=FRIEND_ID&on=";
        String[] answers = { "1", "0" };
        // Each pass opens a fresh dialog from the same link, clicking item 0 on the first pass and
        // item 1 on the second.
        for (int item = 0; item < 2; item++) {
            // The action URL is encoded with Uri.encode so it survives as one parameter. GLiveMain
            // puts id 77 in place of FRIEND_ID, and the first item appends on=1 while the second
            // appends on=0.
            follow(GLiveMain.mainWebView, "glive://follow?id=77&action=" + Uri.encode(action));
            assertEquals("77", GLiveMain.friendId);
            ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(2, dialog.getItems().length);
            dialog.clickOnItem(item);
            assertEquals("http://livewebapp.example/glive/follow?friend=77&on=" + answers[item],
                    shadowOf(GLiveMain.mainWebView).getLastLoadedUrl());
        }
    }
}
