/*
 * Runs a timed tile-clearing puzzle inside an Android activity. The lifecycle code builds the BA
 * runtime, waits for the first layout, then raises activity_create, which adds an ad view and a
 * LibGDX surface. The LibGDX callbacks load the assets in lg_create and draw each frame in
 * lg_render. Each frame shows the splash/options screen, the main menu or the game board, chosen
 * by the static flags splashscreendone, gamerunning and gameover. ip_touchdown sends touches to a
 * handler chosen by the same flags. Game state sits in static fields and in fields of mostCurrent,
 * which the render and input code share; settings and the high score are kept in settings.dat.
 */
package com.elnenia.blackhistoryinventorsquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.audio.lgMusic;
import anywheresoftware.b4a.libgdx.audio.lgSound;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgGL;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.graphics.lgTextureRegion;
import anywheresoftware.b4a.libgdx.input.lgInputProcessor;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import com.badlogic.gdx.graphics.Color;

import java.lang.ref.WeakReference;

/**
 * Static fields hold state for the whole process and outlive any one activity instance. The static
 * game methods reach the instance fields through mostCurrent, so they expect a live current
 * instance.
 */
public class bhigamecrush extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it so that work queued for an instance that is no longer
	 * current is dropped.
	 */
	public static bhigamecrush mostCurrent;
	/**
	 * Reset to false on every onCreate. WaitForLayout sets it to true, so the setup in
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. The value is passed to
	 * it as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Never read or written by any method shown here.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem while activity_create runs, and read by onCreateOptionsMenu; null
     * means no items were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance so that only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        // The instance becomes current before anything else, because the hooks and WaitForLayout
        // read mostCurrent.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is created once per process, and a recreated activity reuses it. Sub lookup
		// and the device density scale are also set up only on this first pass.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.elnenia.blackhistoryinventorsquiz", "com.elnenia.blackhistoryinventorsquiz.bhigamecrush");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (bhigamecrush).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before any content is set, so this must stay ahead of
		// setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
   
        // Drops the link to the previous instance's activity BA; afterFirstLayout installs a new
        // one once the layout is measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when the starter helper returns true, with a 5 ms
        // delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the handler every 5 ms until the layout has a width. Events then run against real
	 * sizes, because activity_create reads the activity width and height to compute the viewport
	 * height.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops polling if setup already ran, or if the activity paused in the meantime and
			// mostCurrent was cleared.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured size so that later changes in the window
			// size do not resize the root layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity-level BA and raises the create and resume events. The order is process
	 * globals, then globals, then activity_create and then activity_resume, because
	 * activity_create reads fields that _globals allocates.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; the stale one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.elnenia.blackhistoryinventorsquiz", "com.elnenia.blackhistoryinventorsquiz.bhigamecrush");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that views created in this activity get ids counted from
        // zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised before the normal flow, and the
        // wrapper is then set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.elnenia.blackhistoryinventorsquiz.bhigamecrush", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (bhigamecrush) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later recreations pass false to activity_create.
		isFirst = false;
		// Checked again because handling activity_create can make another instance current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (bhigamecrush) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, so that items added
        // during activity_create appear in the menu; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are collected lazily here and turned into real menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is turned on only when a handler for
            // activity_actionbarhomeclick exists; it is reached by reflection, and a failure is
            // only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar are shown in the action bar when there is room; this
                    // is also set through reflection.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the BA culture, so the "Exit" item raises
			// exit_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home item is handled here; every other item goes to its click listener
    // or to the superclass.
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The window focus event is raised only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender, and always reports the click
	 * as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return bhigamecrush.class;
	}
    /**
     * These cache whether the key handlers exist. null means not yet checked; the lookup runs
     * once, on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the Back key is consumed at once and handled later on the
            // handler. That handling can still finish the activity through runDirectly.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
				// Other keys run at once; only a true result here consumes the key, otherwise the
				// superclass handles it.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and turns its result into "consumed"; kc holds the key code when
	 * the handler is posted.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no handler result) or true counts as consumed. For example,
			// _activity_keypress returns true for Back on the splash screen, so the activity stays
			// open.
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key-down, a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the pause happens before afterFirstLayout ran; no pause
        // event is raised then.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is closed first, so it does not outlive the pausing activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (bhigamecrush) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // An instance that is only paused and not finishing is remembered, so that a new instance
        // can finish it in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The stored instance is forgotten on destroy, whichever instance it was.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised here, so it runs after onResume returns;
        	// ResumeMessage drops it if this instance is no longer current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity only weakly, so a queued message does not keep a destroyed activity
     * alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event when another instance has become current or the activity has paused
			// again.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (bhigamecrush) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to processBA before the hook runs; the hook receives only the request and
	 * result codes, not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
	/**
	 * Raises the "globals" sub, which in this class is _globals; it reallocates the game objects
	 * on every activity creation.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * One activity_permissionresult event is raised per permission, with its name and whether it was
 * granted. grantResults is read at the same index as permissions.
 */
