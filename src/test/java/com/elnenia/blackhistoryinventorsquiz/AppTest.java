/*
 * Gives the app's Robolectric tests a common base. Before each test it resets the static lifecycle
 * fields of every activity module, so each test starts as a fresh process. Its helpers start
 * activities, run the main looper long enough for the posted layout and resume work, and follow on
 * to whatever activity the app asked to start.
 */
package com.elnenia.blackhistoryinventorsquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Shared start-up for the app's tests: a fresh process state, then activities started as the app starts them. */
public abstract class AppTest {
    /**
     * common is not listed, so its static fields keep their values from one test to the next.
     */
    static final Class<?>[] MODULES = {main.class, inventdraw.class, prototype.class, reorder.class, bhigamecrush.class};

    /** Puts the static process state of every activity back as a new process has it. */
    @Before
    public void newProcess() throws Exception {
        for (Class<?> c : MODULES) {
            for (Field f : c.getDeclaredFields()) {
                // Skips finals and instance fields. Because processGlobalsRun goes back to false,
                // the next start reruns every module's _process_globals.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                switch (f.getName()) {
                    case "isFirst": f.set(null, true); break;
                    case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                    case "afterFirstLayout": case "processGlobalsRun": f.set(null, false); break;
                    default:
                }
            }
        }
    }

    static void idle() {
        // 50 ms of main-looper time covers several 5 ms layout polls and the posted resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static <T extends Activity> ActivityController<T> start(Class<T> c, Intent intent) {
        // setup drives create, start, resume and visible; idle then lets WaitForLayout fire, so
        // activity_create has run by the time start returns.
        ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
        idle();
        return ac;
    }

    /** Starts the activity that the app last asked for, as Android would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        // Takes the intent the app queued, checks that it targets the expected class and starts
        // that class with it.
        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }
}
