/*
 * Tests of the tips tour shown over the drawing screen. The tour lays an overlay panel across the
 * activity; its background bitmap is dimmed everywhere except a clear hole at the current tip's
 * target. hole() finds that hole by scanning the bitmap for fully transparent pixels, and
 * assertHighlights checks that the hole covers the target's bounds in overlay coordinates and ends
 * within the highlight padding. TITLES and targets(p) are parallel, so tip i is about view i. The
 * tests cover tip order and Skip, Next and Done, a tour shown once per new drawing and again from
 * the overflow menu, Back, text placement in landscape, and a hidden target being skipped.
 */
package com.elnenia.blackhistoryinventorsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class TipsTest extends AppTest {
    /**
     * Listed in tour order, matching targets(p) index for index.
     */
    static final String[] TITLES = {"How to draw", "Pen 1", "Pen 2", "Eraser", "Undo", "Previous page", "Page menu", "Next page", "More menu"};
    /**
     * The dim overlay colour outside the hole: black with alpha 170 of 255.
     */
    static final int BACKGROUND = Color.argb(170, 0, 0, 0);

    private ActivityController<inventdraw> drawings;

    /** main → drawings list → New: the drawing screen of a new drawing. */
    private ActivityController<prototype> openNewDrawings() {
        main m = start(main.class, null).get();
        m._drawbutton.getObject().performClick();
        drawings = follow(m, inventdraw.class);
        drawings.get()._newbutton.getObject().performClick();
        // The list is paused now so it can be resumed once the drawing closes.
        drawings.pause();
        return follow(drawings.get(), prototype.class);
    }

    private static View[] targets(prototype p) {
        return new View[] {p._controlspanel.getObject(), p._pen1button.getObject(), p._pen2button.getObject(),
                p._eraserbutton.getObject(), p._undobutton.getObject(), p._previouspagebutton.getObject(),
                p._pagebutton.getObject(), p._nextpagebutton.getObject(), p._overflowbutton.getObject()};
    }

    private static void tap(View v) {
        v.performClick();
        idle();
    }

    private static void back(prototype p) {
        p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static void menuTips(prototype p) {
        tap(p._overflowbutton.getObject());
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The Tips item is expected at position 1 of the overflow menu; the title check fails if
        // it moves.
        MenuItem tips = menu.getMenu().getItem(1);
        assertEquals("Tips", tips.getTitle().toString());
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(tips);
        idle();
    }

    /** The view's bounds in the activity, where the overlay's picture has its origin. */
    private static Rect bounds(View v, dotips t) {
        int[] a = new int[2], o = new int[2];
        v.getLocationInWindow(a);
        t._tipspanel.getObject().getLocationInWindow(o);
        // Window position of the view minus that of the overlay gives the view's rect in overlay
        // coordinates, the same coordinates as the overlay bitmap's pixels.
        return new Rect(a[0] - o[0], a[1] - o[1], a[0] - o[0] + v.getWidth(), a[1] - o[1] + v.getHeight());
    }

    private static Bitmap picture(dotips t) {
        return ((BitmapDrawable) t._tipspanel.getObject().getBackground()).getBitmap();
    }

    /** The bounds of the clear pixels of the overlay. */
    private static Rect hole(dotips t) {
        Bitmap b = picture(t);
        int w = b.getWidth();
        // All pixels are read row by row into one array, so index i lies at x = i % w and y = i /
        // w; with w 100, i 250 is (50, 2).
        int[] px = new int[w * b.getHeight()];
        b.getPixels(px, 0, w, 0, 0, w, b.getHeight());
        Rect r = new Rect();
        for (int i = 0; i < px.length; i++)
            if (Color.alpha(px[i]) == 0) r.union(new Rect(i % w, i / w, i % w + 1, i / w + 1));
        return r;
    }

    /** The clear hole takes in the target and ends within the padding around it. */
    private static void assertHighlights(View target, dotips t) {
        Rect r = bounds(target, t), hole = hole(t), padded = new Rect(r);
        // A negative inset grows the rect by the padding on every side.
        padded.inset(-t._default_highlight_padding, -t._default_highlight_padding);
        assertTrue(hole + " holds " + r, hole.contains(r));
        assertTrue(padded + " holds " + hole, padded.contains(hole));
    }

    @Test
    public void newDrawingsShowTheTourOnceAndTheMenuShowsItAgain() throws Exception {
        ActivityController<prototype> pc = openNewDrawings();
        prototype p = pc.get();
        dotips t = p._tips;
        View overlay = t._tipspanel.getObject(), activity = t._tipactivity.getObject();
        assertTrue(t._getvisible());
        // The overlay is a child of the activity view and has exactly its size.
        assertEquals(activity, overlay.getParent());
        assertEquals(activity.getWidth(), overlay.getWidth());
        assertEquals(activity.getHeight(), overlay.getHeight());
        View[] targets = targets(p);
        assertHighlights(targets[0], t);
        Rect strip = bounds(targets[0], t);
        // A green pixel is expected exactly one padding above the top centre of the first target.
        assertEquals(Color.GREEN, picture(t).getPixel(strip.centerX(), strip.top - t._default_highlight_padding));
        // The corner pixel (1, 1), far from the hole, has the dim colour.
        assertEquals(BACKGROUND, picture(t).getPixel(1, 1));
        assertEquals("Skip All", t._tipsskipbutton.getText());
        assertTrue(t._tipsskipbutton.getVisible());
        for (int i = 0; i < TITLES.length; i++) {
            // The first tip needs no tap; each later one follows Next, and only the last tip's
            // button reads Done.
            if (i > 0) tap(t._tipsnextbutton.getObject());
            assertEquals(TITLES[i], t._tipstitlelabel.getText());
            assertHighlights(targets[i], t);
            assertEquals(i < TITLES.length - 1 ? "Next" : "Done", t._tipsnextbutton.getText());
        }
        // Skip is hidden on the last tip.
        assertFalse(t._tipsskipbutton.getVisible());
        tap(t._tipsnextbutton.getObject());
        assertFalse(t._getvisible());

        back(p);  // closes the drawings
        assertTrue(p.isFinishing());
        // The drawing is paused, the list resumed and the drawing destroyed, as when returning to
        // the list.
        pc.pause();
        drawings.resume();
        idle();
        pc.stop().destroy();
        drawings.get()._protolistview.getObject().performItemClick(null, 0, 0);  // the drawing just made
        p = follow(drawings.get(), prototype.class).get();
        t = p._tips;
        // Reopening the same drawing does not start the tour again.
        assertFalse(t._getvisible());

        menuTips(p);
        assertTrue(t._getvisible());
        assertEquals("How to draw", t._tipstitlelabel.getText());
        tap(t._tipsskipbutton.getObject());
        assertFalse(t._getvisible());
        menuTips(p);
        assertTrue(t._getvisible());
        back(p);
        // Back during the tour only hides it; the drawing stays open.
        assertFalse(t._getvisible());
        assertFalse(p.isFinishing());
    }

    /** Next until the title is the given one. */
    private static void nextUntil(String title, dotips t) {
        while (!title.equals(t._tipstitlelabel.getText())) tap(t._tipsnextbutton.getObject());
    }

    @Test
    @Config(qualifiers = "land")
    public void textGoesOnTheSideWithMoreRoom() {
        // With the land qualifier the tests run in a landscape layout.
        prototype p = openNewDrawings().get();
        dotips t = p._tips;
        View box = t._tipscontentpanel.getObject();
        // Pen 1 sits near the top of the strip, so the text box is expected below it.
        nextUntil("Pen 1", t);  // top of the strip: room below
        assertTrue(box.getTop() >= bounds(p._pen1button.getObject(), t).bottom);
        nextUntil("More menu", t);  // bottom of the strip: room above
        assertTrue(box.getBottom() <= bounds(p._overflowbutton.getObject(), t).top);
    }

    @Test
    public void hiddenButtonIsSkippedAndLastTipHasOnlyDone() throws Exception {
        prototype p = openNewDrawings().get();
        dotips t = p._tips;
        // Undo is hidden while the first tip is showing, before any Next.
        p._undobutton.setVisible(false);
        List<String> seen = new ArrayList<>();
        // Skip is visible on every tip but the last, so the last title is added after the loop.
        while (t._tipsskipbutton.getVisible()) {
            seen.add(t._tipstitlelabel.getText());
            // On every tip but the last, Next lies to the right of Skip.
            assertTrue(t._tipsnextbutton.getLeft() > t._tipsskipbutton.getLeft());
            tap(t._tipsnextbutton.getObject());
        }
        seen.add(t._tipstitlelabel.getText());
        List<String> expected = new ArrayList<>(Arrays.asList(TITLES));
        expected.remove("Undo");
        assertEquals(expected, seen);
        assertEquals("Done", t._tipsnextbutton.getText());
        // On the last tip Done moves left to line up with the title, where Skip was.
        assertEquals(t._tipstitlelabel.getLeft(), t._tipsnextbutton.getLeft());  // in Skip's place
        tap(t._tipsnextbutton.getObject());
        assertFalse(t._getvisible());
    }
}