public void onRequestPermissionsResult(int requestCode,
	String permissions[], int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o;
		if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
			o = new Object[] {permissions[i], true};
		else
			o = new Object[] {permissions[i], false};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
	
}

 /**
  * Runs initializeProcessGlobals of the package's main class through reflection. Any failure, such
  * as a missing class or method, is rethrown as a RuntimeException and stops the activity setup.
  */
 public static void initializeProcessGlobals() {
	 try {
		 Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
public Common __c = null;
public AdViewWrapper _adview1 = null;
/**
 * Downward acceleration in viewport units per frame squared. Falling blocks, the board drop-in,
 * dead sprites and the flying menu sprites (at half strength) all use it.
 */
public static float _c_gravity = 0f;
/**
 * Virtual viewport width and height. The camera is set to this size in lg_resize, so all positions
 * are in these units with y pointing up.
 */
public static int _vpw = 0;
public static int _vph = 0;
public ConcreteViewWrapper _surface = null;
public RandomAccessFile _file_settings = null;
/**
 * Frame counter, increased once per rendered frame by whichever draw routine runs. Animations and
 * timed waits compare against it.
 */
public static int _frames = 0;
/**
 * Counts frames only while under ten seconds are left; it drives the pulsing of the time text.
 */
public static int _aframe = 0;
/**
 * Target frame for a pending timed event: the splash auto-advance, the auto-pop of a selection, or
 * the point from which game-over buttons accept input.
 */
public static int _waitforframe = 0;
/**
 * Frame-time factor near 1 at 60 fps, clamped to 0.7 to 1.6 in lg_render. All per-frame motion is
 * multiplied by it.
 */
public static float _fpsscale = 0f;
public List _minispritelist = null;
public List _spritelist = null;
public List _deadspritelist = null;
public List _scoreslist = null;
public LibGDX _lgdx = null;
public lgGL _gl = null;
public lgOrthographicCamera _camera = null;
public lgInputProcessor _lgdx_ip = null;
public lgTexture _img_backing = null;
public lgTexture _img_foregnd = null;
public lgTexture _img_gobacking = null;
public lgTexture _img_logo = null;
public lgTexture _img_bline = null;
public lgTexture _img_sprites = null;
public lgTextureRegion _blineregion = null;
public lgTextureRegion _sprites_region = null;
public lgTextureRegion[][] _img_blineframes = null;
public lgTextureRegion[][] _spriteframes = null;
public lgBitmapFont _bitmapfont = null;
public lgSpriteBatch _batch = null;
public lgSound _snd_select = null;
public lgSound _snd_pop = null;
public lgSound _snd_ting = null;
public lgSound _snd_superpop = null;
public lgSound _snd_warning = null;
public lgSound _snd_gameover = null;
public lgSound _snd_fanfare = null;
public lgMusic _snd_music = null;
public lgMusic _snd_music1 = null;
public lgMusic _snd_music2 = null;
public bhigamecrush._typmenuitem _btn_startgame = null;
public bhigamecrush._typmenuitem _btn_sound = null;
public bhigamecrush._typmenuitem _btn_music = null;
public bhigamecrush._typmenuitem _btn_moregames = null;
public bhigamecrush._typmenuitem _btn_logo = null;
public bhigamecrush._typmenuitem _btn_playstore = null;
public bhigamecrush._typmenuitem _btn_playstore2 = null;
public bhigamecrush._typmenuitem _btn_playagain = null;
public bhigamecrush._typmenuitem _btn_resetscore = null;
public bhigamecrush._typmenuitem _btn_chgmusic = null;
public bhigamecrush._typmenuitem _btn_mainmenu = null;
public static int _gxmax = 0;
public static int _gymax = 0;
/**
 * Board of gxmax columns by gymax rows, indexed [x][y] with y = 0 as the bottom row.
 */
public bhigamecrush._typcell[][] _grid = null;
public static int _boardleft = 0;
public static int _boardbottom = 0;
public static int _cellsize = 0;
/**
 * Block type of the tapped cell while selectconnectedblocks grows the selection.
 */
public static int _temp = 0;
/**
 * Points for the current selection, as computed in the gameplay loop; it is also shown on screen
 * as Worth.
 */
public static int _worth = 0;
public static int _score = 0;
public static boolean _gamerunning = false;
public static boolean _splashscreendone = false;
public static boolean _gameover = false;
public static boolean _gamepaused = false;
/**
 * Number of cells in the current selection; 0 means nothing is selected.
 */
public static int _selected = 0;
public static int _eachworth = 0;
public static int _highscore = 0;
public static float _countdown = 0f;
public static float _warningcount = 0f;
public static boolean _musicplaying = false;
public static boolean _soundplaying = false;
/**
 * Music track number, 1 or 2 as set by changemusic; it is stored in settings.dat.
 */
public static int _track = 0;
/**
 * Horizontal offset of the high score text on the splash screen. A negative value slides the text
 * back into place.
 */
public static int _dx = 0;
/**
 * Vertical offset of the whole board while it drops in, with _offsetymy as its falling speed; the
 * board is settled when the offset is 0.
 */
public static float _offsety = 0f;
public static float _offsetymy = 0f;
/**
 * Shared counter used by drawminisprites as its loop index and by exit_click to hold the dialog
 * result.
 */
public static int _i = 0;
public com.elnenia.blackhistoryinventorsquiz.main _main = null;
public com.elnenia.blackhistoryinventorsquiz.inventors _inventors = null;
public com.elnenia.blackhistoryinventorsquiz.description _description = null;
public com.elnenia.blackhistoryinventorsquiz.game _game = null;
public com.elnenia.blackhistoryinventorsquiz.inventdraw _inventdraw = null;
public com.elnenia.blackhistoryinventorsquiz.prototype _prototype = null;
public com.elnenia.blackhistoryinventorsquiz.common _common = null;
public com.elnenia.blackhistoryinventorsquiz.reorder _reorder = null;
public com.elnenia.blackhistoryinventorsquiz.invent _invent = null;
/**
 * Lays out a 320x50 dip ad view, centred at the top, and the LibGDX surface under it, filling the
 * rest of the screen. It then sets the viewport height from the activity's shape and prepares the
 * sprite lists. All objects used here come from _globals, which runs before this.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"AdView1","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
// The ad's left edge is half of the spare width. For example, on a 400 dip wide screen, (400 -
// 320) / 2 = 40 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
mostCurrent._adview1.BringToFront();
// The surface raises its events under the "LG" prefix, which routes them to the _lg_ subs below.
mostCurrent._surface = mostCurrent._lgdx.InitializeView(mostCurrent.activityBA,"LG");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._surface.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// virtual viewport height keeps the screen's aspect ratio
_vph = (int) (anywheresoftware.b4a.keywords.Common.Round((double)(_vpw*mostCurrent._activity.getHeight())/(double)mostCurrent._activity.getWidth()));
// The lists must be initialized before lg_create fills them and before any draw routine reads
// them.
mostCurrent._minispritelist.Initialize();
mostCurrent._spritelist.Initialize();
mostCurrent._deadspritelist.Initialize();
mostCurrent._scoreslist.Initialize();
// The menu item's event name "Exit" becomes exit_click when clicked.
mostCurrent._activity.AddMenuItem2(BA.ObjectToCharSequence("Exit"),"Exit",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png").getObject()));
return "";
}
/**
 * Back walks one level up the screens. On the splash screen it moves to the main menu; in a
 * running game it asks before leaving, or leaves at once after game over. On the main menu it
 * returns false, so the activity closes.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
// The splash screen handles Back by being marked done, which moves on to the main menu, and the
// key is consumed.
if (anywheresoftware.b4a.keywords.Common.Not(_splashscreendone)) { 
_splashscreendone = true;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_gamerunning) { 
// Pausing stops the countdown in the gameplay loop while the dialog is open.
_gamepaused = anywheresoftware.b4a.keywords.Common.True;
_playsound(mostCurrent._snd_select);
if (anywheresoftware.b4a.keywords.Common.Not(_gameover)) { 
// The confirm dialog is shown only during play. A positive answer ends the game and sets the score
// to 0; any other answer resumes play.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Return to the Crush game menu?"),BA.ObjectToCharSequence(""),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_gamerunning = anywheresoftware.b4a.keywords.Common.False;
_score = (int) (0);
_gameover = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
// After game over, Back leaves for the main menu without asking. gameover stays true until
// setuplevel clears it.
_gamerunning = anywheresoftware.b4a.keywords.Common.False;
_score = (int) (0);
_gameover = anywheresoftware.b4a.keywords.Common.True;
 };
_gamepaused = anywheresoftware.b4a.keywords.Common.False;
_playsound(mostCurrent._snd_select);
// consume the key so the activity is not closed
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
// Reached on the main menu and for non-Back keys. false lets HandleKeyDelayed finish the activity
// for Back.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * LibGDX is paused only when its surface was initialized, then the ad view is paused.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._lgdx.IsInitialized()) { 
mostCurrent._lgdx.Pause();};
mostCurrent._adview1.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
if (mostCurrent._lgdx.IsInitialized()) { 
mostCurrent._lgdx.Resume();};
mostCurrent._adview1.Resume();
return "";
}
/**
 * Adds one rocking decoration sprite at the given viewport position with a random type. Rnd(1, 6)
 * gives 1 to 5, which indexes sprite frames 0 to 4.
 */
public static String  _addminisprite(float _startx,float _starty) throws Exception{
bhigamecrush._typsprite _aspr = null;
_aspr = new bhigamecrush._typsprite();
_aspr.Initialize();
_aspr.x = _startx;
_aspr.y = _starty;
_aspr.ftype = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6));
mostCurrent._minispritelist.Add((Object)(_aspr));
return "";
}
/**
 * Refills only the top row. A cell emptied by dropblocksintospaces gets a new random type and
 * starts one to three cells above its place; for example, dy = 150 with a cell size of 90 draws it
 * 150 units high before it falls.
 */
public static String  _addnewspritestotopofboard() throws Exception{
int _x = 0;
{
final int step2 = 1;
final int limit2 = (int) (_gxmax-1);
_x = (int) (0) ;
for (;(step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ;_x = ((int)(0 + _x + step2))  ) {
if (mostCurrent._grid[_x][(int) (_gymax-1)].typ==0) { 
mostCurrent._grid[_x][(int) (_gymax-1)].typ = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6));
mostCurrent._grid[_x][(int) (_gymax-1)].dy = (float) (anywheresoftware.b4a.keywords.Common.Rnd(_cellsize,(int) (3*_cellsize)));
 };
 }
};
return "";
}
/**
 * Queues a floating score label centred over a cell's top edge. For example, cell (2, 3) with cell
 * size 90, left 100 and bottom 75 puts it at x = 2*90 + 45 + 100 = 325 and y = 3*90 + 90 + 75 =
 * 435.
 */
public static String  _addscoremessage(int _amount,int _x,int _y) throws Exception{
bhigamecrush._typscore _ascore = null;
_ascore = new bhigamecrush._typscore();
_ascore.Initialize();
_ascore.x = (float) ((_x*_cellsize+_cellsize/(double)2+_boardleft));
_ascore.y = (float) ((_y*_cellsize+_cellsize+_boardbottom));
_ascore.amount = _amount;
// Lasts 50 frames; updatescoremessages lifts it 1 unit a frame and then removes it.
_ascore.life = (int) (50);
mostCurrent._scoreslist.Add((Object)(_ascore));
return "";
}
/**
 * Turns a cleared cell into a falling sprite that starts at the cell's position. Empty cells (type
 * 0) are skipped.
 */
public static String  _addtodeadlist(int _ftype,int _x,int _y) throws Exception{
bhigamecrush._typsprite _aspr = null;
if (_ftype>0) { 
_aspr = new bhigamecrush._typsprite();
_aspr.Initialize();
_aspr.x = (float) (_boardleft+_x*_cellsize);
_aspr.y = (float) (_boardbottom+_y*_cellsize);
// A random sideways speed of -5 to 4 and an upward speed of 10 make the sprite jump up before
// gravity pulls it down and off the screen.
_aspr.mx = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (-5),(int) (5)));
_aspr.my = (float) (10);
_aspr.ftype = _ftype;
mostCurrent._deadspritelist.Add((Object)(_aspr));
 };
return "";
}
/**
 * Hit test for a menu item in viewport units. It plays the select sound when hit.
 */
