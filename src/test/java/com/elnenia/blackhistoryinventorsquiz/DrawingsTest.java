/*
 * Walks the drawings list (inventdraw) and the drawing screen (prototype) the way a user would,
 * keeping both activity controllers in fields so the test drives their lifecycle by hand.
 * enterProto stops the list before following into the drawing screen, and returnToList tears that
 * screen down and restarts the list, matching what Android does when one activity covers another.
 * State is checked in the static common and prototype fields, in the list adapter's rows, and in
 * the files under the drawing's folder. newProcess between steps shows what survives a reload from
 * disk. answerDialogs answers modal dialogs from a handler callback posted before the call that
 * blocks on them.
 */
package com.elnenia.blackhistoryinventorsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The drawings list and the drawing screen: making, opening, saving, rebuilding and deleting drawings. */
@RunWith(RobolectricTestRunner.class)
public class DrawingsTest extends AppTest {
    /**
     * Set by openList only; proto is replaced each time a drawing is entered.
     */
    ActivityController<inventdraw> list;
    ActivityController<prototype> proto;

    /** From the start screen's drawings button to the list. */
    void openList() {
        main m = start(main.class, null).get();
        m._drawbutton.getObject().performClick();
        list = follow(m, inventdraw.class);
    }

    /** The list's New button, then the tips a new drawing shows are closed with Back. */
    prototype newDrawing() {
        list.get()._newbutton.getObject().performClick();
        enterProto();
        back();
        return proto.get();
    }

    prototype openListed(int position) {
        ListView lv = list.get()._protolistview.getObject();
        lv.performItemClick(null, position, position);
        enterProto();
        return proto.get();
    }

    void enterProto() {
        // Stops the list as Android would when the drawing screen covers it, then takes the
        // drawing screen it started.
        list.pause().stop();
        proto = follow(list.get(), prototype.class);
    }

    void back() {
        proto.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The drawing screen has finished: Android pauses it and resumes the list. */
    void returnToList() {
        // Closing must have called finish; the controller then runs the teardown Android would run
        // before showing the list again.
        assertTrue(proto.get().isFinishing());
        proto.pause().stop().destroy();
        list.restart().resume();
        idle();
    }

    /** Each listed drawing as "name: page count". */
    String listed() {
        ListView lv = list.get()._protolistview.getObject();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Passing a null convertView builds a fresh row each time; text1 holds the drawing's
            // name and text2 its page count.
            View v = lv.getAdapter().getView(i, null, lv);
            s.append(((TextView) v.findViewById(android.R.id.text1)).getText()).append(": ")
                    .append(((TextView) v.findViewById(android.R.id.text2)).getText()).append(';');
        }
        return s.toString();
    }

    static void stroke(prototype p, float x1, float x2, float y) {
        View panel = p._drawingpanel.getObject();
        long t = SystemClock.uptimeMillis();
        // Three single-pointer events 400 ms apart in event time draw a straight horizontal line
        // from x1 to x2 at height y. No idle follows them.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, x2, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x2, y, 0));
    }

    static void pageMenu(prototype p, int itemId) {
        p._pagebutton.getObject().performClick();
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        // The item's click listener is called through the shadow with the looked-up menu item,
        // instead of tapping a view in the popup.
        shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(pm.getMenu().findItem(itemId));
        idle();
    }

