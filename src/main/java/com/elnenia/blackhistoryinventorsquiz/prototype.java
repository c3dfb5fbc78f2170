/*
 * Runs a multi-page sketch editor as an Android activity. The top half turns Android lifecycle,
 * menu and key callbacks into named events raised through processBA, and the lower-case static
 * subs below handle those events for the instance held in mostCurrent. Touches on the drawing
 * panel are drawn as line segments on panelcanvas while a bounding box of the stroke is tracked;
 * when the finger lifts, that box is cropped from a snapshot taken before the stroke and pushed
 * onto an undo list. Each page is kept as a PNG sketch file named from its page ID inside the
 * current proto's folder, and page changes from the toolbar, swipes and the page menu save the
 * shown sketch first. Pen, eraser and orientation settings live in static fields that outlive one
 * instance, while views and undo data are instance fields rebuilt by _globals on each create.
 * Setup waits for the first layout pass, then raises globals, activity_create and activity_resume
 * in that order.
 */
package com.elnenia.blackhistoryinventorsquiz;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The lower-case static subs further down are the event handlers raised through processBA. They
 * reach views and per-instance fields through mostCurrent, so they are meant to run only while an
 * instance is current, between its create or onResume and its onPause.
 */
public class prototype extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. Set in onCreate and onResume, cleared in onPause,
	 * and checked by WaitForLayout, afterFirstLayout and ResumeMessage so that work queued for an
	 * older or paused instance is dropped instead of touching its views.
	 */
	public static prototype mostCurrent;
	/**
	 * Stops WaitForLayout from running setup a second time; onCreate resets it to false for each
	 * new instance, and the poll sets it to true just before calling afterFirstLayout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed as that
	 * event's FirstTime argument and cleared right after, so every later instance in the same
	 * process sees false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built by the first onCreate in the process and reused by every
	 * later instance; all events, hooks and the paused flag go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context tied to the layout. It stays null until afterFirstLayout, which is how
	 * onResume tells a fresh instance still waiting for its layout from one that is being resumed.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries registered through addMenuItem before the options menu is built; created on
     * first use, so null means no entries were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that was paused without finishing. The next onCreate
     * finishes that instance if it still exists and is not the new one; onDestroy clears the
     * reference.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first onCreate of the process builds processBA, loads the event subs found on
		// this class and records the display density used to scale BALayout; later instances take
		// the else branch.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.elnenia.blackhistoryinventorsquiz", "com.elnenia.blackhistoryinventorsquiz.prototype");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
		else if (previousOne != null) {
			// The referenced instance may already have been collected, giving null, and p == this
			// is skipped so an instance never finishes itself through this path.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (prototype).");
				p.finish();
			}
		}
        // The activity counts as paused from here until afterFirstLayout clears the flag, right
        // before it raises activity_resume after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the previous instance's activity context; afterFirstLayout publishes a
        // new one once activityBA exists for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is also handed to the starter helper; the first layout poll is posted here, 5 ms
        // later, only when the helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the layout every 5 ms until it has a measured width, then runs afterFirstLayout once.
	 * For example, a tick that sees width 0 reposts itself; the next tick that sees 1080 pins the
	 * size and continues with setup.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // Once onPause has cleared mostCurrent, polling stops instead of touching a layout
            // that no longer belongs to the current instance.
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, so the layout keeps the size
			// found at the first pass when views are later loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a poll that runs again during setup cannot start it a second
			// time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance context and activity wrapper, raises globals and activity_create,
	 * then marks the activity resumed and raises activity_resume. It returns early for an instance
	 * that is no longer mostCurrent, because the static subs would otherwise act on another
	 * instance's views.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.elnenia.blackhistoryinventorsquiz", "com.elnenia.blackhistoryinventorsquiz.prototype");
        
        // Publishes the new activity context to the process context through a weak reference,
        // replacing the null set in onCreate.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View id numbering restarts at 0 for each new instance's layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL (on the first create only) and CREATE events
        // carrying both contexts and the wrapper, and the wrapper is then re-initialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.elnenia.blackhistoryinventorsquiz.prototype", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first; globals then rebuilds the instance fields of the sketch
        // editor, so activity_create starts with fresh wrappers, lists and default flags on this
        // path.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (prototype) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can show modal dialogs or finish the activity, as _loadprototype does;
		// if another instance became current meanwhile, resume is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (prototype) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create appear; a failure is only printed and setup goes on.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items in call order; onCreateOptionsMenu adds them to the menu in that same order.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; onOptionsItemSelected then routes android.R.id.home to that handler.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and later, items flagged addToBar are shown in the action bar when
                    // room allows; the call goes through reflection and a failure is only printed.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's culture so they match the lower-case
			// handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
         // Home clicks go to activity_actionbarhomeclick and are reported handled; other items
         // take the default path.
         if (item.getItemId() == android.R.id.home) {
             processBA.raiseEvent(null, "activity_actionbarhomeclick");
             return true;
         }
         else
            return super.onOptionsItemSelected(item); 
	 }
     @Override
     public boolean onPrepareOptionsMenu(android.view.Menu menu) {
         super.onPrepareOptionsMenu(menu);
    	 processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
         return true;
     }
    
     @Override
     protected void onStart() {
         super.onStart();
         processBA.runHook("onstart", this, null);
     }
     @Override
     protected void onStop() {
         super.onStop();
    	 processBA.runHook("onstop", this, null);
     }
     @Override
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when an activity_windowfocuschanged handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
     }
	/**
	 * Raises the stored event name plus _click with the menu title as sender, and reports every
	 * click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class object used as the target module when this activity's subs are called later through
     * CallSubDelayed.
     */
    public static Class<?> getObject() {
		return prototype.class;
	}
    /**
     * Cache whether activity_keypress and activity_keyup handlers exist; null means not looked up
     * yet, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook can consume the key first. With an activity_keypress handler, Back on API 18 and
        // later is queued through HandleKeyDelayed and reported handled at once, so the handler
        // runs after this callback returns; other keys run the handler now and fall through to the
        // default when it returns false.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		            android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
		    }
            else {
              if (new HandleKeyDelayed().runDirectly(keyCode))
                  return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress for one key code. A null or true result counts as handled; a false
     * result for Back finishes the activity, which _activity_keypress relies on to close the
     * editor, while false for other keys goes back to onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res.booleanValue())
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern as onKeyDown for activity_keyup, but the handler always runs directly and
        // Back gets no special treatment.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res.booleanValue())
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Runs for the current, fully set-up instance only: the wrapper check skips an instance paused
     * before afterFirstLayout, and the mostCurrent check skips one already replaced. Open message
     * boxes are dismissed, activity_pause receives isFinishing as UserClosed, and then the
     * instance stops being current.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (prototype) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
      	  processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance paused without finishing is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

    @Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference whichever instance it points at.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// Resuming makes this instance current again. ResumeMessage is posted rather than raised
		// here, so activity_resume runs after onResume returns, and only if the instance is still
		// current by then.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly so a queued resume does not keep a closed activity in memory;
      * run() raises activity_resume only if that instance is still mostCurrent.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (prototype) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first; the hook receives only the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and resets the editor's instance fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission with its name and whether it was
        // granted; a grant result of 0 is PackageManager.PERMISSION_GRANTED. For example, two
        // permissions where only the first was granted raise (first, true) and then (second,
        // false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Calls main.initializeProcessGlobals by reflection, built from the package name; any failure
     * is rethrown unchecked, so creation stops.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Orientation of this instance, from width versus height in _activity_create; compared with
 * inventdraw._protoorientation to decide whether the editor may run now or must first rotate.
 */
public static int _currentorientation = 0;
/**
 * Hides the page name panel 2000 ms after it is shown; the tick disables it, so each start fires
 * once. Created in _process_globals and initialised only on the first create.
 */
public static anywheresoftware.b4a.objects.Timer _pagenametimer = null;
/**
 * Pen and eraser settings kept at process level so they survive recreation; the setters keep them
 * in step with the toolbar, and _restorecurrentcontrols replays them on a plain resume.
 */
public static int _currentpen1size = 0;
public static int _currentpen2size = 0;
public static int _currentpen1color = 0;
public static int _currentpen2color = 0;
public static int _currentpen1alpha = 0;
public static int _currentpen2alpha = 0;
public static int _currenterasersize = 0;
/**
 * Page menu command ids, set in _globals. The same menu also uses page IDs as item ids, and
 * _pagemenu_itemclicked tests these ids first, so a page whose ID equals one of them would be
 * handled as that command.
 */
public static int _new_page = 0;
public static int _copy_page = 0;
public static int _clear_page = 0;
public static int _delete_page = 0;
public static int _rename_page = 0;
public static int _reorder_pages = 0;
public anywheresoftware.b4a.objects.IME _kb = null;
public flm.b4a.gesturedetector.GestureDetectorForB4A _gd = null;
public flm.b4a.bitmapplus.BitmapPlus _bmplus = null;
/**
 * Passed as True to enable undo and as Not(_undo_allow) to disable it.
 */
public static boolean _undo_allow = false;
/**
 * Tool modes, set to 1, 2 and 3 in _globals; 0 means no tool. Because the pen modes equal the pen
 * numbers, _currentmode is passed straight to the pen setters as the pen number.
 */
public static int _mode_pen1 = 0;
public static int _mode_pen2 = 0;
public static int _mode_eraser = 0;
/**
 * Set when a second pointer goes down; while set, moves draw nothing and a fling turns pages.
 * ACTION_DOWN and a handled fling clear it.
 */
public static boolean _multitouch = false;
/**
 * True once a move has drawn a segment of the current stroke; a page-turn fling then undoes that
 * stroke.
 */
public static boolean _starteddrawing = false;
/**
 * Silences the tool and undo toasts while code, rather than a tap, clicks the buttons.
 */
public static boolean _suppresstoast = false;
/**
 * Mirrors the undo button's enabled state; _preparefordrawing applies it to the freshly loaded
 * button.
 */
public static boolean _canundoflag = false;
/**
 * Undo list size right after the last stroke was stored, shown as the total in the undo toast.
 */
public static int _undototal = 0;
/**
 * Snapshot of the canvas taken after the last stroke, undo or reset; cropping it at a new stroke's
 * box yields the pixels that stroke covered before it was drawn.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _undopanelbitmap = null;
/**
 * True while the pointer panel is shown; _updatepointer moves it only then.
 */
public static boolean _pointerstillactive = false;
public static int _currentmode = 0;
/**
 * Width and colour used for the next segment. The pen and eraser setters overwrite them as a side
 * effect, so they hold whatever the last setter called wrote.
 */
public static int _currentstrokewidth = 0;
public static int _currentstrokecolor = 0;
/**
 * Eraser toolbar drawables indexed directly by eraser size value. Five slots are made and
 * _setupbuttons fills slots 1 to 4, so the eraser size constants must lie in 0..4 and only 1..4
 * get a built picture.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable[] _eraserdrawables = null;
/**
 * Bounding box of the current stroke in panel pixels, reset to sentinels on ACTION_DOWN and padded
 * on ACTION_UP to form the undo rectangle.
 */
public static float _minx = 0f;
public static float _maxx = 0f;
public static float _miny = 0f;
public static float _maxy = 0f;
/**
 * Previous touch point; each move draws from here to the new point and then moves it.
 */
public static float _oldx = 0f;
public static float _oldy = 0f;
public anywheresoftware.b4a.objects.collections.List _pagehistory = null;
public anywheresoftware.b4a.objects.collections.List _undohistory = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _panelrect = null;
/**
 * Written by _activity_create and _loadprototype, read by _activity_pause and _activity_resume.
 */
public static boolean _skipsaveflag = false;
/**
 * _drawingpanel holds the sketch, _controlspanel the toolbar, and _pointerpanel is a small view
 * added to the drawing panel to show the brush under a hover or an eraser touch.
 */
public anywheresoftware.b4a.objects.PanelWrapper _drawingpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _controlspanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pointerpanel = null;
/**
 * _panelcanvas draws on the drawing panel; its bitmap is what _savecurrentsketchtofile writes and
 * what the undo snapshot is taken from.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _panelcanvas = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _pointercanvas = null;
public anywheresoftware.b4a.objects.LabelWrapper _promptlabel = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _pen1button = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _pen2button = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _eraserbutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _pagebutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _overflowbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _undobutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _previouspagebutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _nextpagebutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _pagenamepanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _pagenamelabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pagerenamebutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _pagerenamepanel = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _pagenameedit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pagenameeditokbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pagenameeditcancelbutton = null;
/**
 * Two separate toasts: one for undo progress, one for toolbar button names on hover, so closing
 * one does not close the other.
 */