public static boolean  _buttonpressed(bhigamecrush._typmenuitem _but,int _x,int _y) throws Exception{
boolean _pressed = false;
_pressed = anywheresoftware.b4a.keywords.Common.False;
// The horizontal hit range runs from vpw*(1-wide) to vpw*wide. For example, wide 0.8 with vpw 720
// gives 144 to 576, and wide 1 covers the full width, so those buttons differ only in y.
if (_x>_vpw*(1-_but.wide)) { 
// The vertical range runs from 15 below the text's bottom (y - height) to 15 above y.
if (_y>_but.y-_but.height-15) { 
if (_x<_vpw*_but.wide) { 
if (_y<_but.y+15) { 
_pressed = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
 };
if (_pressed) { 
_playsound(mostCurrent._snd_select);};
if (true) return _pressed;
return false;
}
/**
 * Stops the current track, switches to track 1 or else track 2, and saves the choice. Calling this
 * with a track already chosen still restarts play through play_music.
 */
public static String  _changemusic(int _trck) throws Exception{
mostCurrent._snd_music.Stop();
if (_trck==1) { 
mostCurrent._snd_music = mostCurrent._snd_music1;}
else {
mostCurrent._snd_music = mostCurrent._snd_music2;};
// After the first call this replaces the text set in createbuttons.
mostCurrent._btn_chgmusic.text = "Pick Music Track "+BA.NumberToString(_trck);
_track = _trck;
_savesettings();
return "";
}
/**
 * Places every button in viewport units. Each must be set up before load_settings and changemusic
 * write its text, and before ip_touchdown tests it.
 */
public static String  _createbuttons() throws Exception{
_initbtn(mostCurrent._btn_startgame,(float) (1.2),"START GAME",(float) (_vpw*0.5),(float) (_vph*0.5),(float) (0.98));
_initbtn(mostCurrent._btn_sound,(float) (1),"SOUND",(float) (_vpw*0.5),(float) (_vph*0.35),(float) (0.8));
_initbtn(mostCurrent._btn_music,(float) (1),"MUSIC",(float) (_vpw*0.5),(float) (_vph*0.28),(float) (0.8));
_initbtn(mostCurrent._btn_moregames,(float) (0.8),"Game Options",(float) (_vpw*0.5),(float) (_vph*0.15),(float) (0.85));
_initbtn(mostCurrent._btn_playagain,(float) (0.7),"Play Again!",(float) (_vpw*0.5),(float) (_vph*0.45),(float) (0.8));
_initbtn(mostCurrent._btn_mainmenu,(float) (0.7),"Main Menu",(float) (_vpw*0.5),(float) (_vph*0.38),(float) (0.8));
// These left-aligned buttons use wide 1, so their hit area spans the whole width.
_initbtn(mostCurrent._btn_resetscore,(float) (0.7),"Reset Highscore",(float) (80),(float) (_vph*0.85),(float) (1));
_initbtn(mostCurrent._btn_chgmusic,(float) (0.7),"Music Track 1",(float) (80),(float) (_vph*0.76),(float) (1));
_initbtn(mostCurrent._btn_logo,(float) (0.7),"logo",(float) (60),(float) (_vph*0.56),(float) (1));
_initbtn(mostCurrent._btn_playstore,(float) (0.6),"Larkspur Apps",(float) (80),(float) (_vph*0.23),(float) (1));
_initbtn(mostCurrent._btn_playstore2,(float) (0.6),"Website",(float) (80),(float) (_vph*0.16),(float) (1));
// The logo's height is replaced with 20% of the viewport height, which sets both its hit area and
// where splash drawing puts the logo image.
mostCurrent._btn_logo.height = (float) (_vph*0.20);
return "";
}
/**
 * Fills the main-menu background with 26 sprites, for i from 0 to 25 inclusive, each given a
 * random place and motion.
 */
public static String  _createflyingsprites() throws Exception{
bhigamecrush._typsprite _aspr = null;
int _i = 0;
mostCurrent._spritelist.Clear();
{
final int step3 = 1;
final int limit3 = (int) (25);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_aspr = new bhigamecrush._typsprite();
_aspr.Initialize();
_setuprandomsprite(_aspr);
mostCurrent._spritelist.Add((Object)(_aspr));
 }
};
return "";
}
/**
 * Places seven fixed decoration sprites near the top edge, at 93% to 96% of the viewport height.
 */
public static String  _createminisprites() throws Exception{
mostCurrent._minispritelist.Clear();
_addminisprite((float) (40),(float) (_vph*0.946));
_addminisprite((float) (140),(float) (_vph*0.931));
_addminisprite((float) (230),(float) (_vph*0.964));
_addminisprite((float) (330),(float) (_vph*0.964));
_addminisprite((float) (428),(float) (_vph*0.938));
_addminisprite((float) (540),(float) (_vph*0.955));
_addminisprite((float) (620),(float) (_vph*0.958));
return "";
}
/**
 * The font scale must be set before drawshadowtext, because that method measures width at the
 * current scale when centring.
 */
public static String  _draw_button(bhigamecrush._typmenuitem _men,float _offx,float _offy,boolean _centred) throws Exception{
mostCurrent._bitmapfont.Scale(_men.scale);
_drawshadowtext(_men.text,(int) (_men.x+_offx),(int) (_men.y+_offy),_centred);
return "";
}
/**
 * Draws the game-over panel over the board inside the gameplay batch. This is also where a new
 * high score is recorded and saved.
 */
public static String  _draw_gameover_box() throws Exception{
float _rsin = 0f;
_rsin = (float) (0);
// The buttons stay still until waitforframe, which is set 100 frames ahead at game over, then bob
// on a sine wave.
if (_frames>_waitforframe) { 
_rsin = (float) (anywheresoftware.b4a.keywords.Common.Sin((_frames-_waitforframe-1)/(double)12));};
mostCurrent._batch.DrawTex2(mostCurrent._img_gobacking,(float) (_vpw*0.08),(float) (_vph*0.28),(float) (_vpw*0.84),(float) (_vph*0.44));
mostCurrent._bitmapfont.Scale((float) (0.8));
_drawshadowtext("Game Over!",(int) (_vpw*0.49),(int) (_vph*0.66),anywheresoftware.b4a.keywords.Common.True);
// The high score updates as soon as the panel first draws. The fanfare and save run once, because
// the score then equals the high score.
if (_score>_highscore) { 
_highscore = _score;
_playsound(mostCurrent._snd_fanfare);
_savehighscore();
 };
mostCurrent._bitmapfont.Scale((float) (0.7));
// An equal score also shows the new-high-score text.
if (_score==_highscore) { 
_drawshadowtext("NEW HIGH SCORE",(int) (_vpw/(double)2),(int) (_vph*0.58),anywheresoftware.b4a.keywords.Common.True);
 }else {
_drawshadowtext("SCORE",(int) (_vpw/(double)2),(int) (_vph*0.58),anywheresoftware.b4a.keywords.Common.True);
 };
_drawshadowtext(BA.NumberToString(_score),(int) (_vpw/(double)2),(int) (_vph*0.52),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_playagain,(float) (0),(float) (-2*_rsin),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_mainmenu,(float) (0),(float) (-3*_rsin),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Main menu frame: a backdrop larger than the viewport, rocking and flying sprites, the
 * foreground, a pulsing title and bobbing buttons. Music plays at volume 0.5.
 */
public static String  _draw_main_menu() throws Exception{
mostCurrent._batch.Begin();
_frames = (int) (_frames+1);
// The backdrop is drawn 200 units past the left, right and bottom edges, so it still covers the
// view on any aspect ratio.
mostCurrent._batch.DrawTex2(mostCurrent._img_backing,(float) (-200),(float) (-200),(float) (_vpw+400),(float) (_vph+200));
_drawminisprites();
_drawflyingsprites();
mostCurrent._batch.DrawTex2(mostCurrent._img_foregnd,(float) (-200),(float) (-200),(float) (_vpw+400),(float) (_vph*0.6));
// The title scale pulses between 0.75 and 0.85 as the sine runs from -1 to 1.
mostCurrent._bitmapfont.Scale((float) (0.8+anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5)/(double)20));
_drawshadowtext("Black History Inventions",(int) (_vpw*0.45),(int) (_vph*0.78),anywheresoftware.b4a.keywords.Common.True);
_drawshadowtext("Crush",(int) (_vpw*0.65),(int) (_vph*0.7),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_startgame,(float) (0),(float) (-4*anywheresoftware.b4a.keywords.Common.Sin((_frames+40)/(double)10)),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_sound,(float) (0),(float) (-2*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)12)),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_music,(float) (0),(float) (2*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)15)),anywheresoftware.b4a.keywords.Common.True);
_draw_button(mostCurrent._btn_moregames,(float) (0),(float) (2*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)18)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bitmapfont.Scale((float) (0.3));
_drawshadowtext("Copyright Larkspur Games 2015-2020",(int) (_vpw*0.5),(int) (_vph*0.05),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._batch.End();
_play_music((float) (0.5));
return "";
}
/**
 * Draws the splash screen, which also serves as the options screen after Game Options is pressed.
 */
public static String  _draw_splash_screen() throws Exception{
int _wig = 0;
_wig = 0;
// Swing of up to 8 units that moves the option buttons up and down.
_wig = (int) (8*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)10));
mostCurrent._batch.Begin();
_frames = (int) (_frames+1);
// The countdown shows only while frames is below 600. lg_create sets waitforframe 550 frames
// ahead, so at frame 0 it shows round(550/60) = 9 and counts down to 0. After frame 551 the splash
// is marked done.
if (_frames<600) { 
mostCurrent._bitmapfont.Scale((float) (0.8));
// Seconds left, shown at a nominal 60 frames per second.
_drawshadowtext(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((_waitforframe-_frames)/(double)60)),(int) (_vpw*0.5),(int) (_vph*0.69),anywheresoftware.b4a.keywords.Common.True);
if (_frames>_waitforframe) { 
_splashscreendone = anywheresoftware.b4a.keywords.Common.True;};
 };
mostCurrent._bitmapfont.Scale((float) (0.7));
_drawshadowtext("HighScore:"+BA.NumberToString(_highscore),(int) (_dx+60),(int) (_vph*0.95),anywheresoftware.b4a.keywords.Common.False);
// slide the highscore text back in after a reset
if (_dx!=0) { 
_dx = (int) (_dx+16);};
// A positive dx is clamped to 0, which ends the slide. From -720 it takes 45 frames at 16 units
// each.
if (_dx>0) { 
_dx = (int) (0);};
_draw_button(mostCurrent._btn_resetscore,(float) (0),(float) (-_wig),anywheresoftware.b4a.keywords.Common.False);
_draw_button(mostCurrent._btn_chgmusic,(float) (0),(float) (-_wig),anywheresoftware.b4a.keywords.Common.False);
_draw_button(mostCurrent._btn_playstore,(float) (0),(float) (-_wig/(double)2),anywheresoftware.b4a.keywords.Common.False);
_draw_button(mostCurrent._btn_playstore2,(float) (0),(float) (-_wig/(double)2),anywheresoftware.b4a.keywords.Common.False);
// The logo is drawn with its bottom-left corner at the button's y minus its height, which lines it
// up with the logo button's hit area.
mostCurrent._batch.DrawTex(mostCurrent._img_logo,mostCurrent._btn_logo.x,(float) (mostCurrent._btn_logo.y-mostCurrent._btn_logo.height));
mostCurrent._bitmapfont.Scale((float) (0.7));
_drawshadowtext("Ver 1.9",(int) (83),(int) (_vph*0.08),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._batch.End();
_play_music((float) (0.2));
return "";
}
/**
 * Draws edge piece edg from the first row of 40x40 border frames over cell (x, y), moved 10 units
 * down and left.
 */
