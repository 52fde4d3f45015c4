/*
 * Draws a fixed-size decoration for the setup screen: a fan-shaped web at the left edge plus the
 * title and brand words, each filled over a contrasting outline. The constructor sets up every
 * paint once and takes the font from the data directory when that file loads. onDraw places
 * everything as fractions of the view's width and height. The words come from SetupActivity's
 * constants, so this view and the TextViews under it show the same text.
 */
package com.lorvolin.asm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import java.io.File;

/**
 * Vista a dimensione fissa con i pennelli per ragnatela, titolo e firma;
 * usa il font del gioco se presente nella cartella dati.
 */
final class Signature extends View {

    private static final int RED = 0xFFE2231A;
    private static final int DARK_RED = 0xFF5A0606;

    /**
     * Pixels per dp; every size, stroke width and shadow offset is multiplied by it.
     */
    private final float dp;

    private final Paint web = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint title = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titleStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint by = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint byStroke = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Costruito una volta sola, riutilizzato a ogni drawWeb. */
    private final android.graphics.Path path = new android.graphics.Path();

    Signature(Context ctx, File dataDir) {
        super(ctx);
        dp = ctx.getResources().getDisplayMetrics().density;

        final Typeface font = gameFont(dataDir);

        web.setStyle(Paint.Style.STROKE);
        web.setStrokeWidth(1.2f * dp);
        web.setColor(0x6EFFFFFF);
        web.setShadowLayer(3f * dp, 0, 0, 0xA0000000);

        title.setTypeface(font);
        title.setTextSize(44f * dp);
        title.setTextSkewX(-0.22f);
        title.setColor(0xFFFFFFFF);
        title.setLetterSpacing(0.06f);
        title.setShadowLayer(8f * dp, 0, 2f * dp, 0xDC000000);

        // set copies typeface, size, skew and spacing from title, so both paints measure the same
        // width and the outline lines up under the fill.
        titleStroke.set(title);
        titleStroke.setStyle(Paint.Style.STROKE);
        titleStroke.setStrokeWidth(4f * dp);
        titleStroke.setStrokeJoin(Paint.Join.ROUND);
        titleStroke.setColor(DARK_RED);

        by.setTypeface(font);
        by.setTextSize(23f * dp);
        by.setTextSkewX(-0.22f);
        by.setColor(RED);
        by.setLetterSpacing(0.08f);
        by.setShadowLayer(4f * dp, 0, 1f * dp, 0xE6000000);

        byStroke.set(by);
        byStroke.setStyle(Paint.Style.STROKE);
        byStroke.setStrokeWidth(3f * dp);
        byStroke.setStrokeJoin(Paint.Join.ROUND);
        byStroke.setColor(0xFFFFFFFF);

        // Software rendering lets the web paint's shadow layer show on lines and paths, which
        // hardware rendering on older Android releases draws without shadow.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private static Typeface gameFont(File dataDir) {
        final File f = new File(dataDir, "accid___.ttf");
        if (f.exists()) {
            try {
                return Typeface.createFromFile(f);
            }
            catch (RuntimeException e) {
                // font non leggibile: cade sul fallback
            }
        }
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        // Ignores the parent's specs and always requests 330 × 210 dp, e.g. 990 × 630 px at
        // density 3.
        setMeasuredDimension(Math.round(330 * dp), Math.round(210 * dp));
    }

    /** The web fans out from the left edge; the title and the signature are centred below it. */
    @Override
    protected void onDraw(Canvas c) {
        final float w = getWidth();
        final float h = getHeight();
        // The web is centred on the left edge at mid-height with radius 0.55 h, so at h = 210 px
        // its spokes reach about 115 px to the right.
        drawWeb(c, 0, h / 2, h * 0.55f);
        drawFitted(c, SetupActivity.TITLE, titleStroke, title, w, h * 0.55f);
        drawFitted(c, SetupActivity.BRAND, byStroke, by, w, h * 0.85f);
    }

    /** Draws text centred at baseline y, outline under fill, shrunk to 90% of the width if wider. */
    private static void drawFitted(Canvas c, String text, Paint outline, Paint fill, float w,
            float y) {
        final float textWidth = outline.measureText(text);
        // Example: w = 330 and textWidth = 400 give scale 297/400 ≈ 0.74 and x = -35; scaling
        // about (w/2, y) keeps the text centred and shrinks it to 297 px, while narrower text
        // keeps scale 1.
        final float scale = Math.min(1f, w * 0.9f / textWidth);
        final float x = (w - textWidth) / 2;
        c.save();
        c.scale(scale, scale, w / 2, y);
        // The outline goes first so the fill covers the inner half of the stroke.
        c.drawText(text, x, y, outline);
        c.drawText(text, x, y, fill);
        c.restore();
    }

    /** Ragnatela in ombra: raggi dal centro + anelli concentrici. */
    private void drawWeb(Canvas c, float cx, float cy, float r) {
        // Seven spokes from -60° to +60° in 20° steps; because y grows downward, the first spoke
        // points up and to the right.
        final double a1 = Math.toRadians(-60.0);
        final double a2 = Math.toRadians(60.0);
        final float[] cos = new float[7];
        final float[] sin = new float[7];
        for (int i = 0; i < 7; i++) {
            final double ang = a1 + (a2 - a1) * i / 6.0;
            cos[i] = (float) Math.cos(ang);
            sin[i] = (float) Math.sin(ang);
            c.drawLine(cx, cy, cx + cos[i] * r, cy + sin[i] * r, web);
        }
        for (int ring = 1; ring <= 5; ring++) {
            // Rings sit at ring/5.4 of the radius, so the fifth reaches about 0.93 r and stays
            // inside the spoke tips.
            final float rr = r * ring / 5.4f;
            // Reset for each ring and reused, so onDraw allocates no new path.
            path.reset();
            for (int i = 0; i < 7; i++) {
                final float x = cx + cos[i] * rr;
                final float y = cy + sin[i] * rr;
                if (i == 0) {
                    path.moveTo(x, y);
                }
                else {
                    // The control point lies on the bisector of two neighbouring spokes at about
                    // 0.985 × 0.86 ≈ 0.85 of the ring radius, inside the ring, so each segment
                    // sags toward the centre.
                    final float mx = cx + (cos[i] + cos[i - 1]) * 0.5f
                            * rr * 0.86f;
                    final float my = cy + (sin[i] + sin[i - 1]) * 0.5f
                            * rr * 0.86f;
                    path.quadTo(mx, my, x, y);
                }
            }
            c.drawPath(path, web);
        }
    }
}
