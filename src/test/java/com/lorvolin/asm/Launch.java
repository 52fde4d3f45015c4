package com.lorvolin.asm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Test and start helper: launches SetupActivity as the launcher does, and tells what a screen shows. */
public final class Launch {
    /** Starts the launcher and waits for its extraction, if it runs one. */
    public static SetupActivity setup() throws InterruptedException {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("RevivedSetup")) {
                t.join(10000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return setup;
    }

    /** One line a shown view, indented by depth, with its text where it has one. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        describe(activity.getWindow().getDecorView(), "", out);
        return out.toString();
    }

    private static void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
