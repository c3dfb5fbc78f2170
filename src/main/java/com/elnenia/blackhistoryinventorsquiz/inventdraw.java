/*
 * Lists the saved drawings and starts the drawing screen, built on the B4A activity lifecycle
 * code. onCreate makes the process-wide BA once and then waits for the first layout.
 * afterFirstLayout sets the process and activity globals, raises activity_create and then
 * activity_resume. Each resume reloads protolist.txt into common and refills the list view.
 * Tapping a row or the new button sets common's current proto index and this class's static launch
 * fields before StartActivity, so the drawing screen finds them already set when it starts.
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
 * The drawings list: each saved proto with its page count, and a button that makes a new one.
 * Either way the drawing screen (prototype) opens, told through the process globals how it was
 * launched and in which orientation.
 */
public class inventdraw extends Activity implements B4AActivity{
	/**
	 * The instance currently in front; it is null between a pause and the next resume.
	 */
	public static inventdraw mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA and its sub table are made once per process, and later instances reuse
		// them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.elnenia.blackhistoryinventorsquiz", "com.elnenia.blackhistoryinventorsquiz.inventdraw");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// An older instance, kept after a pause that was not a finish, is closed so that only
			// one stays open.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (inventdraw).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Sizes are unknown until the first layout pass, so the create events wait for
        // WaitForLayout.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means no layout pass has happened yet, so it tries again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured size so that later layouts keep it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.elnenia.blackhistoryinventorsquiz", "com.elnenia.blackhistoryinventorsquiz.inventdraw");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (inventdraw) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became mostCurrent while activity_create ran, this one is not
		// resumed.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (inventdraw) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return inventdraw.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        BA.LogInfo("** Activity (inventdraw) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept only when the activity is not finishing, so that a later onCreate can finish it.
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
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Dropped when this activity is no longer the current one by the time the message
			// runs.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (inventdraw) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            // Process globals of all modules are set through main's initializeProcessGlobals,
            // found by reflection; any failure is rethrown as an unchecked exception.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.objects.ListViewWrapper _protolistview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _newbutton = null;
public com.elnenia.blackhistoryinventorsquiz.common _common = null;
public com.elnenia.blackhistoryinventorsquiz.prototype _prototype = null;
/**
 * Set from the chosen or new proto just before the drawing screen starts.
 */
public static int _protoorientation = 0;
/**
 * Holds one of _launch_none, _launch_existing or _launch_new.
 */
public static int _justlaunched = 0;
public static int _launch_none = 0;
public static int _launch_existing = 0;
public static int _launch_new = 0;
public static boolean _isnewproto = false;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("inventdraw",mostCurrent.activityBA);
return "";
}
/**
 * The list is read from file each time, so it shows what the drawing screen saved or deleted.
 */
public static String  _activity_resume() throws Exception{
com.elnenia.blackhistoryinventorsquiz.common._proto _p = null;
// Loading resets _protolist first, so the list view's rows and the list positions line up after
// every resume.
mostCurrent._common._loadprotolistfromfile(mostCurrent.activityBA,mostCurrent._common._current_data_version);
mostCurrent._protolistview.Clear();
for (int _i = 0;_i < mostCurrent._common._protolist.getSize();_i++) {
_p = (com.elnenia.blackhistoryinventorsquiz.common._proto)(mostCurrent._common._protolist.Get(_i));
// Example: a pageTotal of 1 shows "1 page", while 0 or 3 show "0 pages" or "3 pages".
if (_p.pageTotal==1) { 
mostCurrent._protolistview.AddTwoLines(BA.ObjectToCharSequence(_p.name),BA.ObjectToCharSequence("1 page"));
 }else {
mostCurrent._protolistview.AddTwoLines(BA.ObjectToCharSequence(_p.name),BA.ObjectToCharSequence(BA.NumberToString(_p.pageTotal)+" pages"));
 };
}
return "";
}
public static String  _globals() throws Exception{
mostCurrent._protolistview = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._newbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * A new proto keeps the orientation the screen has now.
 */
public static String  _newbutton_click() throws Exception{
// Equal width and height counts as landscape.
if (mostCurrent._activity.getWidth()<mostCurrent._activity.getHeight()) { 
_protoorientation = mostCurrent._common._orientation_portrait;
 }else {
_protoorientation = mostCurrent._common._orientation_landscape;
 };
// Made before StartActivity, so _currentprotoindex already points at the new last entry and
// protolist.txt already includes it.
mostCurrent._common._createnewproto(mostCurrent.activityBA,_protoorientation);
_isnewproto = anywheresoftware.b4a.keywords.Common.True;
_justlaunched = _launch_new;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._prototype.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_protoorientation = (int) (0);
_justlaunched = (int) (0);
_launch_none = (int) (0);
_launch_existing = (int) (1);
_launch_new = (int) (2);
_isnewproto = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The list shows the protos in _protolist order, so the position is the proto's index.
 */
public static String  _protolistview_itemclick(int _position,Object _value) throws Exception{
mostCurrent._common._currentprotoindex = _position;
// The orientation comes from the saved proto, not from the screen as it is now.
_protoorientation = ((com.elnenia.blackhistoryinventorsquiz.common._proto)(mostCurrent._common._protolist.Get(_position))).orientation;
_isnewproto = anywheresoftware.b4a.keywords.Common.False;
_justlaunched = _launch_existing;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._prototype.getObject()));
return "";
}
}
