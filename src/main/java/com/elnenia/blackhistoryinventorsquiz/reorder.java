/*
 * Runs a screen that lists the pages of common._pagelist by their full names and lets the user
 * change their order in place. activity_create copies the list into the process-wide
 * _originalorder. Each tap moves the tapped page up one place and redraws through _showpages.
 * Cancel copies the saved order back, while Done and Back save through common._updateprotodate
 * before closing. The lifecycle works as in main: a polled first layout, then process globals
 * through main by reflection, then globals and the create and resume events, with mostCurrent and
 * previousOne tracking the live instance. Key presses go to activity_keypress when that sub
 * exists.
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
 * Reorders the pages of the open proto: a tap moves a page one place up. Done and Back keep the
 * order, Cancel puts back the order the screen opened with.
 */
public class reorder extends Activity implements B4AActivity{
	/**
	 * The live instance that event handlers reach. It is cleared on pause, so late runnables for a
	 * replaced instance stop.
	 */
	public static reorder mostCurrent;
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
		// Only the first instance in the process builds processBA. Later ones finish an earlier
		// paused instance that did not finish.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.elnenia.blackhistoryinventorsquiz", "com.elnenia.blackhistoryinventorsquiz.reorder");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (reorder).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The create events wait until the layout has a width, which WaitForLayout checks every 5
        // ms.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.elnenia.blackhistoryinventorsquiz", "com.elnenia.blackhistoryinventorsquiz.reorder");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Delegates to main, whose flag makes the module globals run once per process, so
        // _originalorder exists before activity_create uses it.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (reorder) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (reorder) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    /**
     * Holds whether the activity_keypress sub exists, looked up on the first key press and then
     * reused for this instance.
     */
    private Boolean onKeySubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Back is handled on a later message and always consumed here; the handler's answer
            // then decides whether the screen finishes.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result is treated like True: the key is consumed and the screen stays open.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return reorder.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        BA.LogInfo("** Activity (reorder) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is paused but not finishing is kept, for the next onCreate to
        // finish.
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
		/**
		 * Drops the resume event if another instance became current after it was posted.
		 */
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (reorder) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Finds main by name under the application package and calls its initializeProcessGlobals. Any
     * reflection or initialisation failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cancelbutton = null;
public anywheresoftware.b4a.objects.ListViewWrapper _pagelistview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _donebutton = null;
public com.elnenia.blackhistoryinventorsquiz.common _common = null;
/**
 * The process-wide copy of the page order, taken when the screen is created, which Cancel
 * restores. It is created in _process_globals and refilled on every create.
 */
public static anywheresoftware.b4a.objects.collections.List _originalorder = null;
/**
 * Remembers the order the pages have now, for Cancel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("reorder",mostCurrent.activityBA);
// Initialize starts a new empty list, so each visit saves only the order present on entry.
_originalorder.Initialize();
_originalorder.AddAll(mostCurrent._common._pagelist);
_showpages();
return "";
}
/**
 * Back keeps the new order, like Done; returning False lets the screen close.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Saves with the same arguments as Done; returning False below then makes the key handler finish
// the screen.
mostCurrent._common._updateprotodate(mostCurrent.activityBA,mostCurrent._common._use_current_proto);};
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _cancelbutton_click() throws Exception{
// Clear then AddAll refills the shared list object in place, so common._pagelist itself holds the
// restored order.
mostCurrent._common._pagelist.Clear();
mostCurrent._common._pagelist.AddAll(_originalorder);
mostCurrent._activity.Finish();
return "";
}
public static String  _donebutton_click() throws Exception{
mostCurrent._common._updateprotodate(mostCurrent.activityBA,mostCurrent._common._use_current_proto);
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cancelbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pagelistview = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._donebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Moves the tapped page one place up; the first page stays where it is.
 */
public static String  _pagelistview_itemclick(int _position,Object _value) throws Exception{
Object _page = null;
// Example: with pages A,B,C, a tap on position 2 takes C out and inserts it at 1, giving A,C,B. A
// tap on position 0 changes nothing and does not redraw.
if (_position>0) { 
_page = mostCurrent._common._pagelist.Get(_position);
mostCurrent._common._pagelist.RemoveAt(_position);
mostCurrent._common._pagelist.InsertAt((int) (_position-1),_page);
_showpages();
 };
return "";
}
public static String  _process_globals() throws Exception{
// Created once per process through main's initializeProcessGlobals; activity_create starts it
// afresh on every visit.
_originalorder = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _showpages() throws Exception{
// Rebuilds the whole list view from the shared page list after every change, so row positions
// match list indexes, which itemclick relies on.
mostCurrent._pagelistview.Clear();
for (int _i = 0;_i < mostCurrent._common._pagelist.getSize();_i++) {
// Each element is cast to prototype._sketchpage, so the page list must hold only those;
// _buildfullpagename gives the row text.
mostCurrent._pagelistview.AddSingleLine(BA.ObjectToCharSequence(mostCurrent._common._buildfullpagename(mostCurrent.activityBA,(com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage)(mostCurrent._common._pagelist.Get(_i)))));
}
return "";
}
}
