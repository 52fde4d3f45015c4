/*
 * Checks that Game, started through the launcher, registers itself as Game.instance and sets its
 * GL view up for an OpenGL ES 2 context made by GlEglContextFactory. It then drives one renderer
 * frame by hand and compares the native calls that the engine printed.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Test
    public void comesUpWithItsViewJoinedToTheEngine() throws Exception {
        Game game = Engine.start();
        assertSame(game, Game.instance);
        final GameGLSurfaceView view = (GameGLSurfaceView) game.findViewById(R.id.glView);
        // mEGLContextFactory and mEGLContextClientVersion are private fields of GLSurfaceView, so
        // they are read by reflection.
        assertTrue(ReflectionHelpers.getField(view, "mEGLContextFactory") instanceof GlEglContextFactory);
        assertEquals(2, (int) ReflectionHelpers.getField(view, "mEGLContextClientVersion"));
        // The GL thread waits for a surface that never comes here: play its part for one frame.
        String heard = Engine.heard(() -> {
            view.onSurfaceCreated(null, null);
            view.onSurfaceChanged(null, 800, 480);
            view.onDrawFrame(null);
        });
        assertEquals("engine: nativeInit()\nengine: nativeResize(800, 480)\nengine: nativeRender()\n", heard);
    }
}
