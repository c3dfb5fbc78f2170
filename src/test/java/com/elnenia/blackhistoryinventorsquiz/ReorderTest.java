/*
 * Tests of the Reorder Pages screen, all going through reorderTappingC. It builds a new drawing
 * with pages A, B and C, opens Reorder Pages, taps C, and leaves with Done or Cancel. Along the
 * way it stores the list, drawing and reorder screens in fields for the assertions. The button
 * string chooses the exit button, and with the prefix "destroyed" it also destroys the paused
 * drawing while reorder runs and recreates it from its intent. pagesInMenu reads the page order
 * back from the page popup menu, and closeAndReopen checks that the order survives closing the
 * drawing and opening it again from the list.
 */
package com.elnenia.blackhistoryinventorsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/** Reorder Pages: a tap on a page moves it up; Done keeps the order, Cancel puts it back. */
@RunWith(RobolectricTestRunner.class)
public class ReorderTest extends AppTest {
    private ActivityController<inventdraw> list;
    private ActivityController<prototype> drawing;
    private reorder reorderScreen;

    @Test
    public void doneKeepsNewOrderAfterReopening() {
        // Tapping C moves it up one place, so the order becomes A, C, B and the current page C is
        // now 2 of 3.
        reorderTappingC("donebutton");
        prototype p = drawing.get();
        assertEquals("C", common._currentpage.pageName);
        assertEquals("2\n3", p._pagebutton.getObject().getText().toString());
        assertEquals(List.of("1. A", "2. C", "3. B"), pagesInMenu(p));
        closeAndReopen();
        assertEquals(List.of("1. A", "2. C", "3. B"), pagesInMenu(drawing.get()));
    }

    @Test
    public void drawingDestroyedWhileReorderingComesBackOnTheCurrentPage() {
        // The string ends with "donebutton", so Done is pressed; the recreated drawing must still
        // show C at its new position.
        reorderTappingC("destroyed donebutton");
        assertEquals("C", common._currentpage.pageName);
        assertEquals("2\n3", drawing.get()._pagebutton.getObject().getText().toString());
    }

    @Test
    public void cancelKeepsOldOrder() {
        reorderTappingC("cancelbutton");
        // Cancel restores A, B, C, so the current page C is back at 3 of 3.
        assertEquals("3\n3", drawing.get()._pagebutton.getObject().getText().toString());
        assertEquals(List.of("1. A", "2. B", "3. C"), pagesInMenu(drawing.get()));
    }

    /** On a screen of density 2 the title's 10 dip margin is 20 px, as the other views are scaled. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void titleMarginScalesWithTheScreenDensity() {
        reorderTappingC("cancelbutton");
        // xhdpi has density 2, so the title's left edge at 20 px is its 10 dip margin.
        assertEquals(20, reorderScreen._titlelabel.getObject().getLeft());
    }

    /**
     * New drawings with pages A, B, C (C shown); Reorder Pages, tap C, then the given button; back in the drawing,
     * made anew when the button is given as "destroyed ..." (the paused drawing screen is destroyed meanwhile).
     */
    private void reorderTappingC(String button) {
        main m = start(main.class, null).get();
        m._drawbutton.getObject().performClick();
        list = follow(m, inventdraw.class);
        list.get()._newbutton.getObject().performClick();
        drawing = follow(list.get(), prototype.class);
        prototype p = drawing.get();
        for (String name : new String[] {"A", "B", "C"}) {
            // A is the first page of a new drawing; B and C are added at the end, and each new
            // page becomes current before it is renamed, so C is current at the end.
            if (!name.equals("A")) pageMenu(p, "New Page At End");
            pageMenu(p, "Rename Page...");
            p._pagenameedit.setText(name);
            p._pagenameeditokbutton.getObject().performClick();
        }
        pageMenu(p, "Reorder Pages...");
        // The drawing is paused by hand so it is in the background while reorder is in front.
        drawing.pause();
        reorder r = reorderScreen = follow(p, reorder.class).get();
        // Destroying the drawing here means reorder finishes with no drawing activity alive.
        if (button.startsWith("destroyed")) drawing.stop().destroy();
        // Taps the first list entry whose text contains "C".
        shadowOf(r._pagelistview.getObject()).clickFirstItemContainingText("C");
        idle();
        (button.endsWith("donebutton") ? r._donebutton : r._cancelbutton).getObject().performClick();
        assertTrue(r.isFinishing());
        // The destroyed drawing is recreated from the same intent; otherwise the paused one is
        // simply resumed.
        if (button.startsWith("destroyed")) drawing = start(prototype.class, drawing.getIntent());
        else drawing.resume();
        idle();
    }

    private static PopupMenu pageMenu(prototype p, String item) {
        p._pagebutton.getObject().performClick();
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = pm.getMenu();
        // With a null item the loop does not run, so the menu is only opened; titles must match
        // exactly.
        for (int i = 0; item != null && i < menu.size(); i++)
            if (menu.getItem(i).getTitle().toString().equals(item))
                shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
        idle();
        return pm;
    }

    /** The page entries of the page menu, after its fixed actions. */
    private static List<String> pagesInMenu(prototype p) {
        PopupMenu pm = pageMenu(p, null);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < pm.getMenu().size(); i++) {
            MenuItem it = pm.getMenu().getItem(i);
            // The fixed actions are taken to occupy the ids from prototype._new_page to
            // prototype._reorder_pages, so any id outside that range is a page entry.
            if (it.getItemId() < prototype._new_page || it.getItemId() > prototype._reorder_pages) pages.add(it.getTitle().toString());
        }
        // The menu is dismissed so the next pageMenu call opens a fresh one.
        pm.dismiss();
        idle();
        return pages;
    }

    /** Back until the drawing screen closes, then the list again and a tap on the drawings. */
    private void closeAndReopen() {
        prototype p = drawing.get();
        // Back is sent at most three times and stops as soon as the drawing is finishing, since
        // earlier presses may only close open panels.
        for (int i = 0; i < 3 && !p.isFinishing(); i++) {
            p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            idle();
        }
        assertTrue(p.isFinishing());
        drawing.pause().stop().destroy();
        // The list is paused and resumed, so its resume path runs before its first entry is
        // tapped.
        list.pause().resume();
        idle();
        // Position 0 is expected to be the drawing made at the start.
        list.get()._protolistview.getObject().performItemClick(null, 0, 0);
        drawing = follow(list.get(), prototype.class);
    }
}
