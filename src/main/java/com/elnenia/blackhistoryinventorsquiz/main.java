/*
 * Runs the launcher screen on the BA runtime. onCreate builds the process-wide processBA or reuses
 * it, installs an empty BALayout and polls every 5 ms until the layout has a width. Only then does
 * afterFirstLayout create the activity-level BA, run the process globals and this instance's
 * globals, and raise activity_create followed by activity_resume. Pause, resume and destroy keep
 * the static mostCurrent and previousOne in step, so events reach only the live instance and a
 * stale instance is finished when a new one is created. The two click handlers start the drawing
 * or Crush activity by the class that module's getObject returns.
 */
package com.elnenia.blackhistoryinventorsquiz;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher: a heading and two buttons, one for the drawings and one for the Crush game. It
 * also runs every module's process globals, once per process.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that receives events. It is set on create and resume and cleared on pause, and
	 * every posted runnable checks it, so late callbacks for a replaced instance do nothing.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of this process has been raised, and passed to
	 * that event as its firsttime argument.
	 */
	static boolean isFirst = true;
    /**
     * Keeps the module subs in initializeProcessGlobals to one run per process, even though every
     * activity calls it.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is created once per process. Later creations reuse it and instead finish
		// an earlier instance that was paused without finishing.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.elnenia.blackhistoryinventorsquiz", "com.elnenia.blackhistoryinventorsquiz.main");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events stay paused, and the shared activity link stays cleared, until afterFirstLayout
        // has built the new activity BA.
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size yet, so WaitForLayout retries every 5 ms until it reports a
        // width.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params, so the size stays fixed at what was
			// measured.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while the layout was pending; only mostCurrent goes
        // on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.elnenia.blackhistoryinventorsquiz", "com.elnenia.blackhistoryinventorsquiz.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this activity's layout is loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Runs before the globals sub and activity_create, so module statics exist when the event
        // handlers use them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, this instance skips its resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        // isFinishing tells the handler whether the screen is closing (true) or only being paused
        // (false).
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised; ResumeMessage drops it if another
        	// instance became current in the meantime.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Raises the globals sub, which gives this instance fresh wrappers for its views.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Runs the _process_globals sub of every module that has one, once per process. The other
     * activities call this through reflection.
     */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                // The modules run in this fixed order and any failure is rethrown unchecked.
                // Because the flag is set first, a failed run is not repeated.
                main._process_globals();
                common._process_globals();
                inventdraw._process_globals();
                prototype._process_globals();
                reorder._process_globals();
                bhigamecrush._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
public anywheresoftware.b4a.objects.LabelWrapper _lblquestion = null;
public anywheresoftware.b4a.objects.ButtonWrapper _drawbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _crushbutton = null;
public com.elnenia.blackhistoryinventorsquiz.inventdraw _inventdraw = null;
public com.elnenia.blackhistoryinventorsquiz.bhigamecrush _bhigamecrush = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
return "";
}
public static String  _crushbutton_click() throws Exception{
// _bhigamecrush and _inventdraw are not assigned in this class; getObject is static, so calling it
// through the null field still returns the class.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._bhigamecrush.getObject()));
return "";
}
public static String  _drawbutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._inventdraw.getObject()));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lblquestion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._drawbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._crushbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * This module has no process-wide state, so it returns at once.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
