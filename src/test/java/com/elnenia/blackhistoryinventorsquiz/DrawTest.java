/*
 * Drives the drawing screen (prototype) under Robolectric, building a fresh drawing for each test
 * and feeding it synthetic clicks, touch, hover and key events. Results are checked either in the
 * pixels of the panel canvas bitmap or in the static current-tool fields on prototype and common,
 * such as stroke width, colours, alphas and mode. Every helper that sends input calls idle
 * afterwards, so work posted to the main looper has run before a test reads state. Because those
 * static fields are set by clicks, each test's result depends on the order of its clicks. The
 * orientation test swaps Robolectric qualifiers and moves the saved sketch file aside to see
 * exactly when the screen writes it.
 */
package com.elnenia.blackhistoryinventorsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The drawing screen's canvas jobs: drawing, tools and palettes, undo, hover names and orientation. */
@RunWith(RobolectricTestRunner.class)
public class DrawTest extends AppTest {
    /**
     * Raw ARGB ints compared with getPixel results; the tests expect an undrawn canvas to read
     * WHITE and pen 1 to start BLACK.
     */
    static final int BLACK = Color.BLACK, WHITE = Color.WHITE;

    /** main → Drawings → New, as a new user; the tips tour that opens on a new drawing is closed with Back. */
    static ActivityController<prototype> newDrawing() {
        main m = start(main.class, null).get();
        m._drawbutton.getObject().performClick();
        inventdraw d = follow(m, inventdraw.class).get();
        d._newbutton.getObject().performClick();
        // The controller rather than the activity is returned, so callers can drive pause, resume
        // and configuration changes themselves.
        ActivityController<prototype> ac = follow(d, prototype.class);
        back(ac.get());
        return ac;
    }

