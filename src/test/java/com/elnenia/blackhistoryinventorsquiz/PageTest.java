/*
 * Tests of the drawing screen's pages, each starting from open(), which goes main, drawings list,
 * New, skips the tips tour, and keeps the controller and the activity in ac and p. Helpers drive
 * the screen as a user would. pick opens a popup with its button and fires that popup's listener
 * for an item id. answer arms an idle handler that presses a dialog button once the dialog is
 * showing. touch, stroke and swipe build finger MotionEvents and dispatch them to the drawing
 * panel. Assertions read the shared static state in common (page list, current page, drawing id,
 * data version), the canvas bitmap, and the sketch and list files on disk.
 */
package com.elnenia.blackhistoryinventorsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The drawing screen's pages: page menu, paging, page name, overflow menu and Back. */
@RunWith(RobolectricTestRunner.class)
public class PageTest extends AppTest {
    /**
     * The controller is kept so a test can take the finished activity through pause, stop and
     * destroy before checking the saved files.
     */
    private ActivityController<prototype> ac;
    private prototype p;

    /** A new drawing opened from the drawings list, with its tips tour skipped. */
    private void open() {
        main m = start(main.class, null).get();
        m._drawbutton.getObject().performClick();
        inventdraw d = follow(m, inventdraw.class).get();
        d._newbutton.getObject().performClick();
        ac = follow(d, prototype.class);
        p = ac.get();
        p._tips._tipsskipbutton.getObject().performClick();
        // Virtual time is advanced 600 ms after the skip, so delayed work the skip posted within
        // that time has run before the test begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void click(anywheresoftware.b4a.objects.ViewWrapper<?> v) {
        v.getObject().performClick();
        idle();
    }

    /** Opens the page (or overflow) menu with its button, then picks the item with this id. */
    private void pick(anywheresoftware.b4a.objects.ViewWrapper<?> button, int id) {
        click(button);
        // The listener is called directly instead of tapping the shown popup; findItem(id) must
        // find the id in this menu, or the listener gets null.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
        idle();
    }

    private void page(int id) {
        // page() serves both the fixed actions such as prototype._new_page and the listed pages,
        // whose item ids are page ids, as in page(first).
        pick(p._pagebutton, id);
    }

