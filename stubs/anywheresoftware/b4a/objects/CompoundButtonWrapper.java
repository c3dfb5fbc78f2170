// Replacement for the B4A core library: toggle and radio buttons raising eventname_checkedchange(checked).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().setOnCheckedChangeListener((b, checked) -> checkedChanged(checked));
    }

    protected void checkedChanged(boolean checked) {
        if (eventName.length() > 0)
            raise("_checkedchange", checked);
    }

    /**
     * Only the setter exists here; B4A's toggle and radio button wrappers also expose Checked as a
     * property that can be read.
     */
    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
        @Override
        protected ToggleButton createView(Context context) {
            return new ToggleButton(context);
        }

        public String getTextOn() {
            return String.valueOf(getObject().getTextOn());
        }

        public void setTextOn(CharSequence text) {
            getObject().setTextOn(text);
            getObject().setChecked(getObject().isChecked());
        }

        public void setTextOff(CharSequence text) {
            getObject().setTextOff(text);
            getObject().setChecked(getObject().isChecked());
        }
    }

    /** A panel is no RadioGroup, so a RadioButton that becomes checked unchecks the other RadioButtons of its parent. */
    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected RadioButton createView(Context context) {
            return new RadioButton(context);
        }

        @Override
        protected void checkedChanged(boolean checked) {
            if (checked && getObject().getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getObject().getParent();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View v = parent.getChildAt(i);
                    if (v != getObject() && v instanceof RadioButton)
                        ((RadioButton) v).setChecked(false);
                }
            }
            super.checkedChanged(checked);
        }
    }
}
