/*
 * A Robolectric run that builds whichever activity the manifest names as launcher and accepts the
 * first-run agreement dialog. It then advances the main looper and builds the activity that the
 * splash started. After three seconds of real time it draws that window to a PNG and writes the
 * class name plus every visible, non-empty text to a file.
 */
package com.melrodor.fm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

/**
 * The start (README): runs the app as Android does — the manifest's application, then its
 * launcher — against the backend stand-in, steps through the splash, and writes what is on
 * screen to target/screen.txt (the visible texts) and target/screen.png (the window).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the test follows whatever activity is
        // declared as launcher instead of naming one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // first run: accept the agreement
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The agree row is tapped before the confirm button. The looper then runs 3000 ms of
        // virtual time so any delayed work the splash posted can run before its next activity is
        // read.
        agreement.findViewById(R.id.agree_select_ll).performClick();
        agreement.findViewById(R.id.agree_confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Real time passes here, not virtual time: the loop drains the main looper every 50 ms for
        // three seconds so work posted from background threads gets delivered.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        View window = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter("target/screen.txt", "UTF-8")) {
            texts.println("# " + main.getClass().getName());
            writeTexts(window, texts);
        }
    }

    private static void writeTexts(View view, PrintWriter out) {
        // A hidden view, or one with no visible area on screen, is skipped together with all its
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
