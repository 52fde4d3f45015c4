/*
 * Checks the Facebook and Weibo requests that the engine sends Game as numbered messages,
 * comparing what the engine printed while each was served. Request 2 logs in to Facebook, 3 logs
 * out, 4 publishes, and 10 makes a graph request. For Weibo, 13 signs in, 11 publishes and 12
 * queries user info. Request 6 is treated as unknown and reports Weibo login state 3.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Facebook and Weibo requests, asked by the engine as numbered messages. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    @Before
    public void startGame() throws Exception {
        Engine.start();
    }

    /**
     * Serves one request and returns the engine calls printed meanwhile. Any Game static fields
     * that the request reads must be set before calling it.
     */
    private static String ask(int what) throws Exception {
        return Engine.heard(() -> Engine.ask(what));
    }

    @Test
    public void facebookLoginThenLogout() throws Exception {
        assertEquals("engine: nativesetFBLoginState(2)\n", ask(2));
        assertEquals(2, Game.fbLoginState);
        // Logout reports two states, 5 and then 6, and the last one stays in fbLoginState.
        assertEquals("engine: nativesetFBLoginState(5)\nengine: nativesetFBLoginState(6)\n", ask(3));
        assertEquals(6, Game.fbLoginState);
    }

    @Test
    public void facebookPublishGivesOneWhenLoggedInAndTwoWhenNot() throws Exception {
        Game.publishName = "Score";
        Game.publishCaption = "New record";
        Game.publishDescription = "1000 points";
        Game.publishLink = "http://example.org/game";
        for (String picture : new String[] { "icon", "http://example.org/shot.png" }) {
            Game.publishPicture = picture;
            ask(3);
            // Publishing gives 2 after a logout and 1 after a login, for both a picture name and a
            // picture link. The picture is the assertion message, so a failure shows which case
            // broke.
            assertEquals(picture, "engine: nativesetFBPublishResult(2)\n", ask(4));
            ask(2);
            assertEquals(picture, "engine: nativesetFBPublishResult(1)\n", ask(4));
        }
    }

    @Test
    public void facebookGraphRequestAnswersToTheEngine() throws Exception {
        ask(2);
        Game.graphRequest = "me/friends";
        // The graph answer, which starts with the requested path, comes after the login made at
        // the start of this test.
        String heard = ask(10);
        assertTrue(heard, heard.startsWith("engine: nativeFBGraphResult(\"{\"path\":\"me/friends\","));
    }

    @Test
    public void weiboSignInGivesTwoOrThreeWithoutNetwork() throws Exception {
        assertEquals("engine: nativesetWBLoginState(2)\n", ask(13));
        ConnectivityManager connectivity = (ConnectivityManager) Game.instance
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same sign-in reports 3 instead of 2.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("engine: nativesetWBLoginState(3)\n", ask(13));
    }

    @Test
    public void weiboPublishAndUserInfoQuery() throws Exception {
        ask(13);
        Game.wbMessage = "New record";
        Game.wbPicture = "shot.png";
        assertEquals("engine: nativesetWBPublishResult(1)\n", ask(11));
        Game.wbUserId = "1234";
        ask(12);
        // The query result is stored in wbQueryResult rather than printed, and it begins with the
        // requested user id.
        assertTrue(Game.wbQueryResult, Game.wbQueryResult.startsWith("{\"id\":\"1234\","));
    }

    @Test
    public void unknownRequestGivesErrorState() throws Exception {
        assertEquals("engine: nativesetWBLoginState(3)\n", ask(6));
    }
}