public static String  _drawborder(int _edg,int _x,int _y) throws Exception{
mostCurrent._batch.DrawRegion2(mostCurrent._img_blineframes[(int) (0)][_edg],(float) (_boardleft+_cellsize*_x-10),(float) (_boardbottom+_cellsize*_y-10),(float) (_cellsize),(float) (_cellsize));
return "";
}
public static String  _drawboundinglines() throws Exception{
int _x = 0;
int _y = 0;
{
final int step2 = 1;
final int limit2 = (int) (_gxmax-1);
_x = (int) (0) ;
for (;(step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ;_x = ((int)(0 + _x + step2))  ) {
{
final int step3 = 1;
final int limit3 = (int) (_gymax-1);
_y = (int) (0) ;
for (;(step3 > 0 && _y <= limit3) || (step3 < 0 && _y >= limit3) ;_y = ((int)(0 + _y + step3))  ) {
// draw an edge wherever a selected cell borders an unselected one or the board edge
if ((mostCurrent._grid[_x][_y].selected==anywheresoftware.b4a.keywords.Common.True)) { 
// Edge index 1 marks the bottom, 0 the top, 2 the left and 3 the right, as used by these four
// tests.
if ((_y==0 || anywheresoftware.b4a.keywords.Common.Not(mostCurrent._grid[_x][(int) (_y-1)].selected))) { 
_drawborder((int) (1),_x,_y);};
if ((_y==_gymax-1 || anywheresoftware.b4a.keywords.Common.Not(mostCurrent._grid[_x][(int) (_y+1)].selected))) { 
_drawborder((int) (0),_x,_y);};
if ((_x==0 || anywheresoftware.b4a.keywords.Common.Not(mostCurrent._grid[(int) (_x-1)][_y].selected))) { 
_drawborder((int) (2),_x,_y);};
if ((_x==_gxmax-1 || anywheresoftware.b4a.keywords.Common.Not(mostCurrent._grid[(int) (_x+1)][_y].selected))) { 
_drawborder((int) (3),_x,_y);};
 };
 }
};
 }
};
return "";
}
/**
 * Moves and draws the main-menu flying sprites. A sprite that has fallen below -100 is given new
 * random values, so the count stays at 26.
 */
public static String  _drawflyingsprites() throws Exception{
bhigamecrush._typsprite _aspr = null;
int _i = 0;
_aspr = new bhigamecrush._typsprite();
_aspr.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._spritelist.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_aspr = (bhigamecrush._typsprite)(mostCurrent._spritelist.Get(_i));
if (_aspr.y<-100) { 
_setuprandomsprite(_aspr);};
mostCurrent._batch.DrawRegion2(mostCurrent._spriteframes[(int) (0)][(int) (_aspr.ftype-1)],_aspr.x,_aspr.y,(float) (60),(float) (60));
// Flying sprites fall under half gravity; the motion is applied after the draw, so it shows on the
// next frame.
_aspr.my = (float) (_aspr.my-_c_gravity/(double)2*_fpsscale);
_aspr.x = (float) (_aspr.x+_aspr.mx*_fpsscale);
_aspr.y = (float) (_aspr.y+_aspr.my*_fpsscale);
 }
};
return "";
}
/**
 * Draws each decoration sprite at 40x40, rotated by the angle wig around its centre (20, 20).
 */
public static String  _drawminisprites() throws Exception{
bhigamecrush._typsprite _asp = null;
float _wig = 0f;
_asp = new bhigamecrush._typsprite();
// The angle swings between -8 and 8 degrees.
_wig = (float) (8*anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)6));
_asp.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._minispritelist.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_asp = (bhigamecrush._typsprite)(mostCurrent._minispritelist.Get(_i));
mostCurrent._batch.DrawRegion3(mostCurrent._spriteframes[(int) (0)][(int) (_asp.ftype-1)],_asp.x,_asp.y,(float) (20),(float) (40),(float) (40),(float) (40),(float) (1),(float) (1),_wig);
// neighbouring sprites rock in opposite directions
_wig = (float) (-_wig);
 }
};
return "";
}
/**
 * Draws each floating score label. Every label sways by the same sine offset of up to 5 units.
 */
public static String  _drawscoremessages() throws Exception{
bhigamecrush._typscore _ascore = null;
float _movex = 0f;
int _i = 0;
_ascore = new bhigamecrush._typscore();
_movex = (float) (anywheresoftware.b4a.keywords.Common.Sin(_frames/(double)5)*5);
_ascore.Initialize();
mostCurrent._bitmapfont.Scale((float) (0.6));
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._scoreslist.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_ascore = (bhigamecrush._typscore)(mostCurrent._scoreslist.Get(_i));
_drawshadowtext(""+BA.NumberToString(_ascore.amount),(int) (_ascore.x+_movex),(int) (_ascore.y),anywheresoftware.b4a.keywords.Common.True);
 }
};
return "";
}
/**
 * Draws the text twice: black at (x, y), then white 2 units left and down over it, which leaves a
 * dark shadow.
 */
public static String  _drawshadowtext(String _txt,int _x,int _y,boolean _centered) throws Exception{
float _xoffset = 0f;
_xoffset = 0f;
if (_centered) { 
// Centring subtracts half the width measured at the current font scale, so callers set the scale
// first.
_xoffset = (float) ((mostCurrent._bitmapfont.GetBounds(BA.ObjectToCharSequence(_txt)).Width/(double)2));};
mostCurrent._bitmapfont.Draw2(mostCurrent._batch,BA.ObjectToCharSequence(_txt),(float) (_x-_xoffset),(float) (_y),Color.BLACK);
mostCurrent._bitmapfont.Draw2(mostCurrent._batch,BA.ObjectToCharSequence(_txt),(float) (_x-_xoffset-2),(float) (_y-2),Color.WHITE);
return "";
}
/**
 * Draws the board cells, then the falling dead sprites, inside the batch started by
 * main_gameplay_loop.
 */
public static String  _drawsprites() throws Exception{
int _x = 0;
int _y = 0;
float _offsc = 0f;
bhigamecrush._typsprite _aspr = null;
int _i = 0;
// pulsing size for the selected sprites
_offsc = (float) (1+anywheresoftware.b4a.keywords.Common.Sin((_waitforframe-_frames-10)/(double)8));
{
final int step2 = 1;
final int limit2 = (int) (_gxmax-1);
_x = (int) (0) ;
for (;(step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ;_x = ((int)(0 + _x + step2))  ) {
{
final int step3 = -1;
final int limit3 = (int) (0);
_y = (int) (_gymax-1) ;
for (;(step3 > 0 && _y <= limit3) || (step3 < 0 && _y >= limit3) ;_y = ((int)(0 + _y + step3))  ) {
// Empty cells, type 0, are not drawn. Columns are drawn from the top row down, so lower cells are
// painted last.
if (mostCurrent._grid[_x][_y].typ>0) { 
if (mostCurrent._grid[_x][_y].selected) { 
// Selected cells grow and shrink as offsc runs from 0 to 2. For a cell size of 90 the side runs
// from 80 to 90, and the corner shifts by 2.5*offsc so the sprite stays centred. The fall offset
// dy is not applied.
mostCurrent._batch.DrawRegion2(mostCurrent._spriteframes[(int) (0)][(int) (mostCurrent._grid[_x][_y].typ-1)],(float) (_boardleft+_cellsize*_x-6-2.5*_offsc),(float) (_offsety+_boardbottom+_cellsize*_y-6-2.5*_offsc),(float) (_cellsize-10+5*_offsc),(float) (_cellsize-10+5*_offsc));
 }else {
// Unselected cells are drawn 80 units wide, raised by their drop offset dy.
mostCurrent._batch.DrawRegion2(mostCurrent._spriteframes[(int) (0)][(int) (mostCurrent._grid[_x][_y].typ-1)],(float) (_boardleft+_cellsize*_x-6),(float) (_offsety+_boardbottom+_cellsize*_y-6+mostCurrent._grid[_x][_y].dy),(float) (_cellsize-10),(float) (_cellsize-10));
 };
 };
 }
};
 }
};
_aspr = new bhigamecrush._typsprite();
_aspr.Initialize();
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._deadspritelist.getSize()-1);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
// Dead sprites are drawn at their own positions at 85 units, beside the board's 80.
_aspr = (bhigamecrush._typsprite)(mostCurrent._deadspritelist.Get(_i));
mostCurrent._batch.DrawRegion2(mostCurrent._spriteframes[(int) (0)][(int) (_aspr.ftype-1)],_aspr.x,_aspr.y,(float) (_cellsize-5),(float) (_cellsize-5));
 }
};
return "";
}
/**
 * Draws the worth, score and high score, and the time left, which pulses under ten seconds, and
 * plays the countdown warnings.
 */