    static void back(prototype p) {
        // Calls onKeyDown on the activity directly instead of going through the window; idle then
        // runs anything the key handler posted before the caller asserts.
        p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static void click(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
        // performClick runs the listener synchronously, and idle then drains what it posted, such
        // as toasts or palette visibility changes.
        w.getObject().performClick();
        idle();
    }

    /** A touch event with n fingers, the second 50 px to the right of the first. */
    static MotionEvent ev(int action, float x, float y, int n) {
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indexes, so an ACTION_POINTER_DOWN shifted by index 1 refers
            // to the second finger built here.
            pp[i].id = i;
            pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = x + 50 * i;
            pc[i].y = y;
        }
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same, with no meta or button state, precision 1 by 1,
        // device 0, no edge flags or event flags, and touchscreen as the source.
        return MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** A one-finger drag from (x0,y0) to (x1,y1) in steps of 10 px on the drawing panel. */
    static void drag(prototype p, int x0, int y0, int x1, int y1, Runnable whileDragging) {
        View v = p._drawingpanel.getObject();
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, x0, y0, 1));
        // The number of move events is the longer axial distance divided by 10, rounded down. For
        // example, 20,100 to 120,100 gives 10 moves at x = 30, 40, … 120, while a drag under 10 px
        // sends only DOWN and UP.
        int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)) / 10;
        for (int i = 1; i <= steps; i++)
            v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 1));
        // Runs after the final move but before UP, so a test can see state that exists only
        // mid-stroke, such as the eraser pointer.
        if (whileDragging != null) whileDragging.run();
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, x1, y1, 1));
        idle();
    }

    static int pixel(prototype p, int x, int y) {
        // Reads the canvas's backing bitmap rather than the rendered view, so coordinates are
        // bitmap pixels and no draw pass is needed.
        return p._panelcanvas.getBitmap().getObject().getPixel(x, y);
    }

    static void hover(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Builds a single-pointer event at view-local (x,y) with stylus source, sent through
        // dispatchGenericMotionEvent because hover events don't travel the touch path.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        e.setSource(InputDevice.SOURCE_STYLUS);
        v.dispatchGenericMotionEvent(e);
        idle();
    }

    static String toastText(ctoast t) {
        // ctoast is a label the screen shows and hides itself, so the label's visibility is
        // asserted first; its text alone could be left over from earlier.
        assertEquals(View.VISIBLE, t._toastlabel.getObject().getVisibility());
        return t._toastlabel.getText();
    }

    @Test
    public void penDragDrawsLineInPenColourAndWidthButTwoFingersDrawNothing() {
        prototype p = newDrawing().get();
        click(p._pen1button);
        drag(p, 20, 100, 120, 100, null);
        // Integer half of the stroke width. The row half above the line's centre must be inked,
        // and the row half+2 below must be blank, which leaves a two-pixel margin for rounding at
        // the stroke edge.
        int half = prototype._currentstrokewidth / 2;
        assertEquals(BLACK, pixel(p, 70, 100));
        assertEquals(BLACK, pixel(p, 70, 100 - half));
        assertEquals(WHITE, pixel(p, 70, 100 + half + 2));

        View v = p._drawingpanel.getObject();
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 20, 200, 1));
        // Adds a second finger 50 px to the right. The move that follows carries two pointers and
        // must leave the canvas blank.
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 200, 2));
        for (int x = 30; x <= 120; x += 10) v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, x, 200, 2));
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 120, 200, 1));
        idle();
        assertEquals(WHITE, pixel(p, 70, 200));
    }

    @Test
    public void eraserPaintsBackgroundAndShowsPointerWhileDragging() {
        prototype p = newDrawing().get();
        click(p._pen1button);
        drag(p, 20, 100, 120, 100, null);
        click(p._eraserbutton);
        View pointer = p._pointerpanel.getObject();
        // Checked mid-drag: while erasing, the pointer panel must be a child of the drawing panel.
        drag(p, 70, 60, 70, 140, () -> assertSame(p._drawingpanel.getObject(), pointer.getParent()));
        assertEquals(WHITE, pixel(p, 70, 100));
        // x=25 is on the pen line but outside the eraser's vertical sweep at x=70, so it stays
        // black.
        assertEquals(BLACK, pixel(p, 25, 100));
        assertNull(pointer.getParent());
    }

    @Test
    public void penToolsSelectOpenPaletteAndChangeThePen() {
        prototype p = newDrawing().get();
        click(p._pen2button);
        // A first tap on a tool selects it and shows this toast; a second tap on the already
        // selected tool opens its palette instead.
        assertEquals("Pen 2 - tap again to change", ShadowToast.getTextOfLatestToast());
        click(p._pen1button);
        assertEquals("Pen 1 - tap again to change", ShadowToast.getTextOfLatestToast());
        assertTrue(p._pen1button.getObject().isChecked());
        assertFalse(p._pen2button.getObject().isChecked());
        click(p._pen1button);
        assertTrue(p._penpalette.getVisible());

        Drawable before = p._pen1button.getObject().getBackground();
        click(p._pensize4button);
        assertEquals(common._draw_width4, prototype._currentstrokewidth);
        // The first argument is evaluated before the reassignment, so each check compares the old
        // background with the new one and then keeps the new one for the next check. A new
        // Drawable object shows the button's image was rebuilt.
        assertNotSame(before, before = p._pen1button.getObject().getBackground());
        click(p._redbutton);
        assertEquals(common._color_red, prototype._currentpen1color);
        assertEquals(common._color_red, prototype._currentstrokecolor);
        assertNotSame(before, before = p._pen1button.getObject().getBackground());
        click(p._alphabutton);
        assertEquals(common._alpha_translucent, prototype._currentpen1alpha);
        // The stroke colour is the pen's RGB combined with the pen's alpha; the test expects red's
        // RGB to be 230,0,0.
        assertEquals(Color.argb(common._alpha_translucent, 230, 0, 0), prototype._currentstrokecolor);
        assertNotSame(before, p._pen1button.getObject().getBackground());
        click(p._penclosebutton);
        assertFalse(p._penpalette.getVisible());
    }

    @Test
    public void eraserToolSelectsAndItsFourSizesChangeItsWidth() {
        prototype p = newDrawing().get();
        click(p._eraserbutton);
        assertEquals("Eraser - tap again to change", ShadowToast.getTextOfLatestToast());
        assertEquals(common._color_background, prototype._currentstrokecolor);
        anywheresoftware.b4a.objects.ViewWrapper<?>[] sizes = {p._erasersize1button, p._erasersize2button, p._erasersize3button, p._erasersize4button};
        int[] widths = {common._eraser_width1, common._eraser_width2, common._eraser_width3, common._eraser_width4};
        // Sizes are picked out of order, so each pick differs from the previous width. Because
        // each pick closes the palette, the already selected eraser is tapped again to reopen it.
        for (int i : new int[] {0, 2, 3, 1}) {
            click(p._eraserbutton);
            assertTrue(p._eraserpalette.getVisible());
            click(sizes[i]);
            assertEquals(widths[i], prototype._currentstrokewidth);
            // _currenterasersize counts from 1, while the arrays are indexed from 0.
            assertEquals(i + 1, prototype._currenterasersize);
            assertFalse(p._eraserpalette.getVisible());
        }
    }

    @Test
    public void toolInUseStaysSelectedAfterPauseAndResume() {
        ActivityController<prototype> ac = newDrawing();
        prototype p = ac.get();
        click(p._eraserbutton);
        // After pause and resume, the selected tool and its stroke colour must come back rather
        // than a default pen.
        ac.pause().resume();
        idle();
        assertTrue(p._eraserbutton.getObject().isChecked());
        assertFalse(p._pen2button.getObject().isChecked());
        assertEquals(common._color_background, prototype._currentstrokecolor);
    }

    @Test
    public void undoPutsBackPixelsUnderLastStrokeUntilNoneLeft() {
        prototype p = newDrawing().get();
        // Undo starts disabled while there is no stroke history.
        assertFalse(p._undobutton.getObject().isEnabled());
        click(p._pen1button);
        drag(p, 20, 100, 120, 100, null);
        click(p._eraserbutton);
        drag(p, 70, 60, 70, 140, null);
        assertEquals(WHITE, pixel(p, 70, 100));

        click(p._undobutton);
        // The first undo restores the pixels that the eraser stroke covered.
        assertEquals(BLACK, pixel(p, 70, 100));
        assertEquals("Undo drawing: 1 of 2", toastText(p._undotoast));
        assertTrue(p._undobutton.getObject().isEnabled());
        click(p._undobutton);
        // The second undo restores what was under the pen stroke, the blank canvas, and with the
        // history then empty the button is disabled.
        assertEquals(WHITE, pixel(p, 70, 100));
        assertEquals("No more drawing to undo", toastText(p._undotoast));
        assertFalse(p._undobutton.getObject().isEnabled());
    }

    @Test
    public void stylusHoverNamesButtonsAndShowsPointerOverCanvas() {
        prototype p = newDrawing().get();
        // Coordinates are local to the button; entering it names the button in the screen's hover
        // toast.
        hover(p._pen2button.getObject(), MotionEvent.ACTION_HOVER_ENTER, 5, 5);
        assertEquals("Pen 2", toastText(p._hovertoast));
        hover(p._pagebutton.getObject(), MotionEvent.ACTION_HOVER_ENTER, 5, 5);
        assertEquals("Page menu", toastText(p._hovertoast));

        View pointer = p._pointerpanel.getObject();
        // Over the canvas, hover enter attaches the pointer panel to the drawing panel and hover
        // exit detaches it.
        hover(p._drawingpanel.getObject(), MotionEvent.ACTION_HOVER_ENTER, 100, 100);
        assertSame(p._drawingpanel.getObject(), pointer.getParent());
        hover(p._drawingpanel.getObject(), MotionEvent.ACTION_HOVER_EXIT, 100, 100);
        assertNull(pointer.getParent());
    }

    @Test
    public void portraitDrawingOpenedInLandscapeAsksForPortraitAndSavesNothingUntilItMatches() throws Exception {
        ActivityController<prototype> first = newDrawing();
        File sketch = new File(common._buildprotofolderpath(null, common._currentproto.id, common._current_data_version),
                common._buildsketchfilename(null, common._currentpage.pageID));
        first.pause().stop().destroy();
        // The sketch written when the first screen closed is moved aside, so any file that appears
        // later at its path must come from a new save.
        File aside = new File(sketch.getPath() + ".kept");
        assertTrue(sketch.renameTo(aside));

        RuntimeEnvironment.setQualifiers("+land");
        main m = start(main.class, null).get();
        m._drawbutton.getObject().performClick();
        inventdraw d = follow(m, inventdraw.class).get();
        d._protolistview.getObject().performItemClick(null, 0, 0);
        ActivityController<prototype> ac = follow(d, prototype.class);
        // The drawing was made in portrait, so opening it in landscape must request portrait
        // orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ac.get().getRequestedOrientation());
        ac.pause();
        // While the orientation doesn't match, pausing writes no sketch.
        assertFalse(sketch.exists());

        // The original file is put back for the reload. After the switch to portrait it is
        // deleted, so that the next pause visibly recreates it.
        assertTrue(aside.renameTo(sketch));
        RuntimeEnvironment.setQualifiers("+port");
        ac.resume().configurationChange().visible();
        idle();
        assertTrue(sketch.delete());
        ac.pause();
        assertTrue(sketch.exists());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeDrawingStandsControlsInRightHandColumn() {
        prototype p = newDrawing().get();
        View controls = p._controlspanel.getObject(), root = (View) controls.getParent();
        // In landscape the controls panel runs the full height at the right edge of its parent,
        // the pen buttons stack in one column, and the canvas ends at or left of the controls.
        assertEquals(root.getWidth(), controls.getRight());
        assertEquals(0, controls.getTop());
        assertEquals(root.getHeight(), controls.getBottom());
        assertEquals(p._pen1button.getObject().getBottom(), p._pen2button.getObject().getTop());
        assertEquals(p._pen1button.getObject().getLeft(), p._pen2button.getObject().getLeft());
        assertTrue(p._drawingpanel.getObject().getRight() <= controls.getLeft());
    }

    @Test
    public void undoRectIsStrokePaddedByHalfWidthPlusOneAndClampedToCanvas() {
        prototype p = newDrawing().get();
        click(p._pen1button);
        // pad is half the stroke width plus one; with a width of 10 it would be 6. w and h are the
        // drawing panel's size.
        int pad = prototype._currentstrokewidth / 2 + 1, w = p._drawingpanel.getWidth(), h = p._drawingpanel.getHeight();
        // This stroke starts at x=1, so x−pad is negative and clamps to 0. The saved rect is then
        // 60+pad wide rather than 59+2·pad, and 2·pad tall.
        drag(p, 1, 100, 60, 100, null);
        // Runs along the bottom row up to the right edge, so the rect's right and bottom clamp to
        // w and h while its left stays at w−60−pad.
        drag(p, w - 60, h - 1, w - 1, h - 1, null);
        // The history holds one _undoitem per stroke in drawing order, each with its top-left
        // position and a bitmap of the area it covers.
        prototype._undoitem a = (prototype._undoitem) p._undohistory.Get(0), b = (prototype._undoitem) p._undohistory.Get(1);
        assertEquals(0, a.x);
        assertEquals(100 - pad, a.y);
        assertEquals(60 + pad, a.rectBitmap.getWidth());
        assertEquals(2 * pad, a.rectBitmap.getHeight());
        assertEquals(w - 60 - pad, b.x);
        assertEquals(h, b.y + b.rectBitmap.getHeight());
        assertEquals(w, b.x + b.rectBitmap.getWidth());
    }

    @Test
    public void palettesCheckTheCurrentSizeAndColour() {
        prototype p = newDrawing().get();
        click(p._pen2button);
        // A second tap opens pen 2's palette, which must check the buttons for pen 2's current
        // size and alpha: size 4 and translucent yellow on a new drawing.
        click(p._pen2button);
        assertTrue(p._pensize4button.getObject().isChecked());
        assertTrue(p._alphabutton.getObject().isChecked());
        assertEquals(common._alpha_translucent, prototype._currentpen2alpha);
        assertEquals(common._color_yellow, prototype._currentpen2color);

        click(p._pen1button);
        click(p._pen1button);
        assertTrue(p._pensize1button.getObject().isChecked());
        assertTrue(p._blackbutton.getObject().isChecked());
        assertEquals(common._alpha_solid, prototype._currentpen1alpha);

        click(p._eraserbutton);
        click(p._eraserbutton);
        // The eraser palette checks size 2 on a new drawing.
        assertTrue(p._erasersize2button.getObject().isChecked());
    }
}
