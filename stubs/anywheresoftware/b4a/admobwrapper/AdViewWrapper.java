// Stand-in for the ad service: a plain view; loading an ad shows nothing.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public boolean paused;

	public void Initialize(BA ba, String eventName, String adUnitId) { Initialize(ba, eventName); }


	/**
	 * Requests no ad, unlike the AdMob library, which loads one.
	 */
	public void LoadAd() { }
	public void Pause() { paused = true; }
	public void Resume() { paused = false; }
}
