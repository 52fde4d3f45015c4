/*
 * Robolectric tests of SetupActivity, the launcher. Each test either bundles a gamedata.zip asset
 * or places files in the app's external files folder, runs the launcher through Launch.setup, then
 * checks what the screen shows, which activity was started next and which files exist. A null next
 * activity means the launcher stayed on its own screen. The last test draws the Signature view on
 * a bitmap and counts the lines, paths and texts that Robolectric's canvas records.
 */
package com.lorvolin.asm;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {
    private static final String GAME = "com.solsatra.android.ANMP.GloftAMHM.Game";
    /**
     * Marker file whose presence makes the launcher start the game at once; a failed extraction
     * must not leave it behind.
     */
    private static final String MARKER = ".revived_data_v1";
    /**
     * The folder files are extracted to and the one the not-found message names.
     */
    private final File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);

    /** Bundles a gamedata.zip asset holding the given entries, each a name then its text. */
    private static void bundle(String... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The inner zip is built in memory first, so its bytes can be stored whole as the asset
        // below.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Entries come in pairs of name and text; an odd count throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(entries[i + 1].getBytes(UTF_8));
            }
        }
        byte[] data = bytes.toByteArray();
        ZipEntry asset = new ZipEntry("assets/gamedata.zip");
        // A STORED entry must have its size and CRC set before putNextEntry, or ZipOutputStream
        // throws ZipException.
        asset.setMethod(ZipEntry.STORED);
        asset.setSize(data.length);
        CRC32 crc = new CRC32();
        crc.update(data);
        asset.setCrc(crc.getValue());
        File apk = File.createTempFile("assets", ".apk");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(asset);
            out.write(data);
        }
        // Adding the temporary archive as an asset path makes assets/gamedata.zip visible to the
        // launcher.
        RuntimeEnvironment.getApplication().getAssets().addAssetPath(apk.getPath());
    }

    /** Starts the launcher; returns the activity that it starts, and what its screen shows. */
    private static Intent launch(StringBuilder screen) throws InterruptedException {
        SetupActivity setup = Launch.setup();
        screen.append(Launch.screen(setup));
        // Null when the launcher started no activity.
        return shadowOf(setup).getNextStartedActivity();
    }

    @Test
    public void extractsBundledZipThenStartsGame() throws Exception {
        bundle("levels/one.dat", "level one");
        StringBuilder screen = new StringBuilder();
        Intent next = launch(screen);
        assertTrue(screen.toString(), screen.toString().contains("Preparing game files… 100%"));
        assertEquals(GAME, next.getComponent().getClassName());
        assertEquals("level one",
                new String(Files.readAllBytes(new File(dir, "levels/one.dat").toPath()), UTF_8));
        assertTrue(new File(dir, MARKER).exists());
    }

    @Test
    public void refusesZipEntryLeavingTheFolder() throws Exception {
        // "../outside.dat" would land in the parent of the folder; the test expects no activity,
        // the error text, no escaped file and no marker, even though "inside.dat" came first.
        bundle("inside.dat", "fine", "../outside.dat", "escaped");
        StringBuilder screen = new StringBuilder();
        assertNull(launch(screen));
        assertTrue(screen.toString(), screen.toString().contains("Could not prepare the game files."));
        assertFalse(new File(dir.getParentFile(), "outside.dat").exists());
        assertFalse(new File(dir, MARKER).exists());
    }

    @Test
    public void markerOrProbeStartsGameAtOnce() throws Exception {
        // Tries each file alone, deleting it afterwards so the next round does not see it.
        for (String name : new String[] { MARKER, "gamedata.gla" }) {
            File file = new File(dir, name);
            assertTrue(file.createNewFile());
            assertEquals(GAME, launch(new StringBuilder()).getComponent().getClassName());
            assertTrue(file.delete());
        }
    }

    @Test
    public void saysWhereToCopyTheFiles() throws Exception {
        StringBuilder screen = new StringBuilder();
        // Nothing is bundled and the folder is empty, so the launcher must name the folder to copy
        // the files into.
        assertNull(launch(screen));
        assertTrue(screen.toString(), screen.toString().contains(
                "Game files not found.\nCopy them to " + dir.getAbsolutePath()));
    }

    @Test
    public void saysWhenStorageIsMissing() throws Exception {
        // Any state other than mounted should stop the launcher with the storage message.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
        StringBuilder screen = new StringBuilder();
        assertNull(launch(screen));
        assertTrue(screen.toString(), screen.toString().contains("Storage not available."));
    }

    @Test
    public void setupScreenShowsSignatureWithWebTitleAndBrand() throws Exception {
        // Built directly, not through Launch.setup, because only the drawing is checked.
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        // The Signature is the first child of the column that is the first child of the content
        // view.
        ViewGroup column = (ViewGroup) ((ViewGroup) setup.findViewById(android.R.id.content)).getChildAt(0);
        Signature signature = (Signature) column.getChildAt(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(
                signature.getWidth(), signature.getHeight(), Bitmap.Config.ARGB_8888));
        signature.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Exact counts of what Signature draws, so any change to its lines or paths must update
        // them.
        assertEquals(7, drawn.getLinePaintHistoryCount());
        assertEquals(5, drawn.getPathPaintHistoryCount());
        // Each text is drawn twice, stroke first and then fill, the title before the brand.
        String[] texts = { SetupActivity.TITLE, SetupActivity.TITLE, SetupActivity.BRAND, SetupActivity.BRAND };
        Paint.Style[] styles = { Paint.Style.STROKE, Paint.Style.FILL, Paint.Style.STROKE, Paint.Style.FILL };
        assertEquals(4, drawn.getTextHistoryCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(texts[i], drawn.getDrawnTextEvent(i).text);
            assertEquals(styles[i], drawn.getDrawnTextEvent(i).paint.getStyle());
        }
    }
}