    /**
     * Answers each modal dialog that opens in the next 200 ms with its positive button. Posted before
     * the dialogs open; once one is answered it looks again at once, as the next one opens inside the
     * same modal wait.
     */
    static void answerDialogs() {
        BA.handler.post(new Runnable() {
            int polls;
            AlertDialog last;

            public void run() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                // last stops the same dialog from being answered twice, and isShowing skips one
                // left over from an earlier step.
                if (d != null && d != last && d.isShowing()) {
                    last = d;
                    d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    // polls is never reset, so the 200 idle looks are shared by every dialog in
                    // the wait, not given to each.
                    BA.handler.post(this);
                } else if (++polls < 200) BA.handler.postDelayed(this, 1);
            }
        });
    }

    static File folder(int id) throws Exception {
        // The drawing's folder under the current data version, where its sketchN.png files and
        // proto.txt are kept.
        return new File(common._buildprotofolderpath(null, id, common._current_data_version));
    }

    static String pageNames() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < common._pagelist.getSize(); i++) {
            prototype._sketchpage pg = (prototype._sketchpage) common._pagelist.Get(i);
            // Each page is written as "id name;" in list order, so both order and ids are
            // compared, e.g. "1 Sketch;3 Sketch copy;2 Wheel;".
            s.append(pg.pageID).append(' ').append(pg.pageName).append(';');
        }
        return s.toString();
    }

    static int pixel(prototype p, int x, int y) {
        return p._panelcanvas.getBitmap().getObject().getPixel(x, y);
    }

    @Test
    public void newDrawingOpensBlankAndIsListedAfterClosing() throws Exception {
        openList();
        prototype p = newDrawing();
        String name = common._currentproto.name;
        assertEquals("1 " + common._default_page_name + ";", pageNames());
        assertEquals(prototype._mode_pen1, prototype._currentmode);
        assertTrue(p._pen1button.getObject().isChecked());
        assertEquals(common._color_background, pixel(p, 60, 60));
        // The folder exists as soon as the drawing opens, before anything is saved.
        assertTrue(folder(common._currentproto.id).isDirectory());
        back();
        assertEquals("Closed " + name, ShadowToast.getTextOfLatestToast());
        returnToList();
        assertEquals(name + ": 1 page;", listed());
    }

    @Test
    public void savedDrawingOpensWithPagesSketchesAndPens() throws Exception {
        openList();
        prototype p = newDrawing();
        // Drawn before any pen change, so this line at y=60 uses pen 1's starting black.
        stroke(p, 40, 140, 60);
        // pen 1: size 2, red; pen 2: blue (solid); eraser: size 4
        p._pen1button.getObject().performClick();
        p._pensize2button.getObject().performClick();
        p._redbutton.getObject().performClick();
        p._pen2button.getObject().performClick();
        p._pen2button.getObject().performClick();
        p._bluebutton.getObject().performClick();
        p._eraserbutton.getObject().performClick();
        p._eraserbutton.getObject().performClick();
        p._erasersize4button.getObject().performClick();
        // a second page named "Wheel", then a copy of page 1 placed between them
        pageMenu(p, prototype._new_page);
        p._pagenamelabel.getObject().performClick();
        p._pagenameedit.setText("Wheel");
        p._pagenameeditokbutton.getObject().performClick();
        p._previouspagebutton.getObject().performClick();
        pageMenu(p, prototype._copy_page);
        String pages = pageNames();
        assertEquals("1 Sketch;3 Sketch copy;2 Wheel;", pages);
        back();
        returnToList();

        // A fresh process means the reopened state comes from disk, not from static fields left
        // from the first run.
        newProcess();
        openList();
        p = openListed(0);
        assertEquals(pages, pageNames());
        // 90,60 lies on the saved stroke and 90,120 below it.
        assertEquals(Color.BLACK, pixel(p, 90, 60));
        assertEquals(common._color_background, pixel(p, 90, 120));
        assertEquals(common._draw_size2, prototype._currentpen1size);
        assertEquals(common._color_red, prototype._currentpen1color);
        assertEquals(common._color_blue, prototype._currentpen2color);
        assertEquals(common._alpha_solid, prototype._currentpen2alpha);
        assertEquals(common._eraser_size4, prototype._currenterasersize);
        // Eraser was the last tool chosen, yet the reopened drawing starts in pen 1 mode.
        assertEquals(prototype._mode_pen1, prototype._currentmode);
    }

    @Test
    public void missingDrawingFileIsRebuiltFromSketchesOrDeleted() throws Exception {
        openList();
        newDrawing();
        int id = common._currentproto.id;
        String name = common._currentproto.name;
        back();
        returnToList();
        File dir = folder(id);
        // With proto.txt gone and an extra sketch numbered 5, only the sketch files remain to
        // rebuild the drawing from.
        Files.copy(new File(dir, "sketch1.png").toPath(), new File(dir, "sketch5.png").toPath());
        assertTrue(new File(dir, "proto.txt").delete());

        // Posted before the open, because the corrupt-drawing message is shown modally during it.
        answerDialogs();
        prototype p = openListed(0);
        // Only the first 26 characters, the fixed opening of the message, are compared.
        assertEquals("These drawings are corrupt", ((TextView) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(android.R.id.message)).getText().toString().substring(0, 26));
        // The rebuilt pages take their ids from the sketch file numbers, are named Sketch, and the
        // first becomes current.
        assertEquals("1 Sketch;5 Sketch;", pageNames());
        assertFalse(p.isFinishing());
        assertEquals(1, common._currentpage.pageID);
        back();
        returnToList();
        assertEquals(name + ": 2 pages;", listed());

        // With every file removed there is nothing to rebuild from, so the drawing, its list entry
        // and its folder are deleted and the screen finishes.
        for (File f : dir.listFiles()) assertTrue(f.delete());
        answerDialogs();
        openListed(0);
        assertEquals("Sorry, no sketches were found. These drawings will be deleted.", ((TextView) ShadowAlertDialog
                .getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("Drawings deleted", ShadowToast.getTextOfLatestToast());
        returnToList();
        assertEquals("", listed());
        assertFalse(dir.exists());
    }

    @Test
    public void pausingSavesSketchDrawingAndList() throws Exception {
        openList();
        prototype p = newDrawing();
        stroke(p, 40, 140, 60);
        File dir = folder(common._currentproto.id);
        File sketch = new File(dir, "sketch1.png"), file = new File(dir, "proto.txt");
        File listFile = new File(common._builddataversionpath(null, common._current_data_version), "protolist.txt");
        // Drawing alone saves nothing; the list file already exists and holds a 0 field.
        assertFalse(sketch.exists() || file.exists());
        assertTrue(new String(Files.readAllBytes(listFile.toPath())).contains("\t0\t"));
        // Pausing writes the sketch bitmap, proto.txt with the page list, and the list entry now
        // showing 1 page.
        proto.pause();
        Bitmap saved = BitmapFactory.decodeStream(new java.io.FileInputStream(sketch));
        assertEquals(Color.BLACK, saved.getPixel(90, 60));
        assertEquals(common._color_background, saved.getPixel(90, 120));
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("1\tSketch"));
        assertTrue(new String(Files.readAllBytes(listFile.toPath())).contains(common._currentproto.name + "\t1\t"));
    }

    @Test
    public void pageAndNameRules() throws Exception {
        openList();
        newDrawing();
        common._highestpageid = 999;
        // A new id is placed past the highest one: from 999 it gives 1009.
        assertEquals(1009, common._createnewpageid(null));
        // 23 characters. Copying appends " copy", 28 characters in all, which is cut to
        // _max_name_length; the assertion fixes that at 25, leaving " c".
        common._currentpage.pageName = "A twenty-three char nam";
        pageMenu(proto.get(), prototype._copy_page);
        assertEquals("A twenty-three char nam c", common._currentpage.pageName);
        assertEquals(common._max_name_length, common._currentpage.pageName.length());
    }

    @Test
    public void charactersAndColours() throws Exception {
        main.initializeProcessGlobals();
        // Characters outside the permitted set are dropped, so the angle brackets, slash, tab and
        // é go, while the apostrophe, parentheses, spaces, digits and ! stay.
        assertEquals("Bob's car (2)ok!", common._stripillegalcharacters(null, "Bob's <car> (2)/\tok!\u00e9", common._permitted_characters));
        // The given alpha replaces the colour's own alpha byte: 100 is 0x64, so 0xff123456 becomes
        // 0x64123456, and 255 restores full opacity.
        assertEquals(0x64123456, common._combinecolorandalpha(null, 0xff123456, 100));
        assertEquals(0xff123456, common._combinecolorandalpha(null, 0x00123456, 255));
    }
}
