// Replacement for the libGDX input processor: touches on the game view raise
// <event>_touchdown(x, y, pointer) and <event>_touchdragged(x, y, pointer) in screen pixels.
package anywheresoftware.b4a.libgdx.input;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;

public class lgInputProcessor {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		LibGDX.gameView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				int a = e.getActionMasked();
				// Only down and move raise events; libGDX also reports touch up.
				if (a == MotionEvent.ACTION_DOWN || a == MotionEvent.ACTION_POINTER_DOWN)
					raise("_touchdown", e, e.getActionIndex());
				else if (a == MotionEvent.ACTION_MOVE)
					for (int i = 0; i < e.getPointerCount(); i++) raise("_touchdragged", e, i);
				return true;
			}
		});
	}

	private void raise(String event, MotionEvent e, int i) {
		ba.raiseEvent(this, eventName + event, (int) e.getX(i), (int) e.getY(i), e.getPointerId(i));
	}
}
