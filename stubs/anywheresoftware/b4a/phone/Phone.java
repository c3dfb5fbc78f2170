// Replacement for the B4A Phone library: screen orientation of the live activity.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

public class Phone {
    /** -1 unspecified, 0 landscape, 1 portrait (the same numbers as ActivityInfo's SCREEN_ORIENTATION_*). */
    public static void SetScreenOrientation(BA ba, int orientation) {
        BA a = ba.getActivityBA();
        (a != null ? a.activity : ba.activity).setRequestedOrientation(orientation);
    }
}