public com.elnenia.blackhistoryinventorsquiz.ctoast _undotoast = null;
public com.elnenia.blackhistoryinventorsquiz.ctoast _hovertoast = null;
public anywheresoftware.b4a.objects.PanelWrapper _penpalette = null;
public anywheresoftware.b4a.objects.PanelWrapper _eraserpalette = null;
public anywheresoftware.b4a.objects.ButtonWrapper _penclosebutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _pensize1button = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _pensize2button = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _pensize3button = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _pensize4button = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _erasersize1button = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _erasersize2button = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _erasersize3button = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _erasersize4button = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _redbutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _greenbutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _bluebutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _purplebutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _magentabutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _yellowbutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _cyanbutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _blackbutton = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _alphabutton = null;
public com.elnenia.blackhistoryinventorsquiz.dotips _tips = null;
public BarxDroid.AirView.AirView _pen1hover = null;
public BarxDroid.AirView.AirView _pen2hover = null;
public BarxDroid.AirView.AirView _eraserhover = null;
public BarxDroid.AirView.AirView _undohover = null;
public BarxDroid.AirView.AirView _nexthover = null;
public BarxDroid.AirView.AirView _pagehover = null;
public BarxDroid.AirView.AirView _previoushover = null;
public BarxDroid.AirView.AirView _overflowhover = null;
public BarxDroid.AirView.AirView _drawinghover = null;
public com.elnenia.blackhistoryinventorsquiz.main _main = null;
public com.elnenia.blackhistoryinventorsquiz.inventors _inventors = null;
public com.elnenia.blackhistoryinventorsquiz.description _description = null;
public com.elnenia.blackhistoryinventorsquiz.game _game = null;
public com.elnenia.blackhistoryinventorsquiz.inventdraw _inventdraw = null;
public com.elnenia.blackhistoryinventorsquiz.common _common = null;
public com.elnenia.blackhistoryinventorsquiz.bhigamecrush _bhigamecrush = null;
public com.elnenia.blackhistoryinventorsquiz.reorder _reorder = null;
public com.elnenia.blackhistoryinventorsquiz.invent _invent = null;
/**
 * Lays out the screen and, when the orientation matches the drawing's, loads the proto and
 * prepares the canvas; otherwise it only requests the drawing's orientation and leaves setup to
 * the next instance.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.phone.Phone _rdphone = null;
// The timer is process-wide, so it is initialised on the first create only and reused by later
// instances.
if (_firsttime) { 
_pagenametimer.Initialize(processBA,"pageNameTimer",(long) (2000));
 };
mostCurrent._activity.LoadLayout("prototype",mostCurrent.activityBA);
// Equal width and height count as landscape. For example 1080 by 1920 is portrait and 1920 by 1080
// is landscape.
if (mostCurrent._activity.getWidth()<mostCurrent._activity.getHeight()) { 
_currentorientation = mostCurrent._common._orientation_portrait;
 }else {
_currentorientation = mostCurrent._common._orientation_landscape;
 };
// a mismatched orientation makes the activity restart in the drawing's orientation, so nothing is saved now
if (_currentorientation!=mostCurrent._inventdraw._protoorientation) { 
_skipsaveflag = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("35898252","correct the Screen Orientation",0);
_rdphone = new anywheresoftware.b4a.phone.Phone();
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,mostCurrent._inventdraw._protoorientation);
 }else {
_skipsaveflag = anywheresoftware.b4a.keywords.Common.False;
// The requested orientation is set even when it already matches, pinning the screen to the
// drawing's orientation.
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,mostCurrent._inventdraw._protoorientation);
// Only a fresh launch loads the proto. Each new instance starts with empty page and undo
// histories, a recreation after a pause too.
if (mostCurrent._inventdraw._justlaunched!=mostCurrent._inventdraw._launch_none) { 
_loadprototype();
 };
// The lists were created in _globals but must be initialised before items are added.
mostCurrent._pagehistory.Initialize();
mostCurrent._undohistory.Initialize();
// Canvas setup reads sizes from the loaded layout, so it must come after LoadLayout; tips are
// initialised last, on the prepared activity.
_preparefordrawing();
mostCurrent._tips._initialize(mostCurrent.activityBA,mostCurrent._activity);
 };
return "";
}
/**
 * Returns whether Back was handled. Back first closes the tips, then the rename panel; with
 * neither open it shows a toast and returns false, and HandleKeyDelayed then finishes the
 * activity, whose pause handler saves unless saving is switched off. Other keys return false and
 * take the default path.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = anywheresoftware.b4a.keywords.Common.True;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._tips._getvisible()) { 
mostCurrent._tips._hide();
 }else 
{ if (mostCurrent._pagerenamepanel.getVisible()) { 
_pagenameeditcancelbutton_click();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Closed "+mostCurrent._common._currentproto.name),anywheresoftware.b4a.keywords.Common.True);
_handled = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 }else {
_handled = anywheresoftware.b4a.keywords.Common.False;
 };
return _handled;
}
/**
 * Stops the page-name timer and saves the sketch, the proto and the proto list, unless
 * saving was switched off: by _activity_create for an orientation mismatch, or by _loadprototype
 * after the drawings were deleted.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_pagenametimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_skipsaveflag==anywheresoftware.b4a.keywords.Common.False) { 
_saveall();
 };
return "";
}
/**
 * Sets up the canvas according to _justlaunched. An existing proto restores its saved pen settings
 * and opens page index 0. A new proto gets default settings, a folder and a first page. Any later
 * resume restores the in-memory settings and reopens the current page. Nothing runs while the
 * orientation is still being corrected, or after the drawings were deleted.
 */
public static String  _activity_resume() throws Exception{
int _modeinuse = 0;
// When the orientation is still wrong this instance is about to be replaced, and _justlaunched is
// left unchanged so the replacement still sees the launch mode.
if (_currentorientation==mostCurrent._inventdraw._protoorientation && _skipsaveflag==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._inventdraw._justlaunched==mostCurrent._inventdraw._launch_existing) { 
_restoresavedcontrols();
// After _restoresavedcontrols _currentmode is pen 2, so _pen1button_click takes its select branch
// instead of toggling the palette, with its toast silenced.
_suppresstoast = anywheresoftware.b4a.keywords.Common.True;
_pen1button_click();
_suppresstoast = anywheresoftware.b4a.keywords.Common.False;
// An existing proto opens at its first page, index 0 of the page list.
_gotoexistingpage(mostCurrent._common._getpageidfromindex(mostCurrent.activityBA,(int) (0)));
 }else {
if (mostCurrent._inventdraw._justlaunched==mostCurrent._inventdraw._launch_new) { 
_setdefaultcontrols();
// A new proto gets its folder under the current data version path before the first page file can
// be written there.
anywheresoftware.b4a.objects.streams.File.MakeDir(mostCurrent._common._builddataversionpath(mostCurrent.activityBA,mostCurrent._common._current_data_version),mostCurrent._common._buildprotofoldername(mostCurrent.activityBA,mostCurrent._common._currentproto.id));
// Resets the highest page ID to the start value before _gotonewpage creates the first page ID.
mostCurrent._common._highestpageid = mostCurrent._common._pageid_start;
_gotonewpage();
// The toolbar tour shows for a newly created proto; _showtoolbartips clears _isnewproto again.
if (mostCurrent._inventdraw._isnewproto) { 
_showtoolbartips();
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("35963791","activity resume - just paused or reordered",0);
// _restorecurrentcontrols leaves _currentmode at pen 2, so the tool in use is kept aside first.
_modeinuse = _currentmode;
_restorecurrentcontrols();
_selectmode(_modeinuse);
// Palettes are hidden here because _selectmode hides them only when the mode changes, and
// restoring pen 2 as the mode in use is no change after _restorecurrentcontrols.
_showpenpalette((int) (1),anywheresoftware.b4a.keywords.Common.False);
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
_gotoexistingpage(mostCurrent._common._currentpage.pageID);
 };
 };
// Reached only when setup ran, so later resumes of this instance fall to the plain-resume branch.
mostCurrent._inventdraw._justlaunched = mostCurrent._inventdraw._launch_none;
 };
return "";
}
/**
 * Marks the pen in use as translucent; _currentmode is the pen number since the palette opens from
 * a pen button. The alpha button is then redrawn in the pen's colour.
 */
public static String  _alphabutton_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpenalpha(_currentmode,mostCurrent._common._alpha_translucent);
_updatepenalphabutton();
 };
return "";
}
/**
 * Each colour button sets the current pen's colour and resets it to solid alpha, then redraws the
 * alpha button so its swatch shows the new colour. The event also fires on uncheck, which is
 * ignored.
 */
public static String  _blackbutton_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpencolor(_currentmode,mostCurrent._common._color_black);
_setpenalpha(_currentmode,mostCurrent._common._alpha_solid);
_updatepenalphabutton();
 };
return "";
}
public static String  _bluebutton_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpencolor(_currentmode,mostCurrent._common._color_blue);
_setpenalpha(_currentmode,mostCurrent._common._alpha_solid);
_updatepenalphabutton();
 };
return "";
}
/**
 * Shows the hovered toolbar button's name as a toast near the button, placed in percent of the
 * activity size.
 */
public static String  _buttonhover_hoverstart(float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _button = null;
String _buttonname = "";
com.elnenia.blackhistoryinventorsquiz.prototype._percentposition _position = null;
_button = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_button.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_buttonname = "";
// The sender is matched against the eight toolbar buttons in order; a view not in the list leaves
// the name empty.
switch (BA.switchObjectToInt(_button,(android.view.View)(mostCurrent._pen1button.getObject()),(android.view.View)(mostCurrent._pen2button.getObject()),(android.view.View)(mostCurrent._eraserbutton.getObject()),(android.view.View)(mostCurrent._undobutton.getObject()),(android.view.View)(mostCurrent._previouspagebutton.getObject()),(android.view.View)(mostCurrent._pagebutton.getObject()),(android.view.View)(mostCurrent._nextpagebutton.getObject()),(android.view.View)(mostCurrent._overflowbutton.getObject()))) {
case 0: {
_buttonname = "Pen 1";
 break; }
case 1: {
_buttonname = "Pen 2";
 break; }
case 2: {
_buttonname = "Eraser";
 break; }
case 3: {
_buttonname = "Undo";
 break; }
case 4: {
_buttonname = "Previous page";
 break; }
case 5: {
_buttonname = "Page menu";
 break; }
case 6: {
_buttonname = "Next page";
 break; }
case 7: {
_buttonname = "More";
 break; }
}
;
_position = new com.elnenia.blackhistoryinventorsquiz.prototype._percentposition();
// Portrait: fixed at 90% down, x from the button's left plus 5, capped at 90; a button at left 540
// in a 1080-wide activity gives 55. Landscape: fixed at 80% across, y from the button's top plus
// 3, capped at 90.
if (_currentorientation==mostCurrent._common._orientation_portrait) { 
_position.y = (float) (90);
_position.x = (float) (anywheresoftware.b4a.keywords.Common.Min((double)_button.getLeft()/mostCurrent._activity.getWidth()*100+5,90));
 }else {
_position.y = (float) (anywheresoftware.b4a.keywords.Common.Min((double)_button.getTop()/mostCurrent._activity.getHeight()*100+3,90));
_position.x = (float) (80);
 };
// The old hover toast closes now; the new one is shown by a delayed call after this event returns,
// and _showhovertoast drops it if a palette is open by then.
mostCurrent._hovertoast._closenow();
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,prototype.getObject(),"showHoverToast",(Object)(_buttonname),(Object)(_position));
return "";
}
/**
 * Fills the whole panel rectangle with the background colour, then invalidates so the panel
 * redraws.
 */
public static String  _cleardrawing() throws Exception{
mostCurrent._panelcanvas.DrawRect((android.graphics.Rect)(mostCurrent._panelrect.getObject()),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,(float) (1));
mostCurrent._drawingpanel.Invalidate();
return "";
}
/**
 * Copies the current page as a new page placed right after it and returns the new page ID. The
 * page menu saves the current sketch before calling this, so the file copied at the end holds the
 * latest drawing.
 */
public static int  _copycurrentpage() throws Exception{
com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage _newpage = null;
int _index = 0;
_newpage = new com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage();
_newpage = (com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage)(mostCurrent._common._copyobject(mostCurrent.activityBA,(Object)(mostCurrent._common._currentpage)));
// The copy suffix is appended and the result cut to _max_name_length characters, so a name already
// at the limit loses the suffix entirely.
_newpage.pageName = mostCurrent._common._currentpage.pageName+mostCurrent._common._copy_suffix;
_newpage.pageName = _newpage.pageName.substring((int) (0),(int) (anywheresoftware.b4a.keywords.Common.Min(_newpage.pageName.length(),mostCurrent._common._max_name_length)));
_newpage.pageID = mostCurrent._common._createnewpageid(mostCurrent.activityBA);
mostCurrent._common._currentproto.pageTotal = (int) (mostCurrent._common._currentproto.pageTotal+1);
// The copy goes at index + 1; copying index 2 of 4 pages puts it at index 3 and shifts the old
// index 3 to 4.
_index = mostCurrent._common._pagelist.IndexOf((Object)(mostCurrent._common._currentpage));
if (_index!=-1) { 
mostCurrent._common._pagelist.InsertAt((int) (_index+1),(Object)(_newpage));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Oops, didn't find current page in list"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 };
// Duplicates the sketch PNG under the new page's file name in the same proto folder.
anywheresoftware.b4a.objects.streams.File.Copy(mostCurrent._common._buildprotofolderpath(mostCurrent.activityBA,mostCurrent._common._currentproto.id,mostCurrent._common._current_data_version),mostCurrent._common._buildsketchfilename(mostCurrent.activityBA,mostCurrent._common._currentpage.pageID),mostCurrent._common._buildprotofolderpath(mostCurrent.activityBA,mostCurrent._common._currentproto.id,mostCurrent._common._current_data_version),mostCurrent._common._buildsketchfilename(mostCurrent.activityBA,_newpage.pageID));
return _newpage.pageID;
}
/**
 * Builds the toolbar drawable for one eraser size and stores it at _eraserdrawables[_erasersize].
 * Both states draw the eraser circle, diameter the eraser width plus 2, with an outline and a menu
 * arrow; the checked or pressed state adds the highlight background.
 */
public static String  _createeraserbuttondrawables(int _erasersize) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _butdrawable = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _buttoncnv = null;
int _iconsize = 0;
int _tileleft = 0;
int _tiletop = 0;
int _drawwidth = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dstrect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tilebitmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconimage = null;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_butdrawable = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_buttoncnv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_iconsize = (int) (mostCurrent._erasersize1button.getHeight()/(double)4*3);
_tileleft = (int) (mostCurrent._erasersize1button.getWidth()/(double)2);
_tiletop = (int) (mostCurrent._erasersize1button.getHeight()/(double)2);
_drawwidth = 0;
// A size matching none of the four constants leaves _drawwidth 0, giving a circle of radius 0 / 2
// + 1 = 1.
switch (BA.switchObjectToInt(_erasersize,mostCurrent._common._eraser_size1,mostCurrent._common._eraser_size2,mostCurrent._common._eraser_size3,mostCurrent._common._eraser_size4)) {
case 0: {
_drawwidth = mostCurrent._common._eraser_width1;
 break; }
case 1: {
_drawwidth = mostCurrent._common._eraser_width2;
 break; }
case 2: {
_drawwidth = mostCurrent._common._eraser_width3;
 break; }
case 3: {
_drawwidth = mostCurrent._common._eraser_width4;
 break; }
}
;
_butdrawable.Initialize();
_dstrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_dstrect.Initialize((int) (0),(int) (0),mostCurrent._erasersize1button.getWidth(),mostCurrent._erasersize1button.getHeight());
_tilebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tilebitmap.InitializeMutable(mostCurrent._erasersize1button.getWidth(),mostCurrent._erasersize1button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_iconimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (_drawwidth/(double)2+1),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (_drawwidth/(double)2+1),mostCurrent._common._color_eraser_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
// The arrow points up in portrait and left in landscape.
if (_currentorientation==mostCurrent._common._orientation_portrait) { 
_iconimage.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"menu-up.png");
 }else {
_iconimage.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"menu-left.png");
 };
