// Replacement for the B4A hover (stylus "air view") library (BarxDroid.AirView): raises a view's hover
// start, move and end, with the view as sender.
package BarxDroid.AirView;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AirView {
    /** Raises prefix_hoverstart(x, y), prefix_hovermove(x, y) and prefix_hoverend(x, y) in the view's coordinates. */
    public void Initialize(final BA ba, View view, String prefix) {
        final String p = prefix.toLowerCase(BA.cul);
        view.setOnHoverListener((v, e) -> {
            String sub;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_HOVER_ENTER: sub = "_hoverstart"; break;
                case MotionEvent.ACTION_HOVER_MOVE: sub = "_hovermove"; break;
                case MotionEvent.ACTION_HOVER_EXIT: sub = "_hoverend"; break;
                default: return false;
            }
            ba.raiseEvent(v, p + sub, e.getX(), e.getY());
            return true;
        });
    }
}