public static String  _drawstatusmessages() throws Exception{
mostCurrent._bitmapfont.Scale((float) (0.5));
_drawshadowtext("Worth",(int) (_vpw*0.8),(int) (_vph*0.88),anywheresoftware.b4a.keywords.Common.True);
_drawshadowtext(BA.NumberToString(_worth),(int) (_vpw*0.8),(int) (_vph*0.84),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bitmapfont.Scale((float) (0.7));
_drawshadowtext(" Score",(int) (_vpw/(double)2),(int) (_vph*0.89),anywheresoftware.b4a.keywords.Common.True);
_drawshadowtext(BA.NumberToString(_score),(int) (_vpw/(double)2),(int) (_vph*0.84),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bitmapfont.Scale((float) (0.5));
_drawshadowtext("HighScore",(int) (_vpw*0.2),(int) (_vph*0.88),anywheresoftware.b4a.keywords.Common.True);
_drawshadowtext(BA.NumberToString(_highscore),(int) (_vpw*0.2),(int) (_vph*0.84),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bitmapfont.Scale((float) (0.8+anywheresoftware.b4a.keywords.Common.Sin(_aframe/(double)5)/(double)20));
// the time text only starts pulsing in the last ten seconds
if (_countdown<10) { 
_aframe = (int) (_aframe+1);};
_drawshadowtext("Time Left: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_countdown)),(int) (_vpw*0.5),(int) (_vph*0.95),anywheresoftware.b4a.keywords.Common.True);
// The warning plays when the rounded time drops below warningcount, and the count then drops by
// one. Starting at 5, it fires at rounded times 4, 3, 2, 1 and 0 (while still above 0), so up to
// five beeps.
if (anywheresoftware.b4a.keywords.Common.Round(_countdown)<_warningcount  && _countdown>0) { 
_playsound(mostCurrent._snd_warning);
_warningcount = (float) (_warningcount-1);
 };
return "";
}
/**
 * Moves each block down one row into an empty cell below it, then advances each cell's drop offset
 * under gravity.
 */
public static String  _dropblocksintospaces() throws Exception{
int _x = 0;
int _y = 0;
{
final int step2 = 1;
final int limit2 = (int) (_gxmax-1);
_x = (int) (0) ;
for (;(step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ;_x = ((int)(0 + _x + step2))  ) {
{
final int step3 = 1;
final int limit3 = (int) (_gymax-2);
_y = (int) (0) ;
// Stops at the second row from the top, because each check also reads the cell above.
for (;(step3 > 0 && _y <= limit3) || (step3 < 0 && _y >= limit3) ;_y = ((int)(0 + _y + step3))  ) {
// Rows are scanned upward, so a block that moves leaves a gap that the next row up fills in the
// same pass. A stack over a gap of two empty cells therefore needs two frames.
if (mostCurrent._grid[_x][_y].typ==0 && mostCurrent._grid[_x][(int) (_y+1)].typ>0) { 
mostCurrent._grid[_x][_y].typ = mostCurrent._grid[_x][(int) (_y+1)].typ;
// keep the drawn position; the offset falls away under gravity below
mostCurrent._grid[_x][_y].dy = (float) (mostCurrent._grid[_x][(int) (_y+1)].dy+_cellsize);
mostCurrent._grid[_x][(int) (_y+1)].typ = (int) (0);
 };
 }
};
 }
};
{
final int step15 = 1;
final int limit15 = (int) (_gxmax-1);
_x = (int) (0) ;
for (;(step15 > 0 && _x <= limit15) || (step15 < 0 && _x >= limit15) ;_x = ((int)(0 + _x + step15))  ) {
{
final int step16 = 1;
final int limit16 = (int) (_gymax-1);
_y = (int) (0) ;
for (;(step16 > 0 && _y <= limit16) || (step16 < 0 && _y >= limit16) ;_y = ((int)(0 + _y + step16))  ) {
// A cell still above its place speeds up downward. Once dy reaches 0 or below, the cell snaps into
// place and its speed resets.
if ((mostCurrent._grid[_x][_y].dy>0)) { 
mostCurrent._grid[_x][_y].my = (float) (mostCurrent._grid[_x][_y].my+_c_gravity*_fpsscale);
mostCurrent._grid[_x][_y].dy = (float) (mostCurrent._grid[_x][_y].dy-mostCurrent._grid[_x][_y].my*_fpsscale);
 }else {
mostCurrent._grid[_x][_y].dy = (float) (0);
mostCurrent._grid[_x][_y].my = (float) (0);
 };
 }
};
 }
};
return "";
}
/**
 * Lowers the board offset with growing speed. After it passes below 0, the next call snaps it to 0
 * and plays the landing sound.
 */
public static String  _dropdownboard() throws Exception{
if (_offsety>0) { 
_offsetymy = (float) (_offsetymy+_c_gravity*_fpsscale);
_offsety = (float) (_offsety-_offsetymy*_fpsscale);
 }else if(_offsety<0.0) { 
_offsety = (float) (0);
_playsound(mostCurrent._snd_ting);
 };
return "";
}
/**
 * Handler for the Exit menu item; it finishes the activity only on a positive answer.
 */
public static String  _exit_click() throws Exception{
_i = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Exit Crush?"),BA.ObjectToCharSequence("Black History Inventions Crush"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_close.png").getObject()),mostCurrent.activityBA);
if (_i==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();};
return "";
}
/**
 * Handles a tap on the game-over panel. Taps before waitforframe are ignored, so taps made during
 * play do not press the buttons at once.
 */
public static String  _getgameoverboxinput(float _x,float _y) throws Exception{
if (_frames>=_waitforframe) { 
if ((_buttonpressed(mostCurrent._btn_playagain,(int) (_x),(int) (_y)))) { 
_setuplevel();};
// Main Menu clears gameover as well as gamerunning, so the next touch is routed to the main menu
// handler.
if ((_buttonpressed(mostCurrent._btn_mainmenu,(int) (_x),(int) (_y)))) { 
_gamerunning = anywheresoftware.b4a.keywords.Common.False;
_score = (int) (0);
_gameover = anywheresoftware.b4a.keywords.Common.False;
 if (true) return "";
 };
 };
return "";
}
/**
 * Handles a tap on the board. A tap on an unselected cell selects its connected group of the same
 * type; a tap on a selected cell clears the group at once.
 */
public static String  _getmaingameloopinput(float _x,float _y) throws Exception{
int _cx = 0;
int _cy = 0;
// Touch positions are rounded down to cell indexes. Touches outside 0..gxmax-1 and 0..gymax-1 are
// dropped below.
_cx = (int) (anywheresoftware.b4a.keywords.Common.Floor(((_x-_boardleft))/(double)_cellsize));
_cy = (int) (anywheresoftware.b4a.keywords.Common.Floor(((_y-_boardbottom))/(double)_cellsize));
// ignore touches while the board is still dropping in
if ((_offsety>0)) { 
if (true) return "";};
// For example, x 360 and y 850 give cx = floor(260/90) = 2 and cy = floor(775/90) = 8. Row 8 is
// the top row, since gymax is 9.
if ((_cx>_gxmax-1 || _cy>_gymax-1 || _cx<0 || _cy<0)) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._grid[_cx][_cy].selected)) { 
_selectconnectedblocks(_cx,_cy);
// A lone cell is not a group, so its selection is cleared again.
if (_selected==1) { 
mostCurrent._grid[_cx][_cy].selected = anywheresoftware.b4a.keywords.Common.False;};
// A group of two or more pops by itself once 20 frames, scaled by fpsscale, have passed. A second
// tap pops it sooner.
if (_selected>1) { 
_waitforframe = (int) (_frames+20*_fpsscale);
_playsound(mostCurrent._snd_select);};
 }else {
_killallselectedsprites();
 };
return "";
}
/**
 * Only the first matching button in this order acts on a tap. Each toggle saves the settings at
 * once.
 */