_buttoncnv.DrawBitmap((android.graphics.Bitmap)(_iconimage.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_dstrect.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// A negative state id matches that state being off, so this picture is used while the button is
// unchecked.
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
// A fresh mutable bitmap is made for the second state, so drawing it leaves the picture already
// wrapped for the unchecked state as it is.
_tilebitmap.InitializeMutable(mostCurrent._erasersize1button.getWidth(),mostCurrent._erasersize1button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(mostCurrent._common._color_button_highlight);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (_drawwidth/(double)2+1),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (_drawwidth/(double)2+1),mostCurrent._common._color_eraser_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawBitmap((android.graphics.Bitmap)(_iconimage.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_dstrect.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
mostCurrent._eraserdrawables[_erasersize] = _butdrawable;
return "";
}
/**
 * Gives the four eraser size radio buttons their pictures: a circle per eraser width, diameter
 * width plus 2, on transparent when unchecked and on the highlight colour when checked or pressed.
 */
public static String  _createerasersizebuttons() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _butdrawable = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _buttoncnv = null;
int _tileleft = 0;
int _tiletop = 0;
anywheresoftware.b4j.object.JavaObject _rdbutton = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tilebitmap = null;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_butdrawable = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_buttoncnv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// every size button is drawn around the centre of the first one
_tileleft = (int) (mostCurrent._erasersize1button.getWidth()/(double)2);
_tiletop = (int) (mostCurrent._erasersize1button.getHeight()/(double)2);
_rdbutton = new anywheresoftware.b4j.object.JavaObject();
_tilebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_butdrawable.Initialize();
_tilebitmap.InitializeMutable(mostCurrent._erasersize1button.getWidth(),mostCurrent._erasersize1button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width1/(double)2+1),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width1/(double)2+1),mostCurrent._common._color_eraser_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_tilebitmap.InitializeMutable(mostCurrent._erasersize1button.getWidth(),mostCurrent._erasersize1button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(mostCurrent._common._color_button_highlight);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width1/(double)2+1),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width1/(double)2+1),mostCurrent._common._color_eraser_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_rdbutton.setObject((android.widget.RadioButton)(mostCurrent._erasersize1button.getObject()));
// setButtonDrawable is called through JavaObject to replace the radio button's own indicator with
// the built drawable.
_rdbutton.RunMethod("setButtonDrawable",new Object[]{(Object)(_butdrawable.getObject())});
_butdrawable.Initialize();
_tilebitmap.InitializeMutable(mostCurrent._erasersize2button.getWidth(),mostCurrent._erasersize2button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width2/(double)2+1),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width2/(double)2+1),mostCurrent._common._color_eraser_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_tilebitmap.InitializeMutable(mostCurrent._erasersize2button.getWidth(),mostCurrent._erasersize2button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(mostCurrent._common._color_button_highlight);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width2/(double)2+1),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width2/(double)2+1),mostCurrent._common._color_eraser_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_rdbutton.setObject((android.widget.RadioButton)(mostCurrent._erasersize2button.getObject()));
_rdbutton.RunMethod("setButtonDrawable",new Object[]{(Object)(_butdrawable.getObject())});
_butdrawable.Initialize();
_tilebitmap.InitializeMutable(mostCurrent._erasersize3button.getWidth(),mostCurrent._erasersize3button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width3/(double)2+1),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width3/(double)2+1),mostCurrent._common._color_eraser_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_tilebitmap.InitializeMutable(mostCurrent._erasersize3button.getWidth(),mostCurrent._erasersize3button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(mostCurrent._common._color_button_highlight);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width3/(double)2+1),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width3/(double)2+1),mostCurrent._common._color_eraser_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_rdbutton.setObject((android.widget.RadioButton)(mostCurrent._erasersize3button.getObject()));
_rdbutton.RunMethod("setButtonDrawable",new Object[]{(Object)(_butdrawable.getObject())});
_butdrawable.Initialize();
_tilebitmap.InitializeMutable(mostCurrent._erasersize4button.getWidth(),mostCurrent._erasersize4button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width4/(double)2+1),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width4/(double)2+1),mostCurrent._common._color_eraser_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_tilebitmap.InitializeMutable(mostCurrent._erasersize4button.getWidth(),mostCurrent._erasersize4button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(mostCurrent._common._color_button_highlight);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width4/(double)2+1),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._eraser_width4/(double)2+1),mostCurrent._common._color_eraser_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_rdbutton.setObject((android.widget.RadioButton)(mostCurrent._erasersize4button.getObject()));
_rdbutton.RunMethod("setButtonDrawable",new Object[]{(Object)(_butdrawable.getObject())});
return "";
}
/**
 * Returns the drawable for a pen toolbar button: a dot in the pen's colour combined with its
 * alpha, diameter the draw width plus 2, outlined, with a menu arrow; the checked or pressed state
 * adds the highlight. Each pen setter calls it, so the button is redrawn whenever size, colour or
 * alpha changes.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _createpenbuttondrawable(int _pensize,int _pencolor,int _penalpha) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _butdrawable = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _buttoncnv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dstrect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tilebitmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconimage = null;
int _tileleft = 0;
int _tiletop = 0;
int _drawwidth = 0;
int _displaycolor = 0;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_butdrawable = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_buttoncnv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_tileleft = (int) (mostCurrent._pensize1button.getWidth()/(double)2);
_tiletop = (int) (mostCurrent._pensize1button.getHeight()/(double)2);
_drawwidth = 0;
// For a translucent pen the dot is drawn translucent too, previewing the stroke's look.
_displaycolor = mostCurrent._common._combinecolorandalpha(mostCurrent.activityBA,_pencolor,_penalpha);
// A size matching no constant leaves the dot at radius 1.
switch (BA.switchObjectToInt(_pensize,mostCurrent._common._draw_size1,mostCurrent._common._draw_size2,mostCurrent._common._draw_size3,mostCurrent._common._draw_size4)) {
case 0: {
_drawwidth = mostCurrent._common._draw_width1;
 break; }
case 1: {
_drawwidth = mostCurrent._common._draw_width2;
 break; }
case 2: {
_drawwidth = mostCurrent._common._draw_width3;
 break; }
case 3: {
_drawwidth = mostCurrent._common._draw_width4;
 break; }
}
;
_butdrawable.Initialize();
_dstrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_dstrect.Initialize((int) (0),(int) (0),mostCurrent._pensize1button.getWidth(),mostCurrent._pensize1button.getHeight());
_tilebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_iconimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tilebitmap.InitializeMutable(mostCurrent._pensize1button.getWidth(),mostCurrent._pensize1button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (_drawwidth/(double)2+1),_displaycolor,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (_drawwidth/(double)2+1),mostCurrent._common._color_pen_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
if (_currentorientation==mostCurrent._common._orientation_portrait) { 
_iconimage.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"menu-up.png");
 }else {
_iconimage.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"menu-left.png");
 };
_buttoncnv.DrawBitmap((android.graphics.Bitmap)(_iconimage.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_dstrect.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_tilebitmap.InitializeMutable(mostCurrent._pensize1button.getWidth(),mostCurrent._pensize1button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(mostCurrent._common._color_button_highlight);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (_drawwidth/(double)2+1),_displaycolor,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (_drawwidth/(double)2+1),mostCurrent._common._color_pen_outline,anywheresoftware.b4a.keywords.Common.False,mostCurrent._common._icon_outline_thickness);
_buttoncnv.DrawBitmap((android.graphics.Bitmap)(_iconimage.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_dstrect.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
return _butdrawable;
}
/**
 * Gives one colour radio button a solid swatch of _thecolor; its checked and pressed picture adds
 * the check-disabled.png overlay on the same colour.
 */
