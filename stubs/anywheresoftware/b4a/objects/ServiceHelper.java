// Replacement for the B4A core library: the app has no starter service, so activities start at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True: the caller continues its own start-up (nothing waits for a service). */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean unused) {
            return true;
        }
    }
}