    /**
     * Answers the next modal dialog with the button of this text. Queued on the main looper before the
     * action; it runs once the looper is idle inside the dialog's wait, so the app's DoEvents before
     * the dialog do not use it up.
     */
    private static void answer(String button) {
        // Returning true keeps the handler registered, so it is tried again on every idle until a
        // showing dialog has a matching button; returning false removes it after its one click.
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d == null || !d.isShowing()) return true;
            // The positive, neutral and negative buttons are checked in that order, and the first
            // whose text equals the argument exactly is clicked.
            for (int w : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
                Button b = d.getButton(w);
                if (b != null && button.contentEquals(b.getText())) {
                    b.performClick();
                    return false;
                }
            }
            return true;
        });
    }

    private static String dialogMessage() {
        // Tests call this after answer has already pressed a button, so it reads the message of
        // the latest dialog that was shown.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static int index() {
        // 0-based position of the current page: while the page button reads "1\n3", index()
        // returns 0.
        return common._pagelist.IndexOf(common._currentpage);
    }

    private String pageButton() {
        return String.valueOf(p._pagebutton.getObject().getText());
    }

    private File sketch(int pageId) throws Exception {
        // The path joins the current drawing's folder for the current data version with the sketch
        // file name of the page id, so tests can check saves and deletions on disk.
        return new File(common._buildprotofolderpath(null, common._currentproto.id, common._current_data_version),
                common._buildsketchfilename(null, pageId));
    }

    private int pixel(int x, int y) {
        // Pixels are read from the canvas bitmap itself, so drawn and erased content is checked
        // without drawing the view.
        return p._panelcanvas.getBitmap().getObject().getPixel(x, y);
    }

    /** One touch event on the drawing panel, one x per finger (all at y 150). */
    private void touch(long down, long at, int action, float... xs) {
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal the array indexes, so each finger keeps the same id across the
            // events of one gesture.
            pp[i].id = i;
            pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xs[i];
            pc[i].y = 150;
        }
        // After the coordinates come metaState 0, buttonState 0, x and y precision 1, deviceId 0,
        // edgeFlags 0, the touchscreen source and flags 0.
        MotionEvent e = MotionEvent.obtain(down, at, action, xs.length, pp, pc, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        p._drawingpanel.getObject().dispatchTouchEvent(e);
        // dispatchTouchEvent returns only after handling the event, so it can be recycled at once.
        e.recycle();
    }

    /** A one-finger stroke along y 150 from x 40 to 140. */
    private void stroke() {
        // All four events share down time t, 50 ms apart; the stroke crosses x 90, where tests
        // sample ink, and never reaches x 10, which tests use as an untouched reference.
        long t = SystemClock.uptimeMillis();
        touch(t, t, MotionEvent.ACTION_DOWN, 40);
        touch(t, t + 50, MotionEvent.ACTION_MOVE, 90);
        touch(t, t + 100, MotionEvent.ACTION_MOVE, 140);
        touch(t, t + 150, MotionEvent.ACTION_UP, 140);
        idle();
    }

    /** A fast two-finger swipe by dx pixels. */
    private void swipe(float dx) {
        long t = SystemClock.uptimeMillis();
        // A rightward swipe starts at the left and a leftward one at the right; with dx -150 the
        // first finger goes from 240 to 90 and the second from 270 to 120.
        float x = dx > 0 ? 40 : 240;
        // Pointer index 1 is shifted into the action's pointer-index bits, so POINTER_DOWN and
        // POINTER_UP refer to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(t, t, MotionEvent.ACTION_DOWN, x);
        touch(t, t, MotionEvent.ACTION_POINTER_DOWN | second, x, x + 30);
        // Four moves of dx/4, 10 ms apart; with dx 150 the first finger passes 77.5, 115, 152.5
        // and 190, and the whole swipe lasts 40 ms.
        for (int i = 1; i <= 4; i++) touch(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, x + 30 + dx * i / 4);
        // The second finger lifts first, then ACTION_UP ends the gesture with one pointer, the
        // order Android reports a two-finger release.
        touch(t, t + 40, MotionEvent.ACTION_POINTER_UP | second, x + dx, x + 30 + dx);
        touch(t, t + 40, MotionEvent.ACTION_UP, x + dx);
        idle();
    }

    @Test
    public void newPageAtEndCopyPageAndTapOnListedPage() throws Exception {
        open();
        // The page button shows position over page count on two lines, so "1\n1" is page 1 of 1.
        assertEquals("1\n1", pageButton());
        page(prototype._new_page);
        page(prototype._new_page);
        assertEquals(3, common._pagelist.getSize());
        assertEquals("3\n3", pageButton());
        // Maps list position 0 to its page id, which is also that page's item id in the page menu.
        int first = common._getpageidfromindex(null, 0);
        page(first);
        assertEquals("1\n3", pageButton());
        // From page 1 of 3, the copy lands right after it at index 1 and becomes current, so the
        // button reads "2\n4".
        page(prototype._copy_page);
        assertEquals("Copied page. Now editing new copy.", toast());
        assertEquals(4, common._pagelist.getSize());
        assertEquals(1, index());
        assertEquals("Sketch copy", common._currentpage.pageName);
        assertEquals("2\n4", pageButton());
    }

    @Test
    public void renamePageFiltersAppliesCancelsStripsAndDefaults() throws Exception {
        open();
        EditText edit = p._pagenameedit.getObject();
        page(prototype._rename_page);
        assertTrue(p._pagerenamepanel.getVisible());
        assertEquals("Sketch", edit.getText().toString());
        // setText passes the text through the field's input filters, so "/" and "*" are gone
        // before OK is pressed.
        edit.setText("My/Page*");
        assertEquals("MyPage", edit.getText().toString());
        click(p._pagenameeditokbutton);
        assertEquals("MyPage", common._currentpage.pageName);
        assertFalse(p._pagerenamepanel.getVisible());
        assertEquals("1. MyPage", p._pagenamelabel.getText());

        // The rename button reopens the same panel that the menu's Rename item opened.
        click(p._pagerenamebutton);
        edit.setText("Other");
        click(p._pagenameeditcancelbutton);
        assertEquals("MyPage", common._currentpage.pageName);

        click(p._pagerenamebutton);
        edit.setText("Enter");
        // The keyboard's Done action applies the name just as OK does.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("Enter", common._currentpage.pageName);

        click(p._pagerenamebutton);
        // With no filters the "#" reaches the field, so the removal on OK and its toast are
        // exercised.
        edit.setFilters(new InputFilter[0]); // text that did not come through the keyboard's filter
        edit.setText("Bad#Name");
        click(p._pagenameeditokbutton);
        assertEquals("BadName", common._currentpage.pageName);
        assertEquals("Removed some illegal characters from name", toast());

        click(p._pagerenamebutton);
        // A name of only spaces ends as the default "Sketch".
        edit.setText("  ");
        click(p._pagenameeditokbutton);
        assertEquals("Sketch", common._currentpage.pageName);
    }

    @Test
    public void reorderPagesDisabledWithOnePageElseStartsReorder() throws Exception {
        open();
        click(p._pagebutton);
        // The menu is only opened here to check that Reorder Pages is disabled; nothing is picked.
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(prototype._reorder_pages).isEnabled());
        page(prototype._new_page);
        page(prototype._reorder_pages);
        // The started intent is read from the shadow application, so the reorder activity is only
        // named, not created.
        assertEquals(reorder.class.getName(), shadowOf(p.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearPageAsksThenWipesPageAndUndo() throws Exception {
        open();
        // The background colour is sampled at a point the stroke will cross, before anything is
        // drawn.
        int background = pixel(90, 150);
        stroke();
        assertNotEquals(background, pixel(90, 150));
        assertTrue(p._undobutton.getObject().isEnabled());
        // Each answer is armed before the action that shows its dialog.
        answer("Cancel");
        page(prototype._clear_page);
        assertNotEquals(background, pixel(90, 150));
        answer("Clear Page");
        page(prototype._clear_page);
        assertEquals("Wipe this page clean?\n\n(Cannot be undone)", dialogMessage());
        assertEquals(background, pixel(90, 150));
        // Clearing the page also empties the undo history and disables Undo.
        assertFalse(p._undobutton.getObject().isEnabled());
        assertEquals(0, p._undohistory.getSize());
    }

    @Test
    public void deletePageAsksAndRefusesTheLastPage() throws Exception {
        open();
        // With a single page the refusal dialog only offers acknowledgement, and the page count
        // stays 1.
        answer("OK");
        page(prototype._delete_page);
        assertEquals("Sorry, you must have at least 1 page.", dialogMessage());
        assertEquals(1, common._pagelist.getSize());
        // A second page is made so that Cancel and Delete Page can be tested on a page that may be
        // removed.
        page(prototype._new_page);
        int id = common._currentpage.pageID;
        answer("Cancel");
        page(prototype._delete_page);
        assertEquals(2, common._pagelist.getSize());
        answer("Delete Page");
        page(prototype._delete_page);
        assertEquals(1, common._pagelist.getSize());
        assertEquals("Page deleted.", toast());
        assertFalse(sketch(id).exists());
        assertEquals("1\n1", pageButton());
    }

    @Test
    public void pageShownAfterDeleteIsTheFollowingOneOrTheNewLast() throws Exception {
        open();
        for (int i = 0; i < 3; i++) page(prototype._new_page);
        int second = common._getpageidfromindex(null, 1), third = common._getpageidfromindex(null, 2);
        answer("Delete Page");
        // Deleting the last of four shows the new last page, the former third.
        page(prototype._delete_page); // the last of 4
        assertEquals(third, common._currentpage.pageID);
        page(second);
        answer("Delete Page");
        // Deleting the second page shows the one after it, again the third page, now at index 1.
        page(prototype._delete_page); // a middle one
        assertEquals(third, common._currentpage.pageID);
        assertEquals(1, index());
    }

    @Test
    public void nextAndPreviousButtonsSaveThePageLeftAndShowItsNameBriefly() throws Exception {
        open();
        page(prototype._new_page);
        // Going to the page at index 0 leaves Previous disabled and Next enabled.
        page(common._getpageidfromindex(null, 0));
        assertFalse(p._previouspagebutton.getObject().isEnabled());
        assertTrue(p._nextpagebutton.getObject().isEnabled());
        int first = common._currentpage.pageID;
        stroke();
        click(p._nextpagebutton);
        assertEquals(1, index());
        assertFalse(p._nextpagebutton.getObject().isEnabled());
        assertTrue(p._previouspagebutton.getObject().isEnabled());
        // The first page's file is read back to show it was saved when Next moved away from it.
        android.graphics.Bitmap saved = BitmapFactory.decodeStream(new java.io.FileInputStream(sketch(first)));
        assertEquals(pixel(10, 150), pixel(90, 150)); // the new page is blank
        assertNotEquals(saved.getPixel(10, 150), saved.getPixel(90, 150));
        assertTrue(p._pagenamepanel.getVisible());
        assertEquals("2. Sketch", p._pagenamelabel.getText());
        // Two seconds of virtual time pass, after which the name panel is expected to hide again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(p._pagenamepanel.getVisible());
        click(p._previouspagebutton);
        assertEquals(0, index());
        assertNotEquals(pixel(10, 150), pixel(90, 150)); // the saved page came back
        // Tapping the name label also opens the rename panel.
        click(p._pagenamelabel);
        assertTrue(p._pagerenamepanel.getVisible());
    }

    @Test
    public void twoFingerSwipeRightGoesBackLeftGoesOnAndSaves() throws Exception {
        open();
        page(prototype._new_page);
        int second = common._currentpage.pageID;
        // A rightward swipe of 150 px goes back one page and saves the page it left.
        swipe(150);
        assertEquals(0, index());
        assertTrue(sketch(second).exists());
        assertTrue(p._pagenamepanel.getVisible());
        swipe(-150);
        assertEquals(1, index());
        // x 10 and x 90 match, so the two-finger gesture left no ink.
        assertEquals(pixel(10, 150), pixel(90, 150)); // the swipe drew nothing
    }

    @Test
    public void overflowTipsAndCloseDrawingsSavingEverything() throws Exception {
        open();
        // Overflow item ids come from common, while the page menu's ids come from prototype.
        pick(p._overflowbutton, common._tips_proto);
        assertTrue(p._tips._getvisible());
        p._tips._tipsskipbutton.getObject().performClick();
        page(prototype._new_page);
        pick(p._overflowbutton, common._close_proto);
        assertEquals("Closed Drawings 1", toast());
        assertTrue(p.isFinishing());
        // The activity is only finishing; the files are checked after the controller takes it
        // through pause, stop and destroy.
        ac.pause().stop().destroy();
        String folder = common._buildprotofolderpath(null, common._currentproto.id, common._current_data_version);
        for (int i = 0; i < 2; i++) assertTrue(sketch(common._getpageidfromindex(null, i)).exists());
        // proto.txt of this two-page drawing is expected to hold exactly three lines.
        assertEquals(3, Files.readAllLines(new File(folder, "proto.txt").toPath()).size());
        // The first line of protolist.txt is tab-separated and holds the name "Drawings 1"
        // followed by the page count 2.
        assertTrue(Files.readAllLines(new File(common._builddataversionpath(null, common._current_data_version), "protolist.txt").toPath())
                .get(0).contains("\tDrawings 1\t2\t"));
    }

    @Test
    public void backClosesTipsThenRenamePanelThenDrawings() throws Exception {
        open();
        pick(p._overflowbutton, common._tips_proto);
        back();
        // Back hides the tour, and 600 ms of virtual time lets the hide finish before visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(p._tips._getvisible());
        click(p._pagerenamebutton);
        back();
        assertFalse(p._pagerenamepanel.getVisible());
        assertFalse(p.isFinishing());
        // With no panel or tour open, Back closes the drawing and shows its name in a toast.
        back();
        assertEquals("Closed Drawings 1", toast());
        assertTrue(p.isFinishing());
    }

    private void back() {
        // onKeyDown is called directly, so only the activity's key handler sees Back, with no
        // dispatch through the window.
        p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