public static String  _createpencolorbutton(anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _thebutton,int _thecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _butdrawable = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _buttoncnv = null;
anywheresoftware.b4j.object.JavaObject _rdbutton = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dstrect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tilebitmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconimage = null;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_butdrawable = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_buttoncnv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rdbutton = new anywheresoftware.b4j.object.JavaObject();
_dstrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_butdrawable.Initialize();
_dstrect.Initialize((int) (0),(int) (0),_thebutton.getWidth(),_thebutton.getHeight());
_tilebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_iconimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tilebitmap.InitializeMutable(_thebutton.getWidth(),_thebutton.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(_thecolor);
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_tilebitmap.InitializeMutable(_thebutton.getWidth(),_thebutton.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(_thecolor);
_iconimage.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"check-disabled.png");
_buttoncnv.DrawBitmap((android.graphics.Bitmap)(_iconimage.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_dstrect.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_rdbutton.setObject((android.widget.RadioButton)(_thebutton.getObject()));
_rdbutton.RunMethod("setButtonDrawable",new Object[]{(Object)(_butdrawable.getObject())});
return "";
}
public static String  _createpencolorbuttons() throws Exception{
_createpencolorbutton(mostCurrent._redbutton,mostCurrent._common._color_red);
_createpencolorbutton(mostCurrent._greenbutton,mostCurrent._common._color_green);
_createpencolorbutton(mostCurrent._bluebutton,mostCurrent._common._color_blue);
_createpencolorbutton(mostCurrent._purplebutton,mostCurrent._common._color_purple);
_createpencolorbutton(mostCurrent._magentabutton,mostCurrent._common._color_magenta);
_createpencolorbutton(mostCurrent._yellowbutton,mostCurrent._common._color_yellow);
_createpencolorbutton(mostCurrent._cyanbutton,mostCurrent._common._color_cyan);
_createpencolorbutton(mostCurrent._blackbutton,mostCurrent._common._color_black);
return "";
}
/**
 * Same two-state layout as the eraser size buttons, with solid black dots of the four draw widths
 * and no outline.
 */
public static String  _createpensizebuttons() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _butdrawable = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _buttoncnv = null;
int _tileleft = 0;
int _tiletop = 0;
anywheresoftware.b4j.object.JavaObject _rdbutton = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tilebitmap = null;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_butdrawable = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_buttoncnv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// every size button is drawn around the centre of the first one
_tileleft = (int) (mostCurrent._pensize1button.getWidth()/(double)2);
_tiletop = (int) (mostCurrent._pensize1button.getHeight()/(double)2);
_rdbutton = new anywheresoftware.b4j.object.JavaObject();
_tilebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_butdrawable.Initialize();
_tilebitmap.InitializeMutable(mostCurrent._pensize1button.getWidth(),mostCurrent._pensize1button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._draw_width1/(double)2+1),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_tilebitmap.InitializeMutable(mostCurrent._pensize1button.getWidth(),mostCurrent._pensize1button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(mostCurrent._common._color_button_highlight);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._draw_width1/(double)2+1),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_rdbutton.setObject((android.widget.RadioButton)(mostCurrent._pensize1button.getObject()));
_rdbutton.RunMethod("setButtonDrawable",new Object[]{(Object)(_butdrawable.getObject())});
_butdrawable.Initialize();
_tilebitmap.InitializeMutable(mostCurrent._pensize2button.getWidth(),mostCurrent._pensize2button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._draw_width2/(double)2+1),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_tilebitmap.InitializeMutable(mostCurrent._pensize2button.getWidth(),mostCurrent._pensize2button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(mostCurrent._common._color_button_highlight);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._draw_width2/(double)2+1),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_rdbutton.setObject((android.widget.RadioButton)(mostCurrent._pensize2button.getObject()));
_rdbutton.RunMethod("setButtonDrawable",new Object[]{(Object)(_butdrawable.getObject())});
_butdrawable.Initialize();
_tilebitmap.InitializeMutable(mostCurrent._pensize3button.getWidth(),mostCurrent._pensize3button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._draw_width3/(double)2+1),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_tilebitmap.InitializeMutable(mostCurrent._pensize3button.getWidth(),mostCurrent._pensize3button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(mostCurrent._common._color_button_highlight);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._draw_width3/(double)2+1),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_rdbutton.setObject((android.widget.RadioButton)(mostCurrent._pensize3button.getObject()));
_rdbutton.RunMethod("setButtonDrawable",new Object[]{(Object)(_butdrawable.getObject())});
_butdrawable.Initialize();
_tilebitmap.InitializeMutable(mostCurrent._pensize4button.getWidth(),mostCurrent._pensize4button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._draw_width4/(double)2+1),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_tilebitmap.InitializeMutable(mostCurrent._pensize4button.getWidth(),mostCurrent._pensize4button.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(mostCurrent._common._color_button_highlight);
_buttoncnv.DrawCircle((float) (_tileleft),(float) (_tiletop),(float) (mostCurrent._common._draw_width4/(double)2+1),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_rdbutton.setObject((android.widget.RadioButton)(mostCurrent._pensize4button.getObject()));
_rdbutton.RunMethod("setButtonDrawable",new Object[]{(Object)(_butdrawable.getObject())});
return "";
}
/**
 * Shows the brush outline under a point. The panel is (width / 2 + 1) * 2 pixels square, centred
 * on the point; for stroke width 10 that is 12 by 12 at (x - 6, y - 6). It is removed first so it
 * is not added to the drawing panel twice.
 */
public static String  _createpointer(float _x,float _y) throws Exception{
int _pwidth = 0;
_pwidth = (int) (_currentstrokewidth/(double)2+1);
mostCurrent._pointerpanel.RemoveView();
mostCurrent._drawingpanel.AddView((android.view.View)(mostCurrent._pointerpanel.getObject()),(int) (_x-_pwidth),(int) (_y-_pwidth),(int) (_pwidth*2),(int) (_pwidth*2));
mostCurrent._pointercanvas.Initialize((android.view.View)(mostCurrent._pointerpanel.getObject()));
mostCurrent._pointercanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Mode 0 leaves the pointer empty; for the eraser the fill is the background colour, so only the
// light grey ring stands out.
if (_currentmode==_mode_pen1 || _currentmode==_mode_pen2 || _currentmode==_mode_eraser) { 
mostCurrent._pointercanvas.DrawCircle((float) (_pwidth),(float) (_pwidth),(float) (_pwidth-1),_currentstrokecolor,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._pointercanvas.DrawCircle((float) (_pwidth),(float) (_pwidth),(float) (_pwidth),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
_pointerstillactive = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _cyanbutton_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpencolor(_currentmode,mostCurrent._common._color_cyan);
_setpenalpha(_currentmode,mostCurrent._common._alpha_solid);
_updatepenalphabutton();
 };
return "";
}
/**
 * Removes the current page from the list and its sketch file from disk and lowers pageTotal.
 * _currentpage still refers to the removed page afterwards, so the caller must move to another
 * page.
 */
public static String  _deletecurrentpage() throws Exception{
String _filename = "";
mostCurrent._common._pagelist.RemoveAt(mostCurrent._common._pagelist.IndexOf((Object)(mostCurrent._common._currentpage)));
mostCurrent._common._currentproto.pageTotal = (int) (mostCurrent._common._currentproto.pageTotal-1);
_filename = mostCurrent._common._buildsketchfilename(mostCurrent.activityBA,mostCurrent._common._currentpage.pageID);
if (anywheresoftware.b4a.objects.streams.File.Delete(mostCurrent._common._buildprotofolderpath(mostCurrent.activityBA,mostCurrent._common._currentproto.id,mostCurrent._common._current_data_version),_filename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Couldn't delete sketch file: "+_filename),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Hover events show, move and remove the same pointer that an eraser touch uses.
 */
public static String  _drawinghover_hoverend(float _x,float _y) throws Exception{
_removepointer();
return "";
}
public static String  _drawinghover_hovermove(float _x,float _y) throws Exception{
_updatepointer(_x,_y);
return "";
}
public static String  _drawinghover_hoverstart(float _x,float _y) throws Exception{
_createpointer(_x,_y);
return "";
}
/**
 * Two-finger swipes turn pages: a positive horizontal velocity, rightward, goes back, otherwise
 * forward. The toast tells whether the move is possible; the sketch is saved either way, and the
 * goto methods do nothing at the ends of the list.
 */
public static String  _drawingpanel_gesture_onfling(float _velocityx,float _velocityy,Object _eventdown,Object _eventup) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("37667713","fling - multiTouch = "+BA.ObjectToString(_multitouch),0);
anywheresoftware.b4a.keywords.Common.LogImpl("37667714","fling - startedDrawing = "+BA.ObjectToString(_starteddrawing),0);
if (_multitouch) { 
if (_velocityx>0) { 
if (_previouspageexists()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Previous page"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No previous page"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
if (_nextpageexists()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Next page"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No next page"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// a swipe that already started a stroke removes that stroke again
if (_starteddrawing && (_currentmode==_mode_pen1 || _currentmode==_mode_pen2 || _currentmode==_mode_eraser)) { 
_suppresstoast = anywheresoftware.b4a.keywords.Common.True;
_undobutton_click();
_suppresstoast = anywheresoftware.b4a.keywords.Common.False;
 };
_multitouch = anywheresoftware.b4a.keywords.Common.False;
_savecurrentsketchtofile();
if (_velocityx>0) { 
_gotopreviouspageifany();
 }else {
_gotonextpageifany();
 };
 };
return "";
}
/**
 * A second pointer turns the current touch into a gesture: later moves stop drawing until the next
 * ACTION_DOWN.
 */
public static String  _drawingpanel_gesture_onpointerdown(int _pointercount,int _action,Object _event) throws Exception{
_multitouch = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Handles touches in the pen and eraser modes and returns True for every event. Down closes
 * palettes, hides the prompt, clears the gesture flags and starts the stroke box at the point;
 * move draws a segment from the last point; up closes the box and records undo.
 */
public static boolean  _drawingpanel_gesture_ontouch(int _action,float _x,float _y,Object _event) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _undorect = null;
if (_currentmode==_mode_pen1 || _currentmode==_mode_pen2 || _currentmode==_mode_eraser) { 
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
_showpenpalette((int) (1),anywheresoftware.b4a.keywords.Common.False);
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._promptlabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_multitouch = anywheresoftware.b4a.keywords.Common.False;
_starteddrawing = anywheresoftware.b4a.keywords.Common.False;
// Sentinels first, then the touch point, so the box starts as that single point.
_resetminmaxxy();
_updateminmaxxy(_x,_y);
_miny = _y;
_maxy = _y;
_oldx = _x;
_oldy = _y;
if (_currentmode==_mode_eraser) { 
_createpointer(_x,_y);
 };
 }else 
{ if (_action==android.view.MotionEvent.ACTION_MOVE) { 
// Moves after a second finger went down are skipped, so a swipe adds no line.
if (_multitouch==anywheresoftware.b4a.keywords.Common.False) { 
_drawlineonpanel((int) (_oldx),(int) (_oldy),(int) (_x),(int) (_y));
_starteddrawing = anywheresoftware.b4a.keywords.Common.True;
_oldx = _x;
_oldy = _y;
_updateminmaxxy(_x,_y);
if (_currentmode==_mode_eraser) { 
_updatepointer(_x,_y);
 };
 };
 }else 
{ if (_action==android.view.MotionEvent.ACTION_UP) { 
anywheresoftware.b4a.keywords.Common.LogImpl("37274527","draw up",0);
_updateminmaxxy(_x,_y);
// The box grows by half the stroke width so the undo crop covers the line's full thickness.
_padminmaxxy();
// the area touched by the stroke is kept so it can be undone
_undorect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_undorect.Initialize((int) (_minx),(int) (_miny),(int) (_maxx),(int) (_maxy));
_storeforundo(_undorect);
// Each finished stroke enables undo, which through _setundo also updates the proto's date.
_setundo(_undo_allow);
_removepointer();
 };
 };
 };
 };
mostCurrent._drawingpanel.Invalidate();
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Draws one segment plus a filled circle at its end point, with a diameter equal to the stroke
 * width, so consecutive segments join with round ends. For a translucent pen that circle overlaps
 * the segment just drawn, and it is drawn with the _alpha_translucent_gap alpha rather than the
 * stroke's own alpha.
 */
public static String  _drawlineonpanel(int _oldx,int _oldy,int _x,int _y) throws Exception{
mostCurrent._panelcanvas.DrawLine((float) (_oldx),(float) (_oldy),(float) (_x),(float) (_y),_currentstrokecolor,(float) (_currentstrokewidth));
if (_currentmode==_mode_pen1 && _currentpen1alpha==mostCurrent._common._alpha_translucent) { 
mostCurrent._panelcanvas.DrawCircle((float) (_x),(float) (_y),(float) (_currentstrokewidth/(double)2),mostCurrent._common._combinecolorandalpha(mostCurrent.activityBA,_currentstrokecolor,mostCurrent._common._alpha_translucent_gap),anywheresoftware.b4a.keywords.Common.True,(float) (1));
 }else {
if (_currentmode==_mode_pen2 && _currentpen2alpha==mostCurrent._common._alpha_translucent) { 
mostCurrent._panelcanvas.DrawCircle((float) (_x),(float) (_y),(float) (_currentstrokewidth/(double)2),mostCurrent._common._combinecolorandalpha(mostCurrent.activityBA,_currentstrokecolor,mostCurrent._common._alpha_translucent_gap),anywheresoftware.b4a.keywords.Common.True,(float) (1));
 }else {
mostCurrent._panelcanvas.DrawCircle((float) (_x),(float) (_y),(float) (_currentstrokewidth/(double)2),_currentstrokecolor,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 };
 };
return "";
}
/**
 * Needs free memory above three full-panel bitmaps at 4 bytes per pixel. For a 1080 by 1600 panel
 * one bitmap is 6,912,000 bytes, so more than 20,736,000 bytes must be free.
 */
public static boolean  _enoughmemoryforundo() throws Exception{
long _memoryrequired = 0L;
_memoryrequired = mostCurrent._drawingpanel.getWidth()*mostCurrent._drawingpanel.getHeight()*4;
anywheresoftware.b4a.keywords.Common.LogImpl("38388610","memcheck free/needed: "+BA.NumberToString(mostCurrent._common._appcache.getFreeMemory())+"/"+BA.NumberToString(_memoryrequired),0);
return (mostCurrent._common._appcache.getFreeMemory()>3L*_memoryrequired);
}
/**
 * A first tap selects the eraser; a tap while it is selected toggles the size palette. A toggle
 * button flips its own checked state on each tap, so it is set back to checked.
 */
public static String  _eraserbutton_click() throws Exception{
if (_currentmode==_mode_eraser) { 
_showeraserpalette(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._eraserpalette.getVisible()));
mostCurrent._eraserbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_selectmode(_mode_eraser);
if (_suppresstoast==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Eraser - tap again to change"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Checking a size applies it; the palette closes on the uncheck event as well.
 */
public static String  _erasersize1button_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_seterasersize(mostCurrent._common._eraser_size1);};
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _erasersize2button_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_seterasersize(mostCurrent._common._eraser_size2);};
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _erasersize3button_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_seterasersize(mostCurrent._common._eraser_size3);};
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _erasersize4button_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_seterasersize(mostCurrent._common._eraser_size4);};
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resets the instance fields for a new instance: menu ids, tool modes, flags, counters, fresh
 * lists and new, unbound wrappers for each view and helper. afterFirstLayout raises it before
 * activity_create.
 */
public static String  _globals() throws Exception{
_new_page = (int) (1000);
_copy_page = (int) (1001);
_clear_page = (int) (1002);
_delete_page = (int) (1003);
_rename_page = (int) (1006);
_reorder_pages = (int) (1008);
_undo_allow = anywheresoftware.b4a.keywords.Common.True;
_mode_pen1 = (int) (1);
_mode_pen2 = (int) (2);
_mode_eraser = (int) (3);
mostCurrent._kb = new anywheresoftware.b4a.objects.IME();
mostCurrent._gd = new flm.b4a.gesturedetector.GestureDetectorForB4A();
mostCurrent._bmplus = new flm.b4a.bitmapplus.BitmapPlus();
_multitouch = anywheresoftware.b4a.keywords.Common.False;
_starteddrawing = anywheresoftware.b4a.keywords.Common.False;
_suppresstoast = anywheresoftware.b4a.keywords.Common.False;
_canundoflag = anywheresoftware.b4a.keywords.Common.False;
_undototal = (int) (0);
mostCurrent._undopanelbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pointerstillactive = anywheresoftware.b4a.keywords.Common.False;
_currentmode = (int) (0);
_currentstrokewidth = (int) (0);
_currentstrokecolor = (int) (0);
// Five slots so eraser size values can index the array directly; _setupbuttons decides which slots
// get pictures.
mostCurrent._eraserdrawables = new anywheresoftware.b4a.objects.drawable.StateListDrawable[(int) (5)];
for (int _n = 0;_n < mostCurrent._eraserdrawables.length;_n++) {
mostCurrent._eraserdrawables[_n] = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
}
_minx = (float) (0);
_maxx = (float) (0);
_miny = (float) (0);
_maxy = (float) (0);
_oldx = (float) (0);
_oldy = (float) (0);
mostCurrent._pagehistory = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._undohistory = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._panelrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_skipsaveflag = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._drawingpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._controlspanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pointerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._pointercanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._promptlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pen1button = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._pen2button = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._eraserbutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._pagebutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._overflowbutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._undobutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._previouspagebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nextpagebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pagenamepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pagenamelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pagerenamebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pagerenamepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pagenameedit = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._pagenameeditokbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pagenameeditcancelbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._undotoast = new com.elnenia.blackhistoryinventorsquiz.ctoast();
mostCurrent._hovertoast = new com.elnenia.blackhistoryinventorsquiz.ctoast();
mostCurrent._penpalette = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._eraserpalette = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._penclosebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pensize1button = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._pensize2button = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._pensize3button = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._pensize4button = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._erasersize1button = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._erasersize2button = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._erasersize3button = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._erasersize4button = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._redbutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._greenbutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._bluebutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._purplebutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._magentabutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._yellowbutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._cyanbutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._blackbutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._alphabutton = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._tips = new com.elnenia.blackhistoryinventorsquiz.dotips();
mostCurrent._pen1hover = new BarxDroid.AirView.AirView();
mostCurrent._pen2hover = new BarxDroid.AirView.AirView();
mostCurrent._eraserhover = new BarxDroid.AirView.AirView();
mostCurrent._undohover = new BarxDroid.AirView.AirView();
mostCurrent._nexthover = new BarxDroid.AirView.AirView();
mostCurrent._pagehover = new BarxDroid.AirView.AirView();
mostCurrent._previoushover = new BarxDroid.AirView.AirView();
mostCurrent._overflowhover = new BarxDroid.AirView.AirView();
mostCurrent._drawinghover = new BarxDroid.AirView.AirView();
return "";
}
/**
 * Shows the page with the given ID. The sketch file is drawn scaled into the whole panel
 * rectangle; if it cannot be loaded, a message asks for a redraw and the panel is blanked.
 */
public static String  _gotoexistingpage(int _pageid) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _sketch = null;
String _folderpath = "";
String _filename = "";
_pagenametimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cleardrawing();
mostCurrent._promptlabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sketch = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_folderpath = mostCurrent._common._buildprotofolderpath(mostCurrent.activityBA,mostCurrent._common._currentproto.id,mostCurrent._common._current_data_version);
_filename = mostCurrent._common._buildsketchfilename(mostCurrent.activityBA,_pageid);
try {
_sketch.Initialize(_folderpath,_filename);
mostCurrent._panelcanvas.DrawBitmap((android.graphics.Bitmap)(_sketch.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._panelrect.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("This page's sketch could not be loaded. Please re-draw it."),BA.ObjectToCharSequence("Oops"),mostCurrent.activityBA);
mostCurrent._panelcanvas.DrawRect((android.graphics.Rect)(mostCurrent._panelrect.getObject()),mostCurrent._common._color_background,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 };
mostCurrent._drawingpanel.Invalidate();
// undo history is only kept when reloading the same page
if (_pageid!=mostCurrent._common._currentpage.pageID || mostCurrent._undohistory.getSize()==0) { 
_resetundo();
_setundo(anywheresoftware.b4a.keywords.Common.Not(_undo_allow));
 };
// _currentpage changes only after the undo check above, because that check compares the requested
// ID with the page shown before.
mostCurrent._common._currentpage = mostCurrent._common._getpagefromid(mostCurrent.activityBA,_pageid);
_showpagenamebriefly();
_setpreviousnextpagebuttons();
_showpagenumbersonbutton();
return "";
}
/**
 * Creates a page with a fresh ID, makes it current and shows it blank with the prompt, undo
 * disabled and pen 1 selected.
 */
public static String  _gotonewpage() throws Exception{
mostCurrent._common._currentpage = mostCurrent._common._createnewpage(mostCurrent.activityBA,mostCurrent._common._createnewpageid(mostCurrent.activityBA));
_cleardrawing();
// Setting mode 0 makes _pen1button_click select pen 1 rather than toggle its palette.
_currentmode = (int) (0);
_resetundo();
_setundo(anywheresoftware.b4a.keywords.Common.Not(_undo_allow));
_suppresstoast = anywheresoftware.b4a.keywords.Common.True;
_pen1button_click();
_suppresstoast = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._promptlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_showpagenamebriefly();
_showpagenumbersonbutton();
_setpreviousnextpagebuttons();
// Updates the proto's date, as renaming a page and enabling undo also do.
mostCurrent._common._updateprotodate(mostCurrent.activityBA,mostCurrent._common._use_current_proto);
return "";
}
/**
 * Moves forward only when a later page exists: with 3 pages at index 2, 2 < 2 fails and nothing
 * happens.
 */
public static String  _gotonextpageifany() throws Exception{
int _index = 0;
_index = mostCurrent._common._pagelist.IndexOf((Object)(mostCurrent._common._currentpage));
if (_index<mostCurrent._common._pagelist.getSize()-1) { 
_gotoexistingpage(mostCurrent._common._getpageidfromindex(mostCurrent.activityBA,(int) (_index+1)));
 };
return "";
}
/**
 * Moves back only from index 1 or higher.
 */
public static String  _gotopreviouspageifany() throws Exception{
int _index = 0;
_index = mostCurrent._common._pagelist.IndexOf((Object)(mostCurrent._common._currentpage));
if (_index>0) { 
_gotoexistingpage(mostCurrent._common._getpageidfromindex(mostCurrent.activityBA,(int) (_index-1)));
 };
return "";
}
public static String  _gotoreorderscreen() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._reorder.getObject()));
return "";
}
public static String  _greenbutton_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpencolor(_currentmode,mostCurrent._common._color_green);
_setpenalpha(_currentmode,mostCurrent._common._alpha_solid);
_updatepenalphabutton();
 };
return "";
}
/**
 * Points _currentproto at the selected entry of the proto list and starts an empty page list. For
 * an existing proto the proto file is loaded; when it is missing, the pages are rebuilt from the
 * sketch files, and when that fails too the proto is deleted and the activity finishes. A new
 * proto gets only the entry and the empty list here.
 */
public static String  _loadprototype() throws Exception{
mostCurrent._common._currentproto = (com.elnenia.blackhistoryinventorsquiz.common._proto)(mostCurrent._common._protolist.Get(mostCurrent._common._currentprotoindex));
mostCurrent._common._pagelist.Initialize();
if (mostCurrent._inventdraw._justlaunched==mostCurrent._inventdraw._launch_existing) { 
if (mostCurrent._common._loadprotofromfile(mostCurrent.activityBA,mostCurrent._common._currentprotoindex,mostCurrent._common._current_data_version)==mostCurrent._common._file_missing) { 
// Msgbox2 is modal with a single button, so the warning can only be acknowledged before the
// rebuild starts.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(("\n"+"These drawings are corrupt (caused by a bug in a previous version - sorry).\n"+"\n"+"They can be rebuilt from the sketches."+"\n").trim()),BA.ObjectToCharSequence("Warning"),"Rebuild Drawings","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (mostCurrent._common._rebuildprototypefromsketches(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Sorry, no sketches were found. These drawings will be deleted."),BA.ObjectToCharSequence("Warning"),"Delete Drawings","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
mostCurrent._common._deleteproto(mostCurrent.activityBA,mostCurrent._common._use_current_proto);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Drawings deleted"),anywheresoftware.b4a.keywords.Common.True);
// Nothing is left to show or save, so resume and pause skip their work.
_skipsaveflag = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 }else {
_setdefaultcontrols();
 };
 };
 };
return "";
}
public static String  _magentabutton_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpencolor(_currentmode,mostCurrent._common._color_magenta);
_setpenalpha(_currentmode,mostCurrent._common._alpha_solid);
_updatepenalphabutton();
 };
return "";
}
/**
 * Palettes close and the current sketch is saved before moving, so edits to this page are kept.
 */
public static String  _nextpagebutton_click() throws Exception{
_showpenpalette((int) (1),anywheresoftware.b4a.keywords.Common.False);
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
_savecurrentsketchtofile();
_gotonextpageifany();
return "";
}
/**
 * True when the current page is not the last one in the list.
 */
public static boolean  _nextpageexists() throws Exception{
return (mostCurrent._common._pagelist.IndexOf((Object)(mostCurrent._common._currentpage))<mostCurrent._common._pagelist.getSize()-1);
}
/**
 * The button stays checked while the menu is open; _overflowmenu_closed unchecks it and hides the
 * keyboard.
 */
public static String  _overflowbutton_click() throws Exception{
_showpenpalette((int) (1),anywheresoftware.b4a.keywords.Common.False);
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._overflowbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
_showoverflowmenu();
return "";
}
public static String  _overflowmenu_closed() throws Exception{
mostCurrent._overflowbutton.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._kb.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Close shows a toast and finishes the activity, whose pause handler then saves; Tips replays the
 * toolbar tour.
 */
public static String  _overflowmenu_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
switch (BA.switchObjectToInt(_item.getId(),mostCurrent._common._close_proto,mostCurrent._common._tips_proto)) {
case 0: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Closed "+mostCurrent._common._currentproto.name),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
 break; }
case 1: {
mostCurrent._overflowbutton.setChecked(anywheresoftware.b4a.keywords.Common.False);
_showtoolbartips();
 break; }
}
;
return "";
}
/**
 * Grows the stroke box by half the stroke width plus 1 and clamps it to the panel. For width 8 the
 * pad is 5: x from 100 to 200 becomes 95 to 205, and a minimum x of 2 clamps to 0.
 */
public static String  _padminmaxxy() throws Exception{
float _padsize = 0f;
_padsize = (float) (_currentstrokewidth/(double)2+1);
_minx = (float) (anywheresoftware.b4a.keywords.Common.Max(0,_minx-_padsize));
_miny = (float) (anywheresoftware.b4a.keywords.Common.Max(0,_miny-_padsize));
_maxx = (float) (anywheresoftware.b4a.keywords.Common.Min(mostCurrent._drawingpanel.getWidth(),_maxx+_padsize));
_maxy = (float) (anywheresoftware.b4a.keywords.Common.Min(mostCurrent._drawingpanel.getHeight(),_maxy+_padsize));
return "";
}
/**
 * Same open-menu pattern as the overflow button, for the page menu.
 */
public static String  _pagebutton_click() throws Exception{
_showpenpalette((int) (1),anywheresoftware.b4a.keywords.Common.False);
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pagebutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
_showpagemenu();
return "";
}
public static String  _pagemenu_closed() throws Exception{
mostCurrent._pagebutton.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._kb.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Handles page menu choices behind a progress dialog; the two DoEvents calls let the dialog draw
 * before the work starts. The current sketch is saved first so copy, navigation and the reorder
 * screen see the latest drawing.
 */
public static String  _pagemenu_itemclicked(de.amberhome.actionbarhelper.MenuItemWrapper _item) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("One moment, please..."));
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
_savecurrentsketchtofile();
switch (BA.switchObjectToInt(_item.getId(),_new_page,_copy_page,_rename_page,_reorder_pages,_clear_page,_delete_page)) {
case 0: {
_gotonewpage();
 break; }
case 1: {
_gotoexistingpage(_copycurrentpage());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Copied page. Now editing new copy."),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
// Renaming needs the dialog gone and runs through a delayed call, so the rename panel and keyboard
// open after this menu event has finished.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,prototype.getObject(),"pageRenameButton_Click");
 break; }
case 3: {
_gotoreorderscreen();
 break; }
case 4: {
_prompttoclearpage();
 break; }
case 5: {
// Deleting is refused when only one page is left.
if (mostCurrent._common._pagelist.getSize()>1) { 
_prompttodeletepage();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Sorry, you must have at least 1 page."),BA.ObjectToCharSequence("Warning"),mostCurrent.activityBA);
 };
 break; }
default: {
// the remaining items are the pages, keyed by page id
_gotoexistingpage(_item.getId());
 break; }
}
;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Applies the typed name. Illegal characters are stripped from the trimmed text; an empty result
 * becomes the default name, otherwise the name is cut to _max_name_length. The toast compares the
 * stripped text with the trimmed input, so it appears only when characters were removed, not when
 * the name was merely shortened.
 */
public static String  _pagenameedit_enterpressed() throws Exception{
String _newname = "";
mostCurrent._kb.HideKeyboard(mostCurrent.activityBA);
_newname = mostCurrent._common._stripillegalcharacters(mostCurrent.activityBA,mostCurrent._pagenameedit.getText().trim(),mostCurrent._common._permitted_characters);
if (_newname.length()==0) { 
mostCurrent._common._currentpage.pageName = mostCurrent._common._default_page_name;
 }else {
mostCurrent._common._currentpage.pageName = _newname.substring((int) (0),(int) (anywheresoftware.b4a.keywords.Common.Min(_newname.length(),mostCurrent._common._max_name_length)));
if (!_newname.equals(mostCurrent._pagenameedit.getText().trim())) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Removed some illegal characters from name"),anywheresoftware.b4a.keywords.Common.True);};
 };
mostCurrent._common._updateprotodate(mostCurrent.activityBA,mostCurrent._common._use_current_proto);
_showpagenamebriefly();
return "";
}
/**
 * Cancelling discards the edit: showing the page name again hides the rename panel.
 */
public static String  _pagenameeditcancelbutton_click() throws Exception{
mostCurrent._kb.HideKeyboard(mostCurrent.activityBA);
_showpagenamebriefly();
return "";
}
public static String  _pagenameeditokbutton_click() throws Exception{
_pagenameedit_enterpressed();
return "";
}
public static String  _pagenamelabel_click() throws Exception{
_showpagerenamedialog();
return "";
}
/**
 * One-shot: the timer disables itself, so the name panel stays 2000 ms after each
 * _showpagenamebriefly.
 */
public static String  _pagenametimer_tick() throws Exception{
_pagenametimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pagenamepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _pagerenamebutton_click() throws Exception{
_showpagerenamedialog();
return "";
}
public static String  _pagerenamepanel_click() throws Exception{
return "";
}
/**
 * A first tap selects pen 1 with its stored size; a tap while pen 1 is already the tool toggles
 * its palette and keeps the toggle button checked, since the tap flipped it.
 */
public static String  _pen1button_click() throws Exception{
if (_currentmode==_mode_pen1) { 
_showpenpalette((int) (1),anywheresoftware.b4a.keywords.Common.Not(mostCurrent._penpalette.getVisible()));
mostCurrent._pen1button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_setpensize((int) (1),_currentpen1size);
_selectmode(_mode_pen1);
if (_suppresstoast==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Pen 1 - tap again to change"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String  _pen2button_click() throws Exception{
if (_currentmode==_mode_pen2) { 
_showpenpalette((int) (2),anywheresoftware.b4a.keywords.Common.Not(mostCurrent._penpalette.getVisible()));
mostCurrent._pen2button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_setpensize((int) (2),_currentpen2size);
_selectmode(_mode_pen2);
if (_suppresstoast==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Pen 2 - tap again to change"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * The pen number does not matter when hiding.
 */
public static String  _penclosebutton_click() throws Exception{
_showpenpalette((int) (1),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _penpalette_click() throws Exception{
return "";
}
/**
 * Sets the size for the pen in use; _currentmode serves as the pen number.
 */
public static String  _pensize1button_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpensize(_currentmode,mostCurrent._common._draw_size1);};
return "";
}
public static String  _pensize2button_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpensize(_currentmode,mostCurrent._common._draw_size2);};
return "";
}
public static String  _pensize3button_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpensize(_currentmode,mostCurrent._common._draw_size3);};
return "";
}
public static String  _pensize4button_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpensize(_currentmode,mostCurrent._common._draw_size4);};
return "";
}
/**
 * Configures the rename field, colours, button pictures, the canvas on the drawing panel and its
 * full rectangle, the gesture detector, the toasts and the hover listeners. Button pictures use
 * measured button sizes, so this runs after LoadLayout. All toolbar hovers share the buttonHover
 * event and are told apart by Sender.
 */
public static String  _preparefordrawing() throws Exception{
mostCurrent._kb.Initialize("");
mostCurrent._pagenameedit.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
mostCurrent._pagenameedit.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pagenameedit.setHint("Name of this page");
mostCurrent._pagenameedit.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pagenameedit.setWithSuggestions(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._controlspanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (221),(int) (221),(int) (221)));
mostCurrent._drawingpanel.setColor(mostCurrent._common._color_background);
_setupbuttons();
mostCurrent._panelcanvas.Initialize((android.view.View)(mostCurrent._drawingpanel.getObject()));
// _panelrect covers the whole canvas bitmap; page loads and clears use it as the target rectangle.
mostCurrent._panelrect.Initialize((int) (0),(int) (0),mostCurrent._panelcanvas.getBitmap().getWidth(),mostCurrent._panelcanvas.getBitmap().getHeight());
mostCurrent._gd.SetOnGestureListener(processBA,(android.view.View)(mostCurrent._drawingpanel.getObject()),"drawingPanel_gesture");
// _canundoflag is False after _globals, so a new instance starts with undo disabled.
_setundo(_canundoflag);
mostCurrent._undotoast._initialize(mostCurrent.activityBA,mostCurrent._activity,prototype.getObject(),mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth());
mostCurrent._hovertoast._initialize(mostCurrent.activityBA,mostCurrent._activity,prototype.getObject(),mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth());
mostCurrent._pointerpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._pen1hover.Initialize(processBA,(android.view.View)(mostCurrent._pen1button.getObject()),"buttonHover");
mostCurrent._pen2hover.Initialize(processBA,(android.view.View)(mostCurrent._pen2button.getObject()),"buttonHover");
mostCurrent._eraserhover.Initialize(processBA,(android.view.View)(mostCurrent._eraserbutton.getObject()),"buttonHover");
mostCurrent._undohover.Initialize(processBA,(android.view.View)(mostCurrent._undobutton.getObject()),"buttonHover");
mostCurrent._previoushover.Initialize(processBA,(android.view.View)(mostCurrent._previouspagebutton.getObject()),"buttonHover");
mostCurrent._pagehover.Initialize(processBA,(android.view.View)(mostCurrent._pagebutton.getObject()),"buttonHover");
mostCurrent._nexthover.Initialize(processBA,(android.view.View)(mostCurrent._nextpagebutton.getObject()),"buttonHover");
mostCurrent._overflowhover.Initialize(processBA,(android.view.View)(mostCurrent._overflowbutton.getObject()),"buttonHover");
mostCurrent._drawinghover.Initialize(processBA,(android.view.View)(mostCurrent._drawingpanel.getObject()),"drawingHover");
return "";
}
/**
 * Mirrors _nextpagebutton_click for the previous page.
 */
public static String  _previouspagebutton_click() throws Exception{
_showpenpalette((int) (1),anywheresoftware.b4a.keywords.Common.False);
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
_savecurrentsketchtofile();
_gotopreviouspageifany();
return "";
}
public static boolean  _previouspageexists() throws Exception{
return (mostCurrent._common._pagelist.IndexOf((Object)(mostCurrent._common._currentpage))>0);
}
/**
 * Resets the process-level settings and creates the page name timer, which _activity_create
 * initialises on the first create.
 */
public static String  _process_globals() throws Exception{
_currentorientation = (int) (0);
_pagenametimer = new anywheresoftware.b4a.objects.Timer();
_currentpen1size = (int) (0);
_currentpen2size = (int) (0);
_currentpen1color = (int) (0);
_currentpen2color = (int) (0);
_currentpen1alpha = (int) (0);
_currentpen2alpha = (int) (0);
_currenterasersize = (int) (0);
return "";
}
/**
 * Clears only on the positive button. Undo is reset too: the history is emptied and the snapshot
 * retaken from the cleared canvas, so the clear cannot be undone.
 */
public static String  _prompttoclearpage() throws Exception{
int _wanttodelete = 0;
_wanttodelete = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(("\n"+"Wipe this page clean?\n"+"\n"+"(Cannot be undone)"+"\n").trim()),BA.ObjectToCharSequence("Clear Page"),"Clear Page","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_wanttodelete==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_cleardrawing();
_resetundo();
_setundo(anywheresoftware.b4a.keywords.Common.Not(_undo_allow));
mostCurrent._promptlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * After deletion the same index is shown, or the new last page if the deleted one was last. With 3
 * pages, deleting index 2 gives min(2, 1) = 1; deleting index 0 shows the page that moved to index
 * 0.
 */
public static String  _prompttodeletepage() throws Exception{
int _wanttodelete = 0;
int _oldpageindex = 0;
int _newpageindex = 0;
_wanttodelete = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(("\n"+"Really DELETE this page?\n"+"\n"+"(Cannot be undone)"+"\n").trim()),BA.ObjectToCharSequence("Warning"),"Delete Page","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_wanttodelete==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_oldpageindex = mostCurrent._common._pagelist.IndexOf((Object)(mostCurrent._common._currentpage));
_deletecurrentpage();
_newpageindex = (int) (anywheresoftware.b4a.keywords.Common.Min(_oldpageindex,mostCurrent._common._pagelist.getSize()-1));
// The requested ID differs from the deleted current page, so _gotoexistingpage also resets undo.
_gotoexistingpage(mostCurrent._common._getpageidfromindex(mostCurrent.activityBA,_newpageindex));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Page deleted."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _purplebutton_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpencolor(_currentmode,mostCurrent._common._color_purple);
_setpenalpha(_currentmode,mostCurrent._common._alpha_solid);
_updatepenalphabutton();
 };
return "";
}
public static String  _redbutton_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpencolor(_currentmode,mostCurrent._common._color_red);
_setpenalpha(_currentmode,mostCurrent._common._alpha_solid);
_updatepenalphabutton();
 };
