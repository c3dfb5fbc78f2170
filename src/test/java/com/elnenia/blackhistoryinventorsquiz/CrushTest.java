/*
 * Drives the Crush game end to end under Robolectric. Each test reaches a state either through the
 * launcher or by starting bhigamecrush directly. It then advances frames by running the main
 * looper 16 ms per frame and sends touches to the game view in viewport units. The statics
 * imported from bhigamecrush, such as _frames, _score, _countdown and _highscore, are read
 * directly; AppTest's reset makes every start rerun all process globals. Settings are checked by
 * reading settings.dat as four ints at offsets 0, 10, 20 and 30: sound, music, track and high
 * score.
 */
package com.elnenia.blackhistoryinventorsquiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elnenia.blackhistoryinventorsquiz.bhigamecrush.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

/** The Crush game, with frames and touches coming through the renderer and input stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CrushTest extends AppTest {
    // ---- the jobs ----

    @Test
    public void splashCountsDownFromNineAndEndsAfter550Frames() {
        // Goes through the launcher, so the Crush activity starts from the intent the button
        // queued.
        main m = start(main.class, null).get();
        m._crushbutton.getObject().performClick();
        Seen font = watch(follow(m, bhigamecrush.class).get());
        frames(1);
        // The first frame draws a countdown that starts at 9.
        assertTrue(font.texts.toString(), font.texts.contains("9"));
        while (!_splashscreendone && _frames < 1000) frames(1);
        // The splash ends during frame 551, after 550 frames of countdown; the cap of 1000 only
        // stops the loop if it never ends.
        assertEquals(551, _frames);
    }

    @Test
    public void firstTapStopsCountdownAndLogoGameOptionsAndBackMoveBetweenSplashAndMenu() {
        bhigamecrush g = crush().get();
        Seen font = watch(g);
        // A tap near the top right, in viewport units, is the first touch.
        tap(700, 20);
        frames(2); // the splash would end now had the countdown gone on
        assertFalse(_splashscreendone);
        // No all-digit text being drawn means the countdown is no longer shown.
        assertFalse(font.texts.toString(), font.texts.stream().anyMatch(t -> t.matches("\\d+")));
        press(g._btn_logo);
        assertTrue(_splashscreendone);
        press(g._btn_moregames);
        assertFalse(_splashscreendone);
        back(g);
        assertTrue(_splashscreendone);
    }

    @Test
    public void resetHighscoreAndPickMusicTrackAreSaved() throws Exception {
        // Stored values are sound on, music on, track 1 and a high score of 500.
        writeSettings(1, 1, 1, 500);
        bhigamecrush g = crush().get();
        assertEquals(500, _highscore);
        press(g._btn_resetscore);
        assertEquals(0, _highscore);
        // Index 3 of the file is the high score and index 2 the track.
        assertEquals(0, settings()[3]);
        press(g._btn_chgmusic);
        assertEquals("Pick Music Track 2", g._btn_chgmusic.text);
        assertSame(g._snd_music2, g._snd_music);
        assertEquals(2, settings()[2]);
        press(g._btn_chgmusic);
        assertSame(g._snd_music1, g._snd_music);
        assertEquals(1, settings()[2]);
    }

    @Test
    public void linkButtonsOpenTheirAddresses() {
        bhigamecrush g = crush().get();
        // Each link button queues an ACTION_VIEW intent carrying its address.
        press(g._btn_playstore);
        assertView("https://play.google.com/store/apps/developer?id=Larkspur+Games");
        press(g._btn_playstore2);
        assertView("http://www.larkspur.example");
    }

    @Test
    public void soundAndMusicSwitchChangeLabelsAndAreSaved() throws Exception {
        // menu() leaves the splash with Back, so the menu buttons respond.
        bhigamecrush g = menu();
        press(g._btn_sound);
        assertEquals("Sound Off", g._btn_sound.text);
        assertFalse(_soundplaying);
        // Index 0 of the file holds sound and index 1 music, with 1 meaning on.
        assertEquals(0, settings()[0]);
        press(g._btn_sound);
        assertEquals("Sound On", g._btn_sound.text);
        assertEquals(1, settings()[0]);
        press(g._btn_music);
        assertEquals("Music Off", g._btn_music.text);
        assertFalse(g._snd_music.IsPlaying());
        assertEquals(0, settings()[1]);
        press(g._btn_music);
        assertEquals("Music On", g._btn_music.text);
        assertTrue(g._snd_music.IsPlaying());
        assertEquals(1, settings()[1]);
    }

    @Test
    public void boardDropsInThenATapSelectsAGroupAndASecondTapOrTwentyFramesPopIt() {
        bhigamecrush g = menu();
        press(g._btn_startgame);
        // Starting places the board above its resting place; an _offsety above zero means it is
        // still dropping in.
        assertTrue(_gamerunning && _offsety > 0);
        // Three type-3 blocks are stacked in column 0, rows 0 to 2.
        board(0, 0, 0, 1, 0, 2);
        // A tap while the board is still dropping selects nothing.
        tapCell(0, 1);
        assertEquals(0, selectedCells(g));
        // 150 frames land the board, and the landing plays the ting once.
        frames(150);
        assertEquals(0f, _offsety, 0f);
        assertEquals(1, g._snd_ting.playCount);
        // Cell (1,0) is type 2; its side neighbours are type 3 and type 1, so it has no group.
        tapCell(1, 0); // a lone block
        assertEquals(0, selectedCells(g));
        tapCell(0, 1);
        // The first tap on the group selects all three cells; a second tap on any of them pops it.
        assertEquals(3, selectedCells(g));
        int[] above = new int[6];
        // Records rows 3 to 8 of column 0, which should fall three rows after the pop.
        for (int y = 0; y < 6; y++) above[y] = g._grid[0][y + 3].typ;
        frames(1);
        tapCell(0, 2);
        // A group of n is worth n(n-1): three blocks give 3*2 = 6.
        assertEquals(6, _score);
        frames(3);
        // After three frames, rows 0 to 5 hold the old rows 3 to 8 and the top three rows hold new
        // types from 1 to 5.
        for (int y = 0; y < 9; y++) {
            int t = g._grid[0][y].typ;
            if (y < 6) assertEquals(above[y], t);
            else assertTrue(t >= 1 && t <= 5);
        }
        // Two type-3 blocks at (4,0) and (5,0), side by side in row 0.
        board(4, 0, 5, 0);
        tapCell(5, 0);
        // After 15 frames the selection still stands. By 25 frames the group has popped on its
        // own, adding 2*1 = 2 for a score of 8.
        frames(15);
        assertEquals(2, selectedCells(g));
        frames(10);
        assertEquals(0, selectedCells(g));
        assertEquals(8, _score);
    }

    @Test
    public void clockRunsOnFrameTimeBeepsInLastFiveSecondsAndGameOverKeepsNewHighScore() throws Exception {
        bhigamecrush g = game();
        // Moving the system clock 69 s makes the next frame take 69 s off the countdown, so the
        // clock follows frame time, not frame count.
        float left = _countdown;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(69));
        frames(1);
        assertEquals(left - 69, _countdown, 0.1);
        assertEquals(0, g._snd_warning.playCount);
        _score = 40;
        // Seven seconds of frames runs the clock out; the warning sounds once for each of the last
        // five seconds.
        frames(7 * 60);
        assertTrue(_gameover);
        assertEquals(5, g._snd_warning.playCount);
        // A score of 40 beats the stored 0, so it becomes the high score and is written to the
        // file.
        assertEquals(40, _highscore);
        assertEquals(40, settings()[3]);
        // The game-over buttons only respond after a wait; 110 frames at normal frame scale is
        // enough.
        frames(110);
        press(g._btn_playagain);
        assertTrue(!_gameover && _countdown == 75 && _score == 0 && _offsety > 0);
        frames(150);
        // An 80 s frame runs past the whole 75 s clock in one step, and its frame scale is clamped
        // to 1.6.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(80));
        frames(170); // that long frame's scale of 1.6 makes the buttons wait 160 frames
        press(g._btn_mainmenu);
        assertFalse(_gamerunning);
    }

    @Test
    public void backDuringGameAsksAndHoldsTheClockNoGoesOnYesGoesToMenu() {
        bhigamecrush g = game();
        float[] held = new float[1];
        // Back while playing opens a confirmation dialog; the runnable posted below runs once the
        // dialog is showing.
        g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        post(() -> { // the dialog is open: 5 s pass, a frame runs, then No
            held[0] = _countdown;
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
            answer("Return to the Crush game menu?", DialogInterface.BUTTON_NEGATIVE);
        });
        idle();
        assertTrue(_gamerunning && !_gamepaused);
        // The 5 s that passed while the dialog was open do not count against the clock, within 0.2
        // s.
        assertEquals(held[0], _countdown, 0.2);
        g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answer("Return to the Crush game menu?", DialogInterface.BUTTON_POSITIVE);
        idle();
        assertFalse(_gamerunning);
    }

    @Test
    public void exitMenuItemAsksAndYesClosesTheGame() {
        bhigamecrush g = crush().get();
        // A PopupMenu supplies a real Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(g, LibGDX.gameView).getMenu();
        g.onCreateOptionsMenu(menu);
        assertEquals("Exit", menu.getItem(0).getTitle().toString());
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        answer("Exit Crush?", DialogInterface.BUTTON_POSITIVE);
        idle();
        assertTrue(g.isFinishing());
    }

    @Test
    public void settingsSurviveClosingAndReopeningTheGame() throws Exception {
        // Starts with sound on, music on, track 1 and a high score of 77. The presses then pick
        // track 2, leave the splash and turn both switches off.
        writeSettings(1, 1, 1, 77);
        ActivityController<bhigamecrush> ac = crush();
        bhigamecrush g = ac.get();
        press(g._btn_chgmusic);
        press(g._btn_logo);
        press(g._btn_sound);
        press(g._btn_music);
        g.finish();
        // Closes the activity fully, so the reopened game reads everything back from settings.dat.
        ac.pause().stop().destroy();
        g = crush().get();
        assertEquals("Sound Off", g._btn_sound.text);
        assertEquals("Music Off", g._btn_music.text);
        assertEquals("Pick Music Track 2", g._btn_chgmusic.text);
        assertSame(g._snd_music2, g._snd_music);
        assertEquals(77, _highscore);
    }

    @Test
    public void pausingStopsFramesAndAdResumingRestartsThem() {
        ActivityController<bhigamecrush> ac = crush();
        bhigamecrush g = ac.get();
        ac.pause();
        // While the activity is paused no frames are rendered, so _frames stays where it is.
        int f = _frames;
        frames(10);
        assertEquals(f, _frames);
        assertTrue(g._adview1.paused);
        ac.resume();
        frames(10);
        assertTrue(_frames > f);
        assertFalse(g._adview1.paused);
    }

    // ---- the rules ----

    @Test
    public void groupSelectionTakesSameTypeSideNeighboursOnlyAndClearsTheLastOne() throws Exception {
        bhigamecrush g = crush().get();
        // Cells (2,2), (2,3), (3,3) and (3,4) form a side-connected group of four. (4,5) meets
        // (3,4) only at a corner.
        board(2, 2, 2, 3, 3, 3, 3, 4, 4, 5); // (4,5) only touches the group at a corner
        _selectconnectedblocks(2, 2);
        assertEquals(4, _selected);
        assertEquals(4, selectedCells(g));
        assertFalse(g._grid[4][5].selected);
        _selectconnectedblocks(4, 5);
        // Calling it on the lone block clears the previous group and marks only that block.
        assertEquals(1, selectedCells(g));
    }

    @Test
    public void tapsLeftOfOrBelowTheBoardSelectNothing() {
        bhigamecrush g = game();
        board(0, 0, 0, 1, 1, 0);
        for (double[] cell : new double[][] {{-0.5, 0.5}, {0.5, -0.5}}) {
            // Taps half a cell left of the board, then half a cell below it; neither may land on
            // column 0 or row 0.
            tap(_boardleft + _cellsize * cell[0], _boardbottom + _cellsize * cell[1]);
            assertEquals(0, selectedCells(g));
        }
    }

    @Test
    public void worthIsNTimesNMinusOneEachBlockShowsItsShareAndBigGroupsSuperPop() {
        bhigamecrush g = game();
        int score = 0;
        // Two rounds in column 0: a pair worth 2*1 = 2, then six blocks worth 6*5 = 30, for a
        // total score of 32.
        for (int n : new int[] {2, 6}) {
            int[] cells = new int[2 * n];
            // Fills the pairs (0,i) for i below n, a vertical run up from the bottom of column 0.
            for (int i = 0; i < n; i++) cells[2 * i + 1] = i;
            board(cells);
            tapCell(0, 0);
            frames(1);
            assertEquals(n * (n - 1), _worth);
            tapCell(0, 0);
            assertEquals(score += n * (n - 1), _score);
            // Each popped block gets its own score entry of n-1, so the n entries add up to the
            // group's worth.
            assertEquals(n - 1, ((_typscore) g._scoreslist.Get(g._scoreslist.getSize() - 1)).amount);
        }
        // The pair plays the normal pop and the six-block group the super pop.
        assertEquals(1, g._snd_pop.playCount);
        assertEquals(1, g._snd_superpop.playCount);
    }

    @Test
    public void blocksFallOneCellAStepUnderGravityAndNewOnesComeInAtTheTop() throws Exception {
        bhigamecrush g = crush().get();
        // Fixes the frame scale at 1, so each drop step moves a fixed distance.
        _fpsscale = 1;
        board();
        // Emptying the two bottom cells of column 1 leaves a gap for the cells above to fall into.
        g._grid[1][0].typ = 0;
        g._grid[1][1].typ = 0;
        int[] old = new int[9];
        for (int y = 0; y < 9; y++) old[y] = g._grid[1][y].typ;
        _dropblocksintospaces();
        _addnewspritestotopofboard();
        // One step moves every block above the gap down one cell: row y takes the old row y+1, and
        // row 0 stays empty.
        for (int y = 1; y < 8; y++) assertEquals(old[y + 1], g._grid[1][y].typ);
        assertEquals(0, g._grid[1][0].typ);
        // The moved block is drawn 90 units above its new cell, less the first step of its fall.
        assertEquals(90 - 0.501, g._grid[1][1].dy, 0.001); // drawn where it was, then falls
        _typcell top = g._grid[1][8];
        assertTrue(top.typ >= 1 && top.typ <= 5 && top.dy >= 90 && top.dy < 270);
        assertEquals(1, g._grid[0][8].typ); // other columns stay
        // Enough further steps settle the column: every block has dropped two rows and all drawing
        // offsets are back to zero.
        for (int i = 0; i < 200; i++) _dropblocksintospaces();
        for (int y = 0; y < 7; y++) assertEquals(old[y + 2], g._grid[1][y].typ);
        for (int y = 0; y < 9; y++) assertEquals(0f, g._grid[1][y].dy, 0f);
    }

    @Test
    public void frameScaleIsFrameTimeTimesSixtyClampedTo07And16() throws Exception {
        bhigamecrush g = crush().get();
        Field delta = LibGDX.class.getDeclaredField("delta");
        delta.setAccessible(true);
        // Frame time is multiplied by 60 and clamped. 1/120 s gives 0.5, raised to 0.7; 1/60 s
        // gives 1; 1/45 s gives 1.33; 1/30 s gives 2, cut to 1.6.
        float[][] cases = {{1 / 120f, 0.7f}, {1 / 60f, 1f}, {1 / 45f, 60 / 45f}, {1 / 30f, 1.6f}};
        for (float[] c : cases) {
            delta.setFloat(g._lgdx, c[0]);
            _lg_render();
            assertEquals(c[1], _fpsscale, 0.001);
        }
    }

    @Test
    public void settingsFileHoldsFourIntsTenBytesApartAndStartsWithDefaults() throws Exception {
        crush();
        // A new file holds sound on, music on, track 1 and a high score of 0.
        assertArrayEquals(new int[] {1, 1, 1, 0}, settings());
        writeSettings(0, 1, 2, 1234);
        // _load_settings and _savesettings use the same layout the helpers below use, one int at
        // each offset of 10*i.
        _load_settings();
        assertTrue(!_soundplaying && _musicplaying && _track == 2 && _highscore == 1234);
        _soundplaying = true;
        _savesettings();
        assertArrayEquals(new int[] {1, 1, 2, 1234}, settings());
    }

    // ---- helpers ----

    /** A font that keeps the texts drawn with it. */
    static class Seen extends lgBitmapFont {
        final ArrayList<String> texts = new ArrayList<>();
        @Override public void Draw2(lgSpriteBatch b, CharSequence text, float x, float y, com.badlogic.gdx.graphics.Color c) {
            texts.add(text.toString());
        }
    }

    static Seen watch(bhigamecrush g) {
        Seen s = new Seen();
        // Puts in a font that records every Draw2 text, loaded from the game's own font file.
        s.Initialize2(g._lgdx.Files().internal("gfx/bhiq.fnt"));
        g._bitmapfont = s;
        return s;
    }

    static ActivityController<bhigamecrush> crush() {
        return start(bhigamecrush.class, new Intent(RuntimeEnvironment.getApplication(), bhigamecrush.class));
    }

    static bhigamecrush menu() {
        bhigamecrush g = crush().get();
        back(g);
        return g;
    }

    /** A game whose board has landed. */
    static bhigamecrush game() {
        bhigamecrush g = menu();
        press(g._btn_startgame);
        frames(150);
        return g;
    }

    static void frames(int n) {
        // Each frame counts as 16 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * n));
    }

    static void back(bhigamecrush g) {
        // Back goes through onKeyDown as a real key press would; idle then runs anything the key
        // handling posted.
        g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Posts the answer to the dialog that the next action opens. */
    static void answer(String message, int button) {
        post(() -> {
            // Checks the latest dialog's message, so the answer goes to the dialog the test
            // expects.
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(message, shadowOf(d).getMessage().toString());
            d.getButton(button).performClick();
        });
    }

    /** A touch at viewport units (y up), in screen pixels on the game view. */
    static void tap(double x, double y) {
        // Converts viewport units to view pixels. x scales by width/_vpw, and y is flipped because
        // touches count down from the top, so y = _vph becomes pixel 0.
        View v = LibGDX.gameView;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (float) (x * v.getWidth() / _vpw),
                (float) ((_vph - y) * v.getHeight() / _vph), 0));
    }

    static void press(_typmenuitem b) {
        // Taps the horizontal centre at the button's vertical middle; b.y is its top edge in y-up
        // units.
        tap(_vpw / 2, b.y - b.height / 2);
    }

    static void tapCell(int x, int y) {
        // Taps the centre of cell (x,y), measured from _boardleft and _boardbottom.
        tap(_boardleft + _cellsize * (x + 0.5), _boardbottom + _cellsize * (y + 0.5));
    }

    /** A board of alternating types 1 and 2 (no groups), with the given x,y cells of type 3. */
    static void board(int... cells) {
        _typcell[][] g = bhigamecrush.mostCurrent._grid;
        for (int x = 0; x < 6; x++)
            for (int y = 0; y < 9; y++) {
                g[x][y].Initialize();
                // (x+y)%2 alternates, so no two side neighbours share a type: (0,0) is 1, while
                // (1,0) and (0,1) are 2.
                g[x][y].typ = 1 + (x + y) % 2;
            }
        // Reads the arguments as x,y pairs, so board(0,1,0,2) marks (0,1) and (0,2).
        for (int i = 0; i < cells.length; i += 2) g[cells[i]][cells[i + 1]].typ = 3;
    }

    static int selectedCells(bhigamecrush g) {
        int n = 0;
        for (_typcell[] col : g._grid) for (_typcell c : col) if (c.selected) n++;
        return n;
    }

    static void assertView(String address) {
        // Reads the next queued activity intent, the one the link button started.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(address, i.getDataString());
    }

    static File settingsFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings.dat");
    }

    static void writeSettings(int... v) throws Exception {
        try (RandomAccessFile f = new RandomAccessFile(settingsFile(), "rw")) {
            // Each value is a 4-byte big-endian int at byte 10*i, that is at 0, 10, 20 and 30.
            for (int i = 0; i < 4; i++) { f.seek(10 * i); f.writeInt(v[i]); }
        }
    }

    static int[] settings() throws Exception {
        int[] v = new int[4];
        try (RandomAccessFile f = new RandomAccessFile(settingsFile(), "r")) {
            for (int i = 0; i < 4; i++) { f.seek(10 * i); v[i] = f.readInt(); }
        }
        return v;
    }
}
