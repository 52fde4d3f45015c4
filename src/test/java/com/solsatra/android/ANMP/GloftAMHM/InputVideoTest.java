/*
 * Checks the keyboard and video paths that the engine opens on Game. Keyboard tests show the soft
 * input, take an InputConnection from game.fakeEditText, and type and delete through it. They
 * expect the text to reach the engine only on an Enter or Back release. Video tests play a file
 * into a MyVideoView added last under gameRoot and fire its callbacks by hand. Each way out must
 * print nativeVideoFinished and leave the view detached with its poll stopped.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** Keyboard input through FakeEditText, and video through MyVideoView. */
@RunWith(RobolectricTestRunner.class)
public class InputVideoTest {
    private Game game;

    @Before
    public void startGame() throws Exception {
        game = Engine.start();
    }

    /**
     * Game.showKeyboard posts its work to the UI thread, so settle must run before the keyboard
     * shows as visible. The connection comes from fakeEditText, whose inputText holds the typed
     * text.
     */
    private InputConnection openKeyboard() {
        Game.showKeyboard();
        Engine.settle();
        assertTrue(shadowOf((InputMethodManager) game.getSystemService(Context.INPUT_METHOD_SERVICE))
                .isSoftInputVisible());
        return game.fakeEditText.onCreateInputConnection(new EditorInfo());
    }

    /**
     * Builds a key-up event, the form in which these tests send Delete, Enter and Back.
     */
    private static KeyEvent release(int keyCode) {
        return new KeyEvent(KeyEvent.ACTION_UP, keyCode);
    }

    @Test
    public void typedTextReachesTheEngineOnEnterOrBack() throws Exception {
        for (int key : new int[] { KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_BACK }) {
            InputConnection input = openKeyboard();
            input.commitText("hello world", 1);
            // The final text must read hello there, and " there" is committed last. So the Delete
            // release and the deleteSurroundingText call together must leave exactly hello of
            // hello world.
            input.sendKeyEvent(release(KeyEvent.KEYCODE_DEL));
            input.deleteSurroundingText(1, 0);
            input.commitText(" there", 1);
            input.sendKeyEvent(release(key));
            // The submission is posted to the UI thread, so settle runs inside heard to catch the
            // printed nativeInputText call. The same sequence must work for both Enter and Back,
            // and both must hide the keyboard.
            assertEquals("engine: nativeInputText(\"hello there\")\n", Engine.heard(Engine::settle));
            assertFalse(shadowOf((InputMethodManager) game.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .isSoftInputVisible());
        }
    }

    @Test
    public void deletesStopAtTheStartOfTheText() throws Exception {
        InputConnection input = openKeyboard();
        input.commitText("word", 1);
        input.deleteSurroundingText(1, 0);
        assertEquals("", game.fakeEditText.inputText.toString());
        // Deletes on an empty buffer leave it empty rather than failing. Committing a after two
        // extra deletes gives exactly a.
        input.sendKeyEvent(release(KeyEvent.KEYCODE_DEL));
        input.deleteSurroundingText(1, 0);
        input.commitText("a", 1);
        assertEquals("a", game.fakeEditText.inputText.toString());
    }

    /**
     * Game.playVideo posts its work to the UI thread. After settle, the newest child of gameRoot
     * is the video view, already started on the given path.
     */
    private MyVideoView play() {
        Game.playVideo("/sdcard/intro.mp4");
        Engine.settle();
        FrameLayout root = (FrameLayout) game.findViewById(R.id.gameRoot);
        MyVideoView video = (MyVideoView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("/sdcard/intro.mp4", shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        return video;
    }

    /**
     * Every way out must print nativeVideoFinished once, remove the view from its parent, clear
     * running, and leave no message 0 in its handler, so no later poll fires.
     */
    private static void assertFinished(MyVideoView video, String heard) {
        assertEquals("engine: nativeVideoFinished()\n", heard);
        assertNull(video.getParent());
        assertFalse(video.running);
        assertFalse(video.handler.hasMessages(0));
    }

    @Test
    public void videoPlaysMutedUntilATapItsEndOrAnError() throws Exception {
        MyVideoView video = play();
        MediaPlayer player = new MediaPlayer();
        // The prepared callback gets a fresh MediaPlayer so its volumes can be read back. Both
        // channels at zero means the video plays muted.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(0f, shadowOf(player).getRightVolume(), 0f);
        assertFinished(video, Engine.heard(video::performClick));

        MyVideoView ended = play();
        assertFinished(ended, Engine.heard(() -> shadowOf(ended).getOnCompletionListener().onCompletion(null)));

        MyVideoView failed = play();
        // onError must return true, which tells MediaPlayer the error was handled. The video then
        // finishes the same way as after a tap or its end.
        assertFinished(failed, Engine.heard(() -> assertTrue(shadowOf(failed).getOnErrorListener().onError(null, 1, 0))));
    }

    @Test
    public void pollGoesOnWhilePlayingAndFinishesAStoppedVideo() throws Exception {
        MyVideoView video = play();
        // Advancing the main looper by 300 ms shows the poll keeps rescheduling itself while the
        // video plays. After pause, the next poll, due within 100 ms, sees the stopped video and
        // finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(video.running);
        assertTrue(video.handler.hasMessages(0));
        video.pause();
        assertFinished(video, Engine.heard(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))));
    }
}