return "";
}
public static String  _removepointer() throws Exception{
mostCurrent._pointerpanel.RemoveView();
_pointerstillactive = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * 999999 and -1 are sentinels that the first touch point replaces in _updateminmaxxy.
 */
public static String  _resetminmaxxy() throws Exception{
_minx = (float) (999999);
_miny = (float) (999999);
_maxx = (float) (-1);
_maxy = (float) (-1);
return "";
}
/**
 * Empties the undo list and re-initialises the snapshot from the canvas bitmap, so the next stroke
 * is cropped against what is shown now.
 */
public static String  _resetundo() throws Exception{
mostCurrent._undohistory.Clear();
mostCurrent._undopanelbitmap.Initialize3((android.graphics.Bitmap)(mostCurrent._panelcanvas.getBitmap().getObject()));
return "";
}
/**
 * Replays the in-memory pen 1, pen 2 and eraser settings through the setters so all three toolbar
 * buttons are redrawn. _currentmode is switched to each pen around its calls; the stroke width and
 * colour end up from whichever setter ran last, so a mode must be selected afterwards.
 */
public static String  _restorecurrentcontrols() throws Exception{
_currentmode = _mode_pen1;
_setpensize((int) (1),_currentpen1size);
_setpencolor((int) (1),_currentpen1color);
_setpenalpha((int) (1),_currentpen1alpha);
_currentmode = _mode_pen2;
_setpensize((int) (2),_currentpen2size);
_setpencolor((int) (2),_currentpen2color);
_setpenalpha((int) (2),_currentpen2alpha);
_seterasersize(_currenterasersize);
return "";
}
/**
 * Same replay, using the settings loaded with an existing proto.
 */
public static String  _restoresavedcontrols() throws Exception{
_currentmode = _mode_pen1;
_setpensize((int) (1),mostCurrent._common._savedpen1size);
_setpencolor((int) (1),mostCurrent._common._savedpen1color);
_setpenalpha((int) (1),mostCurrent._common._savedpen1alpha);
_currentmode = _mode_pen2;
_setpensize((int) (2),mostCurrent._common._savedpen2size);
_setpencolor((int) (2),mostCurrent._common._savedpen2color);
_setpenalpha((int) (2),mostCurrent._common._savedpen2alpha);
_seterasersize(mostCurrent._common._savederasersize);
return "";
}
/**
 * Saves the shown sketch, the current proto and the proto list, all under the current data
 * version.
 */
public static String  _saveall() throws Exception{
_savecurrentsketchtofile();
mostCurrent._common._saveprototofile(mostCurrent.activityBA,mostCurrent._common._currentprotoindex,mostCurrent._common._current_data_version);
mostCurrent._common._saveprotolisttofile(mostCurrent.activityBA,mostCurrent._common._current_data_version);
return "";
}
/**
 * Writes the canvas bitmap as PNG over the current page's sketch file, named from its page ID; PNG
 * is lossless, so the quality value 100 has no effect.
 */
public static String  _savecurrentsketchtofile() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.objects.streams.File.OpenOutput(mostCurrent._common._buildprotofolderpath(mostCurrent.activityBA,mostCurrent._common._currentproto.id,mostCurrent._common._current_data_version),mostCurrent._common._buildsketchfilename(mostCurrent.activityBA,mostCurrent._common._currentpage.pageID),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcanvas.getBitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
return "";
}
/**
 * Hides palettes only when the mode really changes, unchecks all three tool toggles and checks the
 * one for the new mode, setting its stroke width and colour. The eraser paints with the background
 * colour. An unknown mode such as 0 leaves every toggle unchecked and the stroke unchanged.
 */
public static String  _selectmode(int _newmode) throws Exception{
if (_newmode!=_currentmode) { 
_currentmode = _newmode;
_showpenpalette((int) (1),anywheresoftware.b4a.keywords.Common.False);
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._pen1button.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pen2button.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._eraserbutton.setChecked(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_newmode,_mode_pen1,_mode_pen2,_mode_eraser)) {
case 0: {
_setpensize((int) (1),_currentpen1size);
_setpencolor((int) (1),_currentpen1color);
mostCurrent._pen1button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_setpensize((int) (2),_currentpen2size);
_setpencolor((int) (2),_currentpen2color);
mostCurrent._pen2button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
_seterasersize(_currenterasersize);
_currentstrokecolor = mostCurrent._common._color_background;
mostCurrent._eraserbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
return "";
}
/**
 * Applies the default settings for both pens and the eraser; like the restore methods it leaves
 * _currentmode at pen 2.
 */
public static String  _setdefaultcontrols() throws Exception{
_currentmode = _mode_pen1;
_setpensize((int) (1),mostCurrent._common._pen1_size_default);
_setpencolor((int) (1),mostCurrent._common._pen1_color_default);
_setpenalpha((int) (1),mostCurrent._common._pen1_alpha_default);
_currentmode = _mode_pen2;
_setpensize((int) (2),mostCurrent._common._pen2_size_default);
_setpencolor((int) (2),mostCurrent._common._pen2_color_default);
_setpenalpha((int) (2),mostCurrent._common._pen2_alpha_default);
_seterasersize(mostCurrent._common._eraser_size_default);
return "";
}
/**
 * Uses the prebuilt drawable for this size as the eraser button background, sets the stroke width
 * and remembers the size. A size matching no constant still changes the background but keeps the
 * old width.
 */
public static String  _seterasersize(int _newerasersize) throws Exception{
mostCurrent._eraserbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._eraserdrawables[_newerasersize].getObject()));
switch (BA.switchObjectToInt(_newerasersize,mostCurrent._common._eraser_size1,mostCurrent._common._eraser_size2,mostCurrent._common._eraser_size3,mostCurrent._common._eraser_size4)) {
case 0: {
_currentstrokewidth = mostCurrent._common._eraser_width1;
 break; }
case 1: {
_currentstrokewidth = mostCurrent._common._eraser_width2;
 break; }
case 2: {
_currentstrokewidth = mostCurrent._common._eraser_width3;
 break; }
case 3: {
_currentstrokewidth = mostCurrent._common._eraser_width4;
 break; }
}
;
_currenterasersize = _newerasersize;
return "";
}
/**
 * Stores the alpha for one pen, recomputes the stroke colour from that pen's colour and rebuilds
 * its button. Any value other than 1 is treated as pen 2.
 */
public static String  _setpenalpha(int _whichpen,int _newalpha) throws Exception{
if (_whichpen==1) { 
_currentpen1alpha = _newalpha;
_currentstrokecolor = mostCurrent._common._combinecolorandalpha(mostCurrent.activityBA,_currentpen1color,_newalpha);
mostCurrent._pen1button.setBackground((android.graphics.drawable.Drawable)(_createpenbuttondrawable(_currentpen1size,_currentpen1color,_currentpen1alpha).getObject()));
 }else {
_currentpen2alpha = _newalpha;
_currentstrokecolor = mostCurrent._common._combinecolorandalpha(mostCurrent.activityBA,_currentpen2color,_newalpha);
mostCurrent._pen2button.setBackground((android.graphics.drawable.Drawable)(_createpenbuttondrawable(_currentpen2size,_currentpen2color,_currentpen2alpha).getObject()));
 };
return "";
}
/**
 * Colour counterpart of _setpenalpha: keeps the pen's alpha, recomputes the stroke colour and
 * rebuilds the button.
 */
public static String  _setpencolor(int _whichpen,int _newcolor) throws Exception{
if (_whichpen==1) { 
_currentpen1color = _newcolor;
_currentstrokecolor = mostCurrent._common._combinecolorandalpha(mostCurrent.activityBA,_newcolor,_currentpen1alpha);
mostCurrent._pen1button.setBackground((android.graphics.drawable.Drawable)(_createpenbuttondrawable(_currentpen1size,_currentpen1color,_currentpen1alpha).getObject()));
 }else {
_currentpen2color = _newcolor;
_currentstrokecolor = mostCurrent._common._combinecolorandalpha(mostCurrent.activityBA,_newcolor,_currentpen2alpha);
mostCurrent._pen2button.setBackground((android.graphics.drawable.Drawable)(_createpenbuttondrawable(_currentpen2size,_currentpen2color,_currentpen2alpha).getObject()));
 };
return "";
}
/**
 * The width is set before the pen is chosen, so _currentstrokewidth changes even when the pen
 * named is not the one in use.
 */
public static String  _setpensize(int _whichpen,int _newpensize) throws Exception{
switch (BA.switchObjectToInt(_newpensize,mostCurrent._common._draw_size1,mostCurrent._common._draw_size2,mostCurrent._common._draw_size3,mostCurrent._common._draw_size4)) {
case 0: {
_currentstrokewidth = mostCurrent._common._draw_width1;
 break; }
case 1: {
_currentstrokewidth = mostCurrent._common._draw_width2;
 break; }
case 2: {
_currentstrokewidth = mostCurrent._common._draw_width3;
 break; }
case 3: {
_currentstrokewidth = mostCurrent._common._draw_width4;
 break; }
}
;
if (_whichpen==1) { 
_currentpen1size = _newpensize;
mostCurrent._pen1button.setBackground((android.graphics.drawable.Drawable)(_createpenbuttondrawable(_currentpen1size,_currentpen1color,_currentpen1alpha).getObject()));
 }else {
_currentpen2size = _newpensize;
mostCurrent._pen2button.setBackground((android.graphics.drawable.Drawable)(_createpenbuttondrawable(_currentpen2size,_currentpen2color,_currentpen2alpha).getObject()));
 };
return "";
}
/**
 * With 4 pages at index 0, previous is disabled and next enabled; at index 3 it is the other way
 * round.
 */
public static String  _setpreviousnextpagebuttons() throws Exception{
int _index = 0;
_index = mostCurrent._common._pagelist.IndexOf((Object)(mostCurrent._common._currentpage));
mostCurrent._previouspagebutton.setEnabled(_index>0);
mostCurrent._nextpagebutton.setEnabled(_index<mostCurrent._common._pagelist.getSize()-1);
return "";
}
/**
 * Enabling undo also updates the proto's date, so each finished stroke marks the proto as changed.
 */
public static String  _setundo(boolean _undoflag) throws Exception{
mostCurrent._undobutton.setEnabled(_undoflag);
_canundoflag = _undoflag;
if (_undoflag) { 
mostCurrent._common._updateprotodate(mostCurrent.activityBA,mostCurrent._common._use_current_proto);};
return "";
}
/**
 * Eraser drawables are built for sizes 1 to 4 before the size buttons; the page and overflow
 * buttons take shared state drawables.
 */
public static String  _setupbuttons() throws Exception{
int _i = 0;
_createpensizebuttons();
_createpencolorbuttons();
for (_i = 1;_i <= 4;_i++) {
_createeraserbuttondrawables(_i);
 }
_createerasersizebuttons();
mostCurrent._pagebutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._common._createbuttonstatelistdrawable(mostCurrent.activityBA,"page").getObject()));
mostCurrent._overflowbutton.setBackground((android.graphics.drawable.Drawable)(mostCurrent._common._createbuttonstatelistdrawable(mostCurrent.activityBA,"overflow").getObject()));
return "";
}
/**
 * Checking a size button can raise its CheckedChange handler, which hides this palette; the
 * palette is made visible only after the check. Any open hover toast is closed in both cases.
 */
