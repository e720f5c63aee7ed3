/*
 * Launches the app through launchApp and draws the window of the activity it reaches into a
 * bitmap, saved as a PNG under target/ and named after the activity class. It then prints that
 * class name, the file path and every visible non-empty text on the screen.
 */
package com.syrerio.naeman;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: launches the app as Android does, against the stand-in server, and saves a
 * screenshot of the screen it reaches under target/. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = launchApp();
        View root = screen.getWindow().getDecorView();
        // The decor view may not have a size yet, and createBitmap throws on zero width or height,
        // so Math.max keeps each side at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " (" + file + ")\n" + text);
    }

    /**
     * Walks the view tree depth first, skipping any view that is not shown along with its whole
     * subtree. Each non-empty TextView text, buttons and edit texts included, is appended on its
     * own line with two spaces of indent.
     */
    private void collect(View view, StringBuilder text) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
