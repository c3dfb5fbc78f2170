// Replacement for the B4A masked edit text library (flm.b4a.maskededittext): an EditText (the core's
// EditTextWrapper, which raises eventname_enterpressed on the done action) with the members the app sets.
package flm.b4a.maskededittext;

import android.text.InputType;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;

public class MaskedEditTextWrapper extends EditTextWrapper {
    public void setText(Object text) {
        setText(BA.ObjectToCharSequence(text));
    }

    /** False asks the keyboard for no word suggestions. */
    public void setWithSuggestions(boolean suggestions) {
        int t = getObject().getInputType();
        getObject().setInputType(suggestions ? t & ~InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : t | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }
}