public static String  _showeraserpalette(boolean _flag) throws Exception{
if (_flag) { 
switch (BA.switchObjectToInt(_currenterasersize,mostCurrent._common._eraser_size1,mostCurrent._common._eraser_size2,mostCurrent._common._eraser_size3,mostCurrent._common._eraser_size4)) {
case 0: {
mostCurrent._erasersize1button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
mostCurrent._erasersize2button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._erasersize3button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._erasersize4button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
mostCurrent._eraserpalette.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._eraserpalette.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._hovertoast._closenow();
return "";
}
/**
 * Shown only when neither palette is open, because the delayed call may arrive after a palette
 * opened.
 */
public static String  _showhovertoast(String _buttonname,com.elnenia.blackhistoryinventorsquiz.prototype._percentposition _position) throws Exception{
if (mostCurrent._penpalette.getVisible()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._eraserpalette.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._hovertoast._toastmessageshow2(_buttonname,(int) (2),(int) (_position.y),(int) (_position.x),"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (16),anywheresoftware.b4a.keywords.Common.True,(int) (10));
 };
return "";
}
/**
 * Menu ids are _close_proto and _tips_proto, matched in _overflowmenu_itemclicked.
 */
public static String  _showoverflowmenu() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
de.amberhome.actionbarhelper.PopupMenuWrapper _pum = null;
_pum = new de.amberhome.actionbarhelper.PopupMenuWrapper();
_pum.Initialize(mostCurrent.activityBA,"overflowMenu",(android.view.View)(mostCurrent._overflowbutton.getObject()));
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"cancel32.png").getObject()));
_pum.AddMenuItem(mostCurrent._common._close_proto,BA.ObjectToCharSequence("Close Drawings"),(android.graphics.drawable.Drawable)(_bmp.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"tips32.png").getObject()));
_pum.AddMenuItem(mostCurrent._common._tips_proto,BA.ObjectToCharSequence("Tips"),(android.graphics.drawable.Drawable)(_bmp.getObject()));
_pum.Show();
return "";
}
/**
 * Builds the page menu: six command items, then one item per page with the page ID as its id and
 * the current page marked with a different icon. Reordering is enabled only with more than one
 * page.
 */
