// Replacement for the B4A core library: the activity's own layout (ba.vg), its menu items and Finish.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void AddMenuItem2(CharSequence title, String eventName, Bitmap bitmap) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title,
            bitmap == null ? null : new BitmapDrawable(ba.context.getResources(), bitmap), eventName, false));
    }

    public void Finish() {
        ba.activity.finish();
    }
}
