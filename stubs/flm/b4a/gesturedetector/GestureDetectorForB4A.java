// Replacement for the B4A gesture detector library (flm.b4a.gesturedetector): raises a view's touches,
// extra fingers and flings (from Android's GestureDetector) as subs named prefix_ontouch and the like.
package flm.b4a.gesturedetector;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class GestureDetectorForB4A {
    /**
     * prefix_onpointerdown(count, action, event) comes first when another finger goes down, then
     * prefix_ontouch(action, x, y, event) for every event (action without the pointer index bits; its
     * True consumes the touch), then prefix_onfling(vx, vy, downEvent, upEvent) when the detector sees a fling.
     */
    public void SetOnGestureListener(final BA ba, final View view, String prefix) {
        final String p = prefix.toLowerCase(BA.cul);
        final GestureDetector gd = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                ba.raiseEvent(view, p + "_onfling", vx, vy, e1, e2);
                return true;
            }
        });
        view.setOnTouchListener((v, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN)
                ba.raiseEvent(v, p + "_onpointerdown", e.getPointerCount(), e.getAction(), e);
            Object consumed = ba.raiseEvent(v, p + "_ontouch", e.getActionMasked(), e.getX(), e.getY(), e);
            boolean handled = gd.onTouchEvent(e);
            return Boolean.TRUE.equals(consumed) || handled;
        });
    }
}