public static String  _showpagemenu() throws Exception{
de.amberhome.actionbarhelper.PopupMenuWrapper _pum = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage _thispage = null;
de.amberhome.actionbarhelper.MenuItemWrapper _mi = null;
_pum = new de.amberhome.actionbarhelper.PopupMenuWrapper();
_pum.Initialize(mostCurrent.activityBA,"pageMenu",(android.view.View)(mostCurrent._pagebutton.getObject()));
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"new32.png").getObject()));
_pum.AddMenuItem(_new_page,BA.ObjectToCharSequence("New Page At End"),(android.graphics.drawable.Drawable)(_bmp.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"copy32.png").getObject()));
_pum.AddMenuItem(_copy_page,BA.ObjectToCharSequence("Copy Page"),(android.graphics.drawable.Drawable)(_bmp.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"edit32.png").getObject()));
_pum.AddMenuItem(_rename_page,BA.ObjectToCharSequence("Rename Page..."),(android.graphics.drawable.Drawable)(_bmp.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"reorder32.png").getObject()));
_mi = new de.amberhome.actionbarhelper.MenuItemWrapper();
_mi = _pum.AddMenuItem(_reorder_pages,BA.ObjectToCharSequence("Reorder Pages..."),(android.graphics.drawable.Drawable)(_bmp.getObject()));
_mi.setEnabled(mostCurrent._common._pagelist.getSize()>1);
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"clear32.png").getObject()));
_pum.AddMenuItem(_clear_page,BA.ObjectToCharSequence("Clear Page..."),(android.graphics.drawable.Drawable)(_bmp.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"delete32.png").getObject()));
_pum.AddMenuItem(_delete_page,BA.ObjectToCharSequence("Delete Page..."),(android.graphics.drawable.Drawable)(_bmp.getObject()));
{
final BA.IterableList _pages = mostCurrent._common._pagelist;
final int _pagecount = _pages.getSize();
for (int _pageindex = 0; _pageindex < _pagecount;_pageindex++){
_thispage = (com.elnenia.blackhistoryinventorsquiz.prototype._sketchpage)(_pages.Get(_pageindex));
if (_thispage.pageID==mostCurrent._common._currentpage.pageID) { 
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"current32.png").getObject()));
 }else {
_bmp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"blank32.png").getObject()));
 };
_pum.AddMenuItem(_thispage.pageID,BA.ObjectToCharSequence(mostCurrent._common._buildfullpagename(mostCurrent.activityBA,_thispage)),(android.graphics.drawable.Drawable)(_bmp.getObject()));
 }
};
_pum.Show();
return "";
}
/**
 * Hides the rename panel, shows the full page name and starts the one-shot timer that hides it
 * again.
 */
public static String  _showpagenamebriefly() throws Exception{
mostCurrent._pagerenamepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pagenamelabel.setText(BA.ObjectToCharSequence(mostCurrent._common._buildfullpagename(mostCurrent.activityBA,mostCurrent._common._currentpage)));
mostCurrent._pagenamepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pagenametimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows position and count on two lines, so the second of five pages reads 2 above 5. The same
 * text is used for on and off so the toggle state does not change it.
 */
public static String  _showpagenumbersonbutton() throws Exception{
mostCurrent._pagebutton.setTextOn(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._common._pagelist.IndexOf((Object)(mostCurrent._common._currentpage))+1)+"\n"+BA.NumberToString(mostCurrent._common._pagelist.getSize())));
mostCurrent._pagebutton.setTextOff(BA.ObjectToCharSequence(mostCurrent._pagebutton.getTextOn()));
mostCurrent._common._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pagebutton.getObject()))),(int) (0),(int) (0),(int) (0),(int) (7));
return "";
}
/**
 * Opens the rename panel with the current name selected, stops the name timer, and limits keyboard
 * input to _permitted_characters before showing the keyboard.
 */
public static String  _showpagerenamedialog() throws Exception{
_pagenametimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pagenamepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pagenameedit.setText((Object)(mostCurrent._common._currentpage.pageName));
mostCurrent._pagenameedit.SelectAll();
mostCurrent._pagerenamepanel.BringToFront();
mostCurrent._pagerenamepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._kb.SetCustomFilter((android.widget.EditText)(mostCurrent._pagenameedit.getObject()),android.text.InputType.TYPE_CLASS_TEXT,mostCurrent._common._permitted_characters);
mostCurrent._kb.ShowKeyboard((android.view.View)(mostCurrent._pagenameedit.getObject()));
return "";
}
/**
 * Positions and fills the pen palette for pen 1 or 2. In portrait it sits on top of the toolbar at
 * the pen button's left; in landscape it sits left of the toolbar at the button's top. The size,
 * colour and, when translucent, alpha buttons are checked to match the pen.
 */
