package com.solsatra.android.ANMP.GloftAMHM;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvolin.asm.Launch;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: starts the game as the program does and plays the engine's part, reading what the
 * engine stand-in printed.
 */
final class Engine {
    static {
        System.loadLibrary("capture");
    }

    private static native void redirect(String path);

    private static native void restore();

    interface Step {
        void run() throws Exception;
    }

    /** What the engine stand-in printed while step ran. */
    static String heard(Step step) throws Exception {
        File file = File.createTempFile("engine", ".txt");
        redirect(file.getPath());
        try {
            step.run();
        }
        finally {
            restore();
        }
        return new String(Files.readAllBytes(file.toPath()), UTF_8);
    }

    /** Starts the launcher with the game data in place and follows it into Game. */
    static Game start() throws Exception {
        new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "gamedata.gla")
                .createNewFile();
        return Robolectric.buildActivity(Game.class, shadowOf(Launch.setup()).getNextStartedActivity())
                .setup().get();
    }

    /** Sends the engine's numbered request and lets the game serve it. */
    static void ask(int what) throws InterruptedException {
        Game.postMessage(what);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 400 && main.isIdle(); i++) {
            Thread.sleep(5);
        }
        main.idle();
    }

    /** Lets the UI thread run until condition holds; fails after five seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("waited in vain");
    }

    /** Lets the UI thread run what the engine's calls posted to it. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
