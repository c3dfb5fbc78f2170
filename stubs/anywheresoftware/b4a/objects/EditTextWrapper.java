// Replacement for the B4A core library: an EditText that raises eventname_enterpressed on the
// keyboard's action key or Enter.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText createView(Context context) {
        return new EditText(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (this.eventName.length() == 0)
            return;
        // Only enterpressed is wired here; B4A's EditText also raises TextChanged and
        // FocusChanged, which this stub never raises.
        getObject().setOnEditorActionListener((v, actionId, e) -> {
            if (e == null) {
                raise("_enterpressed");
                return false;
            }
            if (e.getKeyCode() != KeyEvent.KEYCODE_ENTER)
                return false;
            if (e.getAction() == KeyEvent.ACTION_DOWN)
                raise("_enterpressed");
            return true;
        });
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public void setSingleLine(boolean single) {
        getObject().setSingleLine(single);
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setForceDoneButton(boolean force) {
        getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
    }

    public void SelectAll() {
        getObject().selectAll();
    }
}