public static String  _showpenpalette(int _pennumber,boolean _flag) throws Exception{
int _savealpha = 0;
if (_flag) { 
if (_pennumber==1) { 
if (_currentorientation==mostCurrent._common._orientation_portrait) { 
mostCurrent._penpalette.setLeft(mostCurrent._pen1button.getLeft());
mostCurrent._penpalette.setTop((int) (mostCurrent._controlspanel.getTop()-mostCurrent._penpalette.getHeight()));
 }else {
mostCurrent._penpalette.setLeft((int) (mostCurrent._controlspanel.getLeft()-mostCurrent._penpalette.getWidth()));
mostCurrent._penpalette.setTop(mostCurrent._pen1button.getTop());
 };
switch (BA.switchObjectToInt(_currentpen1size,mostCurrent._common._draw_size1,mostCurrent._common._draw_size2,mostCurrent._common._draw_size3,mostCurrent._common._draw_size4)) {
case 0: {
mostCurrent._pensize1button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
mostCurrent._pensize2button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._pensize3button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._pensize4button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
// checking a colour button resets the alpha, so it is restored afterwards
_savealpha = _currentpen1alpha;
// A colour outside the eight leaves no colour button checked.
switch (BA.switchObjectToInt(_currentpen1color,mostCurrent._common._color_red,mostCurrent._common._color_green,mostCurrent._common._color_blue,mostCurrent._common._color_purple,mostCurrent._common._color_black,mostCurrent._common._color_yellow,mostCurrent._common._color_cyan,mostCurrent._common._color_magenta)) {
case 0: {
mostCurrent._redbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
mostCurrent._greenbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._bluebutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._purplebutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
mostCurrent._blackbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 5: {
mostCurrent._yellowbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 6: {
mostCurrent._cyanbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 7: {
mostCurrent._magentabutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
_currentpen1alpha = _savealpha;
if (_currentpen1alpha==mostCurrent._common._alpha_translucent) { 
mostCurrent._alphabutton.setChecked(anywheresoftware.b4a.keywords.Common.True);};
 }else {
if (_currentorientation==mostCurrent._common._orientation_portrait) { 
mostCurrent._penpalette.setLeft(mostCurrent._pen2button.getLeft());
mostCurrent._penpalette.setTop((int) (mostCurrent._controlspanel.getTop()-mostCurrent._penpalette.getHeight()));
 }else {
mostCurrent._penpalette.setLeft((int) (mostCurrent._controlspanel.getLeft()-mostCurrent._penpalette.getWidth()));
mostCurrent._penpalette.setTop(mostCurrent._pen2button.getTop());
 };
switch (BA.switchObjectToInt(_currentpen2size,mostCurrent._common._draw_size1,mostCurrent._common._draw_size2,mostCurrent._common._draw_size3,mostCurrent._common._draw_size4)) {
case 0: {
mostCurrent._pensize1button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
mostCurrent._pensize2button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._pensize3button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._pensize4button.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
_savealpha = _currentpen2alpha;
switch (BA.switchObjectToInt(_currentpen2color,mostCurrent._common._color_red,mostCurrent._common._color_green,mostCurrent._common._color_blue,mostCurrent._common._color_purple,mostCurrent._common._color_black,mostCurrent._common._color_yellow,mostCurrent._common._color_cyan,mostCurrent._common._color_magenta)) {
case 0: {
mostCurrent._redbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
mostCurrent._greenbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
mostCurrent._bluebutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
mostCurrent._purplebutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
mostCurrent._blackbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 5: {
mostCurrent._yellowbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 6: {
mostCurrent._cyanbutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 7: {
mostCurrent._magentabutton.setChecked(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
_currentpen2alpha = _savealpha;
if (_currentpen2alpha==mostCurrent._common._alpha_translucent) { 
mostCurrent._alphabutton.setChecked(anywheresoftware.b4a.keywords.Common.True);};
 };
mostCurrent._penpalette.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._penpalette.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._hovertoast._closenow();
return "";
}
/**
 * Replaces any previous tips with one for the toolbar and one per toolbar button, shows them and
 * clears _isnewproto so the tour does not start by itself again.
 */
public static String  _showtoolbartips() throws Exception{
mostCurrent._tips._resetsettings();
mostCurrent._tips._addtipforview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._controlspanel.getObject()))),"How to draw","A quick tour of the drawing tools...");
mostCurrent._tips._addtipforview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pen1button.getObject()))),"Pen 1","This is your main drawing tool. It defaults to a thin black line, but you can tap twice to change its size, colour, and transparency.");
mostCurrent._tips._addtipforview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pen2button.getObject()))),"Pen 2","Another pen to alternate with. It defaults to a yellow highlighter, but you can tap twice to change it.");
mostCurrent._tips._addtipforview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._eraserbutton.getObject()))),"Eraser","Erases parts of your sketch. You can tap it twice to change size.");
mostCurrent._tips._addtipforview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._undobutton.getObject()))),"Undo","Un-draws your most recent strokes on this page, one at a time.");
mostCurrent._tips._addtipforview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._previouspagebutton.getObject()))),"Previous page","Goes to the previous page.");
mostCurrent._tips._addtipforview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pagebutton.getObject()))),"Page menu","Lets you manage pages (add, delete, go to, etc.). The icon shows the current page # and the total #.");
mostCurrent._tips._addtipforview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._nextpagebutton.getObject()))),"Next page","Goes to the next page.");
mostCurrent._tips._addtipforview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._overflowbutton.getObject()))),"More menu","Additional features such as closing this module and showing these tips.");
mostCurrent._tips._show();
mostCurrent._inventdraw._isnewproto = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Records undo for a finished stroke: the box is cropped from the pre-stroke snapshot and stored
 * with its top-left corner, then the snapshot is retaken from the canvas for the next stroke. For
 * box (95, 40) to (205, 130) the crop is 110 by 90, stored at (95, 40).
 */
public static String  _storeforundo(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _drawnrect) throws Exception{
com.elnenia.blackhistoryinventorsquiz.prototype._undoitem _newundoitem = null;
// when memory runs low the oldest undo step is dropped
if (_enoughmemoryforundo()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._undohistory.getSize()>0) { 
mostCurrent._undohistory.RemoveAt((int) (0));
 };
 };
_newundoitem = new com.elnenia.blackhistoryinventorsquiz.prototype._undoitem();
_newundoitem.Initialize();
_newundoitem.rectBitmap.Initialize3(mostCurrent._bmplus.Crop((android.graphics.Bitmap)(mostCurrent._undopanelbitmap.getObject()),_drawnrect.getLeft(),_drawnrect.getTop(),(int) (_drawnrect.getRight()-_drawnrect.getLeft()),(int) (_drawnrect.getBottom()-_drawnrect.getTop())));
_newundoitem.x = _drawnrect.getLeft();
_newundoitem.y = _drawnrect.getTop();
mostCurrent._undohistory.Add((Object)(_newundoitem));
_undototal = mostCurrent._undohistory.getSize();
mostCurrent._undopanelbitmap.Initialize3((android.graphics.Bitmap)(mostCurrent._panelcanvas.getBitmap().getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("38323085","free after storeForUndo: ",0);
mostCurrent._common._logfreememory(mostCurrent.activityBA);
return "";
}
/**
 * Undoes the last stroke by drawing its stored crop back at its corner and dropping it from the
 * list. The list must not be empty; _setundo disables the button once it empties. The snapshot is
 * retaken so the next stroke crops against the restored canvas.
 */
public static String  _undobutton_click() throws Exception{
com.elnenia.blackhistoryinventorsquiz.prototype._undoitem _oldundoitem = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _undorect = null;
String _proctext = "";
anywheresoftware.b4a.keywords.Common.LogImpl("38454147","undo size = "+BA.NumberToString(mostCurrent._undohistory.getSize()),0);
_showpenpalette((int) (1),anywheresoftware.b4a.keywords.Common.False);
_showeraserpalette(anywheresoftware.b4a.keywords.Common.False);
_oldundoitem = (com.elnenia.blackhistoryinventorsquiz.prototype._undoitem)(mostCurrent._undohistory.Get(mostCurrent._undohistory.getSize()-1));
_undorect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_undorect.Initialize(_oldundoitem.x,_oldundoitem.y,(int) (_oldundoitem.x+_oldundoitem.rectBitmap.getWidth()),(int) (_oldundoitem.y+_oldundoitem.rectBitmap.getHeight()));
mostCurrent._panelcanvas.DrawBitmap((android.graphics.Bitmap)(_oldundoitem.rectBitmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_undorect.getObject()));
mostCurrent._undohistory.RemoveAt((int) (mostCurrent._undohistory.getSize()-1));
if (_suppresstoast==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._undotoast._closenow();
if (mostCurrent._undohistory.getSize()>0) { 
// With 5 strokes stored and one undone this reads 4 of 5; the total stays that of the last stored
// stroke.
_proctext = "Undo drawing: "+BA.NumberToString(mostCurrent._undohistory.getSize())+" of "+BA.NumberToString(_undototal);
mostCurrent._undotoast._toastmessageshow2(_proctext,(int) (2),(int) (85),(int) (50),"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (16),anywheresoftware.b4a.keywords.Common.True,(int) (10));
 }else {
mostCurrent._undotoast._toastmessageshow2("No more drawing to undo",(int) (2),(int) (85),(int) (50),"",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (16),anywheresoftware.b4a.keywords.Common.True,(int) (10));
 };
 };
mostCurrent._drawingpanel.Invalidate();
mostCurrent._undopanelbitmap.Initialize3((android.graphics.Bitmap)(mostCurrent._panelcanvas.getBitmap().getObject()));
mostCurrent._common._logfreememory(mostCurrent.activityBA);
_setundo(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._undohistory.getSize()==0));
mostCurrent._promptlabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _updateminmaxxy(float _x,float _y) throws Exception{
_minx = (float) (anywheresoftware.b4a.keywords.Common.Min(_minx,_x));
_miny = (float) (anywheresoftware.b4a.keywords.Common.Min(_miny,_y));
_maxx = (float) (anywheresoftware.b4a.keywords.Common.Max(_maxx,_x));
_maxy = (float) (anywheresoftware.b4a.keywords.Common.Max(_maxy,_y));
return "";
}
/**
 * Redraws the alpha button as a swatch of the current pen's colour at translucent alpha, with the
 * check overlay when checked or pressed; the colour handlers call it after each colour change.
 */
public static String  _updatepenalphabutton() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _butdrawable = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _buttoncnv = null;
int _displaycolor = 0;
anywheresoftware.b4j.object.JavaObject _rdbutton = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dstrect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tilebitmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconimage = null;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_butdrawable = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_buttoncnv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rdbutton = new anywheresoftware.b4j.object.JavaObject();
_dstrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_displaycolor = 0;
if (_currentmode==_mode_pen1) { 
_displaycolor = mostCurrent._common._combinecolorandalpha(mostCurrent.activityBA,_currentpen1color,mostCurrent._common._alpha_translucent);
 }else {
_displaycolor = mostCurrent._common._combinecolorandalpha(mostCurrent.activityBA,_currentpen2color,mostCurrent._common._alpha_translucent);
 };
_butdrawable.Initialize();
_dstrect.Initialize((int) (0),(int) (0),mostCurrent._alphabutton.getWidth(),mostCurrent._alphabutton.getHeight());
_tilebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_iconimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tilebitmap.InitializeMutable(mostCurrent._alphabutton.getWidth(),mostCurrent._alphabutton.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(_displaycolor);
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_tilebitmap.InitializeMutable(mostCurrent._alphabutton.getWidth(),mostCurrent._alphabutton.getHeight());
_buttoncnv.Initialize2(_tilebitmap.getObject());
_buttoncnv.DrawColor(_displaycolor);
_iconimage.Initialize(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"check-disabled.png");
_buttoncnv.DrawBitmap((android.graphics.Bitmap)(_iconimage.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_dstrect.getObject()));
_bmp.Initialize((android.graphics.Bitmap)(_tilebitmap.getObject()));
_bmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_butdrawable.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_butdrawable.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp.getObject()));
_rdbutton.setObject((android.widget.RadioButton)(mostCurrent._alphabutton.getObject()));
_rdbutton.RunMethod("setButtonDrawable",new Object[]{(Object)(_butdrawable.getObject())});
return "";
}
/**
 * Moves the pointer only while it is shown, offset by half the stroke width from the touch point.
 */
public static String  _updatepointer(float _x,float _y) throws Exception{
if (_pointerstillactive==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pointerpanel.setLeft((int) (_x-_currentstrokewidth/(double)2));
mostCurrent._pointerpanel.setTop((int) (_y-_currentstrokewidth/(double)2));
 };
return "";
}
public static String  _yellowbutton_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_setpencolor(_currentmode,mostCurrent._common._color_yellow);
_setpenalpha(_currentmode,mostCurrent._common._alpha_solid);
_updatepenalphabutton();
 };
return "";
}
/**
 * Page record: pageID names the page's sketch file and is its page menu item id; pageName is what
 * the page label shows.
 */
public static class _sketchpage {
public boolean IsInitialized;
public int pageID;
public String pageName;
public void Initialize() {
IsInitialized = true;
pageID = 0;
pageName = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Toast position in percent of the activity size, as filled in by _buttonhover_hoverstart.
 */
public static class _percentposition {
public boolean IsInitialized;
public float x;
public float y;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Undo step: the pixels under a stroke's box before it was drawn, and the box's top-left corner in
 * panel pixels.
 */
public static class _undoitem {
public boolean IsInitialized;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper rectBitmap;
public int x;
public int y;
public void Initialize() {
IsInitialized = true;
rectBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
x = 0;
y = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}}
}
