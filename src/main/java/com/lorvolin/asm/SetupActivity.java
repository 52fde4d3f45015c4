/*
 * Decides at launch whether game data must be unpacked, unpacks a bundled zip asset into the app's
 * external files directory on a worker thread while showing progress, and then hands off to the
 * game activity. onCreate picks one of four outcomes: no storage, extract, start directly, or tell
 * the user where to copy files. The worker thread only reads the zip and writes files, and every
 * view change goes through runOnUiThread. Those callbacks touch status and progress, so showUi
 * must already have run. An empty marker file written after the last entry records that extraction
 * finished.
 */
package com.lorvolin.asm;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Primo avvio: estrae i dati del gioco ({@value #ASSET}) nella cartella
 * dei file esterni dell'app, mostrando il progresso, poi lancia Game.
 */
public final class SetupActivity extends Activity {

    private static final String TAG = "ASM";
    private static final String ASSET = "gamedata.zip";
    /**
     * Only its existence is tested, never its content.
     */
    private static final String MARKER = ".revived_data_v1";
    /**
     * Checked only when the marker exists or no zip is bundled, so data copied in by hand can
     * start the game without extraction.
     */
    private static final String PROBE = "gamedata.gla";
    private static final String GAME_ACTIVITY =
            "com.solsatra.android.ANMP.GloftAMHM.Game";

    /** The title and brand words, also drawn by Signature. */
    static final String TITLE = "THE AMAZING SPIDER-MAN REVIVED";
    static final String BRAND = "LORVOLIN.ORG";

    private TextView status;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExternalFilesDir returns null when shared storage is unavailable; showUi must run
        // before status is used, because the field is null until then.
        final File dir = getExternalFilesDir(null);
        if (dir == null) {
            showUi();
            status.setText("Storage not available.");
            return;
        }
        final boolean prepared = new File(dir, MARKER).exists();
        // The marker is tested before the asset, so after one complete extraction the zip is never
        // opened again; a run that failed partway left no marker and starts over on the next
        // launch.
        if (!prepared && hasBundledData()) {
            showUi();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            new Thread(new Runnable() {
                public void run() {
                    try {
                        extract(dir);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                startGame();
                            }
                        });
                    } catch (IOException e) {
                        // On failure the activity stays open with the message, and nothing is
                        // retried until the app is reopened.
                        Log.e(TAG, "estrazione dati fallita", e);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                status.setText("Could not prepare the game files.\n"
                                        + "Make sure about 1.6 GB of storage are free,"
                                        + " then reopen the app.");
                            }
                        });
                    }
                }
            }, "RevivedSetup").start();
        }
        else if (prepared || new File(dir, PROBE).exists()) {
            startGame();
        }
        else {
            showUi();
            status.setText("Game files not found.\n"
                    + "Copy them to " + dir.getAbsolutePath());
        }
    }

    /**
     * Opening and at once closing the asset is the existence test; AssetManager throws IOException
     * for a missing name.
     */
    private boolean hasBundledData() {
        try {
            getAssets().open(ASSET).close();
            return true;
        }
        catch (IOException e) {
            return false;
        }
    }

    /**
     * Estrae lo zip dell'asset in streaming; il progresso si calcola dai
     * byte compressi letti rispetto alla dimensione dell'asset.
     */
    private void extract(File dir) throws IOException {
        // openFd works only on assets stored uncompressed in the package and otherwise throws,
        // which reaches the caller's IOException handler; its length is the total the
        // compressed-byte counter heads toward.
        final AssetFileDescriptor fd = getAssets().openFd(ASSET);
        final long total = fd.getLength();
        fd.close();
        final CountingInputStream counter =
                new CountingInputStream(getAssets().open(ASSET));
        final ZipInputStream zip =
                new ZipInputStream(new BufferedInputStream(counter, 64 * 1024));
        final byte[] buf = new byte[64 * 1024];
        // The trailing separator makes the prefix test reject a sibling path such as dir + "x",
        // which would otherwise match the bare root string.
        final String root = dir.getCanonicalPath() + File.separator;
        int shown = -1;
        try {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
                // Canonicalising resolves ".." segments before the prefix test below.
                final File out = new File(dir, entry.getName());
                // Blocca voci tipo "../../" ("zip slip")
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("percorso non valido nello zip: "
                            + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent directories are created here because a zip may list a file before, or
                // without, its directory entry.
                out.getParentFile().mkdirs();
                final OutputStream os = new FileOutputStream(out);
                try {
                    // read returns -1 at the end of the current entry, so this loop stops there
                    // and getNextEntry moves on.
                    for (int n; (n = zip.read(buf)) > 0;) {
                        os.write(buf, 0, n);
                    }
                }
                finally {
                    os.close();
                }
                // count includes what the 64 KiB buffer read ahead, so percent can run slightly
                // ahead of the files written; total 1,000,000 and count 250,000 give 25. It is
                // checked after each file, and a UI update is posted only when the whole percent
                // changes.
                final int percent = (int) (counter.count * 100 / total);
                if (percent != shown) {
                    shown = percent;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progress.setProgress(percent);
                            status.setText("Preparing game files… "
                                    + percent + "%");
                        }
                    });
                }
            }
        }
        finally {
            zip.close();
        }
        // Reached only when every entry was written and the stream closed, so any thrown
        // IOException leaves no marker.
        new FileOutputStream(new File(dir, MARKER)).close();
        Log.i(TAG, "dati del gioco pronti in " + dir);
    }

    /**
     * Starts the activity by class name within this app's package and finishes so Back does not
     * return here; NO_ANIMATION and overridePendingTransition(0, 0) suppress both transitions.
     */
    private void startGame() {
        Intent i = new Intent();
        i.setClassName(this, GAME_ACTIVITY);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Builds the views in code and assigns the status and progress fields; sizes are dp times
     * density, so 48 dp padding is 144 px at density 3.
     */
    private void showUi() {
        final float d = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF000000);
        int pad = Math.round(48 * d);
        root.setPadding(pad, pad, pad, pad);

        // Passes the data directory so Signature can load the game font from it.
        root.addView(new Signature(this, getExternalFilesDir(null)));

        TextView title = new TextView(this);
        title.setText(TITLE);
        title.setTextColor(0xFFE2231A);
        title.setTextSize(18);
        title.setLetterSpacing(0.12f);
        title.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView brand = new TextView(this);
        brand.setText(BRAND);
        brand.setTextColor(0xC8FFFFFF);
        brand.setTextSize(12);
        brand.setGravity(Gravity.CENTER);
        int bp = Math.round(4 * d);
        brand.setPadding(0, bp, 0, Math.round(32 * d));
        root.addView(brand);

        // The horizontal style gives a determinate bar, and max 100 matches the percent computed
        // in extract.
        progress = new ProgressBar(this, null,
                android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                Math.round(360 * d), ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(progress, lp);

        status = new TextView(this);
        status.setText("Preparing game files… (first launch only)");
        status.setTextColor(0xDCFFFFFF);
        status.setTextSize(13);
        status.setGravity(Gravity.CENTER);
        status.setPadding(0, Math.round(12 * d), 0, 0);
        root.addView(status);

        setContentView(root);
    }

    /** Legge lo stream contando i byte consumati (per il progresso). */
    private static final class CountingInputStream extends InputStream {
        private final InputStream in;
        /**
         * Read by extract on the same worker thread after each entry; end of stream (-1) and
         * zero-length reads add nothing.
         */
        long count;

        CountingInputStream(InputStream in) {
            this.in = in;
        }

        public int read() throws IOException {
            final int b = in.read();
            if (b >= 0) {
                count++;
            }
            return b;
        }

        public int read(byte[] b, int off, int len) throws IOException {
            final int n = in.read(b, off, len);
            if (n > 0) {
                count += n;
            }
            return n;
        }

        public void close() throws IOException {
            in.close();
        }
    }
}
