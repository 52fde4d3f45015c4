package com.solsatra.android.ANMP.GloftAMHM;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvolin.asm.Launch;
import com.lorvolin.asm.SetupActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start on this host, where Robolectric stands in for the phone: runs the launcher
 * SetupActivity with the folder that -Ddata names as the app's external files folder, follows it
 * into the activity that it starts, and prints what each screen shows. Game's GL thread gets no
 * surface here, so this plays its part for one frame; the engine stand-in prints its calls.
 * Run: mvn -q test -Dtest=Start -Ddata=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        String data = System.getProperty("data");
        if (data != null) {
            File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
            Files.delete(files.toPath());
            Files.createSymbolicLink(files.toPath(), new File(data).getAbsoluteFile().toPath());
            System.out.println("data folder " + data + ", linked as " + files);
        }
        SetupActivity setup = Launch.setup();
        System.out.println("== SetupActivity shows:\n" + Launch.screen(setup));
        Intent next = shadowOf(setup).getNextStartedActivity();
        if (next == null) {
            return;
        }
        Game game = Robolectric.buildActivity(Game.class, next).setup().get();
        System.out.println("== " + next.getComponent().getShortClassName() + " shows:\n"
                + Launch.screen(game));
        GameGLSurfaceView view = (GameGLSurfaceView) game.findViewById(R.id.glView);
        view.onSurfaceCreated(null, null);
        view.onSurfaceChanged(null, view.getWidth(), view.getHeight());
        view.onDrawFrame(null);
    }
}