public static String  _getmainmenuinput(float _x,float _y) throws Exception{
if (_buttonpressed(mostCurrent._btn_sound,(int) (_x),(int) (_y))) { 
_soundplaying = anywheresoftware.b4a.keywords.Common.Not(_soundplaying);
if (_soundplaying) { 
mostCurrent._btn_sound.text = "Sound On";}
else {
mostCurrent._btn_sound.text = "Sound Off";};
if (_soundplaying) { 
_playsound(mostCurrent._snd_select);};
_savesettings();
 }else if(_buttonpressed(mostCurrent._btn_music,(int) (_x),(int) (_y))) { 
_musicplaying = anywheresoftware.b4a.keywords.Common.Not(_musicplaying);
if (_musicplaying) { 
mostCurrent._btn_music.text = "Music On";
// Turning music on plays the current track. Turning it off pauses the track; play_music will not
// restart it while musicplaying is false.
mostCurrent._snd_music.Play();}
else {
mostCurrent._btn_music.text = "Music Off";
mostCurrent._snd_music.Pause();};
_savesettings();
 }else if(_buttonpressed(mostCurrent._btn_startgame,(int) (_x),(int) (_y))) { 
_setuplevel();
 }else if(_buttonpressed(mostCurrent._btn_moregames,(int) (_x),(int) (_y))) { 
// Returns to the splash screen, which then shows the options. No countdown appears, since frames
// is normally past 600 by then.
_splashscreendone = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Handles a tap on the splash or options screen.
 */
public static String  _getsplashscreeninput(float _x,float _y) throws Exception{
// Any tap pushes frames past 600. This stops the countdown and the auto-advance, so the screen
// then stays until the logo is tapped.
if (_frames<600) { 
_frames = (int) (_frames+600);};
if (_buttonpressed(mostCurrent._btn_logo,(int) (_x),(int) (_y))) { 
_splashscreendone = anywheresoftware.b4a.keywords.Common.True;};
if (_buttonpressed(mostCurrent._btn_playstore,(int) (_x),(int) (_y))) { 
_show_playapps();};
if (_buttonpressed(mostCurrent._btn_playstore2,(int) (_x),(int) (_y))) { 
_show_playapps2();};
// toggles between track 1 and track 2
if (_buttonpressed(mostCurrent._btn_chgmusic,(int) (_x),(int) (_y))) { 
_changemusic((int) (3-_track));};
if (_buttonpressed(mostCurrent._btn_resetscore,(int) (_x),(int) (_y))) { 
_highscore = (int) (0);
// Sets the high score to 0 and moves its text one viewport width to the left, from where the
// splash drawing slides it back in.
_dx = (int) (-_vpw);
_savehighscore();
 };
return "";
}
/**
 * Grid cells are allocated here with typ 0; they get block types only in setuplevel. The board
 * spans x 100 to 640 and y 75 to 885 in viewport units. _gameover starts true until
 * setuplevel clears it.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new AdViewWrapper();
// Gravity, viewport size, board layout and timers are set here, before lg_create or lg_resize read
// them.
_c_gravity = (float) (0.501);
_vpw = (int) (720);
_vph = (int) (1134);
mostCurrent._surface = new ConcreteViewWrapper();
mostCurrent._file_settings = new RandomAccessFile();
_frames = 0;
_aframe = 0;
_waitforframe = 0;
_fpsscale = (float) (1);
mostCurrent._minispritelist = new List();
mostCurrent._spritelist = new List();
mostCurrent._deadspritelist = new List();
mostCurrent._scoreslist = new List();
mostCurrent._lgdx = new LibGDX();
mostCurrent._gl = new lgGL();
mostCurrent._camera = new lgOrthographicCamera();
mostCurrent._lgdx_ip = new lgInputProcessor();
mostCurrent._img_backing = new lgTexture();
mostCurrent._img_foregnd = new lgTexture();
mostCurrent._img_gobacking = new lgTexture();
mostCurrent._img_logo = new lgTexture();
mostCurrent._img_bline = new lgTexture();
mostCurrent._img_sprites = new lgTexture();
mostCurrent._blineregion = new lgTextureRegion();
mostCurrent._sprites_region = new lgTextureRegion();
// The frame arrays start empty; lg_create replaces them with the split texture regions.
mostCurrent._img_blineframes = new lgTextureRegion[(int) (0)][];
{
int d0 = mostCurrent._img_blineframes.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._img_blineframes[i0] = new lgTextureRegion[(int) (0)];
}
}
;
mostCurrent._spriteframes = new lgTextureRegion[(int) (0)][];
{
int d0 = mostCurrent._spriteframes.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._spriteframes[i0] = new lgTextureRegion[(int) (0)];
}
}
;
mostCurrent._bitmapfont = new lgBitmapFont();
mostCurrent._batch = new lgSpriteBatch();
mostCurrent._snd_select = new lgSound();
mostCurrent._snd_pop = new lgSound();
mostCurrent._snd_ting = new lgSound();
mostCurrent._snd_superpop = new lgSound();
mostCurrent._snd_warning = new lgSound();
mostCurrent._snd_gameover = new lgSound();
mostCurrent._snd_fanfare = new lgSound();
mostCurrent._snd_music = new lgMusic();
mostCurrent._snd_music1 = new lgMusic();
mostCurrent._snd_music2 = new lgMusic();
mostCurrent._btn_startgame = new bhigamecrush._typmenuitem();
mostCurrent._btn_sound = new bhigamecrush._typmenuitem();
mostCurrent._btn_music = new bhigamecrush._typmenuitem();
mostCurrent._btn_moregames = new bhigamecrush._typmenuitem();
mostCurrent._btn_logo = new bhigamecrush._typmenuitem();
mostCurrent._btn_playstore = new bhigamecrush._typmenuitem();
mostCurrent._btn_playstore2 = new bhigamecrush._typmenuitem();
mostCurrent._btn_playagain = new bhigamecrush._typmenuitem();
mostCurrent._btn_resetscore = new bhigamecrush._typmenuitem();
mostCurrent._btn_chgmusic = new bhigamecrush._typmenuitem();
mostCurrent._btn_mainmenu = new bhigamecrush._typmenuitem();
// A board of 6 columns and 9 rows of 90-unit cells, starting at (100, 75).
_gxmax = (int) (6);
_gymax = (int) (9);
mostCurrent._grid = new bhigamecrush._typcell[_gxmax][];
{
int d0 = mostCurrent._grid.length;
int d1 = _gymax;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._grid[i0] = new bhigamecrush._typcell[d1];
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._grid[i0][i1] = new bhigamecrush._typcell();
}
}
}
;
_boardleft = (int) (100);
_boardbottom = (int) (75);
_cellsize = (int) (90);
_temp = 0;
_worth = 0;
_score = 0;
_gamerunning = false;
_splashscreendone = false;
_gameover = true;
_gamepaused = false;
_selected = 0;
_eachworth = 0;
_highscore = (int) (0);
_countdown = 0f;
_warningcount = 0f;
_musicplaying = false;
_soundplaying = false;
_track = 0;
_dx = 0;
_offsety = (float) (0);
_offsetymy = (float) (0);
_i = 0;
return "";
}
/**
 * Sets up a menu item's text, position, scale and hit width. Its height is the font's cap height
 * at this scale.
 */
public static String  _initbtn(bhigamecrush._typmenuitem _but,float _sc,String _txt,float _newx,float _newy,float _wd) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_but.IsInitialized)) { 
_but.Initialize();};
// The font is scaled before getCapHeight is read, so the height matches the size the button is
// drawn at.
mostCurrent._bitmapfont.Scale(_sc);
_but.scale = _sc;
_but.height = mostCurrent._bitmapfont.getCapHeight();
_but.text = _txt;
_but.x = _newx;
_but.y = _newy;
_but.wide = _wd;
return "";
}
/**
 * Converts screen pixels to viewport units and sends the touch to the handler for the screen that
 * is showing.
 */
public static boolean  _ip_touchdown(int _x,int _y,int _pointer) throws Exception{
// convert screen pixels to viewport units with the y axis pointing up
_x = (int) (_vpw*(_x/(double)mostCurrent._lgdx.Graphics().getWidth()));
// For example, on a 1080x1920 surface, a touch at (540, 480) becomes x = 720*0.5 = 360 and y =
// 1134 - 1134*0.25 = 850, with y measured from the bottom.
_y = (int) (_vph-_vph*(_y/(double)mostCurrent._lgdx.Graphics().getHeight()));
// These are the same flags lg_render checks, in the same order, so a touch goes to the screen
// currently drawn.
if (anywheresoftware.b4a.keywords.Common.Not(_splashscreendone)) { 
_getsplashscreeninput((float) (_x),(float) (_y));
 }else if(anywheresoftware.b4a.keywords.Common.Not(_gamerunning)) { 
_getmainmenuinput((float) (_x),(float) (_y));
 }else if(_gameover) { 
_getgameoverboxinput((float) (_x),(float) (_y));
 }else {
_getmaingameloopinput((float) (_x),(float) (_y));
 };
// Returns false for every touch, so the event is not marked as handled.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Drag events are ignored.
 */
public static boolean  _ip_touchdragged(int _x,int _y,int _pointer) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Clears every selected cell: each becomes a falling sprite and a score label, and the group's
 * worth is added to the score.
 */
public static String  _killallselectedsprites() throws Exception{
int _x = 0;
int _y = 0;
if (_selected>5) { 
_playsound(mostCurrent._snd_superpop);
 }else {
_playsound(mostCurrent._snd_pop);
 };
// The worth is split evenly over the cells with integer truncation. For example, 5 cells worth 20
// give 4 each, and 4 cells worth 12 give 3 each.
_eachworth = (int) (_worth/(double)_selected);
{
final int step5 = 1;
final int limit5 = (int) (_gxmax-1);
_x = (int) (0) ;
for (;(step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5) ;_x = ((int)(0 + _x + step5))  ) {
{
final int step6 = 1;
final int limit6 = (int) (_gymax-1);
_y = (int) (0) ;
for (;(step6 > 0 && _y <= limit6) || (step6 < 0 && _y >= limit6) ;_y = ((int)(0 + _y + step6))  ) {
if (mostCurrent._grid[_x][_y].selected==anywheresoftware.b4a.keywords.Common.True) { 
_addtodeadlist(mostCurrent._grid[_x][_y].typ,_x,_y);
_addscoremessage(_eachworth,_x,_y);
mostCurrent._grid[_x][_y].selected = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._grid[_x][_y].typ = (int) (0);
 };
 }
};
 }
};
_selected = (int) (0);
// The full worth is added, not the sum of the truncated shares.
_score = _score+_worth;
return "";
}
/**
 * Loads all textures, sounds and music once the LibGDX surface exists, then builds the buttons,
 * reads the settings and starts the splash countdown.
 */
public static String  _lg_create() throws Exception{
mostCurrent._batch.Initialize();
mostCurrent._lgdx_ip.Initialize(processBA,"IP");
mostCurrent._img_sprites.Initialize("gfx\\sprites.png");
mostCurrent._sprites_region.InitializeWithTexture(mostCurrent._img_sprites);
// The sprite sheet is split into 85x100 frames. Only row 0 is used, indexed by type minus 1.
mostCurrent._spriteframes = mostCurrent._sprites_region.Split((int) (85),(int) (100));
mostCurrent._img_bline.Initialize("gfx\\bline_color.PNG");
mostCurrent._blineregion.InitializeWithTexture(mostCurrent._img_bline);
// The border sheet is split into 40x40 frames; row 0 holds the four edge pieces.
mostCurrent._img_blineframes = mostCurrent._blineregion.Split((int) (40),(int) (40));
mostCurrent._img_backing.Initialize("gfx\\backdrop.png");
mostCurrent._img_foregnd.Initialize("gfx\\frontdrop.png");
mostCurrent._img_logo.Initialize("gfx\\logo.png");
mostCurrent._img_gobacking.Initialize("gfx\\gameoverbacking.png");
mostCurrent._bitmapfont.Initialize2(mostCurrent._lgdx.Files().internal("gfx\\bhiq.fnt"));
mostCurrent._bitmapfont.Scale((float) (1));
mostCurrent._bitmapfont.setColor(Color.LIGHT_GRAY);
mostCurrent._snd_select.Initialize("snd\\select.ogg");
mostCurrent._snd_pop.Initialize("snd\\pop.ogg");
mostCurrent._snd_ting.Initialize("snd\\ting.ogg");
mostCurrent._snd_superpop.Initialize("snd\\superpop.ogg");
mostCurrent._snd_warning.Initialize("snd\\warning.ogg");
mostCurrent._snd_gameover.Initialize("snd\\applause.ogg");
mostCurrent._snd_fanfare.Initialize("snd\\fanfare.ogg");
// Both tracks are created here, so changemusic can switch between them.
mostCurrent._snd_music1 = mostCurrent._lgdx.Audio().NewMusic(processBA,"snd\\smooth1.ogg","mymusic");
mostCurrent._snd_music2 = mostCurrent._lgdx.Audio().NewMusic(processBA,"snd\\mover2.ogg","mymusic");
mostCurrent._snd_music = mostCurrent._snd_music1;
// Buttons must exist before load_settings sets their text, and changemusic then writes the track
// button's text and saves the settings.
_createbuttons();
_load_settings();
_changemusic(_track);
_createminisprites();
_createflyingsprites();
_splashscreendone = anywheresoftware.b4a.keywords.Common.False;
// Sets the splash auto-advance 550 frames from now.
_waitforframe = (int) (_frames+550);
return "";
}
/**
 * Releases everything loaded in lg_create. The music alias _snd_music needs no dispose of its own,
 * since it points at one of the two tracks.
 */
public static String  _lg_dispose() throws Exception{
mostCurrent._img_sprites.dispose();
mostCurrent._img_bline.dispose();
mostCurrent._img_backing.dispose();
mostCurrent._img_foregnd.dispose();
mostCurrent._img_logo.dispose();
mostCurrent._img_gobacking.dispose();
mostCurrent._bitmapfont.dispose();
mostCurrent._snd_music1.dispose();
mostCurrent._snd_music2.dispose();
mostCurrent._snd_select.dispose();
mostCurrent._snd_pop.dispose();
mostCurrent._snd_ting.dispose();
mostCurrent._snd_superpop.dispose();
mostCurrent._snd_warning.dispose();
mostCurrent._snd_gameover.dispose();
mostCurrent._snd_fanfare.dispose();
mostCurrent._batch.dispose();
return "";
}
public static String  _lg_pause() throws Exception{
return "";
}
public static String  _lg_render() throws Exception{
// scale movement by the frame time relative to 60 fps, clamped
_fpsscale = (float) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.Max(mostCurrent._lgdx.Graphics().getDeltaTime()*60,0.7),1.6));
// 16384 is GL_COLOR_BUFFER_BIT
mostCurrent._gl.glClear((int) (16384));
// The clear colour set here applies to the clear that runs in the following frame.
mostCurrent._gl.glClearColor((float) (0.2),(float) (0.4),(float) (0.7),(float) (1));
mostCurrent._batch.setProjectionMatrix(mostCurrent._camera.getCombined());
mostCurrent._camera.Update();
// Exactly one screen is drawn per frame, chosen by these flags. The game-over panel is drawn from
// inside the gameplay loop.
if (anywheresoftware.b4a.keywords.Common.Not(_splashscreendone)) { 
_draw_splash_screen();
 }else if(anywheresoftware.b4a.keywords.Common.Not(_gamerunning)) { 
_draw_main_menu();
 }else {
_main_gameplay_loop();
 };
