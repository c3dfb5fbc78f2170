/*
 * Robolectric tests of the start screen, each building the main activity first. The first test
 * walks the decor view recursively: it writes every visible text view as a line in a shared
 * StringBuilder and counts the buttons, then checks the heading and that there are two buttons.
 * With the system property show set, it also prints that text and saves a PNG of the screen. The
 * other tests check a text size under size qualifiers, and that the two buttons lead to the
 * drawings list and to the crush game.
 */
package com.elnenia.blackhistoryinventorsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {

    @Test
    public void startScreenShowsHeadingAndTwoButtons() throws Exception {
        main m = start(main.class, null).get();
        StringBuilder out = new StringBuilder();
        // describe both fills out and returns the button count, so one walk serves both
        // assertions.
        int buttons = describe(m.getWindow().getDecorView(), out);
        assertTrue(out.toString(), out.indexOf("Black History Inventors") >= 0);
        // Button extends TextView, so each counted button also appears as a line in out, which the
        // failure message of the heading check prints.
        assertEquals(2, buttons);
        // Boolean.getBoolean reads a system property, for example -Dshow=true, so ordinary runs
        // skip the printing and the picture.
        if (Boolean.getBoolean("show")) {
            System.out.print(out);
            View root = m.getWindow().getDecorView();
            // The bitmap takes the decor view's current laid-out width and height, so the picture
            // is the whole window.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(b));
            File f = new File(System.getProperty("user.dir"), "target/start-screen.png");
            // PNG is lossless, so the quality of 100 has no effect; try-with-resources closes the
            // stream even when compress throws.
            try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
            System.out.println("picture: " + f);
        }
    }

    private static int describe(View v, StringBuilder out) {
        // Returning 0 before the children are visited means a hidden group hides its whole subtree
        // from both the text and the count.
        if (v.getVisibility() != View.VISIBLE) return 0;
        int buttons = v instanceof android.widget.Button ? 1 : 0;
        if (v instanceof TextView) {
            int[] p = new int[2];
            v.getLocationInWindow(p);
            // p holds the view's x and y in the window, so each line gives class, text, position
            // and size.
            out.append(String.format("%s \"%s\" at %d,%d size %dx%d%n", v.getClass().getSimpleName(),
                    ((TextView) v).getText(), p[0], p[1], v.getWidth(), v.getHeight()));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) buttons += describe(((ViewGroup) v).getChildAt(i), out);
        return buttons;
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp-mdpi")
    public void headingGetsVariantTextSizeOnLargeScreen() {
        main m = start(main.class, null).get();
        // At mdpi one sp is one pixel at the default font scale, so the 24 px read back compares
        // directly with a 24 sp size.
        assertEquals(24f, m._lblquestion.getTextSize(), 0.01);
    }

    @Test
    public void buttonsStartDrawingsAndCrush() {
        main m = start(main.class, null).get();
        m._drawbutton.getObject().performClick();
        follow(m, inventdraw.class);
        // The second button is clicked on the same main activity after following the first one.
        m._crushbutton.getObject().performClick();
        follow(m, bhigamecrush.class);
    }
}
