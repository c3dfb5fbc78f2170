// Replacement for the B4A core library: measures wrapped text.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringUtils {
    /** Height in pixels of text wrapped to the TextView's width (its layout width less padding), padding included. */
    public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
        int w = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), tv).getWidth();
        StaticLayout l = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), w - tv.getPaddingLeft() - tv.getPaddingRight())
            .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier()).setIncludePad(tv.getIncludeFontPadding()).build();
        return l.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
    }
}