return "";
}
/**
 * The camera always covers vpw by vph with y pointing up, whatever the surface's pixel size.
 */
public static String  _lg_resize(int _width,int _height) throws Exception{
mostCurrent._camera.Initialize();
mostCurrent._camera.SetToOrtho2(anywheresoftware.b4a.keywords.Common.False,(float) (_vpw),(float) (_vph));
return "";
}
public static String  _lg_resume() throws Exception{
return "";
}
/**
 * Defaults are sound on, music on, track 1 and a high score of 0. They stay in effect when
 * settings.dat is missing.
 */
public static String  _load_settings() throws Exception{
_soundplaying = anywheresoftware.b4a.keywords.Common.True;
_musicplaying = anywheresoftware.b4a.keywords.Common.True;
_track = (int) (1);
_highscore = (int) (0);
// settings.dat holds four ints at offsets 0, 10, 20 and 30
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat")) { 
// Opened read-only. Each value is read as an int at its offset.
mostCurrent._file_settings.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat",anywheresoftware.b4a.keywords.Common.True);
try {
_soundplaying = mostCurrent._file_settings.ReadInt((long) (0))==1;
_musicplaying = mostCurrent._file_settings.ReadInt((long) (10))==1;
_track = mostCurrent._file_settings.ReadInt((long) (20));
_highscore = mostCurrent._file_settings.ReadInt((long) (30));
 } 
       catch (Exception e) {
			// When a read fails, the error is only logged; values read before it stay, and the
			// rest keep their defaults.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("318219023","Error reading settings file",0);
 };
mostCurrent._file_settings.Close();
 };
if (_soundplaying) { 
mostCurrent._btn_sound.text = "Sound On";}
else {
mostCurrent._btn_sound.text = "Sound Off";};
if (_musicplaying) { 
mostCurrent._btn_music.text = "Music On";}
else {
mostCurrent._btn_music.text = "Music Off";};
return "";
}
/**
 * Runs one frame of play: it moves the board in, counts down time, scores and clears groups, and
 * updates all motion, then draws the board, labels, status and, after game over, the panel.
 */
public static String  _main_gameplay_loop() throws Exception{
// While the board is dropping in, the countdown does not run.
if (_offsety!=0) { 
_dropdownboard();}
else {
if (anywheresoftware.b4a.keywords.Common.Not(_gamepaused) && anywheresoftware.b4a.keywords.Common.Not(_gameover)) { 
// The countdown is in seconds and uses the real frame time, so it is not clamped like fpsscale.
_countdown = (float) (_countdown-mostCurrent._lgdx.Graphics().getDeltaTime());
if (_countdown<0) { 
_playsound(mostCurrent._snd_gameover);
_gameover = anywheresoftware.b4a.keywords.Common.True;
_selected = (int) (0);
_countdown = (float) (0);
// The game-over panel ignores taps for 100 frames, scaled by fpsscale.
_waitforframe = (int) (_frames+100*_fpsscale);
 };
 }}
;
if (_selected>0) { 
// The worth is selected squared minus selected. For example, 3 cells are worth 3 + 3*1 = 6, and 5
// cells are worth 5 + 5*3 = 20.
_worth = (int) (_selected+_selected*(_selected-2));};
// This is the timed auto-pop set up in getmaingameloopinput once waitforframe has passed.
if (_selected>1 && _frames>_waitforframe) { 
_killallselectedsprites();};
// Blocks drop before the top row is refilled, so new blocks only appear where a column has space
// left at the top.
_dropblocksintospaces();
_updatedeadsprites();
_updatescoremessages();
_addnewspritestotopofboard();
mostCurrent._batch.Begin();
_frames = (int) (_frames+1);
// The backdrop is drawn at half brightness, then the tint is set back to white for the rest of the
// frame.
mostCurrent._batch.SetColorRGBA((float) (0.5),(float) (0.5),(float) (0.5),(float) (1));
mostCurrent._batch.DrawTex2(mostCurrent._img_backing,(float) (-200),(float) (-200),(float) (_vpw+400),(float) (_vph+200));
mostCurrent._batch.SetColorRGBA((float) (1),(float) (1),(float) (1),(float) (1));
_drawminisprites();
_drawboundinglines();
_drawsprites();
_drawscoremessages();
_drawstatusmessages();
// The panel is drawn last so it covers the board.
if (_gameover) { 
_draw_gameover_box();};
mostCurrent._batch.End();
_play_music((float) (0.5));
return "";
}
/**
 * Called every frame, so the volume is only set when it differs. Music paused by the Music toggle
 * stays off, because _musicplaying is then false.
 */
public static String  _play_music(float _vol) throws Exception{
if (_musicplaying) { 
if (mostCurrent._snd_music.getVolume()!=_vol) { 
mostCurrent._snd_music.setVolume(_vol);};
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._snd_music.IsPlaying())) { 
mostCurrent._snd_music.setLooping(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._snd_music.Play();
 };
 };
return "";
}
/**
 * Every sound effect goes through here, so the sound toggle mutes all of them.
 */
