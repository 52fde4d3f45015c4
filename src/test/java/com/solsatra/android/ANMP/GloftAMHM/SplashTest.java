/*
 * Checks the splash ad screen against a local ad server started for each test. The server's
 * address reaches the game through the legacy.server system property. Game.showSplashAd starts
 * SplashScreenActivity, which asks the server whether a page exists for the language (check=1). It
 * loads the page through an encrypted data parameter when one exists, and finishes otherwise. The
 * server records requests decrypted, so the tests can match their plain queries.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import adserver.AdServer;

import com.solsatra.android.ANMP.GloftAMHM.GLUtils.Encrypter;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private AdServer server;
    private Game game;

    @Before
    public void startGameWithServer() throws Exception {
        // Port 0 lets the system pick a free port. The property and flags are set before
        // Engine.start, so the start-up server check already reaches this server.
        server = new AdServer(0, new File("stubs/adserver/pages"));
        System.setProperty("legacy.server", server.address());
        Game.showSplash = true;
        Game.splashAdAvailable = true;
        game = Engine.start();
    }

    @After
    public void stopServer() {
        // Clearing the property keeps a later test from reaching a server that is stopped.
        System.clearProperty("legacy.server");
        server.stop();
    }

    /** The engine asks for the splash in a language; the splash screen that Game starts. */
    private SplashScreenActivity splash(int language) {
        Game.showSplashAd(language);
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheEncryptedPageWhenTheServerHasOne() throws Exception {
        SplashScreenActivity splash = splash(0);
        // The page check runs in the background, so await keeps idling the main looper until a
        // page load has been posted.
        Engine.await(() -> shadowOf(SplashScreenActivity.webView).getLastLoadedUrl() != null);
        // currentUrl holds the plain query. The loaded URL carries that query encrypted by
        // Encrypter.crypt as data, plus enc=1 and type=android, while the server saw the same
        // query with check=1 appended.
        String query = splash.currentUrl.split("[?]")[1];
        assertTrue(query, query.contains("lg=EN"));
        assertEquals(server.address() + "/redir/ads/splashscreen_view.php?data="
                + Encrypter.crypt(query) + "&enc=1&type=android",
                shadowOf(SplashScreenActivity.webView).getLastLoadedUrl());
        assertTrue(server.requests.contains("/redir/ads/splashscreen_view.php?" + query + "&check=1"));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void noPageOrNoServerDismisses() throws Exception {
        SplashScreenActivity splash = splash(1);
        // Language 1 gets no page from the server. So the splash finishes, splashAdAvailable turns
        // false, and a later showSplashAd starts nothing.
        Engine.await(() -> !Game.splashAdAvailable);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());
        Game.showSplashAd(0);
        assertNull(shadowOf(game).getNextStartedActivity());

        Game.splashAdAvailable = true;
        // Without the property there is no server to ask. The splash still finishes, but
        // splashAdAvailable stays true.
        System.clearProperty("legacy.server");
        splash = splash(0);
        Engine.await(splash::isFinishing);
        assertTrue(Game.splashAdAvailable);
    }

    @Test
    public void outOfRangeLanguageFallsBackToEnglish() throws Exception {
        splash(42);
        Engine.await(() -> shadowOf(SplashScreenActivity.webView).getLastLoadedUrl() != null);
        // Language 42 is out of range and is sent as lg=EN, the same as language 0.
        assertTrue(server.requests.toString(), server.requests.get(server.requests.size() - 1).contains("lg=EN&"));
    }

    @Test
    public void backDismissesAndTurnsTheSplashOff() throws Exception {
        SplashScreenActivity splash = splash(0);
        // Back finishes the splash and clears showSplash, after which showSplashAd starts nothing.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        assertFalse(Game.showSplash);
        Game.showSplashAd(0);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void pageLinksReachTheirHandlers() throws Exception {
        SplashScreenActivity splash = splash(0);
        // market: links become links to the market site, vnd.youtube: links become watch pages,
        // and launch: with the package name starts the launcher's SetupActivity. Links to the ad
        // host are rewritten onto the configured server, and close: finishes the splash.
        AdWebViewClient client = (AdWebViewClient) shadowOf(SplashScreenActivity.webView).getWebViewClient();
        client.shouldOverrideUrlLoading(SplashScreenActivity.webView, "market://details?id=x.y");
        assertEquals("http://market.android.com/details?id=x.y",
                shadowOf(splash).getNextStartedActivity().getDataString());
        client.shouldOverrideUrlLoading(SplashScreenActivity.webView, "vnd.youtube:trailer");
        assertEquals("http://www.youtube.com/watch?v=trailer",
                shadowOf(splash).getNextStartedActivity().getDataString());
        client.shouldOverrideUrlLoading(SplashScreenActivity.webView, "launch:" + splash.getPackageName());
        assertEquals("com.lorvolin.asm.SetupActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        client.shouldOverrideUrlLoading(SplashScreenActivity.webView, "http://ads-server.example/more");
        assertEquals(server.address() + "/more", shadowOf(SplashScreenActivity.webView).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(SplashScreenActivity.webView, "close:");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverCheckPingsTheServerWhenGameStarts() throws Exception {
        // At start-up Game pings the server with a hocscreen query in English that ends in
        // check=2. await keeps polling until the recorded requests show that ping.
        Engine.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/redir/ads/hocscreen.php?")
                && r.contains("lg=EN") && r.endsWith("&check=2")));
    }
}
