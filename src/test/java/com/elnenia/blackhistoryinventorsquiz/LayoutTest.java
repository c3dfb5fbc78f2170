/*
 * Checks screen geometry and the library behaviour the screens rely on. Layouts under test are
 * loaded into main's activity after its own views and found again by child index. The bounds walk
 * compares each visible view's window rectangle with that of the content view. Other tests call
 * B4A library pieces directly: the modal Msgbox2 answered from a posted handler callback, radio
 * exclusion within a panel, JavaObject's argument matching, and the gate on events while an
 * activity is paused.
 */
package com.elnenia.blackhistoryinventorsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Layouts of every screen, and the library rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest extends AppTest {

    /** Loads a layout into main's activity, after main's own views, and returns the index of its first view. */
    private static int load(main m, String name) throws Exception {
        int first = m._activity.getObject().getChildCount();
        m._activity.LoadLayout(name, m.activityBA);
        // idle lets sizing work posted by the layout run, so widths and heights are final before
        // callers measure.
        idle();
        return first;
    }

    /**
     * On the default screen, in portrait and in landscape, no visible view of the start screen, the drawings list,
     * a drawing screen or the reorder screen ends past the content area, and no two toolbar buttons overlap.
     */
    @Test
    public void everyVisibleViewOfEachScreenLiesInsideTheContentArea() throws Exception {
        for (String orientation : new String[] {"+port", "+land"}) {
            // Each orientation starts from a fresh process so state from the other pass doesn't
            // carry over.
            newProcess();
            RuntimeEnvironment.setQualifiers(orientation);
            main m = start(main.class, null).get();
            assertInside(m);
            m._drawbutton.getObject().performClick();
            inventdraw d = follow(m, inventdraw.class).get();
            assertInside(d);
            d._newbutton.getObject().performClick();
            prototype p = follow(d, prototype.class).get();
            DrawTest.back(p);
            assertInside(p);
            ViewGroup bar = p._controlspanel.getObject();
            // Each pair of toolbar children is compared once, j below i; Rect.intersects needs
            // real overlap, so buttons that only touch pass.
            for (int i = 0; i < bar.getChildCount(); i++)
                for (int j = 0; j < i; j++)
                    assertFalse(orientation + " toolbar " + i + " over " + j, Rect.intersects(bounds(bar.getChildAt(i)), bounds(bar.getChildAt(j))));
            // A second page is added first, so the reorder screen has pages to show.
            DrawingsTest.pageMenu(p, prototype._new_page);
            DrawingsTest.pageMenu(p, prototype._reorder_pages);
            assertInside(follow(p, reorder.class).get());
        }
    }

    private static Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates let views at any nesting depth be compared with the content area,
        // whatever their parents' offsets.
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static void assertInside(Activity a) {
        View content = a.findViewById(android.R.id.content);
        assertInside(a.getClass().getSimpleName(), bounds(content), content);
    }

    private static void assertInside(String screen, Rect area, View v) {
        // Views that aren't visible are skipped along with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        Rect r = bounds(v);
        String name = v.getClass().getSimpleName() + (v instanceof TextView ? " " + ((TextView) v).getText() : "");
        // Only the right and bottom edges are checked; a view starting left of or above the area
        // passes.
        assertTrue(screen + ": " + name + " " + r + " outside " + area, r.right <= area.right && r.bottom <= area.bottom);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) assertInside(screen, area, ((ViewGroup) v).getChildAt(i));
    }

    @Test
    public void inventFillsActivityWithButtonCentredAtBottom() throws Exception {
        main m = start(main.class, null).get();
        ViewGroup root = m._activity.getObject();
        int i = load(m, "invent");
        View panel = root.getChildAt(i), button = root.getChildAt(i + 1);
        assertEquals(root.getWidth(), panel.getWidth());
        assertEquals(root.getHeight(), panel.getHeight());
        // The button's centre must lie within 1 px of the root's horizontal middle.
        assertEquals(root.getWidth() / 2f, button.getLeft() + button.getWidth() / 2f, 1);
        assertEquals(root.getHeight(), button.getBottom());
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp-hdpi")
    public void displayAndMatchViewsScaleAtRateThreeTenths() throws Exception {
        main m = start(main.class, null).get();
        ViewGroup root = m._activity.getObject();
        float density = m.getResources().getDisplayMetrics().density;
        // Expected scale is 1 plus 0.3 times the growth of width+height in dp over the 320+480
        // base. A root of 400 by 640 dp would give 1 + 0.3·(1040/800 − 1) = 1.09.
        double f = 1 + 0.3 * ((root.getWidth() + root.getHeight()) / density / (320 + 480) - 1);
        // Makes sure the screen is large enough for the scaling to be visible beyond the
        // tolerance.
        assertTrue(f > 1.05);
        for (String name : new String[] {"layout_display", "match"}) {
            View panel = root.getChildAt(load(m, name));
            // Up to 2 px of rounding is allowed.
            assertEquals(name, 320 * density * f, panel.getWidth(), 2);
            assertEquals(name, 480 * density * f, panel.getHeight(), 2);
        }
    }

    @Test
    public void msgbox2WaitsAndReturnsPressedButton() {
        main m = start(main.class, null).get();
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        int[] expected = {DialogResponse.POSITIVE, DialogResponse.NEGATIVE};
        for (int k = 0; k < 2; k++) {
            final int b = buttons[k];
            // Posted beforehand because Msgbox2 blocks in a modal wait until a button is pressed;
            // the callback runs inside that wait.
            BA.handler.post(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(b).performClick());
            // Positive and negative presses must map to DialogResponse's matching values, and the
            // dialog must be closed afterwards.
            assertEquals(expected[k], Common.Msgbox2("Sure?", "Title", "Yes", "", "No", null, m.activityBA));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void radioButtonsOfOnePanelExcludeEachOther() {
        main m = start(main.class, null).get();
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(m.activityBA, "");
        m._activity.AddView(panel.getObject(), 0, 0, 200, 200);
        RadioButtonWrapper[] r = {new RadioButtonWrapper(), new RadioButtonWrapper()};
        for (int k = 0; k < 2; k++) {
            r[k].Initialize(m.activityBA, "radio");
            panel.AddView(r[k].getObject(), 0, k * 50, 200, 50);
        }
        r[0].getObject().performClick();
        r[1].getObject().performClick();
        // Both buttons share one panel, so checking the second unchecks the first.
        assertFalse(r[0].getObject().isChecked());
        assertTrue(r[1].getObject().isChecked());
    }

    @Test
    public void javaObjectMatchesStringToEnumAndBoxedToPrimitive() throws Exception {
        // The String "CLEAR" has to be matched to the enum parameter of the PorterDuffXfermode
        // constructor.
        JavaObject mode = new JavaObject().InitializeNewInstance("android.graphics.PorterDuffXfermode", new Object[] {"CLEAR"});
        assertTrue(mode.getObject() instanceof PorterDuffXfermode);
        JavaObject style = new JavaObject().InitializeStatic("android.graphics.Paint.Style");
        JavaObject paint = new JavaObject().InitializeNewInstance("android.graphics.Paint", null);
        // Boxed Float, Integer and Boolean arguments must reach the primitive float, int and
        // boolean parameters.
        paint.RunMethod("setStrokeWidth", new Object[] {3f});
        paint.RunMethod("setColor", new Object[] {0xff00ff00});
        paint.RunMethod("setStyle", new Object[] {style.GetField("STROKE")});
        paint.RunMethod("setAntiAlias", new Object[] {true});
        Paint p = (Paint) paint.getObject();
        assertEquals(3f, p.getStrokeWidth(), 0);
        assertEquals(0xff00ff00, p.getColor());
        assertEquals(Paint.Style.STROKE, p.getStyle());
        assertTrue(p.isAntiAlias());
    }

    @Test
    public void noEventWhilePausedUnlessAllowed() {
        main m = start(main.class, null).get();
        main.processBA.setActivityPaused(true);
        // With the activity marked paused, the click raises no event, so no activity starts.
        m._drawbutton.getObject().performClick();
        assertNull(shadowOf(m.getApplication()).getNextStartedActivity());
        // raiseEvent2 with the allow-during-pause flag set delivers the event anyway, and follow
        // then finds the drawings list it started.
        main.processBA.raiseEvent2(null, true, "drawButton_Click", false);
        follow(m, inventdraw.class);
    }
}