public static String  _playsound(lgSound _snd) throws Exception{
if (_soundplaying) { 
_snd.Play();};
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _savehighscore() throws Exception{
_savesettings();
return "";
}
/**
 * Opens settings.dat for writing and stores sound, music, track and high score as ints at offsets
 * 0, 10, 20 and 30. These are the offsets load_settings reads.
 */
public static String  _savesettings() throws Exception{
mostCurrent._file_settings.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat",anywheresoftware.b4a.keywords.Common.False);
if (_soundplaying) { 
mostCurrent._file_settings.WriteInt((int) (1),(long) (0));}
else {
mostCurrent._file_settings.WriteInt((int) (0),(long) (0));};
if (_musicplaying) { 
mostCurrent._file_settings.WriteInt((int) (1),(long) (10));}
else {
mostCurrent._file_settings.WriteInt((int) (0),(long) (10));};
mostCurrent._file_settings.WriteInt(_track,(long) (20));
mostCurrent._file_settings.WriteInt(_highscore,(long) (30));
mostCurrent._file_settings.Close();
return "";
}
/**
 * Selects the tapped cell and every cell joined to it through same-type neighbours up, down, left
 * or right. The group size is left in _selected.
 */
public static String  _selectconnectedblocks(int _px,int _py) throws Exception{
int _added = 0;
int _x = 0;
int _y = 0;
_added = (int) (1);
{
final int step2 = 1;
final int limit2 = (int) (_gxmax-1);
_x = (int) (0) ;
for (;(step2 > 0 && _x <= limit2) || (step2 < 0 && _x >= limit2) ;_x = ((int)(0 + _x + step2))  ) {
{
final int step3 = 1;
final int limit3 = (int) (_gymax-1);
_y = (int) (0) ;
for (;(step3 > 0 && _y <= limit3) || (step3 < 0 && _y >= limit3) ;_y = ((int)(0 + _y + step3))  ) {
// Every earlier selection is cleared first, so only one group is selected at a time.
mostCurrent._grid[_x][_y].selected = anywheresoftware.b4a.keywords.Common.False;
 }
};
}
};
mostCurrent._grid[_px][_py].selected = anywheresoftware.b4a.keywords.Common.True;
// The cell's type is recorded as the type to match. An empty cell has type 0, so only other empty
// cells match it.
_temp = mostCurrent._grid[_px][_py].typ;
_selected = (int) (1);
// grow the selection to matching neighbours until a full pass adds nothing
while (_added!=0) {
_added = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (_gxmax-1);
_x = (int) (0) ;
for (;(step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4) ;_x = ((int)(0 + _x + step4))  ) {
{
final int step5 = 1;
final int limit5 = (int) (_gymax-1);
_y = (int) (0) ;
for (;(step5 > 0 && _y <= limit5) || (step5 < 0 && _y >= limit5) ;_y = ((int)(0 + _y + step5))  ) {
if (mostCurrent._grid[_x][_y].selected) { 
if (_y>0) { 
// Each selected cell tries its four neighbours; selectoneblock returns 1 only for a neighbour that
// matches and was not yet selected.
_added = (int) (_added+_selectoneblock(_temp,mostCurrent._grid[_x][(int) (_y-1)]));};
if (_y<_gymax-1) { 
_added = (int) (_added+_selectoneblock(_temp,mostCurrent._grid[_x][(int) (_y+1)]));};
if (_x>0) { 
_added = (int) (_added+_selectoneblock(_temp,mostCurrent._grid[(int) (_x-1)][_y]));};
if (_x<_gxmax-1) { 
_added = (int) (_added+_selectoneblock(_temp,mostCurrent._grid[(int) (_x+1)][_y]));};
 };
 }
};
 }
};
// For example, a row of three same-type cells tapped at one end adds 1 in the first pass and 1 in
// the second. The third pass adds 0, so selected ends at 3.
_selected = (int) (_selected+_added);
 };
return "";
}
/**
 * Selects the cell and returns 1 if it has type t and is not already selected; otherwise it
 * returns 0.
 */
public static int  _selectoneblock(int _t,bhigamecrush._typcell _acell) throws Exception{
boolean _increment = false;
_increment = anywheresoftware.b4a.keywords.Common.False;
if (_acell.typ==_t && anywheresoftware.b4a.keywords.Common.Not(_acell.selected)) { 
_acell.selected = anywheresoftware.b4a.keywords.Common.True;
_increment = anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return (int) ((_increment?1:0));
return 0;
}
/**
 * Starts a new game: 75 seconds, score and worth at 0, and a fresh random board that drops in from
 * above.
 */
public static String  _setuplevel() throws Exception{
int _x = 0;
int _y = 0;
// the board starts one screen high and drops into place
_offsety = (float) (_vph);
_offsetymy = (float) (0);
// Game length in seconds; five warning beeps are allowed.
_countdown = (float) (75);
_warningcount = (float) (5);
_gameover = anywheresoftware.b4a.keywords.Common.False;
_gamerunning = anywheresoftware.b4a.keywords.Common.True;
_score = (int) (0);
_worth = (int) (0);
_selected = (int) (0);
_aframe = (int) (0);
mostCurrent._deadspritelist.Clear();
{
final int step5 = 1;
final int limit5 = (int) (_gxmax-1);
_x = (int) (0) ;
for (;(step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5) ;_x = ((int)(0 + _x + step5))  ) {
{
final int step6 = 1;
final int limit6 = (int) (_gymax-1);
_y = (int) (0) ;
for (;(step6 > 0 && _y <= limit6) || (step6 < 0 && _y >= limit6) ;_y = ((int)(0 + _y + step6))  ) {
mostCurrent._grid[_x][_y].Initialize();
// Random types from 1 to 5. Matching groups may already exist on the new board.
mostCurrent._grid[_x][_y].typ = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6));
mostCurrent._grid[_x][_y].selected = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._grid[_x][_y].dy = (float) (0);
mostCurrent._grid[_x][_y].my = (float) (0);
 }
};
 }
};
return "";
}
/**
 * Gives a menu sprite a random position in the middle 80% of each viewport axis, a sideways speed
 * of -5 to 4, an upward speed of 10 and a type from 1 to 5.
 */
public static String  _setuprandomsprite(bhigamecrush._typsprite _s) throws Exception{
_s.x = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (_vpw*0.1),(int) (_vpw*0.9)));
_s.y = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (_vph*0.10),(int) (_vph*0.90)));
_s.mx = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (-5),(int) (5)));
_s.my = (float) (10);
_s.ftype = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (6));
return "";
}
/**
 * Opens a store page in an external activity. A failure is logged and does not stop the game.
 */
public static String  _show_playapps() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
try {
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize(_ii.ACTION_VIEW,"https://play.google.com/store/apps/developer?id=Larkspur+Games");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ii.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("318415624","playapps error",0);
 };
return "";
}
/**
 * Opens a web page in an external activity; a failure is only logged.
 */
public static String  _show_playapps2() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
try {
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize(_ii.ACTION_VIEW,"http://www.larkspur.example");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_ii.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("318481159","playapps2 error",0);
 };
return "";
}
/**
 * Moves every dead sprite under full gravity. The first one found below -100 is noted for removal.
 */
public static String  _updatedeadsprites() throws Exception{
bhigamecrush._typsprite _aspr = null;
int _i = 0;
int _killi = 0;
_aspr = new bhigamecrush._typsprite();
_aspr.Initialize();
_killi = (int) (-1);
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._deadspritelist.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_aspr = (bhigamecrush._typsprite)(mostCurrent._deadspritelist.Get(_i));
_aspr.my = (float) (_aspr.my-(_c_gravity*_fpsscale));
_aspr.x = (float) (_aspr.x+_aspr.mx*_fpsscale);
_aspr.y = (float) (_aspr.y+_aspr.my*_fpsscale);
// Only the first fallen sprite is noted; it is removed after the loop, so the indexes do not shift
// during iteration.
if (_killi==-1 && _aspr.y<-100 ) { 
_killi = _i;};
 }
};
// at most one sprite that has fallen off screen is removed per frame
if (_killi>-1) { 
mostCurrent._deadspritelist.RemoveAt(_killi);};
return "";
}
/**
 * Lifts every score label by 1 and counts down its life.
 */
public static String  _updatescoremessages() throws Exception{
bhigamecrush._typscore _ascore = null;
int _i = 0;
_ascore = new bhigamecrush._typscore();
_ascore.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._scoreslist.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_ascore = (bhigamecrush._typscore)(mostCurrent._scoreslist.Get(_i));
_ascore.y = (float) (_ascore.y+1);
_ascore.life = (int) (_ascore.life-1);
if (_ascore.life<0) { 
// Removing shifts the list, so the loop stops here and the remaining labels are updated on the
// next frame.
mostCurrent._scoreslist.RemoveAt(_i);
if (true) break;
 };
 }
};
return "";
}
/**
 * One board cell.
 */
public static class _typcell{
public boolean IsInitialized;
/**
 * 0 means empty, and 1 to 5 select sprite frame typ - 1.
 */
public int typ;
public boolean selected;
/**
 * Height above its resting place at which the cell is drawn; it falls to 0 under gravity.
 */
public float dy;
/**
 * Current falling speed of dy.
 */
public float my;
public void Initialize() {
IsInitialized = true;
typ = 0;
selected = false;
dy = 0f;
my = 0f;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * A menu button as text. x and y place the text, and scale is the font scale used both to draw it
 * and to measure its height.
 */
public static class _typmenuitem{
public boolean IsInitialized;
public float x;
public float y;
public float scale;
public String text;
public float height;
/**
 * Fraction of the viewport width used by buttonpressed; the hit area runs from (1 - wide) to wide.
 */
public float wide;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
scale = 0f;
text = "";
height = 0f;
wide = 0f;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * A moving sprite: decorations, the flying menu sprites and cleared cells that fall away.
 */
public static class _typsprite{
public boolean IsInitialized;
public float x;
public float y;
/**
 * Per-frame speeds; my gets gravity subtracted each frame.
 */
public float mx;
public float my;
/**
 * Sprite type from 1 to 5, drawn with frame ftype - 1.
 */
public int ftype;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
mx = 0f;
my = 0f;
ftype = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * A floating score label.
 */
public static class _typscore{
public boolean IsInitialized;
public float x;
public float y;
public int amount;
/**
 * Frames left before updatescoremessages removes it.
 */
public int life;
public void Initialize() {
IsInitialized = true;
x = 0f;
y = 0f;
amount = 0;
life = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
