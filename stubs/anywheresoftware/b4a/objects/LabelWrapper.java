// Replacement for the B4A core library: a label (TextView) whose text size designer scripts may scale.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LabelWrapper extends TextViewWrapper<TextView> implements LayoutBuilder.DesignerTextSizeMethod {
    @Override
    protected TextView createView(Context context) {
        return new TextView(context);
    }
}
