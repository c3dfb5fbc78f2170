// Replacement for the B4A core library: shows and hides the soft keyboard and filters typed characters.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
    public void Initialize(String eventName) {
    }

    public void HideKeyboard(BA ba) {
        View v = ba.activity.getWindow().getDecorView();
        ((InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void ShowKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    /** Sets the input type and keeps only the characters found in acceptedChars. */
    public void SetCustomFilter(EditText editText, int inputType, final String acceptedChars) {
        editText.setInputType(inputType);
        editText.setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++)
                if (acceptedChars.indexOf(source.charAt(i)) >= 0)
                    sb.append(source.charAt(i));
            return sb.length() == end - start ? null : sb;
        }});
    }
}
